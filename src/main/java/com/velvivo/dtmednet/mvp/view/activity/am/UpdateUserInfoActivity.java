/*
 * An Android screen for editing an existing user profile, prefilled from a UserInfoBean passed in
 * the intent under "userinfo". initView fills the fields and shows or hides rows according to the
 * individual type ("1" to "4"), and initData creates the presenters and requests the option
 * constants for that type. Taps on rows open an InputDialog, a date picker or an option screen;
 * the option screen's choice comes back as an EventBean to PostEventBus. Head and card images are
 * picked, compressed with Luban and uploaded through CommonPresenter, and the returned URLs land
 * in headImgUrl and idCardImgUrl. Saving validates the required fields, builds a ReqProfileBean
 * for the type and sends it through ProfilePresenter; on success the fresh user info is fetched,
 * posted on EventBus and the screen closes.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.RegisterConsBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.eventbus.EventBean;
import com.velvivo.dtmednet.bean.request.ReqProfileBean;
import com.velvivo.dtmednet.bean.request.ReqProfileBeanNew;
import com.velvivo.dtmednet.bean.request.ReqRegisterBeanNew;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.account.ProfileContract;
import com.velvivo.dtmednet.mvp.contract.am.RegisterNewContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.account.ProfilePresenter;
import com.velvivo.dtmednet.mvp.presenter.am.RegisterPresenterNew;
import com.velvivo.dtmednet.mvp.view.activity.common.ClipPictureActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.ImgVideoActivity;
import com.velvivo.dtmednet.mvp.view.custom.CircleImageView;
import com.velvivo.dtmednet.mvp.view.custom.datepicker.CustomDatePicker;
import com.velvivo.dtmednet.mvp.view.custom.datepicker.DateFormatUtils;
import com.velvivo.dtmednet.mvp.view.dialog.InputDialog;
import com.velvivo.dtmednet.utils.DTFileUtils;
import com.velvivo.dtmednet.utils.ImageUtil.GifSizeFilter;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.StringUtil;
import com.socks.library.KLog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UpdateUserInfoActivity extends BaseActivity implements RegisterNewContract.View, ProfileContract.View, EasyPermissions.PermissionCallbacks {
    /**
     * Request code for the system gallery pick started by profile_upload_head; its result goes to
     * picLibResult, which then opens the clip screen.
     */
    public static final int IMAGE_PIC_LIB_RESULT = 2;
    /**
     * Request code for ClipPictureActivity; its result carries the clipped file path that
     * compressAndUploadHeadImg compresses and uploads.
     */
    public static final int IMAGE_CLIP_PIC_RESULT = 3;
    /**
     * Head image; a tap opens the gallery, and the view is reloaded from each URL the head upload
     * returns.
     */
    @BindView(R.id.profile_upload_head_iv)
    public CircleImageView profileUploadHeadIv;
    /**
     * Business card image; a tap opens the Matisse picker with request code 102, and the view is
     * reloaded from each URL the card upload returns.
     */
    @BindView(R.id.profile_upload_idcard_iv)
    ImageView profileUploadIdcardIv;
    @BindView(R.id.emailText)
    TextView emailText;
    @BindView(R.id.phoneText)
    TextView phoneText;
    @BindView(R.id.phoneLinear)
    LinearLayout phoneLinear;
    @BindView(R.id.mingchengText)
    TextView mingchengText;
    @BindView(R.id.zhiwuText)
    TextView zhiwuText;
    @BindView(R.id.jiguoNameValue)
    TextView jiguoNameValue;
    @BindView(R.id.zhichengText)
    TextView zhichengText;
    @BindView(R.id.nianName)
    TextView nianName;
    @BindView(R.id.bumenName)
    TextView bumenName;
    @BindView(R.id.xueliText)
    TextView xueliText;
    @BindView(R.id.biyuanName)
    TextView biyuanName;
    @BindView(R.id.zaiduXueLiText)
    TextView zaiduXueLiText;
    @BindView(R.id.suoshuName)
    TextView suoshuName;
    @BindView(R.id.ruxueName)
    TextView ruxueName;
    @BindView(R.id.login_bg)
    LinearLayout loginBg;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.mingchengLinear)
    LinearLayout mingchengLinear;
    @BindView(R.id.emailLinear)
    LinearLayout emailLinear;
    @BindView(R.id.zhuankeName)
    TextView zhuankeName;
    /**
     * Hidden in initView for types "2", "3" and "4", so only type "1" shows the specialty row.
     */
    @BindView(R.id.zhuangkeVisibaLinear)
    LinearLayout zhuangkeVisibaLinear;
    @BindView(R.id.leixingText)
    TextView leixingText;
    @BindView(R.id.zhiwuLinear)
    LinearLayout zhiwuLinear;
    @BindView(R.id.zhuanKeLinear)
    LinearLayout zhuanKeLinear;
    /**
     * Hidden for type "2", whose save neither requires nor sends a position.
     */
    @BindView(R.id.zhiwuVisibaLinear)
    LinearLayout zhiwuVisibaLinear;
    @BindView(R.id.jiguoVisibaLinear)
    LinearLayout jiguoVisibaLinear;
    @BindView(R.id.nianLinear)
    LinearLayout nianLinear;
    /**
     * Hidden for types "1" and "3"; the department value is sent on save for type "4" only.
     */
    @BindView(R.id.buMenVisieLinear)
    LinearLayout buMenVisieLinear;
    @BindView(R.id.xueliLinear)
    LinearLayout xueliLinear;
    /**
     * Hidden for type "3".
     */
    @BindView(R.id.xueshuZhiVisivaLinear)
    LinearLayout xueshuZhiVisivaLinear;
    @BindView(R.id.biyeLinear)
    LinearLayout biyeLinear;
    @BindView(R.id.zaiduxuliLinear)
    LinearLayout zaiduxuliLinear;
    /**
     * Hidden for type "2", which shows datOneVisivaLinear's counterpart datTwoVisivaLinear
     * instead.
     */
    @BindView(R.id.datOneVisivaLinear)
    LinearLayout datOneVisivaLinear;
    @BindView(R.id.datTwoVisivaLinear)
    LinearLayout datTwoVisivaLinear;
    /**
     * Hidden for type "4".
     */
    @BindView(R.id.dataTwoVisivaLinear)
    LinearLayout dataTwoVisivaLinear;
    @BindView(R.id.suoshuYuanxiaoLinear)
    LinearLayout suoshuYuanxiaoLinear;
    @BindView(R.id.ruxueTimeLinear)
    LinearLayout ruxueTimeLinear;
    @BindView(R.id.jiguoName)
    TextView jiguoName;
    @BindView(R.id.zhiChengLinear)
    LinearLayout zhiChengLinear;
    @BindView(R.id.jiguoyiyanLinear)
    LinearLayout jiguoyiyanLinear;
    @BindView(R.id.profile_academic_add_iv)
    ImageView profileAcademicAddIv;
    @BindView(R.id.zhixieLinear)
    LinearLayout zhixieLinear;
    /**
     * Holds the academic title rows; every loop over it starts at child index 1, so index 0 is
     * never treated as an added row, and children from 1 on are rows inflated from
     * item_profile_academic_add_layout_new.
     */
    @BindView(R.id.profile_academic_add_ll)
    LinearLayout profileAcademicAdd_ll;
    @BindView(R.id.profile_academic_add_et)
    TextView profileAcademicAdd_et;
    @BindView(R.id.profile_sv)
    ScrollView profileSv;
    @BindView(R.id.toolbar_menu_iv)
    ImageView toolbarMenuIv;
    /**
     * Shown at start only when the prefilled card URL is non-empty; a tap opens the card image
     * full screen.
     */
    @BindView(R.id.setPictureText)
    TextView setPictureText;
    /**
     * String form of the user's individual type, set in initView; it drives the switches in
     * initView, the save branch and the text watcher, and is passed to getRegisterConstantsList.
     */
    String doctorType;
    RegisterPresenterNew mPresenter;
    ProfilePresenter mProfilePresenter;
    /**
     * Option constants delivered by getCodeSuccess; it stays null until that callback runs, and
     * the education rows then pass nothing as "data".
     */
    List<RegisterConsBean> zhichengList;
    /**
     * Both camera and storage must be granted before either image picker opens.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private CommonPresenter commonPresenter;
    /**
     * Set from the intent extra; when the extra is absent all prefill is skipped and doctorType
     * stays null. The save reads its id and individual type.
     */
    private UserInfoBean userInfoBean = null;
    /**
     * Both start empty, take the prefilled URLs in initView and are replaced by each successful
     * upload; the save sends both and refuses to run while idCardImgUrl is empty.
     */
    private String headImgUrl = "", idCardImgUrl = "";
    private String mClipImagePath;
    /**
     * Receives the individual type in initView and some edited values as they change; the save
     * builds its request from the views instead.
     */
    private ReqRegisterBeanNew reqRegisterBeanNew;
    /**
     * Created by initDatePicker, which initView calls only for type "2"; the tag "4" branch of
     * onViewClicked shows it.
     */
    CustomDatePicker mDatePicker;
    ReqProfileBeanNew reqProfileBeanNew;
    /**
     * Education id sent as education on save for types "1", "2" and "3"; it comes from the prefill
     * and is replaced when an education option arrives over EventBus.
     */
    String xueliId;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_update_user_info;
    }

    @Override
    protected void initTheme(int themeID) {

    }

    @Override
    protected void initView() {
        // Lets PostEventBus receive the option chosen on RegisterOptinoActivity; onDestroy removes
        // the registration.
        EventBus.getDefault().register(this);
        setRight(ResUtil.getString(this, R.string.save));
        rightTv.setTextColor(mContext.getResources().getColor(R.color.high_light));
        reqRegisterBeanNew = new ReqRegisterBeanNew();
        reqProfileBeanNew = new ReqProfileBeanNew();

        // The cast is needed because getSerializableExtra returns Serializable; a missing extra
        // yields null.
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userinfo");
        if (userInfoBean != null) {
            KLog.json(new Gson().toJson(userInfoBean));
            // headImgUrl is replaced only by a non-empty value, so a missing head image leaves it
            // as "" rather than null.
            if (userInfoBean.getHeadImgUrl() != null && !userInfoBean.getHeadImgUrl().equals("")) {
                headImgUrl = userInfoBean.getHeadImgUrl();
                ImageLoader.loadImageByUrl(UpdateUserInfoActivity.this, profileUploadHeadIv, headImgUrl);
            }
            // Copied as is, so it can be null; the full-view label is shown only for a non-empty
            // URL.
            idCardImgUrl = userInfoBean.getBusinessCard();
            if (!TextUtils.isEmpty(idCardImgUrl)) {
                setPictureText.setVisibility(View.VISIBLE);
                ImageLoader.loadImageByUrl(UpdateUserInfoActivity.this, profileUploadIdcardIv, idCardImgUrl);
            } else {
                setPictureText.setVisibility(View.GONE);
            }

            // Each empty or null value becomes "" so the hint shows instead.
            phoneText.setText(TextUtils.isEmpty(userInfoBean.getPhoneNumber()) ? "" : userInfoBean.getPhoneNumber());//电话
            mingchengText.setText(TextUtils.isEmpty(userInfoBean.getNickname()) ? "" : userInfoBean.getNickname());//名称
            emailText.setText(TextUtils.isEmpty(userInfoBean.getEmailAddress()) ? "" : userInfoBean.getEmailAddress());//邮箱
            zhiwuText.setText(TextUtils.isEmpty(userInfoBean.getPosition()) ? "" : userInfoBean.getPosition());//职务
            jiguoNameValue.setText(TextUtils.isEmpty(userInfoBean.getMechanism()) ? "" : userInfoBean.getMechanism());//机构名称
            zhichengText.setText(TextUtils.isEmpty(userInfoBean.getDesignation()) ? "" : userInfoBean.getDesignation());//职称

            // The concatenation turns the type into a String, e.g. 3 becomes "3"; any value other
            // than "1" to "4" matches no case and leaves every row visible with no type set on
            // reqRegisterBeanNew.
            doctorType = "" + userInfoBean.getIndividualType();
            switch (doctorType) {
                case "1"://临床医生
                    zhuankeName.setText(TextUtils.isEmpty(userInfoBean.getSpecialty()) ? "" : userInfoBean.getSpecialty());//专科
                    // Seniority is shown with the year suffix appended; onViewClicked and the save
                    // strip that suffix again.
                    nianName.setText(TextUtils.isEmpty(userInfoBean.getSeniority()) ? "" : (userInfoBean.getSeniority() + ResUtil.getString(mContext, R.string.year_text)));//年资
                    xueliText.setText(TextUtils.isEmpty(userInfoBean.getEducation()) ? "" : userInfoBean.getEducation());//学历
                    xueliId = TextUtils.isEmpty(userInfoBean.getEducationId()) ? "" : userInfoBean.getEducationId();//学历id
                    biyuanName.setText(TextUtils.isEmpty(userInfoBean.getUniversitiesColleges()) ? "" : userInfoBean.getUniversitiesColleges());//毕业院校

                    // The first title goes into the fixed field and each further title gets its
                    // own inflated row.
                    List<String> 专科数据 = userInfoBean.getAcademicTitles();
                    if (专科数据 != null && 专科数据.size() > 0) {
                        profileAcademicAdd_et.setText(!TextUtils.isEmpty(专科数据.get(0)) ? 专科数据.get(0) : "");
                        // For titles ["A", "B", "C"], "A" fills profileAcademicAdd_et and rows for
                        // "B" and "C" are appended; getChildAt(i) returns the row just added as
                        // long as the container began with exactly one child.
                        for (int i = 1; i < 专科数据.size(); i++) {
                            LinearLayout view1 = (LinearLayout) LayoutInflater.from(UpdateUserInfoActivity.this).inflate(R.layout.item_profile_academic_add_layout_new, profileAcademicAdd_ll, false);
                            //添加一个条目的布局
                            profileAcademicAdd_ll.addView(view1);
                            final View childAt = profileAcademicAdd_ll.getChildAt(i);
                            TextView textView = (TextView) childAt.findViewById(R.id.profile_academic_add_et);
                            ImageView imageView = (ImageView) childAt.findViewById(R.id.profile_academic_remove_iv);
                            textView.setText(专科数据.get(i));
                            // Removing the row drops its text from the list the save collects.
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //点击删除按钮的时候，移除该条条目
                                    profileAcademicAdd_ll.removeView(childAt);
                                }
                            });
                        }
                    }
                    buMenVisieLinear.setVisibility(View.GONE);
                    reqRegisterBeanNew.setIndividualType(1);
                    leixingText.setText(ResUtil.getString(mContext, R.string.linchuang_doctor));

                    break;
                case "3"://护理医生
                    nianName.setText(TextUtils.isEmpty(userInfoBean.getSeniority()) ? "" : (userInfoBean.getSeniority() + ResUtil.getString(mContext, R.string.year_text)));//年资
                    xueliText.setText(TextUtils.isEmpty(userInfoBean.getEducation()) ? "" : userInfoBean.getEducation());//学历
                    xueliId = TextUtils.isEmpty(userInfoBean.getEducationId()) ? "" : userInfoBean.getEducationId();//学历id
                    biyuanName.setText(TextUtils.isEmpty(userInfoBean.getUniversitiesColleges()) ? "" : userInfoBean.getUniversitiesColleges());//毕业院校
                    zhuangkeVisibaLinear.setVisibility(View.GONE);
                    xueshuZhiVisivaLinear.setVisibility(View.GONE);
                    buMenVisieLinear.setVisibility(View.GONE);

                    leixingText.setText(ResUtil.getString(mContext, R.string.huli_doctor));
                    reqRegisterBeanNew.setIndividualType(3);

                    break;
                case "2"://医学生
                    // For "2018-09-01T00:00:00.000+0000", when StringUtil.dealDateFormat throws
                    // ParseException the fallback strips the time suffix and keeps "2018-09-01".
                    String admissionTime = "";
                    if (!TextUtils.isEmpty(userInfoBean.getAdmissionTime())) {
                        try {
                            admissionTime = StringUtil.dealDateFormat(userInfoBean.getAdmissionTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                            admissionTime = userInfoBean.getAdmissionTime().replace("T00:00:00.000+0000", "");
                        }
                    }

                    // initDatePicker clears ruxueName, so it must run before the admission time is
                    // written below; reversing the order would blank the prefilled date.
                    initDatePicker();

                    zaiduXueLiText.setText(TextUtils.isEmpty(userInfoBean.getEducation()) ? "" : userInfoBean.getEducation());//在读学历
                    xueliId = TextUtils.isEmpty(userInfoBean.getEducationId()) ? "" : userInfoBean.getEducationId();//学历id
                    suoshuName.setText(TextUtils.isEmpty(userInfoBean.getUniversitiesColleges()) ? "" : userInfoBean.getUniversitiesColleges());
                    ruxueName.setText(admissionTime);

                    zhiwuVisibaLinear.setVisibility(View.GONE);
                    zhuangkeVisibaLinear.setVisibility(View.GONE);
                    datOneVisivaLinear.setVisibility(View.GONE);
                    datTwoVisivaLinear.setVisibility(View.VISIBLE);

                    // For students the institution row is relabelled and re-hinted; the save's
                    // empty-check uses this hint as its message.
                    jiguoName.setText(ResUtil.getString(mContext, R.string.intership_inst_hos));
                    jiguoNameValue.setHint(ResUtil.getString(mContext, R.string.plear_intership_inst_hos));
                    leixingText.setText(ResUtil.getString(mContext, R.string.medical_student));
                    reqRegisterBeanNew.setIndividualType(2);

                    break;
                case "4"://企业
                    nianName.setText(TextUtils.isEmpty(userInfoBean.getSeniority()) ? "" : (userInfoBean.getSeniority() + ResUtil.getString(mContext, R.string.year_text)));//年资
                    bumenName.setText(TextUtils.isEmpty(userInfoBean.getDepartment()) ? "" : userInfoBean.getDepartment());//部门
                    leixingText.setText(ResUtil.getString(mContext, R.string.qie_ye_doctor));

                    // For companies the institution row is relabelled and re-hinted in the same
                    // way.
                    jiguoName.setText(ResUtil.getString(mContext, R.string.jiguo_info));
                    jiguoNameValue.setHint(ResUtil.getString(mContext, R.string.plear_jigu_info));

                    zhuangkeVisibaLinear.setVisibility(View.GONE);
                    dataTwoVisivaLinear.setVisibility(View.GONE);
                    reqRegisterBeanNew.setIndividualType(4);

                    break;
            }

        }
    }

    /**
     * Builds the admission date picker, limited to dates from 1990-01-01 up to the moment it is
     * created; a chosen timestamp is formatted back to text with the same false flag used for
     * parsing and replaces ruxueName.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("1990-01-01", false);
        long endTimestamp = System.currentTimeMillis();
        ruxueName.setText("");
        mDatePicker = new CustomDatePicker(UpdateUserInfoActivity.this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                ruxueName.setText(DateFormatUtils.long2Str(timestamp, false));

            }
        }, beginTimestamp, endTimestamp);
        // Turns off cancelling, precise time, looping and animation on the picker.
        mDatePicker.setCancelable(false);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    /**
     * The same watcher runs after edits to name, position, institution and specialty.
     */
    @Override
    protected void initViewListener() {
        mingchengText.addTextChangedListener(registerTwoTextWatcher);
        zhiwuText.addTextChangedListener(registerTwoTextWatcher);
        jiguoNameValue.addTextChangedListener(registerTwoTextWatcher);
        zhuankeName.addTextChangedListener(registerTwoTextWatcher);
    }

    /**
     * Needs doctorType already set by initView; the constants arrive later in getCodeSuccess.
     */
    @Override
    protected void initData() {
        commonPresenter = new CommonPresenter();
        mPresenter = new RegisterPresenterNew(this, UpdateUserInfoActivity.this);
        mProfilePresenter = new ProfilePresenter(this, UpdateUserInfoActivity.this);

        mPresenter.getRegisterConstantsList(doctorType);
    }

    @Override
    protected void process() {

    }

    @OnClick(R.id.toolbar_back_iv)
    public void onBack(View view) {
        finish();
    }

    //不保存手机返回键
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void registerSuccess(UserInfoBean userInfoBean) {
    }

    /**
     * The cast checks only that the object is a List; anything else throws ClassCastException,
     * which is caught and leaves zhichengList as it was.
     */
    @Override
    public void getCodeSuccess(Object list) {
        try {
            zhichengList = (List<RegisterConsBean>) list;
        } catch (ClassCastException e) {

        }
    }

    /**
     * Second step of saving: the profile was accepted, so the current user info is requested and
     * handled in getUserInfoSuccess.
     */
    @Override
    public void profileSuccess() {
        mProfilePresenter.reqUserInfo();
    }

    /**
     * Last step of saving: subscribers receive the refreshed UserInfoBean, a success message is
     * shown and the screen closes.
     */
    @Override
    public void getUserInfoSuccess(UserInfoBean userInfo) {
        EventBus.getDefault().post(userInfo);
        showMessage(ResUtil.getString(mContext, R.string.sava_sucess));
        finish();
    }

    /**
     * Failures from either presenter produce no message on this screen.
     */
    @Override
    public void requestError(String errorMsg) {

    }

    /**
     * Routes results by request code; each branch acts only on RESULT_OK with data, and any
     * exception thrown while handling is printed and dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Gallery result: picLibResult resolves a file path and opens the clip screen.
            case IMAGE_PIC_LIB_RESULT:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    try {
                        picLibResult(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Clip result: the clipped path under "clip_image_url" is wrapped in a one-element
            // list because the compression step takes a list.
            case IMAGE_CLIP_PIC_RESULT:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    try {
                        mClipImagePath = data.getStringExtra("clip_image_url");
                        List<String> mSelectedPicUrlList = new ArrayList<>();
                        mSelectedPicUrlList.add(mClipImagePath);
                        compressAndUploadHeadImg(Matisse.obtainResult(data), mSelectedPicUrlList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Matisse card picker result, started with 102 in profile_upload_idcard; both the URIs
            // and file paths are passed on.
            case 102:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    try {
                        compressAndUploadIDCardImg(Matisse.obtainResult(data), Matisse.obtainPathResult(data));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    // 单个图压缩处理并上传
    public void compressAndUploadHeadImg(List<Uri> uriList, List<String> mSelectedPicUrlList) throws Exception {
        // A null or empty path list means nothing was picked, so no compression starts.
        if (mSelectedPicUrlList == null || mSelectedPicUrlList.size() <= 0) {
            return;
        }
        // Compressed copies are written to the app cache directory.
        String cacheDir = DTFileUtils.getCachePath(UpdateUserInfoActivity.this);

        Luban.with(UpdateUserInfoActivity.this)
                .load(mSelectedPicUrlList)
                .ignoreBy(500)
                .setTargetDir(cacheDir)
                // 跳过空路径和 gif
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false for an empty path or a .gif skips compressing that
                        // entry.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only an existing compressed file is uploaded.
                        if (file != null && file.exists()) {
                            commonPresenter.uploadImgShou(file, new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(String url) {
                                    // This URL is what the save sends as the head image.
                                    headImgUrl = url;
                                    ImageLoader.loadImageByUrl(UpdateUserInfoActivity.this, profileUploadHeadIv, url);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The error text is shown as is after a fixed prefix.
                                    showMessage("upload err：" + e.getMessage());
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage("img Compression err：" + e.getMessage());
                    }
                })
                .launch();

    }

    /**
     * Turns the gallery result URI into a file path and hands it to ClipPictureActivity under
     * "image_url".
     */
    private void picLibResult(Intent data) {
        Uri selectedFileUri = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // Asks the content resolver for the DATA column, which holds the file path for media store
        // rows.
        Cursor cursor = getContentResolver().query(selectedFileUri, filePathColumn, null, null, null);
        String picturePath;
        if (cursor != null) {
            try {
                // Reads the path from the first row; the finally block closes the cursor even if
                // reading fails.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                picturePath = cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }
        } else {
            // With no cursor the URI string is used as the path.
            picturePath = selectedFileUri.toString();
        }
        if (picturePath.startsWith("file://")) {
            picturePath = picturePath.substring(7);
        }
        Intent intent = new Intent(UpdateUserInfoActivity.this, ClipPictureActivity.class);
        intent.putExtra("image_url", picturePath);
        // The clip result returns through onActivityResult with IMAGE_CLIP_PIC_RESULT.
        startActivityForResult(intent, IMAGE_CLIP_PIC_RESULT);

    }

    // 单个图压缩处理并上传
    public void compressAndUploadIDCardImg(List<Uri> uriList, List<String> mSelectedPicUrlList) throws Exception {
        if (mSelectedPicUrlList == null || mSelectedPicUrlList.size() <= 0) {
            return;
        }
        String cacheDir = DTFileUtils.getCachePath(UpdateUserInfoActivity.this);

        Luban.with(UpdateUserInfoActivity.this)
                .load(mSelectedPicUrlList)
                .ignoreBy(500)  // 小于 500KB 不压缩
                .setTargetDir(cacheDir)
                .filter(new CompressionPredicate() {  // 跳过空路径和 gif
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final File file) {
                        if (file.exists()) {
                            commonPresenter.uploadImgShou(file, new Observer<String>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(String url) {
                                    // Setting this lets the save pass its card check.
                                    idCardImgUrl = url;
                                    ImageLoader.loadImageByUrl(UpdateUserInfoActivity.this, profileUploadIdcardIv, url);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    showMessage("upload err：" + e.getMessage());
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage("img Compression err：" + e.getMessage());
                    }
                })
                .launch();

    }

    /**
     * The "学历" and "在读学历" tags are the same strings passed as tageName to RegisterOptinoActivity.
     * Both cases write the chosen id into xueliId, which the save sends as education.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//如果有活动注销时要解绑
    public void PostEventBus(EventBean postData) {
        // Tags not listed here change nothing and are only logged.
        switch (postData.getTag()) {
            case "职务":
                zhiwuText.setText(postData.getValueStr());
                // The position is copied into reqRegisterBeanNew as well as the view.
                reqRegisterBeanNew.setZhiwu(postData.getValueStr());
                break;
            case "职称":
                // Only the view changes; the save reads the title from zhichengText.
                zhichengText.setText(postData.getValueStr());
                break;
            case "学历":
                // The concatenation yields a String id, which the save sends as education.
                xueliId = postData.getIdStr() + "";
                xueliText.setText(postData.getValueStr());
                break;
            case "在读学历":

                // Students share xueliId with the other types, so the save sends this choice as
                // education too.
                xueliId = postData.getIdStr() + "";
                zaiduXueLiText.setText(postData.getValueStr());
                break;
        }
        // Logs the chosen value and id for every event, matched or not.
        LogHelper.d(postData.getValueStr() + "         " + postData.getIdStr());
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register in initView so a destroyed screen gets no more
        // events.
        super.onDestroy();
        //解绑
        EventBus.getDefault().unregister(this);
    }


    /**
     * Opens the gallery only when permissions are already granted; otherwise getPermission starts
     * the request and the user has to tap again.
     */
    @OnClick(R.id.profile_upload_head_iv)
    public void profile_upload_head(View view) {
        if (getPermission()) {
            Intent pic_intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pic_intent, IMAGE_PIC_LIB_RESULT);
        }
    }

    /**
     * Opens the card image full screen as a one-entry list under "urls"; does nothing while the
     * URL is empty.
     */
    @OnClick(R.id.setPictureText)
    public void seeBigPicture() {
        if (!TextUtils.isEmpty(idCardImgUrl)) {
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(idCardImgUrl);
            startActivity(new Intent(mContext, ImgVideoActivity.class).putStringArrayListExtra("urls", imgUrlList));
        }
    }

    /**
     * Opens Matisse for one image with camera capture; captured files go through the FileProvider
     * authority package name plus ".provider", and GifSizeFilter limits GIFs by 320 by 320 and 5 *
     * K * K bytes.
     */
    @OnClick(R.id.profile_upload_idcard_iv)
    public void profile_upload_idcard(View view) {
        if (getPermission()) {
            // The picked image returns to onActivityResult with request code 102.
            Matisse.from(UpdateUserInfoActivity.this)
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, getApplicationContext().getPackageName() + ".provider", "dt-mednet"))
                    .maxSelectable(1)
                    .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngine())
                    .setOnSelectedListener((uriList, pathList) -> Log.e("onSelected", "onSelected: pathList=" + pathList))
                    .showSingleMediaType(true)
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .autoHideToolbarOnSingleTap(true)
                    .setOnCheckedListener(isChecked -> Log.e("isChecked", "onCheck: isChecked=" + isChecked))
                    .forResult(102);
        }
    }

    /**
     * Shared click handler: each row sets a tag, then "1" opens a text dialog prefilled with the
     * row's text and titled with its hint, "2" adds an academic row, "3" opens the option screen,
     * "4" shows the date picker; right_tv saves and returns before that step.
     */
    @OnClick({R.id.right_tv, R.id.emailLinear, R.id.zaiduxuliLinear, R.id.ruxueTimeLinear,
            R.id.suoshuYuanxiaoLinear, R.id.buMenVisieLinear, R.id.mingchengLinear, R.id.zhiwuLinear,
            R.id.jiguoyiyanLinear, R.id.zhuanKeLinear, R.id.nianLinear, R.id.zhiChengLinear, R.id.xueliLinear,
            R.id.biyeLinear, R.id.zhixieLinear, R.id.profile_academic_add_iv})
    public void onViewClicked(View view) {
        String tag = "";
        String hit = "";
        String text = "";
        switch (view.getId()) {
            // Tag "4" shows the date picker instead of a text dialog.
            case R.id.ruxueTimeLinear://入学时间
                tag = "4";
                hit = ruxueName.getHint().toString();
                text = ruxueName.getText().toString();
                break;
            // Education options come from RegisterOptinoActivity; the choice returns over EventBus
            // with tag "学历".
            case R.id.xueliLinear://学历
                tag = "3";
                Intent xueliIntent = new Intent(UpdateUserInfoActivity.this, RegisterOptinoActivity.class);

                if (zhichengList != null && zhichengList.size() > 0) {
                    int xueliPosition = 0;
                    // The loop keeps the last entry whose type is "3", e.g. types ["1", "3", "3"]
                    // give position 2; with no such entry position 0 is sent.
                    for (int i = 0; i < zhichengList.size(); i++) {
                        if (zhichengList.get(i).getType().equals("3")) {
                            xueliPosition = i;
                        }
                    }
                    // Sent only when constants have arrived; otherwise the option screen starts
                    // without "data".
                    xueliIntent.putExtra("data", zhichengList.get(xueliPosition));
                }
                xueliIntent.putExtra("tageName", "学历");
                startActivity(xueliIntent);
                break;
            // Same option lookup as the education row, but the choice comes back with tag "在读学历".
            case R.id.zaiduxuliLinear://在读学历
                tag = "3";
                Intent intent = new Intent(UpdateUserInfoActivity.this, RegisterOptinoActivity.class);
                if (zhichengList != null && zhichengList.size() > 0) {
                    int zaiduxueliPosition = 0;
                    for (int i = 0; i < zhichengList.size(); i++) {
                        if (zhichengList.get(i).getType().equals("3")) {
                            zaiduxueliPosition = i;
                        }
                    }
                    intent.putExtra("data", zhichengList.get(zaiduxueliPosition));
                }
                intent.putExtra("tageName", "在读学历");
                startActivity(intent);

                break;
            case R.id.mingchengLinear://名称
                tag = "1";
                hit = mingchengText.getHint().toString();
                text = mingchengText.getText().toString();
                break;
            case R.id.emailLinear://邮箱
                tag = "1";
                hit = emailText.getHint().toString();
                text = emailText.getText().toString();
                break;
            case R.id.buMenVisieLinear://部门
                tag = "1";
                hit = bumenName.getHint().toString();
                text = bumenName.getText().toString();
                break;
            case R.id.zhiwuLinear://职务
                tag = "1";
                hit = zhiwuText.getHint().toString();
                text = zhiwuText.getText().toString();
                break;
            case R.id.zhuanKeLinear://专科
                tag = "1";
                hit = zhuankeName.getHint().toString();
                text = zhuankeName.getText().toString();
                break;
            case R.id.jiguoyiyanLinear://机构
                tag = "1";
                hit = jiguoNameValue.getHint().toString();
                text = jiguoNameValue.getText().toString();
                break;
            case R.id.zhiChengLinear://职称

                tag = "1";
                hit = zhichengText.getHint().toString();
                text = zhichengText.getText().toString();
                break;
            // The year suffix is stripped so the dialog shows the bare number, e.g. "5" plus the
            // suffix becomes "5".
            case R.id.nianLinear://年限
                tag = "1";
                hit = nianName.getHint().toString();
                text = nianName.getText().toString().replace(ResUtil.getString(mContext, R.string.year_text), "");
                break;
            case R.id.biyeLinear://毕业院校
                tag = "1";
                hit = biyuanName.getHint().toString();
                text = biyuanName.getText().toString();
                break;
            case R.id.suoshuYuanxiaoLinear://所属院校
                tag = "1";
                hit = suoshuName.getHint().toString();
                text = suoshuName.getText().toString();
                break;
            case R.id.zhixieLinear://学术任职
                tag = "1";
                hit = profileAcademicAdd_et.getHint().toString();
                text = profileAcademicAdd_et.getText().toString();
                break;
            // Tag "2" adds a new academic title row instead of opening a dialog.
            case R.id.profile_academic_add_iv:
                tag = "2";
                break;
            // Save: reads every field, validates, builds the request and returns before the dialog
            // code below.
            case R.id.right_tv:
                //保存
                String mingcheng = mingchengText.getText().toString().trim();
                String emailText1 = emailText.getText().toString().trim();
                String zhiwu = zhiwuText.getText().toString().trim();
                String zhuankeName1 = zhuankeName.getText().toString().trim();
                String jiguoNameStr = jiguoNameValue.getText().toString().trim();
                String nianData = nianName.getText().toString().trim();
                String occupation = bumenName.getText().toString().trim();
                String jobTitle = zhichengText.getText().toString().trim();
                String education = xueliText.getText().toString().trim();
                String graduateSchool = biyuanName.getText().toString().trim();
                String zaiduxuliName = zaiduXueLiText.getText().toString().trim();
                String belongCollege = suoshuName.getText().toString().trim();
                String admissionTimeIntership = ruxueName.getText().toString().trim();


                // Checks run in order name, email, position (not for type "2"), specialty (type
                // "1" only), institution, card URL; the first failure shows its message and stops
                // the save.
                if (TextUtils.isEmpty(mingcheng)) {
                    showMessage(mingchengText.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(emailText1)) {
                    showMessage(emailText.getHint().toString());
                    return;
                }
                if ((TextUtils.isEmpty(zhiwu)) && !doctorType.equals("2")) {
                    showMessage(ResUtil.getString(mContext, R.string.select_zhiwu));
                    return;
                }
                if ((TextUtils.isEmpty(zhuankeName1)) && doctorType.equals("1")) {
                    showMessage(zhuankeName.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(jiguoNameStr)) {
                    showMessage(jiguoNameValue.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(idCardImgUrl)) {
                    showMessage(ResUtil.getString(mContext, R.string.select_gongzuo_or_card));
                    return;
                }
                // Collects academic titles: the fixed field if non-empty after trimming, then each
                // added row with non-empty text, e.g. fixed "A" and rows "B", "" give ["A", "B"].
                List<String> academicList = new ArrayList<>();
                if (!TextUtils.isEmpty(profileAcademicAdd_et.getText().toString().trim())) {
                    academicList.add(profileAcademicAdd_et.getText().toString().trim());

                }
                for (int i = 1; i < profileAcademicAdd_ll.getChildCount(); i++) {
                    TextView textV = (TextView) profileAcademicAdd_ll.getChildAt(i).findViewById(R.id.profile_academic_add_et);
                    if (!TextUtils.isEmpty(textV.getText().toString())) {
                        academicList.add(textV.getText().toString());
                        LogHelper.d(textV.getText().toString());
                    }
                }

                // Fields common to all types are set first; the switch below adds the
                // type-specific ones.
                ReqProfileBean profileBean = new ReqProfileBean();


                profileBean.setId(userInfoBean.getId());
                profileBean.setHeadImgUrl(headImgUrl);
                // Sent as a String, e.g. 1 becomes "1".
                profileBean.setIndividualType(userInfoBean.getIndividualType() + "");
                profileBean.setNickname(mingcheng);
                profileBean.setPhoneNum(phoneText.getText().toString().trim());
                profileBean.setEmailStr(emailText1);
                profileBean.setorganizationName(jiguoNameStr);
                profileBean.setBusinessCard(idCardImgUrl);

                switch (doctorType) {
                    case "1"://临床医生
                        profileBean.setPosition(zhiwu);
                        profileBean.setSpecialty(zhuankeName1);
                        // Removes the year suffix added for display, so "5" plus the suffix is
                        // sent as "5".
                        profileBean.setseniority(nianData.replace(ResUtil.getString(mContext, R.string.year_text), ""));
                        profileBean.setDesignation(jobTitle);
                        profileBean.setEducation(xueliId);
                        // Titles are set only when at least one was collected.
                        if (academicList.size() > 0)
                            profileBean.setAcademicTitles(academicList.toArray(new String[academicList.size()]));

                        profileBean.setUniversitiesColleges(graduateSchool);

                        break;
                    case "3"://护理医生
                        profileBean.setPosition(zhiwu);

                        profileBean.setseniority(nianData.replace(ResUtil.getString(mContext, R.string.year_text), ""));
                        profileBean.setDesignation(jobTitle);
                        profileBean.setEducation(xueliId);
                        profileBean.setUniversitiesColleges(graduateSchool);

                        break;
                    // Students send the enrolled school and the admission date text as shown.
                    case "2"://医学生

                        profileBean.setEducation(xueliId);
                        profileBean.setUniversitiesColleges(belongCollege);
                        profileBean.setadmissionTime(admissionTimeIntership);

                        break;
                    // Companies send position, seniority and department, with no education.
                    case "4"://企业
                        profileBean.setPosition(zhiwu);

                        profileBean.setseniority(nianData.replace(ResUtil.getString(mContext, R.string.year_text), ""));
                        profileBean.setdepartment(occupation);

                        break;
                }
                KLog.json(new Gson().toJson(profileBean));
                // The save continues in profileSuccess when the presenter reports success.
                mProfilePresenter.reqProfile(profileBean);
                return;
            // Any other clicked view falls back to a text dialog with empty title and preset.
            default:
                tag = "1";
                break;
        }
        // Only tag "1" goes on to the text dialog; tags "2", "3" and "4" return after their own
        // action.
        boolean isEdit = false;
        switch (tag) {
            case "1":
                isEdit = true;
                break;
            case "2":
                isEdit = false;
                // Appends a new empty row, then rebinds the remove and edit listeners on every
                // added row; setOnClickListener replaces the earlier ones.
                LinearLayout view1 = (LinearLayout) LayoutInflater.from(UpdateUserInfoActivity.this).inflate(R.layout.item_profile_academic_add_layout_new, profileAcademicAdd_ll, false);
                //添加一个条目的布局
                profileAcademicAdd_ll.addView(view1);
                for (int i = 1; i < profileAcademicAdd_ll.getChildCount(); i++) {
                    final View childAt = profileAcademicAdd_ll.getChildAt(i);
                    ImageView removeImg = (ImageView) childAt.findViewById(R.id.profile_academic_remove_iv);
                    final TextView textView = (TextView) childAt.findViewById(R.id.profile_academic_add_et);
                    removeImg.setTag(i);
                    removeImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击删除按钮的时候，移除该条条目
                            profileAcademicAdd_ll.removeView(childAt);
                        }
                    });
                    // Tapping a row's text opens an InputDialog titled for adding when the row is
                    // empty, or for editing with the current text preset.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String title = ResUtil.getString(mContext, R.string.add_cademi_title);
                            String hint = "";
                            if (!TextUtils.isEmpty(textView.getText().toString())) {
                                title = ResUtil.getString(mContext, R.string.xiu_cademi_title);
                                hint = textView.getText().toString();
                            }
                            InputDialog dialog = new InputDialog(title, hint, mContext, R.layout.popwindow_input);
                            // In this dialog doConfirm only dismisses; doCancel stores a non-empty
                            // trimmed input into the row and closes, and leaves the dialog open on
                            // empty input.
                            dialog.setOnClickListener(new InputDialog.ClickListenerInterface() {
                                @Override
                                public void doConfirm() {
                                    dialog.dismiss();

                                }

                                @Override
                                public void doCancel() {
                                    if (!TextUtils.isEmpty(dialog.getMessage().trim())) {
                                        textView.setText(dialog.getMessage().trim());
                                        dialog.dismiss();
                                    }

                                }
                            });
                            dialog.show();
                        }
                    });
                }
                break;
            // Opens the picker at the shown date, or at today's date when none is set.
            case "4":
                isEdit = false;
                Long curTimeLong = System.currentTimeMillis();
                String currentTime = ruxueName.getText().toString().trim();
                if (TextUtils.isEmpty(currentTime)) {
                    currentTime = DateFormatUtils.long2Str(curTimeLong, false);
                }
                mDatePicker.show(currentTime);
                break;
        }
        // Tags other than "1" have finished their work here.
        if (!isEdit) return;

        // The row's hint becomes the dialog title and its current text the preset.
        InputDialog elertDialog = new InputDialog(hit, text, UpdateUserInfoActivity.this, R.layout.popwindow_input);
        // As with the row dialog, doConfirm only dismisses and doCancel applies the input to the
        // clicked row.
        elertDialog.setOnClickListener(new InputDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                elertDialog.dismiss();

            }

            @Override
            public void doCancel() {
                // Empty or blank input shows the not_null message and keeps the dialog open.
                if (!TextUtils.isEmpty(elertDialog.getMessage().trim())) {
                    switch (view.getId()) {
                        case R.id.mingchengLinear:
                            mingchengText.setText(elertDialog.getMessage());
                            reqRegisterBeanNew.setLastName(elertDialog.getMessage());
                            break;
                        case R.id.emailLinear:
                            // An address failing StringUtil.isEmail shows a message and leaves the
                            // dialog open without changing the field.
                            if (!StringUtil.isEmail(elertDialog.getMessage())) {
                                showMessage(ResUtil.getString(mContext, R.string.emaill_geshi_not));
                                return;
                            }
                            emailText.setText(elertDialog.getMessage());

                            break;
                        case R.id.zhiwuLinear:
                            zhiwuText.setText(elertDialog.getMessage());
                            break;
                        case R.id.zhuanKeLinear:
                            zhuankeName.setText(elertDialog.getMessage());
                            reqRegisterBeanNew.setZhuangke(elertDialog.getMessage());
                            break;
                        case R.id.jiguoyiyanLinear:
                            jiguoNameValue.setText(elertDialog.getMessage());
                            reqRegisterBeanNew.setOrganizationName(elertDialog.getMessage());
                            break;
                        case R.id.nianLinear:
                            // Years must pass both checks: "12" is accepted, while "-3" matches
                            // isInteger but fails isDigitsOnly.
                            if (!isInteger(elertDialog.getMessage()) || !TextUtils.isDigitsOnly(elertDialog.getMessage())) {
                                showMessage(ResUtil.getString(mContext, R.string.zhegn_nianzi));
                                return;
                            }
                            // The year suffix is appended for display; the save and the next edit
                            // strip it again.
                            nianName.setText(elertDialog.getMessage() + ResUtil.getString(mContext, R.string.year_text));
                            break;
                        case R.id.zhiChengLinear:
                            zhichengText.setText(elertDialog.getMessage());
                            break;
                        case R.id.buMenVisieLinear:
                            bumenName.setText(elertDialog.getMessage());
                            break;
                        case R.id.biyeLinear:
                            biyuanName.setText(elertDialog.getMessage());
                            break;
                        case R.id.suoshuYuanxiaoLinear:
                            suoshuName.setText(elertDialog.getMessage());
                            break;
                        case R.id.ruxueTimeLinear:
                            ruxueName.setText(elertDialog.getMessage());
                            break;
                        case R.id.zhixieLinear:
                            profileAcademicAdd_et.setText(elertDialog.getMessage().toString());
                            break;
                        default:
                            break;
                    }
                    elertDialog.dismiss();

                } else {
                    showMessage(ResUtil.getString(mContext, R.string.not_null));
                }

            }
        });
        elertDialog.show();
    }

    /**
     * Matches an optional sign followed by zero or more digits, so "-12" and "+7" match, "1a" does
     * not, and "" and "+" also match.
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 检查并申请相机和存储权限
     */
    public boolean getPermission() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            //已经打开权限
            LogHelper.i("已经申请相关权限");
            return true;
        } else {
            //没有打开相关权限、申请权限
            EasyPermissions.requestPermissions(this, ResUtil.getString(this, R.string.need_camera_permission), 1, permissions);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //设置回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Granting only logs; the picker that asked for permission is not reopened.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //允许权限

        LogHelper.i("相关权限获取成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When a permission was permanently denied the app settings dialog is offered; an ordinary
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(ResUtil.getString(this, R.string.pre_tip))
                    .setPositiveButton(ResUtil.getString(this, R.string.pre_positive))
                    .setNegativeButton(ResUtil.getString(this, R.string.pre_negative))
                    .setRationale(ResUtil.getString(this, R.string.camera_rationale_tip))
                    .build()
                    .show();
        }
    }

    /**
     * Shared by the four watched fields and runs after each edit to any of them.
     */
    private TextWatcher registerTwoTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Nothing below is checked until both the name and the type label have text.
            if (!TextUtils.isEmpty(mingchengText.getText().toString()) &&
                    !TextUtils.isEmpty(leixingText.getText().toString())) {
                int sourceType = -1;

                // Maps doctorType "1", "2", "3", "4" to 0, 1, 2, 3; any other value keeps -1 and
                // matches no branch below.
                switch (doctorType) {
                    case "1":
                        sourceType = 0;
                        break;
                    case "2":
                        sourceType = 1;
                        break;
                    case "3":
                        sourceType = 2;
                        break;
                    case "4":
                        sourceType = 3;
                        break;
                }
                switch (sourceType) {
                    case 0:
                        // For type "1" the check needs position, institution and specialty filled.
                        if (!TextUtils.isEmpty(zhiwuText.getText().toString()) &&
                                !TextUtils.isEmpty(jiguoNameValue.getText().toString()) &&
                                !TextUtils.isEmpty(zhuankeName.getText().toString())) {

                        }
                        break;
                    case 1:
                        // For students only the institution is checked.
                        if (!TextUtils.isEmpty(jiguoNameValue.getText().toString())) {

                        }
                        break;
                    // Types "3" and "4" share the same check on position and institution.
                    case 2:
                    case 3:
                        if (!TextUtils.isEmpty(zhiwuText.getText().toString()) &&
                                !TextUtils.isEmpty(jiguoNameValue.getText().toString())) {

                        }
                        break;
                }
            }

        }
    };
}
