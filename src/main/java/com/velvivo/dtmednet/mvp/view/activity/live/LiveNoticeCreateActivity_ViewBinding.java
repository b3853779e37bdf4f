/*
 * Binds LiveNoticeCreateActivity's form: title, tag choice, tag text, tag and cover lists,
 * description and time text views, and a video area. It connects five controls to onLiveDesc,
 * liveTime, onPost, live_notice_cancel and live_add_video. It follows the create-live binding and
 * uses the same ids for the shared fields, adding the time, video area and add-video parts. The
 * superclass binds first in the constructor; unbind can succeed only once and undoes everything in
 * reverse before releasing the superclass.
 */
package com.velvivo.dtmednet.mvp.view.activity.live;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.library.MClearEditText;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * LiveNoticeCreateActivity_ViewBinding
 *
 */
public class LiveNoticeCreateActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Cleared by the first unbind; a second unbind throws.
     */
    private LiveNoticeCreateActivity target;

    /**
     * The five view fields hold every control with a click listener so unbind can detach each one;
     * only the description and time views are also copied into activity fields.
     */
    private View view7f090563;

    private View view7f090572;

    private View view7f0906d9;

    private View view7f090567;

    private View view7f090558;

    public LiveNoticeCreateActivity_ViewBinding(LiveNoticeCreateActivity target) {
        // The content view must already be set, because lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LiveNoticeCreateActivity_ViewBinding(final LiveNoticeCreateActivity target, View source) {
        // Runs first so the base views are bound before this form's views.
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class; the quoted text
        // only names the field in that error.
        target.createLiveTitleEt = Utils.findRequiredViewAsType(source, R.id.create_live_title_et, "field 'createLiveTitleEt'", EditText.class);
        target.liveTagRb = Utils.findRequiredViewAsType(source, R.id.live_tag_rb, "field 'liveTagRb'", RadioButton.class);
        target.liveTagEt = Utils.findRequiredViewAsType(source, R.id.live_tag_et, "field 'liveTagEt'", MClearEditText.class);
        target.liveTagRv = Utils.findRequiredViewAsType(source, R.id.live_tag_rv, "field 'liveTagRv'", RecyclerView.class);
        target.liveCoverRv = Utils.findRequiredViewAsType(source, R.id.live_cover_rv, "field 'liveCoverRv'", RecyclerView.class);
        // Views that are both fields and click targets are found once as a plain View and then
        // cast, instead of being looked up twice.
        View view = Utils.findRequiredView(source, R.id.live_desc_tv, "field 'liveDescTv' and method 'onLiveDesc'");
        target.liveDescTv = Utils.castView(view, R.id.live_desc_tv, "field 'liveDescTv'", TextView.class);
        view7f090563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLiveDesc(p0);
            }
        });
        // The time view follows the same pattern: it is cast into liveTimeTv and clicks on it call
        // liveTime.
        view = Utils.findRequiredView(source, R.id.live_time_tv, "field 'liveTimeTv' and method 'liveTime'");
        target.liveTimeTv = Utils.castView(view, R.id.live_time_tv, "field 'liveTimeTv'", TextView.class);
        view7f090572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.liveTime(p0);
            }
        });
        // The video area is only a field; taps for adding a video go to a separate control bound
        // below.
        target.noticeVideoLl = Utils.findRequiredViewAsType(source, R.id.notice_video_ll, "field 'noticeVideoLl'", LinearLayout.class);
        // The local variable is reused; each control is saved in its own field before the next
        // lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.post_tv, "method 'onPost'");
        view7f0906d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPost(p0);
            }
        });
        // This cancel control has its own id here but calls the same-named live_notice_cancel
        // handler as the create-live form.
        view = Utils.findRequiredView(source, R.id.live_notice_cancel_tv, "method 'live_notice_cancel'");
        view7f090567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.live_notice_cancel(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_add_video_ll, "method 'live_add_video'");
        view7f090558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.live_add_video(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveNoticeCreateActivity target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields are nulled, including the two that double as click targets.
        target.createLiveTitleEt = null;
        target.liveTagRb = null;
        target.liveTagEt = null;
        target.liveTagRv = null;
        target.liveCoverRv = null;
        target.liveDescTv = null;
        target.liveTimeTv = null;
        target.noticeVideoLl = null;

        // Each listener is removed before its field is cleared, so none of the five controls keeps
        // the activity reachable.
        view7f090563.setOnClickListener(null);
        view7f090563 = null;
        view7f090572.setOnClickListener(null);
        view7f090572 = null;
        view7f0906d9.setOnClickListener(null);
        view7f0906d9 = null;
        view7f090567.setOnClickListener(null);
        view7f090567 = null;
        view7f090558.setOnClickListener(null);
        view7f090558 = null;

        // The superclass is released last, the reverse of the constructor.
        super.unbind();
    }
}
