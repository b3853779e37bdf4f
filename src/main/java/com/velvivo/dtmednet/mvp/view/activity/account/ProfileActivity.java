/*
 * Edits the signed-in user's profile. It fills the form from a UserInfoBean passed in the
 * launching intent and lets the user change the type, names, titles, work and location fields and
 * two images, then sends a ReqProfileBean through the profile presenter. Each image goes through a
 * pick, an optional crop, compression and upload, and the returned URL is stored in headImgUrl or
 * idCardImgUrl; the server profile only sees it when save reads those fields. The type picker, the
 * title rows and the upload callbacks all write shared state that the save handler reads at tap
 * time. A successful save triggers a user-info request, and that request's success restarts
 * MainActivity.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqProfileBean;
import com.velvivo.dtmednet.greendao.UserInfoBeanDao;
import com.velvivo.dtmednet.helper.ActivityHelper;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.account.ProfileContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.account.ProfilePresenter;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.ClipPictureActivity;
import com.velvivo.dtmednet.mvp.view.custom.CircleImageView;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.DTFileUtils;
import com.velvivo.dtmednet.utils.ImageUtil.GifSizeFilter;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.ResUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the presenter's view for profile saving and user-info loading. It is also the
 * EasyPermissions callback target, so permission results forwarded from onRequestPermissionsResult
 * reach onPermissionsGranted and onPermissionsDenied.
 */
