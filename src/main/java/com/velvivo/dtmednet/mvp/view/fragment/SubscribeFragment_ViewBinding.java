/*
 * Connects SubscribeFragment to its inflated layout. The constructor looks up each bound view by
 * id, writes it into the matching public field of the fragment, and attaches click handlers that
 * call subscribeAll and featuredClose. unbind reverses all of this and may run only once, so the
 * fragment's view fields are valid only between the two calls.
 */
package com.velvivo.dtmednet.mvp.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.mvp.view.custom.ModifyTabLayout;

public class SubscribeFragment_ViewBinding implements Unbinder {
  private SubscribeFragment target;

  /**
   * These click targets are kept so that unbind can remove their listeners.
   */
  private View subscribeAllView;

  private View featuredCloseView;

  public SubscribeFragment_ViewBinding(final SubscribeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message, so after construction none of these fields is null.
    target.titleBackIv = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'titleBackIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.toolbarMenuIv = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_iv, "field 'toolbarMenuIv'", ImageView.class);
    target.subscribeRv = Utils.findRequiredViewAsType(source, R.id.subscribe_rv, "field 'subscribeRv'", RecyclerView.class);
    target.featuredCloseLl = Utils.findRequiredViewAsType(source, R.id.featured_close_ll, "field 'featuredCloseLl'", LinearLayout.class);
    target.featuredRv = Utils.findRequiredViewAsType(source, R.id.featured_rv, "field 'featuredRv'", RecyclerView.class);
    target.tagRv = Utils.findRequiredViewAsType(source, R.id.tag_rv, "field 'tagRv'", RecyclerView.class);
    target.subscribeTl = Utils.findRequiredViewAsType(source, R.id.subscribe_tl, "field 'subscribeTl'", ModifyTabLayout.class);
    target.subscribeVp = Utils.findRequiredViewAsType(source, R.id.subscribe_vp, "field 'subscribeVp'", ViewPager.class);
    target.subscribe_ll = Utils.findRequiredViewAsType(source, R.id.subscribe_ll, "field 'subscribe_ll'", LinearLayout.class);
    target.subscribe_nodata_ll = Utils.findRequiredViewAsType(source, R.id.subscribe_nodata_ll, "field 'subscribe_nodata_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subscribe_all_iv, "method 'subscribeAll'");
    subscribeAllView = view;
    // DebouncingOnClickListener ignores a quick repeat click, so a double tap opens the
    // subscription screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.subscribeAll(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.featured_close_iv, "method 'featuredClose'");
    featuredCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.featuredClose(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeFragment target = this.target;
    // target is cleared right after this check, so a second call to unbind throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no view references, which is why its async
    // callbacks check getView() before touching any view.
    target.titleBackIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.toolbarMenuIv = null;
    target.subscribeRv = null;
    target.featuredCloseLl = null;
    target.featuredRv = null;
    target.tagRv = null;
    target.subscribeTl = null;
    target.subscribeVp = null;
    target.subscribe_ll = null;
    target.subscribe_nodata_ll = null;

    // Removing the listeners drops the anonymous handlers, which still hold the fragment through
    // target.
    subscribeAllView.setOnClickListener(null);
    subscribeAllView = null;
    featuredCloseView.setOnClickListener(null);
    featuredCloseView = null;
  }
}
