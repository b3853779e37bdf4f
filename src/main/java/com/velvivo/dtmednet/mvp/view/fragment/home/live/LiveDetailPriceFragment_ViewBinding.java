/*
 * Connects LiveDetailPriceFragment to its layout by finding the course_detail_rv RecyclerView and
 * storing it in the fragment. unbind clears that field and the target reference.
 */
package com.velvivo.dtmednet.mvp.view.fragment.home.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;

public class LiveDetailPriceFragment_ViewBinding implements Unbinder {
  private LiveDetailPriceFragment target;

  @UiThread
  public LiveDetailPriceFragment_ViewBinding(LiveDetailPriceFragment target, View source) {
    this.target = target;

    target.courseDetailRv = Utils.findRequiredViewAsType(source, R.id.course_detail_rv, "field 'courseDetailRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailPriceFragment target = this.target;
    // Calling unbind again throws, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseDetailRv = null;
  }
}
