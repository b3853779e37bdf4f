/*
 * Finds the search field, the result list and the no-data text in a view tree and assigns them to
 * ContactSearchActivity. It also attaches a debouncing click listener to the contact_search_tv
 * view, which calls search. The activity has no field for that view, so this binding keeps its own
 * reference in order to detach the listener later. unbind clears everything, then calls the base
 * unbind, and a second call throws.
 */
package com.velvivo.dtmednet.mvp.view.activity.message;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * Binds the search box, result list and no-result text of ContactSearchActivity; the search view
 * starts the search.
 */
public class ContactSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContactSearchActivity target;

  private View contactSearchTvView;

  public ContactSearchActivity_ViewBinding(ContactSearchActivity target) {
    // Uses the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ContactSearchActivity_ViewBinding(final ContactSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.contactSearchEt = Utils.findRequiredViewAsType(source, R.id.contact_search_et, "field 'contactSearchEt'", EditText.class);
    target.contactSearchRv = Utils.findRequiredViewAsType(source, R.id.contact_search_rv, "field 'contactSearchRv'", RecyclerView.class);
    target.contactSearchNodataTv = Utils.findRequiredViewAsType(source, R.id.contact_search_nodata_tv, "field 'contactSearchNodataTv'", TextView.class);
    // Only a click method is bound here, so the view's class is not checked and any View with this
    // id works.
    view = Utils.findRequiredView(source, R.id.contact_search_tv, "method 'search'");
    contactSearchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactSearchEt = null;
    target.contactSearchRv = null;
    target.contactSearchNodataTv = null;

    // Detaching the listener stops its reference to the activity from outliving the binding.
    contactSearchTvView.setOnClickListener(null);
    contactSearchTvView = null;

    super.unbind();
  }
}
