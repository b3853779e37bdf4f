/*
 * Butter Knife binding for CreateGroupActivity. The constructor finds the filter box, contact list
 * and side bar under the root view and assigns them to the activity's public fields. unbind nulls
 * those fields before the base binding's unbind. findRequiredViewAsType fails if an id is missing
 * or holds a view of another type.
 */
package com.velvivo.dtmednet.mvp.view.activity.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.ClearEditText;
import com.velvivo.dtmednet.mvp.view.custom.contactsindexlist.WaveSideBar;

public class CreateGroupActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateGroupActivity target;

  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // The one-argument form uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroupActivity_ViewBinding(CreateGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
    target.contactsRv = Utils.findRequiredViewAsType(source, R.id.contacts_rv, "field 'contactsRv'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    CreateGroupActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClearEditText = null;
    target.contactsRv = null;
    target.mSideBar = null;

    super.unbind();
  }
}
