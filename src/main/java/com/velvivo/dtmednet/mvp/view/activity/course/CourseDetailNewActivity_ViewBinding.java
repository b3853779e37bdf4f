/*
 * Binds the course-detail screen's layout views to fields on the activity, then releases them. The
 * constructor lets the base binding bind its own views first, then finds each id under the given
 * root and casts it to the field's declared type. unbind nulls each of the 44 fields set here
 * before the base clears its own, the reverse of the binding order. No listeners are attached
 * here; this binding only holds field references.
 */
package com.velvivo.dtmednet.mvp.view.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity_ViewBinding;
import com.velvivo.dtmednet.utils.PageLoadLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class CourseDetailNewActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set in the constructor and cleared at the start of unbind, so it also records whether this
     * binding is still live.
     */
    private CourseDetailNewActivity target;
    /**
     * Searches the whole window from its decor view, so the content view must already be set, or
     * the lookups fail. Views the base binding owns are reachable from the same root.
     */
    public CourseDetailNewActivity_ViewBinding(CourseDetailNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source parameter lets a caller pick a different root view. Every id below must resolve
     * under that root.
     */
    public CourseDetailNewActivity_ViewBinding(CourseDetailNewActivity target, View source) {
        // Java requires this call first, and it also means the base class's views are bound before
        // any of this class's fields.
        super(target, source);
        this.target = target;


        // findRequiredViewAsType throws IllegalStateException if the id is absent under source or
        // the view is not of the given class. The quoted description names the field, not the id,
        // so the error message points to the field.
        target.course_detail_banner = Utils.findRequiredViewAsType(source, R.id.course_detail_banner, "field 'course_detail_banner'", MZBannerView.class);
        // The id and the field name differ here (course_aliyunVodPlayerView into
        // aliyunVodPlayerView), so renaming either one means editing this line.
        target.aliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.course_aliyunVodPlayerView, "field 'aliyunVodPlayerView'", AliyunVodPlayerView.class);
        target.toolbar_common = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbar_common'", LinearLayout.class);
        target.title_course = Utils.findRequiredViewAsType(source, R.id.title_course, "field 'title_course'", TextView.class);
        target.course_orgname_tv_timeNew = Utils.findRequiredViewAsType(source, R.id.course_orgname_tv_timeNew, "field 'course_orgname_tv_timeNew'", TextView.class);
        target.priceBugText = Utils.findRequiredViewAsType(source, R.id.priceBugText, "field 'priceBugText'", TextView.class);
        target.bugBut = Utils.findRequiredViewAsType(source, R.id.bugBut, "field 'bugBut'", LinearLayout.class);
        target.buy_case_tag_tv = Utils.findRequiredViewAsType(source, R.id.buy_case_tag_tv, "field 'buy_case_tag_tv'", TextView.class);
        target.priceLinear = Utils.findRequiredViewAsType(source, R.id.priceLinear, "field 'priceLinear'", LinearLayout.class);
        target.post_head_cv = Utils.findRequiredViewAsType(source, R.id.post_head_cv, "field 'post_head_cv'", CardView.class);
        target.post_head_iv = Utils.findRequiredViewAsType(source, R.id.post_head_iv, "field 'post_head_iv'", ImageView.class);
        target.post_name_tv = Utils.findRequiredViewAsType(source, R.id.post_name_tv, "field 'post_name_tv'", TextView.class);
        target.zhiwu_zhua_xueli  = Utils.findRequiredViewAsType(source, R.id.zhiwu_zhua_xueli, "field 'zhiwu_zhua_xueli'", TextView.class);
        target.guanzheText = Utils.findRequiredViewAsType(source, R.id.guanzheText, "field 'guanzheText'", TextView.class);
        target.isGuanzhu = Utils.findRequiredViewAsType(source, R.id.isGuanzhu, "field 'isGuanzhu'", TextView.class);
        target.post_Title = Utils.findRequiredViewAsType(source, R.id.post_Title, "field 'post_Title'", TextView.class);
        target.videoNum = Utils.findRequiredViewAsType(source, R.id.videoNum, "field 'videoNum'", TextView.class);
        // The id uses snake case (subscribe_rv) but the field does not, so both sides must stay in
        // step.
        target.subscribeRv = Utils.findRequiredViewAsType(source, R.id.subscribe_rv, "field 'subscribeRv'", RecyclerView.class);
        target.personal_subscribe_ll = Utils.findRequiredViewAsType(source, R.id.personal_subscribe_ll, "field 'personal_subscribe_ll'", LinearLayout.class);
        target.quanLiner = Utils.findRequiredViewAsType(source, R.id.quanLiner, "field 'quanLiner'", LinearLayout.class);

        target.scrollowLinear = Utils.findRequiredViewAsType(source, R.id.scrollowLinear, "field 'scrollowLinear'", ScrollView.class);
        // Two PageLoadLayout fields come from distinct ids (pl_rootView and pl_rootViewAgenda),
        // and a third is bound further down from pl_rootViewSlide. Swapping the ids would silently
        // wire the wrong container, because all three share one type.
        target.pageLoadLayout = Utils.findRequiredViewAsType(source, R.id.pl_rootView, "field 'pageLoadLayout'", PageLoadLayout.class);
        target.pageLoadLayoutAgenda = Utils.findRequiredViewAsType(source, R.id.pl_rootViewAgenda, "field 'pageLoadLayoutAgenda'", PageLoadLayout.class);
        target.course_Zhuti = Utils.findRequiredViewAsType(source, R.id.course_Zhuti, "field 'course_Zhuti'", TextView.class);
        target.course_date = Utils.findRequiredViewAsType(source, R.id.course_date, "field 'course_date'", TextView.class);
        target.course_detail_agenda_rv = Utils.findRequiredViewAsType(source, R.id.course_detail_agenda_rv, "field 'course_detail_agenda_rv'", RecyclerView.class);


        // The declared type is RelativeLayout, so changing this element's type in the layout makes
        // the cast check throw at bind time.
        target.remote_pdf_root = Utils.findRequiredViewAsType(source, R.id.remote_pdf_root, "field 'remote_pdf_root'", RelativeLayout.class);
        target.pl_rootViewSlide = Utils.findRequiredViewAsType(source, R.id.pl_rootViewSlide, "field 'pl_rootViewSlide'", PageLoadLayout.class);
        target.course_detail_zhuban = Utils.findRequiredViewAsType(source, R.id.course_detail_zhuban, "field 'course_detail_zhuban'", TextView.class);
        target.course_detail_zhuti = Utils.findRequiredViewAsType(source, R.id.course_detail_zhuti, "field 'course_detail_zhuti'", TextView.class);
        target.course_detail_jubandi = Utils.findRequiredViewAsType(source, R.id.course_detail_jubandi, "field 'course_detail_jubandi'", TextView.class);
        target.course_detail_Detail = Utils.findRequiredViewAsType(source, R.id.course_detail_Detail, "field 'course_detail_Detail'", TextView.class);
        target.zhengLinear = Utils.findRequiredViewAsType(source, R.id.zhengLinear, "field 'zhengLinear'", LinearLayout.class);


        // The remaining views here are icon and label pairs under their LinearLayout containers.
        // They are bound only as fields, and any click handling is left to the activity itself.
        target.profile_upload_head_iv = Utils.findRequiredViewAsType(source, R.id.profile_upload_head_iv, "field 'profile_upload_head_iv'", ImageView.class);
        target.pingCommentOneLinear = Utils.findRequiredViewAsType(source, R.id.pingCommentOneLinear, "field 'pingCommentOneLinear'", LinearLayout.class);
        target.shouLinear = Utils.findRequiredViewAsType(source, R.id.shouLinear, "field 'shouLinear'", LinearLayout.class);
        target.shouImage = Utils.findRequiredViewAsType(source, R.id.shouImage, "field 'shouImage'", ImageView.class);
        target.shouText = Utils.findRequiredViewAsType(source, R.id.shouText, "field 'shouText'", TextView.class);
        target.zanLinear = Utils.findRequiredViewAsType(source, R.id.zanLinear, "field 'zanLinear'", LinearLayout.class);
        target.zanImage = Utils.findRequiredViewAsType(source, R.id.zanImage, "field 'zanImage'", ImageView.class);
        target.zanText = Utils.findRequiredViewAsType(source, R.id.zanText, "field 'zanText'", TextView.class);
        target.zhuanLinear  = Utils.findRequiredViewAsType(source, R.id.zhuanLinear, "field 'zhuanLinear'", LinearLayout.class);
        target.zhuanImage = Utils.findRequiredViewAsType(source, R.id.zhuanImage, "field 'zhuanImage'", ImageView.class);
        target.zhuanText = Utils.findRequiredViewAsType(source, R.id.zhuanText, "field 'zhuanText'", TextView.class);

    }

    @Override
    public void unbind() {
        // Reading into a local lets the method null this.target straight away and still clear
        // fields through the local copy.
        CourseDetailNewActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a call made during or after this method hits the guard
        // above.
        this.target = null;

        // Nulling each field drops the activity's references to the view tree, so the views can be
        // collected once the window is gone. This list must match the constructor field for field.
        target.course_detail_banner = null;
        target.aliyunVodPlayerView = null;
        target.toolbar_common = null;
        target.title_course = null;
        target.course_orgname_tv_timeNew = null;
        target.priceBugText = null;
        target.bugBut = null;
        target.buy_case_tag_tv = null;
        target.priceLinear = null;
        target.post_head_cv = null;
        target.post_head_iv = null;
        target.post_name_tv = null;
        target.zhiwu_zhua_xueli = null;
        target.guanzheText = null;
        target.isGuanzhu = null;
        target.post_Title = null;
        target.videoNum = null;
        target.subscribeRv = null;
        target.personal_subscribe_ll = null;
        target.quanLiner = null;

        target.scrollowLinear = null;
        target.pageLoadLayout = null;
        target.pageLoadLayoutAgenda = null;
        target.course_Zhuti = null;
        target.course_date = null;
        target.course_detail_agenda_rv = null;
        target.remote_pdf_root = null;
        target.pl_rootViewSlide = null;
        target.course_detail_zhuban = null;
        target.course_detail_zhuti = null;
        target.course_detail_jubandi = null;
        target.course_detail_Detail = null;
        target.zhengLinear = null;


        target.profile_upload_head_iv = null;
        target.pingCommentOneLinear = null;
        target.shouLinear = null;
        target.shouImage = null;
        target.shouText = null;
        target.zanLinear = null;
        target.zanImage = null;
        target.zanText = null;
        target.zhuanLinear = null;
        target.zhuanImage = null;
        target.zhuanText = null;

        // Called last, so this class's fields are gone before the base class releases its own
        // bindings.
        super.unbind();

    }



}
