/*
 * Binds the views of a user-profile editing screen to fields of an UpdateUserInfoActivity and
 * routes their clicks to its handler methods, using ButterKnife's runtime helpers. The
 * two-argument constructor looks up each view by resource id, casts it to the field's type and
 * stores it on the activity. For clickable views it also installs a debouncing listener that calls
 * back into the activity; most of these forward to onViewClicked, which gets the clicked view and
 * so must tell the sources apart by id. Each view given a listener is also kept in a private field
 * here so unbind can detach it, and unbind undoes everything exactly once.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.mvp.view.custom.CircleImageView;

/**
 * Holds the only references needed to undo the wiring: the target activity plus every view that
 * received a click listener.
 */
public class UpdateUserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. Its null state is how unbind detects a second call.
   */
  private UpdateUserInfoActivity target;

  /**
   * Views carrying a click listener, kept so unbind can remove it. Plain lookups such as
   * toolbarMenuIv get no entry here because nothing was attached to them.
   */
  private View zhiwuLinearView;
  private View jiguoyiyanLinearView;
  private View nianLinearView;
  private View zhiChengLinearView;
  private View xueliLinearView;
  private View biyeLinearView;
  private View rightTvView;
  private View mingchengLinearView;
  private View emailLinearView;
  private View zhuanKeLinearView;
  private View profileAcademicAddIvView;
  private View zhixieLinearView;
  private View buMenVisieLinearView;
  private View zaiduxuliLinearView;
  private View suoshuYuanxiaoLinearView;
  private View ruxueTimeLinearView;
  private View profileUploadHeadIvView;
  private View profileUploadIdcardIvView;
  /**
   * The back button and the big-picture row get listeners but no activity field, so these two
   * fields are the only handles on those views.
   */
  private View titleBackIvView;
  private View seeBigPicLinearView;

  /**
   * Binds against the whole activity window, since the decor view is the root of its hierarchy.
   * The content view must already be set, or the required lookups below find nothing and throw.
   */
  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source may be any view containing all the ids below. Every lookup is required: a missing id or
   * a view of the wrong class throws IllegalStateException naming the field or method in the
   * quoted description. Binding then stops partway, leaving earlier activity fields already
   * assigned.
   */
  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    // Superclass binding runs first, so anything it binds is in place before this class's lookups;
    // unbind reverses this order.
    super(target, source);

    // Kept so unbind clears the same activity's fields and can tell whether it has already run.
    this.target = target;

    // No listener is needed here, so findRequiredViewAsType does the lookup and the type check in
    // one call.
    target.toolbarMenuIv = Utils.findRequiredViewAsType(source, R.id.toolbar_menu_iv, "field 'toolbarMenuIv'", ImageView.class);
    // One local is reused for each clickable view. The view is found untyped first because the
    // same object goes both to the typed activity field and to the listener field.
    View view;
    // The description mentions both the field and the handler, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.zhiwuLinear, "field 'zhiwuLinear' and method 'onViewClicked'");
    target.zhiwuLinear = Utils.castView(view, R.id.zhiwuLinear, "field 'zhiwuLinear'", LinearLayout.class);
    zhiwuLinearView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's re-enable has run on the main thread. A fast double tap therefore runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can branch on its id. Sixteen
        // listeners in this constructor call this same handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiguoyiyanLinear, "field 'jiguoyiyanLinear' and method 'onViewClicked'");
    target.jiguoyiyanLinear = Utils.castView(view, R.id.jiguoyiyanLinear, "field 'jiguoyiyanLinear'", LinearLayout.class);
    jiguoyiyanLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nianLinear, "field 'nianLinear' and method 'onViewClicked'");
    target.nianLinear = Utils.castView(view, R.id.nianLinear, "field 'nianLinear'", LinearLayout.class);
    nianLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiChengLinear, "field 'zhiChengLinear' and method 'onViewClicked'");
    target.zhiChengLinear = Utils.castView(view, R.id.zhiChengLinear, "field 'zhiChengLinear'", LinearLayout.class);
    zhiChengLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xueliLinear, "field 'xueliLinear' and method 'onViewClicked'");
    target.xueliLinear = Utils.castView(view, R.id.xueliLinear, "field 'xueliLinear'", LinearLayout.class);
    xueliLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.biyeLinear, "field 'biyeLinear' and method 'onViewClicked'");
    target.biyeLinear = Utils.castView(view, R.id.biyeLinear, "field 'biyeLinear'", LinearLayout.class);
    biyeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only lookups sit between the clickable ones. Lookup order only decides which missing
    // id fails first and how many fields are set before that failure.
    target.profileSv = Utils.findRequiredViewAsType(source, R.id.profile_sv, "field 'profileSv'", ScrollView.class);
    target.loginBg = Utils.findRequiredViewAsType(source, R.id.login_bg, "field 'loginBg'", LinearLayout.class);
    // Although a TextView rather than a row, right_tv is routed to the same onViewClicked, so its
    // id arrives there alongside the rows' ids.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Names are used as they stand. profileAcademicAdd_et is checked only against TextView, so any
    // TextView subclass in the layout passes the cast.
    target.profileAcademicAdd_ll = Utils.findRequiredViewAsType(source, R.id.profile_academic_add_ll, "field 'profileAcademicAdd_ll'", LinearLayout.class);
    target.setPictureText = Utils.findRequiredViewAsType(source, R.id.setPictureText, "field 'setPictureText'", TextView.class);
    target.profileAcademicAdd_et = Utils.findRequiredViewAsType(source, R.id.profile_academic_add_et, "field 'profileAcademicAdd_et'", TextView.class);
    target.mingchengText = Utils.findRequiredViewAsType(source, R.id.mingchengText, "field 'mingchengText'", TextView.class);
    // The row's click goes to onViewClicked, while its label mingchengText above is bound without
    // a listener.
    view = Utils.findRequiredView(source, R.id.mingchengLinear, "field 'mingchengLinear' and method 'onViewClicked'");
    target.mingchengLinear = Utils.castView(view, R.id.mingchengLinear, "field 'mingchengLinear'", LinearLayout.class);
    mingchengLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leixingText = Utils.findRequiredViewAsType(source, R.id.leixingText, "field 'leixingText'", TextView.class);
    // phoneLinear gets no listener, unlike the email row below, so tapping it triggers nothing
    // from this binding.
    target.phoneLinear = Utils.findRequiredViewAsType(source, R.id.phoneLinear, "field 'phoneLinear'", LinearLayout.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emailLinear, "field 'emailLinear' and method 'onViewClicked'");
    target.emailLinear = Utils.castView(view, R.id.emailLinear, "field 'emailLinear'", LinearLayout.class);
    emailLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emailText = Utils.findRequiredViewAsType(source, R.id.emailText, "field 'emailText'", TextView.class);
    target.zhiwuText = Utils.findRequiredViewAsType(source, R.id.zhiwuText, "field 'zhiwuText'", TextView.class);
    target.zhichengText = Utils.findRequiredViewAsType(source, R.id.zhichengText, "field 'zhichengText'", TextView.class);
    target.xueliText = Utils.findRequiredViewAsType(source, R.id.xueliText, "field 'xueliText'", TextView.class);
    target.zaiduXueLiText = Utils.findRequiredViewAsType(source, R.id.zaiduXueLiText, "field 'zaiduXueLiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuanKeLinear, "field 'zhuanKeLinear' and method 'onViewClicked'");
    target.zhuanKeLinear = Utils.castView(view, R.id.zhuanKeLinear, "field 'zhuanKeLinear'", LinearLayout.class);
    zhuanKeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This ImageView is cast to ImageView before the listener is attached, and it shares
    // onViewClicked with the LinearLayout rows.
    view = Utils.findRequiredView(source, R.id.profile_academic_add_iv, "field 'profileAcademicAddIv' and method 'onViewClicked'");
    target.profileAcademicAddIv = Utils.castView(view, R.id.profile_academic_add_iv, "field 'profileAcademicAddIv'", ImageView.class);
    profileAcademicAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhixieLinear, "field 'zhixieLinear' and method 'onViewClicked'");
    target.zhixieLinear = Utils.castView(view, R.id.zhixieLinear, "field 'zhixieLinear'", LinearLayout.class);
    zhixieLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layouts bound without listeners, so the activity can reference them directly.
    target.zhiwuVisibaLinear = Utils.findRequiredViewAsType(source, R.id.zhiwuVisibaLinear, "field 'zhiwuVisibaLinear'", LinearLayout.class);
    target.jiguoVisibaLinear = Utils.findRequiredViewAsType(source, R.id.jiguoVisibaLinear, "field 'jiguoVisibaLinear'", LinearLayout.class);
    target.zhuangkeVisibaLinear = Utils.findRequiredViewAsType(source, R.id.zhuangkeVisibaLinear, "field 'zhuangkeVisibaLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buMenVisieLinear, "field 'buMenVisieLinear' and method 'onViewClicked'");
    target.buMenVisieLinear = Utils.castView(view, R.id.buMenVisieLinear, "field 'buMenVisieLinear'", LinearLayout.class);
    buMenVisieLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xueshuZhiVisivaLinear = Utils.findRequiredViewAsType(source, R.id.xueshuZhiVisivaLinear, "field 'xueshuZhiVisivaLinear'", LinearLayout.class);
    target.dataTwoVisivaLinear = Utils.findRequiredViewAsType(source, R.id.dataTwoVisivaLinear, "field 'dataTwoVisivaLinear'", LinearLayout.class);
    target.datOneVisivaLinear = Utils.findRequiredViewAsType(source, R.id.datOneVisivaLinear, "field 'datOneVisivaLinear'", LinearLayout.class);
    // Like every row here, the cast to LinearLayout runs before the listener attaches, so a wrong
    // type fails before any click wiring.
    view = Utils.findRequiredView(source, R.id.zaiduxuliLinear, "field 'zaiduxuliLinear' and method 'onViewClicked'");
    target.zaiduxuliLinear = Utils.castView(view, R.id.zaiduxuliLinear, "field 'zaiduxuliLinear'", LinearLayout.class);
    zaiduxuliLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suoshuYuanxiaoLinear, "field 'suoshuYuanxiaoLinear' and method 'onViewClicked'");
    target.suoshuYuanxiaoLinear = Utils.castView(view, R.id.suoshuYuanxiaoLinear, "field 'suoshuYuanxiaoLinear'", LinearLayout.class);
    suoshuYuanxiaoLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ruxueTimeLinear, "field 'ruxueTimeLinear' and method 'onViewClicked'");
    target.ruxueTimeLinear = Utils.castView(view, R.id.ruxueTimeLinear, "field 'ruxueTimeLinear'", LinearLayout.class);
    ruxueTimeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // datTwoVisivaLinear and dataTwoVisivaLinear are distinct ids and distinct fields. Renaming
    // either means changing the layout id, this lookup and its unbind line together.
    target.datTwoVisivaLinear = Utils.findRequiredViewAsType(source, R.id.datTwoVisivaLinear, "field 'datTwoVisivaLinear'", LinearLayout.class);
    target.jiguoName = Utils.findRequiredViewAsType(source, R.id.jiguoName, "field 'jiguoName'", TextView.class);
    target.jiguoNameValue = Utils.findRequiredViewAsType(source, R.id.jiguoNameValue, "field 'jiguoNameValue'", TextView.class);
    target.zhuankeName = Utils.findRequiredViewAsType(source, R.id.zhuankeName, "field 'zhuankeName'", TextView.class);
    target.nianName = Utils.findRequiredViewAsType(source, R.id.nianName, "field 'nianName'", TextView.class);
    target.bumenName = Utils.findRequiredViewAsType(source, R.id.bumenName, "field 'bumenName'", TextView.class);
    target.biyuanName = Utils.findRequiredViewAsType(source, R.id.biyuanName, "field 'biyuanName'", TextView.class);
    target.suoshuName = Utils.findRequiredViewAsType(source, R.id.suoshuName, "field 'suoshuName'", TextView.class);
    target.ruxueName = Utils.findRequiredViewAsType(source, R.id.ruxueName, "field 'ruxueName'", TextView.class);
    // The head image must be a CircleImageView in the layout or the cast throws. Its clicks go to
    // profile_upload_head instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.profile_upload_head_iv, "field 'profileUploadHeadIv' and method 'profile_upload_head'");
    target.profileUploadHeadIv = Utils.castView(view, R.id.profile_upload_head_iv, "field 'profileUploadHeadIv'", CircleImageView.class);
    profileUploadHeadIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile_upload_head(p0);
      }
    });
    // The ID-card image has its own handler, profile_upload_idcard, which also receives the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.profile_upload_idcard_iv, "field 'profileUploadIdcardIv' and method 'profile_upload_idcard'");
    target.profileUploadIdcardIv = Utils.castView(view, R.id.profile_upload_idcard_iv, "field 'profileUploadIdcardIv'", ImageView.class);
    profileUploadIdcardIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.profile_upload_idcard(p0);
      }
    });
    // Listener-only binding: the description names just the method, and the view is stored only in
    // titleBackIvView.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onBack'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // seeBigPicture takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.seeBigPicLinear, "method 'seeBigPicture'");
    seeBigPicLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeBigPicture();
      }
    });
  }

  /**
   * Clears activity fields, then listeners, then defers to the superclass. After it returns,
   * clicks on these views do nothing and the activity's bound fields read null.
   */
  @Override
  public void unbind() {
    // A local copy lets the field be cleared at once while the activity stays reachable for the
    // clearing below.
    UpdateUserInfoActivity target = this.target;
    // A second call finds null and throws with a clear message, rather than failing later on
    // listener fields already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field assigned in the constructor is nulled here. A field added there but
    // left out here keeps pointing at the old view hierarchy.
    target.toolbarMenuIv = null;
    target.zhiwuLinear = null;
    target.jiguoyiyanLinear = null;
    target.nianLinear = null;
    target.zhiChengLinear = null;
    target.xueliLinear = null;
    target.biyeLinear = null;
    target.profileSv = null;
    target.loginBg = null;
    target.rightTv = null;
    target.profileAcademicAdd_ll = null;
    target.setPictureText = null;
    target.profileAcademicAdd_et = null;
    target.mingchengText = null;
    target.mingchengLinear = null;
    target.leixingText = null;
    target.phoneLinear = null;
    target.phoneText = null;
    target.emailLinear = null;
    target.emailText = null;
    target.zhiwuText = null;
    target.zhichengText = null;
    target.xueliText = null;
    target.zaiduXueLiText = null;
    target.zhuanKeLinear = null;
    target.profileAcademicAddIv = null;
    target.zhixieLinear = null;
    target.zhiwuVisibaLinear = null;
    target.jiguoVisibaLinear = null;
    target.zhuangkeVisibaLinear = null;
    target.buMenVisieLinear = null;
    target.xueshuZhiVisivaLinear = null;
    target.dataTwoVisivaLinear = null;
    target.datOneVisivaLinear = null;
    target.zaiduxuliLinear = null;
    target.suoshuYuanxiaoLinear = null;
    target.ruxueTimeLinear = null;
    target.datTwoVisivaLinear = null;
    target.jiguoName = null;
    target.jiguoNameValue = null;
    target.zhuankeName = null;
    target.nianName = null;
    target.bumenName = null;
    target.biyuanName = null;
    target.suoshuName = null;
    target.ruxueName = null;
    target.profileUploadHeadIv = null;
    target.profileUploadIdcardIv = null;

    // Each listener is an anonymous class capturing the final target, so removing it breaks the
    // view-to-activity link. Nulling the field then releases the view from this binding. The
    // fields are dereferenced without checks, which relies on the constructor having finished.
    zhiwuLinearView.setOnClickListener(null);
    zhiwuLinearView = null;
    jiguoyiyanLinearView.setOnClickListener(null);
    jiguoyiyanLinearView = null;
    nianLinearView.setOnClickListener(null);
    nianLinearView = null;
    zhiChengLinearView.setOnClickListener(null);
    zhiChengLinearView = null;
    xueliLinearView.setOnClickListener(null);
    xueliLinearView = null;
    biyeLinearView.setOnClickListener(null);
    biyeLinearView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    mingchengLinearView.setOnClickListener(null);
    mingchengLinearView = null;
    emailLinearView.setOnClickListener(null);
    emailLinearView = null;
    zhuanKeLinearView.setOnClickListener(null);
    zhuanKeLinearView = null;
    profileAcademicAddIvView.setOnClickListener(null);
    profileAcademicAddIvView = null;
    zhixieLinearView.setOnClickListener(null);
    zhixieLinearView = null;
    buMenVisieLinearView.setOnClickListener(null);
    buMenVisieLinearView = null;
    zaiduxuliLinearView.setOnClickListener(null);
    zaiduxuliLinearView = null;
    suoshuYuanxiaoLinearView.setOnClickListener(null);
    suoshuYuanxiaoLinearView = null;
    ruxueTimeLinearView.setOnClickListener(null);
    ruxueTimeLinearView = null;
    profileUploadHeadIvView.setOnClickListener(null);
    profileUploadHeadIvView = null;
    profileUploadIdcardIvView.setOnClickListener(null);
    profileUploadIdcardIvView = null;
    // The two listener-only views are cleared like the rest, even though the activity never held
    // fields for them.
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    seeBigPicLinearView.setOnClickListener(null);
    seeBigPicLinearView = null;

    // Superclass cleanup runs last, mirroring the constructor, where its binding ran first.
    super.unbind();
  }
}
