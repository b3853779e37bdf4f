/*
 * Binds the create-live form of a LiveCreateActivity: title, tag choice, tag text, tag list, cover
 * list and description. It also connects three clickable controls to the onLiveDesc, onPost and
 * live_notice_cancel handlers. The constructor lets the superclass bind first, then does the
 * lookups and attaches the listeners. unbind can succeed only once: it clears the six fields,
 * detaches the three listeners and then calls the superclass.
 */
package com.velvivo.dtmednet.mvp.view.activity.live;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.library.MClearEditText;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * LiveCreateActivity_ViewBinding
 *
 */
public class LiveCreateActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set to null by the first unbind; a second unbind throws.
     */
    private LiveCreateActivity target;

    /**
     * The three view fields hold the clickable controls so unbind can detach their listeners; of
     * these, only the description view is also copied into an activity field.
     */
    private View view7f090563;

    private View view7f0906d9;

    private View view7f090562;

    public LiveCreateActivity_ViewBinding(LiveCreateActivity target) {
        // The activity's content view must already be set, because lookups search the window's
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LiveCreateActivity_ViewBinding(final LiveCreateActivity target, View source) {
        super(target, source);
        this.target = target;

        target.createLiveTitleEt = Utils.findRequiredViewAsType(source, R.id.create_live_title_et, "field 'createLiveTitleEt'", EditText.class);
        target.liveTagRb = Utils.findRequiredViewAsType(source, R.id.live_tag_rb, "field 'liveTagRb'", RadioButton.class);
        // The tag text field is requested as MClearEditText, so the layout must use that class for
        // this id or the lookup throws.
        target.liveTagEt = Utils.findRequiredViewAsType(source, R.id.live_tag_et, "field 'liveTagEt'", MClearEditText.class);
        target.liveTagRv = Utils.findRequiredViewAsType(source, R.id.live_tag_rv, "field 'liveTagRv'", RecyclerView.class);
        target.liveCoverRv = Utils.findRequiredViewAsType(source, R.id.live_cover_rv, "field 'liveCoverRv'", RecyclerView.class);
        // The description view is both a field and a click target, so it is found once as a plain
        // View and then cast, rather than looked up twice.
        View view = Utils.findRequiredView(source, R.id.live_desc_tv, "field 'liveDescTv' and method 'onLiveDesc'");
        target.liveDescTv = Utils.castView(view, R.id.live_desc_tv, "field 'liveDescTv'", TextView.class);
        view7f090563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLiveDesc(p0);
            }
        });
        // The local variable is reused for each click-only control; each view is saved in its own
        // field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.post_tv, "method 'onPost'");
        view7f0906d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPost(p0);
            }
        });
        // The cancel control on this screen is routed to the activity's live_notice_cancel method.
        view = Utils.findRequiredView(source, R.id.live_create_cancel_tv, "method 'live_notice_cancel'");
        view7f090562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.live_notice_cancel(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveCreateActivity target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.createLiveTitleEt = null;
        target.liveTagRb = null;
        target.liveTagEt = null;
        target.liveTagRv = null;
        target.liveCoverRv = null;
        target.liveDescTv = null;

        // Each saved control loses its listener, so the views no longer reach the activity.
        view7f090563.setOnClickListener(null);
        view7f090563 = null;
        view7f0906d9.setOnClickListener(null);
        view7f0906d9 = null;
        view7f090562.setOnClickListener(null);
        view7f090562 = null;

        super.unbind();
    }
}
