/*
 * Runs the final registration screen. It collects a phone number or an email address, a
 * verification code and a password pair, then submits them through RegisterPresenterNew. initView
 * creates the request and sets its individual type from the "doctorType" intent extra.
 * initViewListener loads the area-code picker and wires the radio group, the agreement checkbox
 * and one shared text watcher; together these enable the commit button only when the required
 * fields are filled and the box is checked. The send button starts a TimeCount countdown and asks
 * the presenter for a code, while commit validates the input, fills the request and submits it.
 * requestError and a switch of input mode both cancel the countdown and restore the button label.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velvivo.dtmednet.DataDic;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.AreaCodeBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqRegisterBeanNew;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.am.RegisterNewContract;
import com.velvivo.dtmednet.mvp.presenter.am.RegisterPresenterNew;
import com.velvivo.dtmednet.mvp.view.activity.account.PolicyActivity;
import com.velvivo.dtmednet.mvp.view.activity.account.UserAgreementActivity;
import com.velvivo.dtmednet.mvp.view.adapter.common.AreaCodeAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.StringUtil;
import com.velvivo.dtmednet.utils.TimeCount;
import com.velvivo.dtmednet.utils.VerifyUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class RegisterNewThreeActivity extends BaseActivity implements RegisterNewContract.View, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.toolbar_menu_iv)
    ImageView toolbarMenuIv;
    @BindView(R.id.radiogroup_select_day)
    RadioGroup radiogroupSelectDay;
    @BindView(R.id.emaillText)
    EditText emaillText;
    @BindView(R.id.phoneText)
    EditText phoneText;
    @BindView(R.id.yanzhengText)
    EditText yanzhengText;
    @BindView(R.id.setPasswordText)
    EditText setPasswordText;
    @BindView(R.id.truePasswordText)
    EditText truePasswordText;
    @BindView(R.id.login_bg)
    LinearLayout loginBg;
    @BindView(R.id.commit_but)
    Button commitBut;
    @BindView(R.id.radiobtn_email)
    RadioButton radiobtnEmail;
    @BindView(R.id.radiobtn_phone)
    RadioButton radiobtnPhone;
    @BindView(R.id.youxiangLinear)
    LinearLayout youxiangLinear;
    @BindView(R.id.phoneLinear)
    LinearLayout phoneLinear;
    @BindView(R.id.setPassLinear)
    LinearLayout setPassLinear;
    @BindView(R.id.setTruePassLinear)
    LinearLayout setTruePassLinear;
    @BindView(R.id.yanzhengMaLinear)
    LinearLayout yanzhengMaLinear;
    @BindView(R.id.register_area_code_tv)
    TextView register_area_code_tv;
    @BindView(R.id.register_area_code_rv)
    public RecyclerView registerAreaCodeRv;
    @BindView(R.id.register_area_code_ll)
    public LinearLayout registerAreaCodeLl;
    @BindView(R.id.profile_sv)
    ScrollView profileSv;
    @BindView(R.id.register_treaty_cb)
    CheckBox registerTreatyCb;
    @BindView(R.id.register_treaty_tv)
    TextView registerTreatyTv;
    @BindView(R.id.treaty_zh_ll)
    LinearLayout treatyZhLl;
    @BindView(R.id.register_privacy_tv)
    TextView registerPrivacyTv;
    @BindView(R.id.register_mobile_send_bt)
    Button registerMobileSendBt;
    @BindView(R.id.lineEmailView)
    View lineEmailView;
    @BindView(R.id.linePhoneView)
    View linePhoneView;

    /**
     * Holds the area-code rows copied from DataDic. Item-click positions index into this list, so
     * it must stay in the same order as the adapter's data.
     */
    private List<AreaCodeBean> areaCodeList = new ArrayList<>();
    private AreaCodeAdapter areaCodeAdapter = null;


    /**
     * The watcher sets isInputText and the agreement checkbox sets isSelectChebox. The commit
     * button is enabled only when both are true.
     */
    private boolean isInputText, isSelectChebox;
    private RegisterPresenterNew mPresenter;
    private SimpleHintDialog simpleHintDialog;
    /**
     * Countdown on the send-code button. It stays null until the first send click, and each later
     * send replaces it with a new instance.
     */
    TimeCount mCountDownTimerUtils;
    /**
     * Area code currently selected in the picker. It defaults to the first list entry and is read
     * when commit is clicked.
     */
    AreaCodeBean areaCodeBean;
    /**
     * Created once in initView and filled further on each commit click, so fields set by an
     * earlier attempt stay on the object.
     */
    ReqRegisterBeanNew reqRegisterBeanNew;
    String doctorType;

    /**
     * Permissions checked and requested together by getPermission, with request code 1.
     */
    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_register_new_three;
    }

    @Override
    protected void initView() {
        mPresenter = new RegisterPresenterNew(this, this);
        reqRegisterBeanNew = new ReqRegisterBeanNew();
        // The extra must be present, because a switch on a null String throws
        // NullPointerException. Any value other than "1" to "4" leaves the individual type unset.
        doctorType = getIntent().getStringExtra("doctorType");
        switch (doctorType) {
            case "1":
                reqRegisterBeanNew.setIndividualType(1);
                break;
            case "2":
                reqRegisterBeanNew.setIndividualType(2);
                break;
            case "3":
                reqRegisterBeanNew.setIndividualType(3);
                break;
            case "4":
                reqRegisterBeanNew.setIndividualType(4);
                break;
        }
        if (reqRegisterBeanNew != null) {
            // Logs the partly filled request as JSON; at this point only the individual type has
            // been set.
            KLog.json(new Gson().toJson(reqRegisterBeanNew));
        }
    }


    /**
     * 用户协议
     *
     * @param view
     */
    @OnClick(R.id.register_treaty_tv)
    public void privacyRl(View view) {
        startActivity(new Intent(RegisterNewThreeActivity.this, UserAgreementActivity.class));
    }

    /**
     * 隐私政策
     *
     * @param view
     */
    @OnClick(R.id.register_privacy_tv)
    public void policy(View view) {
        startActivity(new Intent(RegisterNewThreeActivity.this, PolicyActivity.class));
    }

    @Override
    protected void initViewListener() {
        // The adapter starts with an empty list and receives the real rows below through
        // replaceData.
        areaCodeAdapter = new AreaCodeAdapter(new ArrayList<>(), this);
        areaCodeAdapter.setHeaderAndEmpty(true);
        areaCodeAdapter.setEnableLoadMore(false);
        registerAreaCodeRv.setAdapter(areaCodeAdapter);
        registerAreaCodeRv.setLayoutManager(new LinearLayoutManager(this));

        LinkedList<AreaCodeBean> areaCodeBeans = DataDic.getAreaCodeBeanLinkedList();
        areaCodeList.addAll(areaCodeBeans);
        // Requires DataDic to return at least one entry. The first entry becomes both the default
        // selection and the label text.
        areaCodeBean = areaCodeList.get(0);
        areaCodeAdapter.replaceData(areaCodeList);
        areaCodeAdapter.notifyDataSetChanged();
        register_area_code_tv.setText(areaCodeList.get(0).getAreaCode());
        areaCodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Updates the label and areaCodeBean together, so the shown code and the submitted
                // code match, and hides the picker panel opened by clicking the label.
                register_area_code_tv.setText(areaCodeList.get(position).getAreaCode());
                areaCodeBean = areaCodeList.get(position);
                registerAreaCodeLl.setVisibility(View.GONE);
            }
        });
        registerTreatyCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Repeats the watcher's gate, so toggling the box alone can enable or disable
                // commit without any text change.
                isSelectChebox = isChecked;
                if (isInputText && isSelectChebox) {
                    commitBut.setEnabled(true);
                } else {
                    commitBut.setEnabled(false);
                }
            }
        });
        radiogroupSelectDay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Shows the input block and underline for the chosen mode. The other underline is
                // made INVISIBLE rather than GONE, so it keeps its layout space.
                switch (i) {
                    case R.id.radiobtn_email:
                        youxiangLinear.setVisibility(View.VISIBLE);
                        phoneLinear.setVisibility(View.GONE);
                        lineEmailView.setVisibility(View.VISIBLE);
                        linePhoneView.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.radiobtn_phone:
                        youxiangLinear.setVisibility(View.GONE);
                        phoneLinear.setVisibility(View.VISIBLE);
                        lineEmailView.setVisibility(View.INVISIBLE);
                        linePhoneView.setVisibility(View.VISIBLE);
                        break;
                }
                // Clearing all five fields fires the shared watcher, which sets isInputText to
                // false. The explicit disable keeps commit off even before that happens.
                phoneText.setText("");
                emaillText.setText("");
                yanzhengText.setText("");
                setPasswordText.setText("");
                truePasswordText.setText("");
                commitBut.setEnabled(false);
                // cancel stops further ticks, and onFinish is called directly so the button
                // returns to its finished state at once. The label is then reset below.
                if (mCountDownTimerUtils != null) {
                    mCountDownTimerUtils.cancel();
                    mCountDownTimerUtils.onFinish();
                }
                registerMobileSendBt.setText((ResUtil.getString(mContext, R.string.verification_code)));
            }
        });
        emaillText.addTextChangedListener(registerTwoTextWatcher);
        phoneText.addTextChangedListener(registerTwoTextWatcher);
        yanzhengText.addTextChangedListener(registerTwoTextWatcher);
        setPasswordText.addTextChangedListener(registerTwoTextWatcher);
        truePasswordText.addTextChangedListener(registerTwoTextWatcher);
    }

    /**
     * Attached to all five edit texts. It ignores the changed Editable and re-reads every field,
     * so any edit re-evaluates the whole form.
     */
    private TextWatcher registerTwoTextWatcher = new TextWatcher() {


        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(yanzhengText.getText().toString()) || TextUtils.isEmpty(setPasswordText.getText().toString())
                    || TextUtils.isEmpty(truePasswordText.getText().toString())) {
                isInputText = false;
                commitBut.setEnabled(false);
            } else {
                if (TextUtils.isEmpty(phoneText.getText().toString()) && TextUtils.isEmpty(emaillText.getText().toString())) {
                    isInputText = false;
                    commitBut.setEnabled(false);
                } else {
                    isInputText = true;
                    if (isInputText && isSelectChebox) {
                        commitBut.setEnabled(true);
                    } else {
                        commitBut.setEnabled(false);
                    }
                }
            }
        }
    };

    @Override
    protected void initTheme(int themeId) {

    }

    @Override
    protected void initData() {
        // Creates a new presenter and stores it in the field, replacing any instance assigned by
        // initView.
        mPresenter = new RegisterPresenterNew(this, this);

    }

    @Override
    protected void process() {

    }

    @OnClick(R.id.title_back_iv)
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void registerSuccess(UserInfoBean userInfoBean) {
        // Opens the login screen after the success message. This activity is not finished here, so
        // it remains on the back stack.
        showMessage(ResUtil.getString(mContext, R.string.Registered_successfully));
        startActivity(new Intent(this, LoginNewActivity.class));

    }

    @Override
    public void getCodeSuccess(Object object) {

    }

    @Override
    public void requestError(String str) {
        // For the error strings "5007" and "1033", stops the countdown and restores the button
        // label. This dereferences mCountDownTimerUtils, so it relies on a send click having
        // created it.
        if (str.equals("5007") || str.equals("1033")
        ) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils.onFinish();
            registerMobileSendBt.setText((ResUtil.getString(mContext, R.string.verification_code)));
        }
        // Matches this server message literally and shows a localized error. Any other string
        // reaching this method produces no message.
        if (str.equals("验证码错误")) {
            showMessage(ResUtil.getString(this, R.string.verification_code_error));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer ticks after the screen is gone. The field is null
        // when no code was ever requested.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * 获取权限
     */
    public boolean getPermission() {
        // Returns true only when every listed permission is already held. Otherwise it starts an
        // asynchronous request and returns false, and the outcome arrives later through the
        // EasyPermissions callbacks.
        boolean flag = true;
        if (EasyPermissions.hasPermissions(this, permissions)) {//判断是否已经获取权限，否就去申请权限
            LogHelper.i("已经申请相关权限");
        } else {
            flag = false;
            EasyPermissions.requestPermissions(this,
                    ResUtil.getString(this, R.string.need_camera_permission), 1, permissions);
        }
        return flag;
    }


    /**
     * 将权限申请结果交给 EasyPermissions 处理
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions is what routes the result to onPermissionsGranted or
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions接管权限处理逻辑
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    /**
     * 当权限被成功申请的时候执行回调
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogHelper.i("相关权限获取成功");
    }

    /**
     * 当权限申请失败的时候执行的回调
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //若是在权限弹窗中，用户勾选了'NEVER ASK AGAIN.'或者'不在提示'，且拒绝权限。
        // 这时候，需要跳转到设置界面去，让用户手动开启。
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Offers a way to the app settings only when a permission was permanently denied. An
            // ordinary denial does nothing here.
            new AppSettingsDialog.Builder(this)
                    .setTitle(ResUtil.getString(this, R.string.pre_tip))
                    .setPositiveButton(ResUtil.getString(this, R.string.pre_positive))
                    .setNegativeButton(ResUtil.getString(this, R.string.pre_negative))
                    .setRationale(ResUtil.getString(this, R.string.camera_rationale_tip))
                    .build()
                    .show();
        }
    }

    @OnClick({R.id.commit_but, R.id.register_area_code_tv, R.id.register_mobile_send_bt})
    public void onViewClicked(View view) {
        // Read once before the switch. Later calls use substring(1) to drop the first character,
        // so a label like "+44" is sent as "44".
        String area_code = register_area_code_tv.getText().toString();
        String register_phone_number_et = phoneText.getText().toString();
        switch (view.getId()) {
            case R.id.commit_but:
                // 校验手机号或邮箱格式
                if (phoneLinear.getVisibility() == View.VISIBLE) {
                    if (!VerifyUtils.isMobileNumber(area_code, register_phone_number_et)) {
                        showMessage(ResUtil.getString(this, R.string.phone_number_no));
                        return;
                    }
                } else {
                    if (!StringUtil.isEmail(emaillText.getText().toString().trim())) {
                        showMessage(ResUtil.getString(mContext, R.string.emaill_geshi_not));
                        return;
                    }
                }
                // 判断密码是否不少于6位
                if (setPasswordText.getText().toString().trim().length() < 6) {
                    showMessage(ResUtil.getString(mContext, R.string.password_sex_big));
                    return;
                }
                // 判断密码是否一致
                if (!setPasswordText.getText().toString().trim().equals(truePasswordText.getText().toString().trim())) {
                    showMessage(ResUtil.getString(mContext, R.string.passwords_inconsistent));
                    return;
                }

                int register_type;
                String account;
                // Register type 1 means phone and 2 means email. Only the matching account field
                // is set on the request.
                if (phoneLinear.getVisibility() == View.VISIBLE) {
                    account = phoneText.getText().toString().trim();
                    register_type = 1;
                } else {
                    account = emaillText.getText().toString().trim();
                    register_type = 2;
                }
                reqRegisterBeanNew.setUserType(1);
                reqRegisterBeanNew.setRegisterType(register_type);
                if (register_type == 1) {
                    reqRegisterBeanNew.setPhoneNumber(account);
                } else {
                    reqRegisterBeanNew.setEmailAddress(account);
                }
                // Both passwords are sent as typed, without the trimming used in the checks above.
                reqRegisterBeanNew.setPassword(setPasswordText.getText().toString());
                reqRegisterBeanNew.setConfirmPassword(truePasswordText.getText().toString());
                // Takes the code from areaCodeBean rather than from the label and drops its first
                // character, as in the send-code path.
                reqRegisterBeanNew.setAreaCode(areaCodeBean.getAreaCode().substring(1));
                reqRegisterBeanNew.setAreaCodeCh(areaCodeBean.getName());
                reqRegisterBeanNew.setAreaCodeEn(areaCodeBean.getEnName());
                reqRegisterBeanNew.setCurrency(areaCodeBean.getCurrency());
                reqRegisterBeanNew.setMobileVerificationCode(yanzhengText.getText().toString());
                // The verification code is passed both as an argument and inside the request, via
                // setMobileVerificationCode above.
                mPresenter.reqRegister(yanzhengText.getText().toString(), reqRegisterBeanNew);
                break;
            case R.id.register_area_code_tv:
                // Shows the picker panel; an item click in initViewListener hides it again.
                registerAreaCodeLl.setVisibility(View.VISIBLE);
                break;
            case R.id.register_mobile_send_bt:
                // Phone path: rejects an empty number, then checks the format against the shown
                // area code. Only after both checks does it request an SMS code with type 1 and
                // two empty strings.
                if (phoneLinear.getVisibility() == View.VISIBLE) {
                    if (register_phone_number_et.equals("")) {
                        showMessage(ResUtil.getString(this, R.string.please_input_phone_number));
                        return;
                    }
                    if (!VerifyUtils.isMobileNumber(area_code, register_phone_number_et)) {
                        showMessage(ResUtil.getString(this, R.string.phone_number_no));
                        return;
                    }
                    mPresenter.reqCode(area_code.substring(1), register_phone_number_et, 1, "", "");
                    // Duration 60 * 1000 = 60000 with step 1000 gives 60 steps. The timer starts
                    // without waiting for the server, so a failed request is undone through
                    // requestError.
                    mCountDownTimerUtils = new TimeCount(this, registerMobileSendBt
                            , 60 * 1000, 1000);
                    mCountDownTimerUtils.start();
                } else {
                    String emaill = emaillText.getText().toString();
                    if (emaill.equals("")) {
                        showMessage(ResUtil.getString(this, R.string.please_input_email_address));
                        return;
                    }
                    if (!StringUtil.isEmail(emaill)) {
                        showMessage(ResUtil.getString(mContext, R.string.emaill_geshi_not));
                        return;
                    }
                    // Email path: after the empty and format checks, the timer starts before the
                    // email code is requested, the reverse of the phone path's order.
                    mCountDownTimerUtils = new TimeCount(this, registerMobileSendBt
                            , 60 * 1000, 1000);
                    mCountDownTimerUtils.start();
                    mPresenter.restRegisterEmailCode(emaill);
                }

                break;
        }

    }

}
