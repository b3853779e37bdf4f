/*
 * Binds five views of the finished-live screen into LiveFinishedActivity's annotated fields. It
 * also connects the contact and finish controls to onContactAnchor and onFinish, matching the
 * @BindView and @OnClick declarations there. unbind can succeed only once: it clears the fields
 * and both listeners before releasing the superclass.
 */
package com.velvivo.dtmednet.mvp.view.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * LiveFinishedActivity_ViewBinding
 *
 */
public class LiveFinishedActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by the first unbind; a second unbind throws.
     */
    private LiveFinishedActivity target;

    /**
     * The two view fields keep the click-only controls so unbind can remove their listeners.
     */
    private View view7f090273;

    private View view7f0903d6;

    public LiveFinishedActivity_ViewBinding(LiveFinishedActivity target) {
        // The content view must already be set, because lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LiveFinishedActivity_ViewBinding(final LiveFinishedActivity target, View source) {
        // The superclass binds first; unbind releases it last.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is absent or the view has a different class, so a layout
        // change surfaces here at construction.
        target.anchorHeadCv = Utils.findRequiredViewAsType(source, R.id.user_head_cv, "field 'anchorHeadCv'", CardView.class);
        target.anchorHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'anchorHeadIv'", ImageView.class);
        target.numberOfViewersTv = Utils.findRequiredViewAsType(source, R.id.number_of_viewers_tv, "field 'numberOfViewersTv'", TextView.class);
        target.anchorNameTv = Utils.findRequiredViewAsType(source, R.id.anchor_name_tv, "field 'anchorNameTv'", TextView.class);
        target.liveRecommendRv = Utils.findRequiredViewAsType(source, R.id.live_recommend_rv, "field 'liveRecommendRv'", RecyclerView.class);
        // Bound for its click only; onContactAnchor itself returns early when no course was
        // passed.
        View view = Utils.findRequiredView(source, R.id.contact_anchor_ll, "method 'onContactAnchor'");
        view7f090273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactAnchor(p0);
            }
        });
        // The local variable is reused after the contact control has been saved in its own field.
        view = Utils.findRequiredView(source, R.id.finish_iv, "method 'onFinish'");
        view7f0903d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinish(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveFinishedActivity target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.anchorHeadCv = null;
        target.anchorHeadIv = null;
        target.numberOfViewersTv = null;
        target.anchorNameTv = null;
        target.liveRecommendRv = null;

        // Detaching the listeners stops the views from keeping the activity reachable.
        view7f090273.setOnClickListener(null);
        view7f090273 = null;
        view7f0903d6.setOnClickListener(null);
        view7f0903d6 = null;

        super.unbind();
    }
}
