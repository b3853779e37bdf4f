/*
 * Connects GroupChatActivity's layout to its fields and click methods for one bind and unbind
 * cycle. The constructor finds each required view under the root and installs the click listeners.
 * It keeps the two clicked views so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.velvivo.dtmednet.mvp.view.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;

/**
 * Binds the list, the count text and the two rows, and sends row clicks to onClickCreate and
 * onAddMember.
 */
public class GroupChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GroupChatActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity holds the same view in its own
   * field.
   */
  private View createGroupClickView;
  private View addGroupClickView;

  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatActivity_ViewBinding(GroupChatActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for both clickable rows: each is found, cast, stored and given its listener before
    // the variable moves to the next row.
    View view;
    target.chatGroupRv = Utils.findRequiredViewAsType(source, R.id.chat_group_rv, "field 'chatGroupRv'", RecyclerView.class);
    target.groupNumTv = Utils.findRequiredViewAsType(source, R.id.group_number_tv, "field 'groupNumTv'", TextView.class);
    // The description names both the field and the method, so a missing id reports which of the
    // two needed it.
    view = Utils.findRequiredView(source, R.id.createGroupLinear, "field 'createGroupLinear' and method 'onClickCreate'");
    target.createGroupLinear = Utils.castView(view, R.id.createGroupLinear, "field 'createGroupLinear'", LinearLayout.class);
    createGroupClickView = view;
    // Butter Knife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addGropuLinear, "field 'addGropuLinear' and method 'onAddMember'");
    target.addGropuLinear = Utils.castView(view, R.id.addGropuLinear, "field 'addGropuLinear'", LinearLayout.class);
    addGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMember(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupChatActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatGroupRv = null;
    target.groupNumTv = null;
    target.createGroupLinear = null;
    target.addGropuLinear = null;

    // Listeners are removed so the views no longer call into the activity once it has been
    // unbound.
    createGroupClickView.setOnClickListener(null);
    createGroupClickView = null;
    addGroupClickView.setOnClickListener(null);
    addGroupClickView = null;

    super.unbind();
  }
}
