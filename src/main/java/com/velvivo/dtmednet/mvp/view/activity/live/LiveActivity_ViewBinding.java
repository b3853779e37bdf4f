/*
 * Wires the live-room screen's views into a LiveActivity's public fields and sends taps on the
 * close control to its liveClose method, then undoes both on unbind. The one-argument constructor
 * uses the activity window's decor view as the search root. The two-argument constructor lets the
 * superclass bind first, then looks up fifteen typed views plus the close control. unbind can
 * succeed only once after construction: it clears the fields, detaches the listener and then hands
 * off to the superclass.
 */
package com.velvivo.dtmednet.mvp.view.activity.live;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * LiveActivity View binding
 *
 */
public class LiveActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept only so unbind can reach the activity's fields; the first unbind sets it to null, which
     * is how a repeated call is caught.
     */
    private LiveActivity target;

    /**
     * The close control; no activity field points at it, so it is kept here for unbind to remove
     * its listener.
     */
    private View view7f09055d;

    public LiveActivity_ViewBinding(LiveActivity target) {
        // Searches the whole window tree, so the activity's content view must already be set or
        // every required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    public LiveActivity_ViewBinding(final LiveActivity target, View source) {
        // The base binding runs first, so its views are bound before this class's.
        super(target, source);

        this.target = target;

        // Each findRequiredViewAsType throws if the id is missing from source or the view is not
        // of the given class; the quoted text only names the field in that error.
        target.courseLiveBg = Utils.findRequiredViewAsType(source, R.id.course_live_fl, "field 'courseLiveBg'", FrameLayout.class);
        target.courseLiveTextureview = Utils.findRequiredViewAsType(source, R.id.course_live_textureview, "field 'courseLiveTextureview'", SurfaceView.class);
        target.functionBgLl = Utils.findRequiredViewAsType(source, R.id.function_bg_ll, "field 'functionBgLl'", LinearLayout.class);
        target.onlineMemberNumberTv = Utils.findRequiredViewAsType(source, R.id.online_member_number_tv, "field 'onlineMemberNumberTv'", TextView.class);
        target.liveCommentsRv = Utils.findRequiredViewAsType(source, R.id.live_comments_rv, "field 'liveCommentsRv'", RecyclerView.class);
        target.commentBg = Utils.findRequiredViewAsType(source, R.id.comment_rl, "field 'commentBg'", RelativeLayout.class);
        target.comment_et_ll = Utils.findRequiredViewAsType(source, R.id.comment_et_ll, "field 'comment_et_ll'", LinearLayout.class);
        target.commentEt = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentEt'", EditText.class);
        target.anchorAvatarCv = Utils.findRequiredViewAsType(source, R.id.anchor_avatar_cv, "field 'anchorAvatarCv'", CardView.class);
        target.anchorAvatarIv = Utils.findRequiredViewAsType(source, R.id.anchor_avatar_iv, "field 'anchorAvatarIv'", ImageView.class);
        target.anchorNameTv = Utils.findRequiredViewAsType(source, R.id.anchor_name_tv, "field 'anchorNameTv'", TextView.class);
        target.followersNumTv = Utils.findRequiredViewAsType(source, R.id.followers_num_tv, "field 'followersNumTv'", TextView.class);
        target.likeIv = Utils.findRequiredViewAsType(source, R.id.like_iv, "field 'likeIv'", ImageView.class);
        target.likeNumTv = Utils.findRequiredViewAsType(source, R.id.like_num_tv, "field 'likeNumTv'", TextView.class);
        target.subscribeBt = Utils.findRequiredViewAsType(source, R.id.subscribe_bt, "field 'subscribeBt'", Button.class);
        // Looked up as a plain View because only a click handler is bound here, not a field.
        view7f09055d = Utils.findRequiredView(source, R.id.live_close_iv, "method 'liveClose'");
        // The debouncing listener keeps rapid repeated taps from piling up extra liveClose calls.
        view7f09055d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.liveClose(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveActivity target = this.target;
        // A second unbind fails here instead of silently clearing already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the resets below, so any later call hits the check above.
        this.target = null;

        // Nulling every field drops the activity's references into the view tree.
        target.courseLiveBg = null;
        target.courseLiveTextureview = null;
        target.functionBgLl = null;
        target.onlineMemberNumberTv = null;
        target.liveCommentsRv = null;
        target.commentBg = null;
        target.comment_et_ll = null;
        target.commentEt = null;
        target.anchorAvatarCv = null;
        target.anchorAvatarIv = null;
        target.anchorNameTv = null;
        target.followersNumTv = null;
        target.likeIv = null;
        target.likeNumTv = null;
        target.subscribeBt = null;

        // Removing the listener breaks the path from the view back to the activity through the
        // anonymous class.
        view7f09055d.setOnClickListener(null);
        view7f09055d = null;

        // The superclass is released last, the reverse of the constructor where it was bound
        // first.
        super.unbind();
    }
}
