/*
 * Lets a user reset a password by phone or by email. A radio group picks which account field is
 * shown, and the send button asks RegisterPresenterNew for a verification code and attaches a
 * 60-second TimeCount to itself. The commit button validates the form and sends a ReqPwPhoneBean
 * through the presenter, whose replies come back through the RegisterNewContract.View callbacks
 * below. The active mode is never stored in a field: every branch reads it from whether
 * phoneLinear is visible. One shared text watcher keeps the commit button enabled only while the
 * visible account field, the code and both passwords are all non-empty.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.velvivo.dtmednet.DataDic;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.AreaCodeBean;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.bean.request.ReqPwPhoneBean;
import com.velvivo.dtmednet.bean.request.ReqRegisterBeanNew;
import com.velvivo.dtmednet.mvp.contract.am.RegisterNewContract;
import com.velvivo.dtmednet.mvp.presenter.am.RegisterPresenterNew;
import com.velvivo.dtmednet.mvp.view.adapter.common.AreaCodeAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.StringUtil;
import com.velvivo.dtmednet.utils.TimeCount;
import com.velvivo.dtmednet.utils.VerifyUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

//重置的页面
public class PassswordNewActivity extends BaseActivity implements RegisterNewContract.View {

    @BindView(R.id.toolbar_menu_iv)
    ImageView toolbarMenuIv;
    @BindView(R.id.radiobtn_phone)
    RadioButton radiobtnPhone;
    @BindView(R.id.radiobtn_email)
    RadioButton radiobtnEmail;
    @BindView(R.id.radiogroup_select_day)
    RadioGroup radiogroupSelectDay;
    @BindView(R.id.emaillText)
    EditText emaillText;
    @BindView(R.id.youxiangLinear)
    LinearLayout youxiangLinear;
    @BindView(R.id.register_area_code_tv)
    TextView registerAreaCodeTv;
    @BindView(R.id.phoneText)
    EditText phoneText;
    @BindView(R.id.phoneLinear)
    LinearLayout phoneLinear;
    @BindView(R.id.yanzhengText)
    EditText yanzhengText;
    @BindView(R.id.register_mobile_send_bt)
    Button registerMobileSendBt;
    @BindView(R.id.yanzhengMaLinear)
    LinearLayout yanzhengMaLinear;
    @BindView(R.id.setPasswordText)
    EditText setPasswordText;
    @BindView(R.id.setPassLinear)
    LinearLayout setPassLinear;
    @BindView(R.id.truePasswordText)
    EditText truePasswordText;
    @BindView(R.id.setTruePassLinear)
    LinearLayout setTruePassLinear;
    @BindView(R.id.commit_but)
    Button commitBut;
    @BindView(R.id.register_area_code_rv)
    RecyclerView registerAreaCodeRv;
    @BindView(R.id.register_area_code_ll)
    LinearLayout registerAreaCodeLl;
    @BindView(R.id.profile_sv)
    ScrollView profileSv;
    @BindView(R.id.login_bg)
    LinearLayout loginBg;
    @BindView(R.id.linePhoneView)
    View linePhoneView;
    @BindView(R.id.lineEmailView)
    View lineEmailView;
    private SimpleHintDialog simpleHintDialog;
    ReqRegisterBeanNew regisBean;
    private RegisterPresenterNew mPresenter;

    /**
     * Area codes shown in the picker. Positions here match adapter positions because this same
     * list is handed to replaceData, which lets the click listener index it directly.
     */
    private List<AreaCodeBean> areaCodeList = new ArrayList<>();
    private AreaCodeAdapter areaCodeAdapter = null;
    /**
     * Current area-code choice. It starts as the first entry and is replaced on each picker tap,
     * but the send and commit paths read the label text rather than this field.
     */
    AreaCodeBean areaCodeBean;
    /**
     * Countdown on the send button. It is null until the first code request and is replaced on
     * every send; it is stopped on a mode switch, on error "5004" and in onDestroy.
     */
    TimeCount mCountDownTimerUtils;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_password_new;
    }

    @Override
    protected void initTheme(int themeID) {

    }

    /**
     * Builds the presenter with this activity as both the context and the view callback, then
     * fills the area-code picker from DataDic. The list must hold at least one entry, because
     * index 0 is read for the default choice and label; an empty list throws
     * IndexOutOfBoundsException.
     */
    @Override
    protected void initView() {
        this.mPresenter = new RegisterPresenterNew(PassswordNewActivity.this,PassswordNewActivity.this);
        areaCodeAdapter = new AreaCodeAdapter(new ArrayList<>(),this);
        areaCodeAdapter.setHeaderAndEmpty(true);
        areaCodeAdapter.setEnableLoadMore(false);
        registerAreaCodeRv.setAdapter(areaCodeAdapter);
        registerAreaCodeRv.setLayoutManager(new LinearLayoutManager(this));
        LinkedList<AreaCodeBean> areaCodeBeanLinkedList = DataDic.getAreaCodeBeanLinkedList();
        areaCodeList.addAll(areaCodeBeanLinkedList);

        areaCodeBean = areaCodeList.get(0);

        areaCodeAdapter.replaceData(areaCodeList);
        areaCodeAdapter.notifyDataSetChanged();
        registerAreaCodeTv.setText(areaCodeList.get(0).getAreaCode());

        // A tap copies the chosen code into the label and into areaCodeBean, then hides the picker
        // panel again.
        areaCodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                registerAreaCodeTv.setText(areaCodeList.get(position).getAreaCode());
                areaCodeBean = areaCodeList.get(position);
                registerAreaCodeLl.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void process() {

    }

    @Override
    protected void initData() {

    }

    /**
     * All five inputs share one watcher, so an edit to any of them re-evaluates the whole form.
     */
    @Override
    protected void initViewListener() {

        emaillText.addTextChangedListener(registerTwoTextWatcher);
        phoneText.addTextChangedListener(registerTwoTextWatcher);
        yanzhengText.addTextChangedListener(registerTwoTextWatcher);
        setPasswordText.addTextChangedListener(registerTwoTextWatcher);
        truePasswordText.addTextChangedListener(registerTwoTextWatcher);

        radiogroupSelectDay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobtn_phone:
                        youxiangLinear.setVisibility(View.GONE);
                        phoneLinear.setVisibility(View.VISIBLE);
                        lineEmailView.setVisibility(View.INVISIBLE);
                        linePhoneView.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radiobtn_email:
                        youxiangLinear.setVisibility(View.VISIBLE);
                        phoneLinear.setVisibility(View.GONE);
                        lineEmailView.setVisibility(View.VISIBLE);
                        linePhoneView.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }

                // Switching mode wipes every input and disables commit, so a code or password
                // typed for one account type never carries over to the other. Each setText also
                // fires the shared watcher, which reaches the same disabled state.
                phoneText.setText("");
                emaillText.setText("");
                yanzhengText.setText("");
                setPasswordText.setText("");
                truePasswordText.setText("");
                commitBut.setEnabled(false);
                // The timer is cancelled and onFinish is called directly, so its end-of-countdown
                // handling runs now instead of after the remaining time. The label is then reset
                // explicitly on the next step.
                if (mCountDownTimerUtils != null){
                    mCountDownTimerUtils.cancel();
                    mCountDownTimerUtils.onFinish();
                }
                registerMobileSendBt.setText(ResUtil.getString(mContext,R.string.verification_code));
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.custom_ok_tv) {
                if (hintDialogType == 0) {
                    simpleHintDialog.dismiss();
                }
            }
        }
    };
    private int hintDialogType = 0;

    @OnClick({R.id.title_back_iv})
    public void onBack(View view) {
        finish();
    }

    /**
     * The hardware back key behaves exactly like the toolbar back icon: the page finishes without
     * asking.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Only an exact match on the fixed success text closes the page. Any other text leaves the
     * form open.
     */
    @Override
    public void getCodeSuccess(Object o) {

            if (!TextUtils.isEmpty(o.toString()) && o.toString().equals("重设密码成功")){
                finish();
            }
    }

    @Override
    public void registerSuccess(UserInfoBean userInfoBean) {

    }

    /**
     * Maps presenter error codes to messages, and any other code shows nothing. For "5004" the
     * countdown is stopped and the send label restored, so a new request can be made at once. For
     * the other matched string only the verification_code_error message is shown, and the
     * countdown keeps running.
     */
    @Override
    public void requestError(String code) {
        if(code.equals("5004")){
            if (mCountDownTimerUtils != null){
                mCountDownTimerUtils.cancel();
                mCountDownTimerUtils.onFinish();
            }
            showMessage(ResUtil.getString(mContext,R.string.phone_not_regiter));
            registerMobileSendBt.setText(ResUtil.getString(mContext,R.string.verification_code));
        } else if (code.equals("验证码错误")){
            showMessage(ResUtil.getString(mContext,R.string.verification_code_error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * The timer is cancelled and its reference dropped before the base teardown runs.
     */
    @Override
    protected void onDestroy() {
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }


    /**
     * One handler serves three buttons, switching on the view ID.
     */
    @OnClick({R.id.commit_but, R.id.register_area_code_tv, R.id.register_mobile_send_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_but:
                // The account check depends on the visible mode. A phone number is validated
                // together with the area-code label text (held in the local named phone); an email
                // is checked with StringUtil.isEmail on the trimmed text.
                if (phoneLinear.getVisibility() == View.VISIBLE) {
                    String phone = registerAreaCodeTv.getText().toString();
                    if (!VerifyUtils.isMobileNumber(phone,phoneText.getText().toString())){
                        showMessage(ResUtil.getString(mContext,R.string.phone_number_no));
                        return;
                    }
                } else {
                    if (!StringUtil.isEmail(emaillText.getText().toString().trim())) {
                        showMessage(ResUtil.getString(mContext, R.string.emaill_geshi_not));
                        return;
                    }
                }
                // Length is measured after trim, so "  abc12  " counts as 5 characters and is
                // rejected. The same trimmed values are compared and sent.
                if (setPasswordText.getText().toString().trim().length()<6){
                    showMessage(ResUtil.getString(mContext,R.string.password_sex_big));
                    return;
                }

                // Matching passwords build the request: accountType is "1" for phone and "2" for
                // email, and the code, account name and both passwords are all trimmed. A mismatch
                // only shows a message.
                if (setPasswordText.getText().toString().trim().equals
                        (truePasswordText.getText().toString().trim())) {
                        ReqPwPhoneBean reqPwPhoneBean = new ReqPwPhoneBean();
                        String accountName;
                        String accountType;
                    if (phoneLinear.getVisibility() == View.VISIBLE) {
                        accountName = phoneText.getText().toString().trim();
                        accountType = "1";
                    }else{
                        accountName = emaillText.getText().toString().trim();
                        accountType = "2";
                    }
                    reqPwPhoneBean.setMobileVerificationCode(yanzhengText.getText().toString().trim());
                    reqPwPhoneBean.setAccountType(accountType);
                    reqPwPhoneBean.setAccountName(accountName);
                    reqPwPhoneBean.setNewPassword(setPasswordText.getText().toString().trim());
                    reqPwPhoneBean.setConfirmPassword(truePasswordText.getText().toString().trim());
                    mPresenter.reqResetPwPhontAndEmail(reqPwPhoneBean);

                } else {
                    showMessage(ResUtil.getString(mContext, R.string.passwords_inconsistent));
                }
                break;
            case R.id.register_mobile_send_bt:
                // An empty phone number leaves through break and an invalid one through return.
                // Since nothing follows the switch, neither sends anything.
                if (phoneLinear.getVisibility() == View.VISIBLE) {
                    String areaCode = registerAreaCodeTv.getText().toString();
                    String phone = phoneText.getText().toString();
                    if (phone.equals("")) {
                        showMessage(ResUtil.getString(this, R.string.please_input_phone_number));
                        break;
                    }
                    if (!VerifyUtils.isMobileNumber(areaCode,phone)) {
                        showMessage("手机号码不合法");
                        return;
                    }
                    // The first character of the area-code label is dropped before sending. The
                    // countdown (60000 ms total, 1000 ms ticks) starts right after the request is
                    // issued, without waiting for a reply.
                    mPresenter.reqCode(areaCode.substring(1),phone,2,"","");

                    mCountDownTimerUtils = new TimeCount(this, registerMobileSendBt, 60000, 1000);
                    mCountDownTimerUtils.start();

                } else {
                    // In email mode both checks break out before anything starts. Otherwise the
                    // countdown starts before restEmailCode is called.
                    String email = emaillText.getText().toString();
                    if (email.equals("")) {
                        showMessage(ResUtil.getString(this, R.string.please_input_email_address));
                        break;
                    }
                    if (!StringUtil.isEmail(email)) {
                        showMessage(ResUtil.getString(mContext, R.string.emaill_geshi_not));
                        break;
                    }
                    mCountDownTimerUtils = new TimeCount(this, registerMobileSendBt, 60000, 1000);
                    mCountDownTimerUtils.start();
                    mPresenter.restEmailCode(email);
                }
                break;
            // Opens the area-code picker. It closes again when an item is tapped.
            case R.id.register_area_code_tv:
                registerAreaCodeLl.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Only afterTextChanged does work. It runs after each edit to any of the five inputs and
     * recomputes the commit button state from scratch.
     */
    private TextWatcher registerTwoTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The code and both passwords must be non-empty, then only the account field of the
            // visible mode counts; in email mode, for example, a filled phone field is ignored. No
            // trimming happens here, so a single space counts as input and is caught later by the
            // commit checks.
            if (!TextUtils.isEmpty(yanzhengText.getText().toString())&&
                    !TextUtils.isEmpty(setPasswordText.getText().toString())&&
                    !TextUtils.isEmpty(truePasswordText.getText().toString())) {
                if (phoneLinear.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(phoneText.getText().toString())) {
                        commitBut.setEnabled(true);
                    } else {
                        commitBut.setEnabled(false);
                    }
                } else {
                    if (!TextUtils.isEmpty(emaillText.getText().toString())) {
                        commitBut.setEnabled(true);
                    } else {
                        commitBut.setEnabled(false);
                    }
                }
            } else {
                commitBut.setEnabled(false);
            }

        }
    };
}
