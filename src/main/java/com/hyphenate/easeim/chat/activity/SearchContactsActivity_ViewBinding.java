/*
 * Butter Knife binding for SearchContactsActivity. After the superclass binding, the constructor
 * sets rvConversationList, mSideBar and mClearEditText from the source view. unbind reverses this,
 * clearing this class's three fields before super.unbind clears the rest.
 */
package com.hyphenate.easeim.chat.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseRecyclerView;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.ClearEditText;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.WaveSideBar;

/**
 * Binds the conversation list, the side bar and the search box of SearchContactsActivity and
 * clears them again in unbind.
 */
public class SearchContactsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchContactsActivity target;

  public SearchContactsActivity_ViewBinding(SearchContactsActivity target) {
    // With no view given, the lookup runs in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchContactsActivity_ViewBinding(SearchContactsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the class given, so the layout
    // must hold all three views.
    target.rvConversationList = Utils.findRequiredViewAsType(source, R.id.rv_conversation_list, "field 'rvConversationList'", EaseRecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    SearchContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind is caught by the check above.
    this.target = null;

    target.rvConversationList = null;
    target.mSideBar = null;
    target.mClearEditText = null;

    super.unbind();
  }
}
