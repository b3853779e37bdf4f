/*
 * Wires a LocationInfoActivity to its layout through ButterKnife helpers. The constructor looks up
 * each required view by id, stores the typed ones in the activity's fields, and attaches debounced
 * click listeners that forward to the activity's post_edit_cancel, done and search_bt methods. The
 * three clickable views are also kept in fields of this object so that unbind can detach their
 * listeners. unbind works only once: it clears the activity fields and the listeners, then hands
 * off to the base binding.
 */
package com.velvivo.dtmednet.mvp.view.activity.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

public class LocationInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LocationInfoActivity target;

  private View view7f090234;

  private View view7f0900e1;

  private View view7f090131;

  public LocationInfoActivity_ViewBinding(LocationInfoActivity target) {
    // The lookup root is the window's decor view, so the activity's content must already be set.
    // Otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LocationInfoActivity_ViewBinding(final LocationInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This id is both a field and a click target. It is found once as a plain View and then cast
    // for the field. The description string is what the library's error names if the view is
    // missing or has the wrong class.
    view = Utils.findRequiredView(source, R.id.post_edit_cancel_tv, "field 'cancelTv' and method 'post_edit_cancel'");
    target.cancelTv = Utils.castView(view, R.id.post_edit_cancel_tv, "field 'cancelTv'", TextView.class);
    view7f090234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post_edit_cancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_tv, "field 'doneTv' and method 'done'");
    target.doneTv = Utils.castView(view, R.id.done_tv, "field 'doneTv'", TextView.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done(p0);
      }
    });
    target.locationSearchEt = Utils.findRequiredViewAsType(source, R.id.location_search_et, "field 'locationSearchEt'", EditText.class);
    target.locationRv = Utils.findRequiredViewAsType(source, R.id.location_rv, "field 'locationRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_bt, "method 'search_bt'");
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_bt(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationInfoActivity target = this.target;
    // Clearing target first marks the binding as spent, so a second unbind throws instead of
    // running on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.doneTv = null;
    target.locationSearchEt = null;
    target.locationRv = null;

    view7f090234.setOnClickListener(null);
    view7f090234 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;

    super.unbind();
  }
}