public class ProfileActivity extends BaseActivity implements ProfileContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.profile_sv)
    public ScrollView profileSv;
    @BindView(R.id.title_back_iv)
    public ImageView titleBackIv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    @BindView(R.id.profile_upload_head_iv)
    public CircleImageView profileUploadHeadIv;
    @BindView(R.id.profile_user_type_tv)
    public TextView profileUserTypeTv;
    @BindView(R.id.profile_usertype_et)
    public EditText profileUsertypeEt;
    @BindView(R.id.profile_usertype_edit_ll)
    public LinearLayout profileUsertypeEditLl;
    @BindView(R.id.profile_first_name_et)
    public EditText profileFirstNameEt;
    @BindView(R.id.profile_last_name_et)
    public EditText profileLastNameEt;
    @BindView(R.id.profile_academic_add_ll)
    public LinearLayout profileAcademicAddLl;
    @BindView(R.id.profile_other_add_ll)
    public LinearLayout profileOtherAddLl;
    @BindView(R.id.profile_upload_idcard_iv)
    public ImageView profileUploadIdcardIv;
    @BindView(R.id.profile_company_et)
    public EditText profileCompanyEt;
    @BindView(R.id.profile_designation_et)
    public EditText profileDesignationEt;
    @BindView(R.id.profile_specialty_et)
    public EditText profileSpecialtyEt;
    @BindView(R.id.profile_position_et)
    public EditText profilePositionEt;
    @BindView(R.id.profile_position_ll)
    public LinearLayout profilePositionLl;
    @BindView(R.id.profile_country_et)
    public EditText profileCountryEt;
    @BindView(R.id.profile_city_et)
    public EditText profileCityEt;
    @BindView(R.id.profile_address_et)
    public EditText profileAddressEt;
    /**
     * Bottom popup offering camera, gallery or cancel. showMyDialog creates a new one on each
     * call, and the popup's own row handlers dismiss it.
     */
    private PopupWindow avatorPop;
    private RelativeLayout layout_choose;
    private RelativeLayout layout_photo;
    private RelativeLayout layout_close;
    /**
     * Screen width in pixels, measured in showMyDialog just before the popup is built.
     */
    protected int mScreenWidth;
    /**
     * Target file for a camera capture. openCamera assigns a fresh one each time and hands it to
     * the camera app through a FileProvider URI.
     */
    private File mFile;
    private static final int REQUESTCODE_PIC = 1;// 相册选图标记
    private static final int REQUESTCODE_CAM = 2;   // 拍照标记
    private static final int REQUESTCODE_CUT = 3;   // 图片裁切标记
    public static final int IMAGE_PIC_LIB_RESULT = 2;
    public static final int IMAGE_CLIP_PIC_RESULT = 3;
    /**
     * Path of the cropped avatar that ClipPictureActivity returns under the extra
     * "clip_image_url". It is the only file passed to compression for the avatar.
     */
    private String mClipImagePath;
    private ProfileContract.Presenter mPresenter;
    private CommonPresenter commonPresenter;
    /**
     * Both are checked together by getPermission, so lacking either one triggers a request for the
     * pair before either picker can open.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private int individualType = 0;//1 医学生 2 临床医生 3 行业 0 其它
    /**
     * Server URL of the avatar. It is seeded from the loaded bean, replaced by each successful
     * upload and sent unchanged on save, so an empty value saves an empty avatar.
     */
    private String headImgUrl = "";
    /**
     * Server URL of the name-card image. Save refuses to proceed while it is empty, so a profile
     * with no stored card needs an upload first.
     */
    private String idCardImgUrl = "";
    private UserInfoBean userInfoBean = null;

    @Override
    public void requestError(String msg) {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initTheme(int themeId) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        this.setTitle(ResUtil.getString(this, R.string.personal_information));
        // The right-hand title text acts as the save button; its click handler is set in
        // initViewListener.
        this.setRight(ResUtil.getString(this, R.string.save));

        //set data
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("userinfo");
        // Without the "userinfo" extra, every field stays blank, individualType stays 0 and both
        // image URLs stay empty, so the ID-card check blocks save until an upload completes.
        if (userInfoBean != null) {
            //头像
            if (userInfoBean.getHeadImgUrl() != null && !userInfoBean.getHeadImgUrl().equals("")) {
                // The avatar is loaded only when the bean carries a non-empty URL; otherwise
                // headImgUrl keeps its empty start value.
                headImgUrl = userInfoBean.getHeadImgUrl();
                ImageLoader.loadImageByUrl(this, profileUploadHeadIv, headImgUrl);
            }

            //individualType
            HashMap<Integer, String> stringHashMap = new HashMap<>();
            // Maps stored type codes to the same labels the type picker shows.
            stringHashMap.put(1, ResUtil.getString(this, R.string.medical_student));
            stringHashMap.put(2, ResUtil.getString(this, R.string.clinician));
            stringHashMap.put(3, ResUtil.getString(this, R.string.industry_professionals));
            stringHashMap.put(0, ResUtil.getString(this, R.string.other));
            individualType = userInfoBean.getIndividualType();
            // HashMap.get returns null for a code outside 0 to 3, and setText(null) shows an empty
            // label, so save then stops at the user-type check.
            profileUserTypeTv.setText(stringHashMap.get(individualType));
            // The free-text type row shows for type 0, as the type picker shows it. It and the
            // position hold the stored values, so a save without a new pick keeps them.
            profileUsertypeEt.setText(userInfoBean.getOtherUserType());
            if (individualType == 0) {
                profileUsertypeEditLl.setVisibility(View.VISIBLE);
            }
            profilePositionEt.setText(userInfoBean.getPosition());

            // The last-name field is filled from getFirstName and the first-name field from
            // getLastName. The save handler crosses them back the same way, so unedited names
            // return to the bean properties they came from.
            profileLastNameEt.setText(userInfoBean.getFirstName());
            profileFirstNameEt.setText(userInfoBean.getLastName());

            profileDesignationEt.setText(userInfoBean.getDesignation());
            //学术头衔

            List<String> academicTitles = userInfoBean.getAcademicTitles();
            // Rows are inflated unattached and then added to the container, one per stored title,
            // each prefilled with that title.
            if (academicTitles != null && academicTitles.size() > 0) {
                for (int i = 0; i < academicTitles.size(); i++) {
                    final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(ProfileActivity.this).inflate(R.layout.item_profile_academic_add_layout, profileAcademicAddLl, false);
                    profileAcademicAddLl.addView(linearLayout);
                    // getChildAt(i + 1) picks the row just added only while the container held
                    // exactly one child before this loop; the save loop likewise starts reading at
                    // index 1.
                    final View childAt = profileAcademicAddLl.getChildAt(i + 1);
                    EditText profileAcademicAddEt = childAt.findViewById(R.id.profile_academic_add_et);
                    ImageView profileAcademicRemoveIv = childAt.findViewById(R.id.profile_academic_remove_iv);
                    profileAcademicAddEt.setText(academicTitles.get(i));
                    // Each remove button captures its own row view, so removing a row never
                    // depends on index shifts from earlier removals.
                    profileAcademicRemoveIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            profileAcademicAddLl.removeView(childAt);
                        }
                    });

                }
            }

            //其它头衔
            List<String> otherTitles = userInfoBean.getOtherTitles();
            // Same row-building steps as the academic titles, using the other-titles container and
            // its own item layout.
            if (otherTitles != null && otherTitles.size() > 0) {
                for (int i = 0; i < otherTitles.size(); i++) {
                    final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(ProfileActivity.this).inflate(R.layout.item_profile_other_add_layout, profileOtherAddLl, false);
                    profileOtherAddLl.addView(linearLayout);
                    final View childAt = profileOtherAddLl.getChildAt(i + 1);
                    EditText profileOtherAddEt = childAt.findViewById(R.id.profile_other_add_et);
                    ImageView profileOtherRemoveIv = childAt.findViewById(R.id.profile_other_remove_iv);
                    profileOtherAddEt.setText(otherTitles.get(i));
                    profileOtherRemoveIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            profileOtherAddLl.removeView(childAt);
                        }
                    });
                }
            }

            // The stored card URL doubles as the save gate: when present, the form can save
            // without a new upload.
            idCardImgUrl = userInfoBean.getProfessinalNameCardId();
            ImageLoader.loadImageByUrl(this, profileUploadIdcardIv, idCardImgUrl);

            profileCompanyEt.setText(userInfoBean.getCompany());
            profileSpecialtyEt.setText(userInfoBean.getSpecialty());
            profileCountryEt.setText(userInfoBean.getCountry());
            profileCityEt.setText(userInfoBean.getCity());
            profileAddressEt.setText(userInfoBean.getAddress());
        }

    }

    @Override
    protected void initViewListener() {
        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        if (rightTv != null) {
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Save flow: collect the non-empty title rows and read every text field, then
                    // stop at the first missing required value (type label, either name, card
                    // image), and finally build and send the request.
                    List<String> academicTitlesList = new ArrayList<>();
                    List<String> otherTitlesList = new ArrayList<>();
                    // Starts at 1 to skip the container's fixed first child. Only exactly empty
                    // text is dropped, so a row holding only spaces is still sent.
                    for (int i = 1; i < profileAcademicAddLl.getChildCount(); i++) {
                        View childAt = profileAcademicAddLl.getChildAt(i);
                        EditText profileAcademicAddEt = childAt.findViewById(R.id.profile_academic_add_et);
                        String academicTitles = profileAcademicAddEt.getText().toString();
                        if (!academicTitles.equals("")) {
                            academicTitlesList.add(academicTitles);
                        }

                        LogHelper.i("---");
                    }

                    // Same collection for other titles. For example, rows "A", "" and "B" produce
                    // ["A", "B"].
                    for (int i = 1; i < profileOtherAddLl.getChildCount(); i++) {
                        View childAt = profileOtherAddLl.getChildAt(i);
                        EditText profileOtherAddEt = childAt.findViewById(R.id.profile_other_add_et);
                        String otherTitles = profileOtherAddEt.getText().toString();
                        if (!otherTitles.equals("")) {
                            otherTitlesList.add(otherTitles);
                        }

                        LogHelper.i("---");
                    }

                    // The label is only checked for emptiness; the code actually sent is
                    // individualType. The two agree because initView and the type picker always
                    // set them together.
                    String profileUserType = profileUserTypeTv.getText().toString();
                    String profileUserTypeOther = profileUsertypeEt.getText().toString();
                    String profileFirstName = profileFirstNameEt.getText().toString();
                    String profileLastName = profileLastNameEt.getText().toString();
                    String profileDesignation = profileDesignationEt.getText().toString();
                    String profilePosition = profilePositionEt.getText().toString();
                    String profileCompany = profileCompanyEt.getText().toString();
                    String profileSpecialty = profileSpecialtyEt.getText().toString();
                    String profileCountry = profileCountryEt.getText().toString();
                    String profileCity = profileCityEt.getText().toString();
                    String profileAddress = profileAddressEt.getText().toString();

                    // Checks run in this order and only the first failure is shown. An empty
                    // first-name field, which holds the bean's last name, gives the surname
                    // prompt.
                    if (profileUserType.equals("")) {
                        showMessage(ResUtil.getString(ProfileActivity.this, R.string.please_enter_user_type));
                        return;
                    }

                    if (profileFirstName.equals("")) {
                        showMessage(ResUtil.getString(ProfileActivity.this, R.string.please_enter_surname));
                        return;
                    }

                    if (profileLastName.equals("")) {
                        showMessage(ResUtil.getString(ProfileActivity.this, R.string.please_enter_name));
                        return;
                    }
                    // A card image is required: either the loaded bean's URL or a completed upload
                    // must have set idCardImgUrl.
                    if (idCardImgUrl.equals("")) {
                        showMessage(ResUtil.getString(ProfileActivity.this, R.string.please_upload_idcard_pic));
                        return;
                    }

                    // Looks up the signed-in user's row in the local greenDAO store by LoginUtil's
                    // id. unique() returns null when no row matches, so that row must exist before
                    // save, or getId() throws. The id is concatenated into a string and parsed
                    // back to a long for the request.
                    String UserId = "" + DaoHelper.getInstance()
                            .getDaoSession()
                            .getUserInfoBeanDao()
                            .queryBuilder()
                            .where(UserInfoBeanDao.Properties.Id.eq(LoginUtil.getUserId())).build().unique().getId();

                    ReqProfileBean profileBean = new ReqProfileBean();
                    profileBean.setId(Long.parseLong(UserId));
                    profileBean.setHeadImgUrl(headImgUrl);
                    // The type code is sent as a string; for example, 3 becomes "3".
                    profileBean.setIndividualType("" + individualType);
                    // Sent whatever type is chosen; the free-text field keeps its old text even
                    // while its row is hidden.
                    profileBean.setOtherUserType(profileUserTypeOther);
                    profileBean.setPosition(profilePosition);
                    profileBean.setDesignation(profileDesignation);
                    // Crossed relative to the field names, mirroring how initView filled them, so
                    // each value goes back to the property it was read from.
                    profileBean.setFirstName(profileLastName);
                    profileBean.setLastName(profileFirstName);

                    // Each list becomes an array sized to its content, so an empty list sends a
                    // zero-length array rather than null.
                    profileBean.setAcademicTitles(academicTitlesList.toArray(new String[academicTitlesList.size()]));
                    profileBean.setOtherTitles(otherTitlesList.toArray(new String[otherTitlesList.size()]));
                    profileBean.setProfessinalNameCardId(idCardImgUrl);
                    profileBean.setCompany(profileCompany);
                    profileBean.setSpecialty(profileSpecialty);
                    profileBean.setCountry(profileCountry);
                    profileBean.setCity(profileCity);
                    profileBean.setAddress(profileAddress);

                    // Sends the request. profileSuccess is the contract callback that continues
                    // the flow once the save succeeds.
                    mPresenter.reqProfile(profileBean);
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Both presenters are null until this runs; the save handler and both upload paths
        // dereference them.
        mPresenter = new ProfilePresenter(this, this);
        commonPresenter = new CommonPresenter();
    }

    @Override
    protected void process() {

    }

    @Override
    public void profileSuccess() {
        // Reloads the user's info after a save; getUserInfoSuccess then ends the flow.
        mPresenter.reqUserInfo();
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean bean) {
        // Finishes the activities ActivityHelper tracks before starting MainActivity, so the user
        // lands on a fresh main screen rather than returning to this form.
        ActivityHelper.finishAllActivities();
        Intent intent = new Intent(ProfileActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.profile_user_type_tv)
    public void profile_usertype(View view) {
        // The item order fixes the positions handled below: 0 medical student, 1 clinician, 2
        // industry, 3 other.
        final String[] stringItems = {ResUtil.getString(this, R.string.medical_student),
                ResUtil.getString(this, R.string.clinician),
                ResUtil.getString(this, R.string.industry_professionals),
                ResUtil.getString(this, R.string.other)};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("").isTitleShow(false).titleTextSize_SP(14.5f)
                .itemTextColor(ResUtil.getColor(R.color.mainTextColor))
                .cancelText(ResUtil.getString(this, R.string.cancel))
                .lvBgColor(ResUtil.getColor(R.color.white))
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps list position to stored type code: 0 gives 1, 1 gives 2, 2 gives 3 and 3
                // gives 0. Only "other" shows the free-text type row, and both industry and other
                // show the position row. For example, tapping the fourth item sets individualType
                // to 0 and shows both rows.
                switch (position) {
                    case 0:
                        individualType = 1;
                        profileUsertypeEditLl.setVisibility(View.GONE);
                        profilePositionLl.setVisibility(View.GONE);
                        break;
                    case 1:
                        individualType = 2;
                        profileUsertypeEditLl.setVisibility(View.GONE);
                        profilePositionLl.setVisibility(View.GONE);
                        break;
                    case 2:
                        individualType = 3;
                        profileUsertypeEditLl.setVisibility(View.GONE);
                        profilePositionLl.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        individualType = 0;
                        profileUsertypeEditLl.setVisibility(View.VISIBLE);
                        profilePositionLl.setVisibility(View.VISIBLE);
                        break;
                }

                // The label comes from the same array the dialog showed, which keeps it in step
                // with individualType.
                profileUserTypeTv.setText(stringItems[position]);
                dialog.dismiss();
            }
        });

    }

    @OnClick(R.id.profile_upload_head_iv)
    public void profile_upload_head(View view) {
        // A false return means a permission request is now showing. The user must tap again after
        // granting, because onPermissionsGranted only logs.
        if (!getPermission()) {
            return;
        }
        // Opens the system gallery under REQUESTCODE_CAM, so the pick lands in onActivityResult's
        // first case. From there it goes to picLibResult, then cropping in ClipPictureActivity,
        // then compression and upload.
        Intent intentPic = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentPic, REQUESTCODE_CAM);

    }

    @OnClick(R.id.profile_academic_add_ll)
    public void profile_academic_add(View view) {
        // Appends an empty row, then rebinds the remove button of every row from index 1 on.
        // Rebinding is harmless because each listener removes only the row view it captured.
        final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(ProfileActivity.this).inflate(R.layout.item_profile_academic_add_layout, profileAcademicAddLl, false);
        profileAcademicAddLl.addView(linearLayout);
        //设置删除
        for (int i = 1; i < profileAcademicAddLl.getChildCount(); i++) {
            final View childAt = profileAcademicAddLl.getChildAt(i);
            ImageView profileAcademicRemoveIv = childAt.findViewById(R.id.profile_academic_remove_iv);
            profileAcademicRemoveIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    profileAcademicAddLl.removeView(childAt);
                }
            });
        }

    }

    @OnClick(R.id.profile_other_add_ll)
    public void profile_other_add(View view) {
        // Same append-and-rebind steps for other titles; the local variable keeps the academic
        // name but looks up the other-title remove button.
        final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(ProfileActivity.this).inflate(R.layout.item_profile_other_add_layout, profileOtherAddLl, false);
        profileOtherAddLl.addView(linearLayout);
        //设置删除
        for (int i = 1; i < profileOtherAddLl.getChildCount(); i++) {
            final View childAt = profileOtherAddLl.getChildAt(i);
            ImageView profileAcademicRemoveIv = childAt.findViewById(R.id.profile_other_remove_iv);
            profileAcademicRemoveIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    profileOtherAddLl.removeView(childAt);
                }
            });
        }

    }

    @OnClick(R.id.profile_upload_idcard_iv)
    public void profile_upload_idcard(View view) {
        // Same permission gate as the avatar; on a false return the picker is not opened.
        if (!getPermission()) {
            return;
        }
        // Single-image Matisse picker with in-picker camera capture; its capture authority matches
        // the FileProvider authority openCamera uses. 5 * Filter.K * Filter.K is 5 × 1024 × 1024 =
        // 5,242,880, passed to GifSizeFilter together with 320 by 320. The chosen image returns
        // under request code 102.
        Matisse.from(ProfileActivity.this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, getApplicationContext().getPackageName() + ".provider", "dt-mednet"))
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .setOnSelectedListener((uriList, pathList) -> {
                    // The selection and original-toggle listeners only log; the chosen image is
                    // read in onActivityResult.
                    Log.e("onSelected", "onSelected: pathList=" + pathList);
                })
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(isChecked -> {
                    Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                })
                .forResult(102);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case ignores cancelled results and missing data. Any exception, including a null
        // path inside picLibResult, is printed and dropped, and the current image stays as it was.
        switch (requestCode) {
            case REQUESTCODE_CAM:
                if (data != null && resultCode == RESULT_OK) {
                    try {
                        picLibResult(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUESTCODE_CUT:
                if (data != null && resultCode == RESULT_OK) {
                    try {
                        // ClipPictureActivity returns the cropped file's path. It is wrapped in a
                        // one-element list because compression takes a list of paths.
                        mClipImagePath = data.getStringExtra("clip_image_url");
                        List<String> imagePaths = new ArrayList<>();
                        imagePaths.add(mClipImagePath);
                        compressAndUploadHeadImg(Matisse.obtainResult(data), imagePaths);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Matisse result: the path list goes to compression, and with maxSelectable(1) it
            // holds at most one path.
            case 102:
                if (data != null && resultCode == RESULT_OK) {
                    try {
                        compressAndUploadIDCardImg(Matisse.obtainResult(data), Matisse.obtainPathResult(data));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private void picLibResult(Intent data) {
        // Resolves the picked content URI to a file path through MediaStore's DATA column. When
        // the query returns no cursor, it falls back to the URI's own string.
        Uri mImageSelectedUri = data.getData();
        String mImageSelectedPath;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(mImageSelectedUri, filePathColumn, null, null, null);
        if (cursor != null) {
            try {
                // Only the first row is read, and the cursor is closed in finally even if reading
                // fails.
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                mImageSelectedPath = cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }
        } else {
            mImageSelectedPath = mImageSelectedUri.toString();
        }
        if (mImageSelectedPath.startsWith("file://")) {
            mImageSelectedPath = mImageSelectedPath.substring(7);
        }
        //裁切图片
        Intent intent = new Intent(this, ClipPictureActivity.class);
        // The crop screen receives a plain path, and its result comes back under REQUESTCODE_CUT.
        intent.putExtra("image_url", mImageSelectedPath);
        startActivityForResult(intent, REQUESTCODE_CUT);
    }

    public void compressAndUploadHeadImg(List<Uri> uList, List<String> pList) throws Exception {
        // A null or empty path list does nothing, and no callback fires.
        if (pList != null && pList.size() > 0) {
            String targetDir = DTFileUtils.getCachePath(this);
            // Luban runs asynchronously after launch(). Files at or below 500 KB (512,000 bytes)
            // are not compressed. Paths that are empty or end in .gif in any letter case fail the
            // filter and are passed on uncompressed.
            Luban.with(this)
                    .load(pList)
                    .ignoreBy(500) //小于该大小(KB)不压缩
                    .setTargetDir(targetDir)
                    .filter(new CompressionPredicate() {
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
                        public void onSuccess(File file) {
                            // onSuccess runs for each resulting file. Each existing file is
                            // uploaded, and the returned URL replaces headImgUrl and the shown
                            // avatar.
                            if (file != null && file.exists()) {
                                //上传头像
                                commonPresenter.uploadImg(file, new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(String url) {
                                        // Only local state changes here; the server profile picks
                                        // up this URL when save sends headImgUrl.
                                        headImgUrl = url;
                                        ImageLoader.loadImageByUrl(ProfileActivity.this, profileUploadHeadIv, url);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed upload leaves headImgUrl at its previous value.
                                        showMessage("upload err：" + e.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                            }
                        }

                        // A compression failure shows the error and leaves the stored URL
                        // untouched.
                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            showMessage("img Compression err：" + e.getMessage());
                        }
                    }).launch();
        }
    }

    /**
     * Same compress-then-upload steps as the avatar, but the URL lands in idCardImgUrl, which also
     * unlocks save.
     */
    public void compressAndUploadIDCardImg(List<Uri> uList, List<String> pList) throws Exception {
        if (pList != null && pList.size() > 0) {
            String targetDir = DTFileUtils.getCachePath(this);
            Luban.with(this)
                    .load(pList)
                    .ignoreBy(500) //小于该大小(KB)不压缩
                    .setTargetDir(targetDir)
                    .filter(new CompressionPredicate() {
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
                        public void onSuccess(File file) {
                            if (file.exists()) {
                                commonPresenter.uploadImg(file, new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(String url) {
                                        // Setting this field is what lets save pass its ID-card
                                        // check.
                                        idCardImgUrl = url;
                                        ImageLoader.loadImageByUrl(ProfileActivity.this, profileUploadIdcardIv, url);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure, idCardImgUrl keeps its prior value, which
                                        // may be empty, so save stays blocked if no card was
                                        // stored.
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
                            // 当压缩过程出现问题时调用
                            showMessage("img Compression err：" + e.getMessage());
                        }
                    }).launch();
        }
    }


    /*
     *上传头像弹出框
     **/
    private void showMyDialog() {
        // Builds a bottom popup with camera, gallery and cancel rows. Each row highlights itself,
        // runs its action and dismisses the popup.
        final View avatarPopView = LayoutInflater.from(this).inflate(R.layout.pop_media_select, null);
        layout_choose = (RelativeLayout) avatarPopView.findViewById(R.id.layout_choose);
        layout_photo = (RelativeLayout) avatarPopView.findViewById(R.id.layout_photo);
        layout_close = (RelativeLayout) avatarPopView.findViewById(R.id.layout_close);
        layout_choose.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        layout_photo.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
        layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
        //点击照相
        layout_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_choose.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                layout_photo.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                // The camera is started before the popup is dismissed, and its result returns
                // under REQUESTCODE_CAM.
                openCamera();//调用照相机
                avatorPop.dismiss();

            }
        });
        //点击相册
        layout_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_photo.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                layout_choose.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                layout_close.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                // The gallery pick runs under REQUESTCODE_PIC.
                openPic();
                avatorPop.dismiss();

            }
        });
        //点击取消
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_photo.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                layout_close.setBackground(getResources().getDrawable(R.drawable.pop_bg_press));
                layout_choose.setBackgroundColor(getResources().getColor(R.color.base_color_text_white));
                avatorPop.dismiss();

            }
        });

        // The screen width sets the popup's initial size, which the setWidth and setHeight calls
        // below then replace with match-parent and wrap-content.
        DisplayMetrics displayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        mScreenWidth = displayMetrics.widthPixels;

        //显示的具体位置，以及长宽
        avatorPop = new PopupWindow(avatarPopView, mScreenWidth, 200);
        //点击窗口外部关闭
        avatorPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches dismiss the popup and are consumed; setOutsideTouchable(true)
                // below is what lets ACTION_OUTSIDE events arrive.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    avatorPop.dismiss();
                    return true;
                }
                return false;
            }
        });
        ///自己适应大小
        avatorPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        avatorPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //能够弹出窗口里的事件
        avatorPop.setTouchable(true);

        // Focusable, so the popup takes focus while it is shown.
        avatorPop.setFocusable(true);
        avatorPop.setOutsideTouchable(true);
        // The scroll view only supplies the window to show in; Gravity.BOTTOM with zero offsets
        // pins the popup to the bottom edge.
        avatorPop.showAtLocation(profileSv, Gravity.BOTTOM, 0, 0);

    }

    private void openPic() {
        Intent picIntent = new Intent(Intent.ACTION_PICK, null);
        picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(picIntent, REQUESTCODE_PIC);
    }

    private void openCamera() {
        // A new target file is made for each capture. The camera app writes the photo to it
        // through EXTRA_OUTPUT, and the read flag grants the receiving app read access to that
        // URI.
        mFile = DTFileUtils.getImageFile();
        Uri imageUri = FileProvider.getUriForFile(ProfileActivity.this, getApplicationContext().getPackageName() + ".provider", mFile);
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        //拍照结果保存至mFile
        startActivityForResult(intentCamera, REQUESTCODE_CAM);
    }

    public boolean getPermission() {
        // Returns true only when both camera and storage are held. Otherwise it starts an
        // EasyPermissions request with request code 1 and returns false, so callers stop and the
        // user must try again.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            LogHelper.i("已经申请相关权限");
            return true;
        } else {
            /**
             *    第二个参数是被拒绝后再次申请该权限的解释
             *    第三个参数是请求码
             *    第四个参数是要申请的权限
             */
            EasyPermissions.requestPermissions(this, ResUtil.getString(this, R.string.need_camera_permission), 1, permissions);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //先调用父类的方法，然后监听结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only logs; the action that asked for the permissions is not resumed.
        LogHelper.i("相关权限获取成功");
    }

    /**
     * When any denied permission was marked not to ask again, a request can no longer appear, so
     * the settings dialog sends the user to the app's system settings. An ordinary denial shows
     * nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //监听权限被拒绝并勾选了不再提示的情况
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //跳转系统设置权限设置页面
            new AppSettingsDialog.Builder(this)
                    .setTitle(ResUtil.getString(this, R.string.pre_tip))
                    .setPositiveButton(ResUtil.getString(this, R.string.pre_positive))
                    .setNegativeButton(ResUtil.getString(this, R.string.pre_negative))
                    .setRationale(ResUtil.getString(this, R.string.camera_rationale_tip))
                    .build().show();
        }
    }
}
