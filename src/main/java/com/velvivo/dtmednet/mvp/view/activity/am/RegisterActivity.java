/*
 * Runs a two-step account registration screen: the first panel collects an avatar, a user type, a
 * surname and a given name, and the second collects email, area code, mobile number, SMS code, the
 * password twice and agreement to the terms. stepIndex and the visibility of the two scroll views
 * change together, moving forward through the next button and back through the back icon or the
 * system back key. On the first panel, going back either closes the screen or asks for
 * confirmation if any field holds text. Text watchers and the checkbox listener switch the next
 * and submit buttons between their enabled and disabled states. The avatar goes through a
 * permission check, the system picker, a cropping screen, Luban compression and an upload, and the
 * returned URL is stored in headImgUrl and sent with the registration request built from the form.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.maning.library.MClearEditText;
import com.velvivo.dtmednet.DataDic;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.AreaCodeBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqRegisterBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.am.RegisterContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.am.RegisterPresenter;
import com.velvivo.dtmednet.mvp.view.activity.account.UserAgreementActivity;
import com.velvivo.dtmednet.mvp.view.activity.common.ClipPictureActivity;
import com.velvivo.dtmednet.mvp.view.adapter.common.AreaCodeAdapter;
import com.velvivo.dtmednet.mvp.view.adapter.common.UserTypeAdapter;
import com.velvivo.dtmednet.mvp.view.custom.CircleImageView;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.utils.DTFileUtils;
import com.velvivo.dtmednet.utils.ImageUtil.ImageLoader;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeCount;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the view for the registration presenter, listens to the terms checkbox itself, and
 * receives the EasyPermissions callbacks for the camera and storage request.
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.View,
        CompoundButton.OnCheckedChangeListener, EasyPermissions.PermissionCallbacks {

    /**
     * Step-one panel, shown while stepIndex is 1; onRegisterNext, onBack and onBackPressed swap it
     * with register2BgSv.
     */
    @BindView(R.id.register1_bg_sv)
    public ScrollView register1BgSv;
    @BindView(R.id.register_upload_head_iv)
    public CircleImageView registerUploadHeadIv;
    @BindView(R.id.register_type_tv)
    public TextView registerTypeTv;
    /**
     * Container for the user-type dropdown list; its visibility follows showUserType.
     */
    @BindView(R.id.register_type_list_ll)
    public LinearLayout registerTypeListLl;
    @BindView(R.id.register_type_rv)
    public RecyclerView registerTypeRv;
    @BindView(R.id.register_surname_et)
    public MClearEditText registerSurnameEt;
    @BindView(R.id.register_name_et)
    public MClearEditText registerNameEt;
    /**
     * Starts disabled in initView and is changed afterwards only by registerOneTextWatcher.
     */
    @BindView(R.id.register_next_bt)
    public Button registerNextBt;

    /**
     * Step-two panel, visible after onRegisterNext has raised stepIndex.
     */
    @BindView(R.id.register2_bg_sv)
    public ScrollView register2BgSv;
    @BindView(R.id.register_email_et)
    public MClearEditText registerEmailEt;
    /**
     * Shows the selected dialing code including its leading plus sign; onSendCode reads the code
     * back from this text.
     */
    @BindView(R.id.register_area_code_tv)
    public TextView registerAreaCodeTv;
    @BindView(R.id.register_area_code_ll)
    public LinearLayout registerAreaCodeLl;
    @BindView(R.id.register_area_code_rv)
    public RecyclerView registerAreaCodeRv;
    @BindView(R.id.register_mobile_et)
    public EditText registerMobileEt;
    /**
     * After each code request, TimeCount turns this button into a 60-second countdown.
     */
    @BindView(R.id.register_mobile_send_bt)
    public Button registerMobileSendBt;
    @BindView(R.id.register_code_et)
    public EditText registerCodeEt;
    @BindView(R.id.register_pw_et)
    public EditText registerPwEt;
    @BindView(R.id.register_pw_iv)
    public ImageView registerPwIv;
    @BindView(R.id.register_pwc_et)
    public EditText registerPwcEt;
    @BindView(R.id.register_pwc_iv)
    public ImageView registerPwcIv;
    /**
     * Its checked state is copied into treatyStatus, which gates the submit button.
     */
    @BindView(R.id.register_treaty_cb)
    public CheckBox registerTreatyCb;
    @BindView(R.id.register_bt)
    public Button registerBt;

    /**
     * initView makes only one of the Chinese and English terms rows visible, chosen from the
     * system language.
     */
    @BindView(R.id.treaty_zh_ll)
    public LinearLayout treatyZhLl;
    @BindView(R.id.treaty_en_ll)
    public LinearLayout treatyEnLl;


    private UserTypeAdapter userTypeAdapter = null;//用户类型数据
    private AreaCodeAdapter areaCodeAdapter = null;//手机号归属地数据
    /**
     * Request codes passed to startActivityForResult, which let onActivityResult tell the gallery
     * result apart from the cropper result.
     */
    public static final int IMAGE_PIC_LIB_RESULT = 2;//打开图库
    public static final int IMAGE_CLIP_PIC_RESULT = 3;//剪辑图片

    private CommonPresenter commonPresenter;
    /**
     * Avatar URL returned by the upload; it stays empty unless an upload succeeds and is sent
     * unchanged with the registration request.
     */
    private String headImgUrl = "";
    private RegisterContract.Presenter mPresenter;
    private boolean treatyStatus = false;//协议选择状态标识
    private int userType = 0; //用户类型 1:医学生  2:临床医生  3:行业专业人士  0:其他
    private Boolean showUserType = false;//是否显示用户类型弹窗
    private Boolean showAreaCode = false;//是否显示手机号归属地弹窗
    private int stepIndex = 1;//步骤索引
    /**
     * getPermission requires both permissions to be held before the gallery picker opens.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private boolean isVerify=false;
    /**
     * Path of the cropped image returned by ClipPictureActivity.
     */
    private String mClipImagePath;

    @Override
    protected void initTheme(int themeId) {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_register;
    }


    /**
     * Puts both action buttons in their disabled look, forces the password fields to masked text,
     * and fills the two dropdown lists; the language check also sets the default area code and the
     * labels of the user-type list.
     */
    @Override
    protected void initView() {
        registerNextBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_disable_bg));
        registerNextBt.setClickable(false);
        registerBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_disable_bg));
        registerBt.setClickable(false);
        // The password variation switches a field to a monospace typeface, so the default typeface
        // is set right after to match the other inputs.
        registerPwEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        registerPwcEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        registerPwEt.setTypeface(Typeface.DEFAULT);
        registerPwcEt.setTypeface(Typeface.DEFAULT);
        userTypeAdapter = new UserTypeAdapter(new ArrayList<String>());
        //设置空布局和头部信息
        userTypeAdapter.setHeaderAndEmpty(true);
        //是否加载更多
        userTypeAdapter.setEnableLoadMore(false);
        //设置数据适配器
        registerTypeRv.setAdapter(userTypeAdapter);
        //为列表设置布局管理器
        registerTypeRv.setLayoutManager(new LinearLayoutManager(this));
        //根据地区语言展示对应的条款页面,并设置手机号归属地默认值
        if (PhoneStateUtil.getSysConfigLanguage(this).equals("zh")) {
            // Chinese systems default to +86 and Chinese type labels; tabText is replaced here
            // before mList reads from it below.
            areaCodeBean.setAreaCode("+86");
            areaCodeBean.setName("中国");
            areaCodeBean.setEnName("China");
            areaCodeBean.setCurrency("CNY");
            tabText = new String[]{"医学生", "临床医生", "行业专业人士", "其他"};
            treatyZhLl.setVisibility(View.VISIBLE);
            treatyEnLl.setVisibility(View.GONE);
        } else {
            // Other languages default to +1 and keep the English labels tabText was declared with.
            areaCodeBean.setAreaCode("+1");
            areaCodeBean.setName("美国");
            areaCodeBean.setEnName("United States");
            areaCodeBean.setCurrency("USD");
            treatyZhLl.setVisibility(View.GONE);
            treatyEnLl.setVisibility(View.VISIBLE);
        }
        // Labels are copied in order, so list positions 0 to 3 match the switch in the click
        // listener below.
        final List<String> mList = new ArrayList<>();
        mList.add(tabText[0]);
        mList.add(tabText[1]);
        mList.add(tabText[2]);
        mList.add(tabText[3]);
        userTypeAdapter.replaceData(mList);
        userTypeAdapter.notifyDataSetChanged();
        // 设置列表点击事件
        userTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps list position to the stored type code: for example, tapping position 3
                // stores 0, while position 0 stores 1.
                switch (position) {
                    case 0:
                        userType = 1;
                        break;
                    case 1:
                        userType = 2;
                        break;
                    case 2:
                        userType = 3;
                        break;
                    case 3:
                        userType = 0;
                        break;
                    default:
                        break;
                }
                // Setting this text fires registerOneTextWatcher, which re-checks whether the next
                // button can be enabled.
                registerTypeTv.setText(mList.get(position));
                // The list is open only while showUserType is true, so flipping it here resets it
                // to false and the next tap on the type field opens the list again.
                showUserType = !showUserType;
                registerTypeListLl.setVisibility(View.GONE);
            }
        });
        areaCodeAdapter = new AreaCodeAdapter(new ArrayList<AreaCodeBean>(), this);
        //设置空布局和头部信息
        areaCodeAdapter.setHeaderAndEmpty(true);
        //是否加载更多
        areaCodeAdapter.setEnableLoadMore(false);
        //设置数据适配器
        registerAreaCodeRv.setAdapter(areaCodeAdapter);
        //为列表设置布局管理器
        registerAreaCodeRv.setLayoutManager(new LinearLayoutManager(this));
        // The dictionary entries are copied into areaCodeList, which the click listener indexes by
        // position; the adapter is given the same list.
        LinkedList<AreaCodeBean> areaCodeBeanLinkedList = DataDic.getAreaCodeBeanLinkedList();
        areaCodeList.addAll(areaCodeBeanLinkedList);
        areaCodeAdapter.replaceData(areaCodeList);
        areaCodeAdapter.notifyDataSetChanged();
        // The displayed code starts as the locale default held in areaCodeBean.
        registerAreaCodeTv.setText(areaCodeBean.getAreaCode());
        // 设置列表点击事件
        areaCodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Text and bean are updated together because onSendCode reads the code from the
                // text view, while onRegisterSubmit reads it from areaCodeBean.
                registerAreaCodeTv.setText(areaCodeList.get(position).getAreaCode());
                areaCodeBean = areaCodeList.get(position);
                showAreaCode = !showAreaCode;
                registerAreaCodeLl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * registerOneTextWatcher watches the three step-one fields, and registerTwoTextWatcher watches
     * the five step-two inputs.
     */
    @Override
    protected void initViewListener() {
        //设置输入框的状态变化监听
        registerSurnameEt.addTextChangedListener(registerOneTextWatcher);
        registerNameEt.addTextChangedListener(registerOneTextWatcher);
        // The type field is a TextView filled only by the list click, so attaching the watcher
        // here lets a selection re-check the next button.
        registerTypeTv.addTextChangedListener(registerOneTextWatcher);
        registerEmailEt.addTextChangedListener(registerTwoTextWatcher);
        registerMobileEt.addTextChangedListener(registerTwoTextWatcher);
        registerCodeEt.addTextChangedListener(registerTwoTextWatcher);
        registerPwEt.addTextChangedListener(registerTwoTextWatcher);
        registerPwcEt.addTextChangedListener(registerTwoTextWatcher);
        //设置CheckBox的状态监听
        registerTreatyCb.setOnCheckedChangeListener(this);
    }


    /**
     * Checking or unchecking the box fires no text watcher, so the step-two enablement test is
     * repeated here with the new state; unchecking always disables the submit button.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.register_treaty_cb:
                treatyStatus = isChecked;
                if (!registerEmailEt.getText().toString().equals("")
                        && !registerMobileEt.getText().toString().equals("")
                        && !registerCodeEt.getText().toString().equals("")
                        && !registerPwEt.getText().toString().equals("")
                        && !registerPwcEt.getText().toString().equals("")
                        && treatyStatus) {
                    registerBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_bg));
                    registerBt.setClickable(true);
                } else {
                    registerBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_disable_bg));
                    registerBt.setClickable(false);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Creates the presenters used later by onSendCode, onRegisterSubmit and the avatar upload;
     * those handlers rely on them being set here.
     */
    @Override
    protected void initData() {
        mPresenter = new RegisterPresenter(this, this);
        commonPresenter = new CommonPresenter();
    }

    @Override
    protected void process() {
    }


    /**
     * Holds the locale default set in initView until the user taps a dialing-code item;
     * onRegisterSubmit reads the area code, names and currency from it.
     */
    private AreaCodeBean areaCodeBean = new AreaCodeBean();
    /**
     * English user-type labels, overwritten in initView on Chinese systems.
     */
    private String[] tabText = new String[]{"Medical Student", "Clinician", "Industry Professionals", "Other Type"};
    private List<AreaCodeBean> areaCodeList = new ArrayList<>();

    /***************************************************************View-Methods*********************************************************/

    @Override
    public void getCodeSuccess(Object obj) {

    }

    /**
     * A successful registration simply closes the screen.
     */
    @Override
    public void registerSuccess(UserInfoBean userInfoBean) {
        finish();
    }


    /**
     * Uses dialog type 0, so its OK button only dismisses the dialog and the user stays on the
     * form.
     */
    @Override
    public void requestError(String errorMsg) {
        hintDialogType = 0;
        simpleHintDialog = new SimpleHintDialog(this, R.style.custom_dialog, onClickListener);
        simpleHintDialog.show();
        if (simpleHintDialog.hintTv != null) {
            simpleHintDialog.hintTv.setText(errorMsg);
        }
    }

    /**
     * Same logic as onBackPressed: on step two it returns to step one; on step one it closes at
     * once only when all eight fields are empty, and otherwise asks for confirmation through
     * dialog type 1.
     */
    @OnClick(R.id.register_back_iv)
    public void onBack(View v) {
        if (stepIndex > 1) {
            stepIndex--;
            register1BgSv.setVisibility(View.VISIBLE);
            register2BgSv.setVisibility(View.GONE);
        } else {
            String userTypeStr = registerTypeTv.getText().toString();
            String surnameStr = registerSurnameEt.getText().toString();
            String nameStr = registerNameEt.getText().toString();
            String emailStr = registerEmailEt.getText().toString();
            String mobileStr = registerMobileEt.getText().toString();
            String codeStr = registerCodeEt.getText().toString();
            String passwordStr = registerPwEt.getText().toString();
            String confirmPasswordStr = registerPwcEt.getText().toString();
            if (userTypeStr.equals("") && surnameStr.equals("") && nameStr.equals("")
                    && emailStr.equals("") && mobileStr.equals("") && codeStr.equals("")
                    && passwordStr.equals("") && confirmPasswordStr.equals("")) {
                finish();
            } else {
                hintDialogType = 1;
                simpleHintDialog = new SimpleHintDialog(this, R.style.custom_dialog, onClickListener);
                simpleHintDialog.show();
                if (simpleHintDialog.hintTv != null) {
                    simpleHintDialog.hintTv.setText(ResUtil.getString(this, R.string.cancel_register));
                }
            }
        }
    }


    /**
     * When permissions are missing, this only starts the request and returns; onPermissionsGranted
     * only logs, so the picker opens on a later tap once they are granted.
     */
    @OnClick(R.id.register_upload_head_iv)
    public void uploadHead(View v) {
        if (getPermission()) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, IMAGE_PIC_LIB_RESULT);
        }
    }


    /**
     * Each tap flips showUserType and shows or hides the type list to match; tapping a list item
     * also flips it back.
     */
    @OnClick(R.id.register_type_tv)
    public void selectUserType(View v) {
        showUserType = !showUserType;
        if (showUserType) {
            registerTypeListLl.setVisibility(View.VISIBLE);
        } else {
            registerTypeListLl.setVisibility(View.GONE);
        }
    }


    /**
     * Reachable only once the next button is clickable, and moves to step two with no further
     * checks.
     */
    @OnClick(R.id.register_next_bt)
    public void onRegisterNext(View v) {
        stepIndex++;
        register1BgSv.setVisibility(View.GONE);
        register2BgSv.setVisibility(View.VISIBLE);
    }



    @OnClick(R.id.register_area_code_tv)
    public void onAreaCode(View v) {
        showAreaCode = !showAreaCode;
        if (showAreaCode) {
            registerAreaCodeLl.setVisibility(View.VISIBLE);
        } else {
            registerAreaCodeLl.setVisibility(View.GONE);
        }
    }


    /**
     * An empty mobile number only shows a prompt; otherwise a code is requested for the displayed
     * area code and the entered number.
     */
    @OnClick(R.id.register_mobile_send_bt)
    public void onSendCode(View v) {
        String areaCodeStr = registerAreaCodeTv.getText().toString();
        String mobileStr = registerMobileEt.getText().toString();
        if (mobileStr.equals("")) {
            showMessage(ResUtil.getString(this, R.string.please_input_phone_number));
        } else {
            // substring(1) drops the first character of the displayed code, so '+86' becomes '86'.
            mPresenter.reqCode(areaCodeStr.substring(1), mobileStr, 1,"","");
            // The countdown starts at once, without waiting for the presenter's reply.
            new TimeCount(this, registerMobileSendBt, 60 * 1000L, 1000L).start();
        }
    }


    @OnClick(R.id.register_treaty)
    public void register_treaty(View v) {
        startActivity(new Intent(this, UserAgreementActivity.class));
    }


    @OnClick(R.id.register_privacy)
    public void register_privacy(View v) {
    }


    /**
     * Compares the whole input type with the masked combination, so any other value switches the
     * field back to masked; the icon is updated to match.
     */
    @OnClick(R.id.register_pw_iv)
    public void onPassword(View v) {
        if (registerPwEt.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            registerPwEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            registerPwIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_pw_display));
        } else {
            registerPwEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            registerPwIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_pw_hide));
        }
        // Changing the input type resets the typeface and the cursor, so both are restored: the
        // default typeface, and the cursor at the end of the current text.
        registerPwEt.setTypeface(Typeface.DEFAULT);
        registerPwEt.setSelection(registerPwEt.getText().length());
    }


    /**
     * Same toggle as onPassword, applied to the confirmation field.
     */
    @OnClick(R.id.register_pwc_iv)
    public void onPasswordConfirm(View v) {
        if (registerPwcEt.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            registerPwcEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            registerPwcIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_pw_display));
        } else {
            registerPwcEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            registerPwcIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_pw_hide));
        }
        registerPwcEt.setTypeface(Typeface.DEFAULT);
        registerPwcEt.setSelection(registerPwcEt.getText().length());
    }


    /**
     * Builds the registration request from the form once the two password entries match.
     */
    @OnClick(R.id.register_bt)
    public void onRegisterSubmit(View view) {
        String userTypeStr = registerTypeTv.getText().toString();
        String surnameStr = registerSurnameEt.getText().toString();
        String nameStr = registerNameEt.getText().toString();
        String emailStr = registerEmailEt.getText().toString();
        String mobileStr = registerMobileEt.getText().toString();
        String codeStr = registerCodeEt.getText().toString();
        String passwordStr = registerPwEt.getText().toString();
        String confirmPasswordStr = registerPwcEt.getText().toString();
        // Only the password comparison is done here; the step-two fields and the checkbox have
        // already decided whether this button is clickable.
        if (!passwordStr.equals(confirmPasswordStr)) {
            showMessage(ResUtil.getString(this, R.string.passwords_inconsistent));
        } else {
            ReqRegisterBean reqRegisterBean = new ReqRegisterBean();
            reqRegisterBean.setHeadImgUrl(headImgUrl);
            // userType is sent as a constant 1 here, while the selected type goes into
            // individualType.
            reqRegisterBean.setUserType(1);
            reqRegisterBean.setFirstName(nameStr);
            reqRegisterBean.setLastName(surnameStr);
            reqRegisterBean.setEmailAddress(emailStr);
            reqRegisterBean.setPhoneNumber(mobileStr);
            reqRegisterBean.setPassword(passwordStr);
            reqRegisterBean.setConfirmPassword(confirmPasswordStr);
            reqRegisterBean.setIndividualType(userType);
            // The mobile number also serves as the username.
            reqRegisterBean.setUsername(mobileStr);
            // Drops the leading character of the stored code, so '+1' becomes '1'.
            reqRegisterBean.setAreaCode(areaCodeBean.getAreaCode().substring(1));
            reqRegisterBean.setAreaCodeCh(areaCodeBean.getName());
            reqRegisterBean.setAreaCodeEn(areaCodeBean.getEnName());
            reqRegisterBean.setCurrency(areaCodeBean.getCurrency());
            mPresenter.reqRegister(codeStr, reqRegisterBean);
        }
    }

    /**
     * Re-checked after each edit of any of the three step-one fields; it always changes the next
     * button's background and clickability together, so both stay consistent.
     */
    private TextWatcher registerOneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!registerTypeTv.getText().equals("")
                    && !registerSurnameEt.getText().toString().equals("")
                    && !registerNameEt.getText().toString().equals("")) {
                registerNextBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_bg));
                registerNextBt.setClickable(true);
            } else {
                registerNextBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_disable_bg));
                registerNextBt.setClickable(false);
            }
        }
    };

    /**
     * Mirrors onCheckedChanged: the submit button is enabled only when email, mobile, code and
     * both passwords are non-empty and treatyStatus is true.
     */
    private TextWatcher registerTwoTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!registerEmailEt.getText().toString().equals("")
                    && !registerMobileEt.getText().toString().equals("")
                    && !registerCodeEt.getText().toString().equals("")
                    && !registerPwEt.getText().toString().equals("")
                    && !registerPwcEt.getText().toString().equals("")
                    && treatyStatus) {
                registerBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_bg));
                registerBt.setClickable(true);
            } else {
                registerBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_disable_bg));
                registerBt.setClickable(false);
            }
        }
    };


    /**
     * Does not call super, so the system back key never closes the screen directly; closing only
     * happens through finish here or through the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        if (stepIndex > 1) {
            stepIndex--;
            register1BgSv.setVisibility(View.VISIBLE);
            register2BgSv.setVisibility(View.GONE);
        } else {
            String userTypeStr = registerTypeTv.getText().toString();
            String surnameStr = registerSurnameEt.getText().toString();
            String nameStr = registerNameEt.getText().toString();
            String emailStr = registerEmailEt.getText().toString();
            String mobileStr = registerMobileEt.getText().toString();
            String codeStr = registerCodeEt.getText().toString();
            String passwordStr = registerPwEt.getText().toString();
            String confirmPasswordStr = registerPwcEt.getText().toString();
            if (userTypeStr.equals("") && surnameStr.equals("") && nameStr.equals("")
                    && emailStr.equals("") && mobileStr.equals("") && codeStr.equals("")
                    && passwordStr.equals("") && confirmPasswordStr.equals("")) {
                finish();
            } else {
                hintDialogType = 1;
                simpleHintDialog = new SimpleHintDialog(this, R.style.custom_dialog, onClickListener);
                simpleHintDialog.show();
                if (simpleHintDialog.hintTv != null) {
                    simpleHintDialog.hintTv.setText(ResUtil.getString(this, R.string.cancel_register));
                }
            }
        }
    }

    /**
     * Created anew for each prompt; the listener below dismisses whichever instance was shown
     * last.
     */
    private SimpleHintDialog simpleHintDialog;
    private int hintDialogType = 0;// 提示弹窗显示类型 0：单纯提示告警 1：取消注册
    /**
     * Responds only to the dialog's OK view; hintDialogType, set just before the dialog was shown,
     * decides whether the screen also closes.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.custom_ok_tv:
                    if (hintDialogType == 1) {
                        simpleHintDialog.dismiss();
                        finish();
                    } else if (hintDialogType == 0) {
                        simpleHintDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Two-stage avatar flow: the gallery result goes to the cropper, and the cropper result goes
     * to compression and upload; cancelled results or null data are ignored, and exceptions are
     * only printed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMAGE_PIC_LIB_RESULT:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    try {
                        picLibResult(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case IMAGE_CLIP_PIC_RESULT:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    try {
                        // The cropper returns a file path under 'clip_image_url', and it is
                        // wrapped in a one-item list because the compressor takes a list.
                        mClipImagePath = data.getStringExtra("clip_image_url");
                        List<String> paths = new ArrayList<>();
                        paths.add(mClipImagePath);
                        List<Uri> selected = Matisse.obtainResult(data);
                        setTakePhotosFromLib(selected, paths);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 相册返回结果
     */
    private void picLibResult(Intent data) {
        // Resolves the picked content URI to a file path through the MediaStore DATA column; if
        // the query returns no cursor, the URI's own string is used instead.
        Uri imageFilePath = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(imageFilePath, filePathColumn, null, null, null);
        String picturePath = "";
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                picturePath = cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }
        } else {
            picturePath = imageFilePath.toString();
        }
        if (picturePath.startsWith("file://")) {
            picturePath = picturePath.substring(7);
        }
        //进入图像剪辑模式
        Intent intent = new Intent(this, ClipPictureActivity.class);
        intent.putExtra("image_url", picturePath);
        // The cropped image comes back to onActivityResult under IMAGE_CLIP_PIC_RESULT.
        startActivityForResult(intent, IMAGE_CLIP_PIC_RESULT);
    }

    /**
     * 处理选取的图片，并压缩上传
     */
    public void setTakePhotosFromLib(final List<Uri> uris, List<String> selectPathList) throws Exception {

        // A null or empty list skips compression, so nothing is uploaded.
        if (selectPathList != null && selectPathList.size() > 0) {
            final String dirPath = DTFileUtils.getCachePath(this);
            // Luban passes files of 500 KB or less through uncompressed and writes compressed
            // copies into the app's cache directory.
            Luban.with(this).load(selectPathList)
                    .ignoreBy(500)
                    .setTargetDir(dirPath)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Paths that are empty or end in .gif, in any letter case, are left
                            // out of compression.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(final File file) {
                            // 压缩成功后调用，返回压缩后的图片文件

                            if (file.exists()) {
                                // The upload runs only when the compressed file exists, and its
                                // observer is the only place where headImgUrl is set.
                                commonPresenter.uploadImg(file, new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(String s) {
                                        // The returned string is kept as the avatar URL and loaded
                                        // into the round avatar view.
                                        headImgUrl = s;
                                        ImageLoader.loadImageByUrl(RegisterActivity.this, registerUploadHeadIv, headImgUrl);
                                        LogHelper.i("--------------" + s);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // An upload failure is only logged, and headImgUrl keeps
                                        // its previous value, which is empty if no earlier upload
                                        // succeeded.
                                        LogHelper.i("--------------" + e.getMessage());
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                            }
                        }

                        // A compression failure shows a message and leaves headImgUrl unchanged.
                        @Override
                        public void onError(Throwable e) {
                            // 当压缩过程出现问题时调用
                            showMessage("Image compression failed：" + e.getMessage());
                        }
                    }).launch();
        }
    }

    /*
     * 动态申请读取手机存储卡权限
     * */
    public boolean getPermission() {
        // Returns true only when both permissions are already held; otherwise it requests them
        // under request code 1 and returns false, so the caller does nothing this time.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            LogHelper.i("已经申请相关权限");
            return true;
        } else {
            EasyPermissions.requestPermissions(this, ResUtil.getString(this, R.string.need_camera_permission), 1, permissions);
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result to EasyPermissions is what makes onPermissionsGranted and
        // onPermissionsDenied get called.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogHelper.i("相关权限获取成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings dialog, since the system no longer shows its
        // own prompt; after an ordinary denial nothing happens, and the next avatar tap asks
        // again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(ResUtil.getString(this, R.string.pre_tip))
                    .setPositiveButton(ResUtil.getString(this, R.string.pre_positive))
                    .setNegativeButton(ResUtil.getString(this, R.string.pre_negative))
                    .setRationale(ResUtil.getString(this, R.string.camera_rationale_tip))
                    .build().show();
        }
    }

}
