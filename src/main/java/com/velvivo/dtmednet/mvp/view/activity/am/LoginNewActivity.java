/*
 * Runs the login screen, where the user picks phone or email login, types an account and password,
 * and logs in through LoginPresenterNew. The login button is enabled only while both fields hold
 * non-blank text. A tap builds a ReqLoginBean and passes it to the presenter, which is created in
 * initData. The presenter answers through the view contract. loginSuccess saves the account to the
 * local greenDAO store and opens MainActivity, while emailNeedVerify and requestError show a
 * SimpleTwoDialog. The field isPhonOrEmail, set by the radio group, decides the email check, the
 * login type sent and the wording of some errors; respType decides what the dialog's OK button
 * does.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.maning.library.MClearEditText;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.LoginAccountBean;
import com.velvivo.dtmednet.bean.request.ReqLoginBean;
import com.velvivo.dtmednet.easeIM.DTHelper;
import com.velvivo.dtmednet.greendao.LoginAccountBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.am.LoginNewContract;
import com.velvivo.dtmednet.mvp.presenter.am.LoginPresenterNew;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleTwoDialog;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.PhoneStateUtil;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.StringUtil;
import com.velvivo.dtmednet.utils.TimeUtil;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

public class LoginNewActivity extends BaseActivity implements LoginNewContract.View {

    @BindView(R.id.login_cellphone_num_et)
    MClearEditText loginCellphoneNumEt;
    @BindView(R.id.passwordEditText)
    MClearEditText passwordEditText;
    @BindView(R.id.radiobtn_phone)
    RadioButton radiobtnPhone;
    @BindView(R.id.radiobtn_email)
    RadioButton radiobtnEmail;
    @BindView(R.id.radiogroup_select_day)
    RadioGroup radiogroupSelectDay;
    @BindView(R.id.login_accounts_list_ll)
    LinearLayout loginAccountsListLl;
    @BindView(R.id.register_treaty_cb)
    CheckBox registerTreatyCb;
    @BindView(R.id.register_treaty_tv)
    TextView registerTreatyTv;
    @BindView(R.id.register_privacy_tv)
    TextView registerPrivacyTv;
    @BindView(R.id.treaty_zh_ll)
    LinearLayout treatyZhLl;
    @BindView(R.id.login_bt)
    Button loginBt;
    @BindView(R.id.login_bg)
    LinearLayout loginBg;
    @BindView(R.id.register_pwc_iv)
    ImageView registerPwd;
    @BindView(R.id.logonImage)
    ImageView logonImage;
    private LoginPresenterNew mPresenter;
    private SimpleTwoDialog simpleHintDialog;
    private int respType = 0;

    @Override
    protected void initView() {
        // Any system language other than "zh" swaps in the English logo; for "zh" the layout's own
        // image stays.
        if (!PhoneStateUtil.getSysConfigLanguage(this).equals("zh")) {
            logonImage.setImageResource(R.mipmap.logo_english);
        }
    }

    @Override
    protected void initViewListener() {
        initWatch();
        // Switching mode clears both fields, which also makes the combined text stream emit false
        // and disables the login button until both are filled again.
        radiogroupSelectDay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {//获取点击选项的id
                    case R.id.radiobtn_phone:
                        isPhonOrEmail = true;
                        loginCellphoneNumEt.setHint(ResUtil.getString(mContext, R.string.please_input_phone_number));
                        break;
                    case R.id.radiobtn_email:
                        isPhonOrEmail = false;
                        loginCellphoneNumEt.setHint(ResUtil.getString(mContext, R.string.login_account_hint_email_new));
                        break;
                }
                loginCellphoneNumEt.setText("");
                passwordEditText.setText("");
            }
        });
    }

    /**
     * True means phone mode and false means email mode; it starts as phone and is read by onLogin
     * and requestError.
     */
    private boolean isPhonOrEmail = true;


    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void initTheme(int theme) {

    }

    void initWatch() {
        // combineLatest emits only once both streams have emitted, and RxTextView.textChanges
        // emits the current text on subscription, so the button state is set right away. apply
        // ignores its arguments and rereads both fields with trim, so an account of "   " counts
        // as empty and keeps the button disabled.
        Observable<Boolean> observable = Observable.combineLatest(RxTextView.textChanges(loginCellphoneNumEt)
                , RxTextView.textChanges(passwordEditText), new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence, CharSequence charSequence2) {

                        if (!TextUtils.isEmpty(loginCellphoneNumEt.getText().toString().trim())
                                && !TextUtils.isEmpty(passwordEditText.getText().toString().trim())) {
                            return true;
                        }
                        return false;
                    }
                });
        // Each emission sets the button state directly: true enables it, false disables it.
        observable.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean enable) throws Exception {
                loginBt.setEnabled(enable);
            }
        });
    }

    @Override
    protected void process() {

    }

    @OnClick(R.id.login_bt)
    public void onLogin(View view) {
        // Both texts are sent untrimmed, even though the enable check trims them.
        final String limitName = loginCellphoneNumEt.getText().toString();
        final String regPassWord = passwordEditText.getText().toString();
        // Only email mode is format-checked here; a phone number goes to the presenter without any
        // local check.
        if (!isPhonOrEmail && !StringUtil.isEmail(limitName)) {
            showMessage(ResUtil.getString(mContext, R.string.emaill_geshi_not));
            return;
        }
        ReqLoginBean reqLoginBean = new ReqLoginBean();
        // The login type is "1" for phone and "2" for email.
        reqLoginBean.setLoginType(isPhonOrEmail ? "1" : "2");
        reqLoginBean.setLoginName(limitName);
        reqLoginBean.setPassword(regPassWord);
        mPresenter.reqLogin(reqLoginBean);
    }

    @Override
    protected void initData() {
        mPresenter = new LoginPresenterNew(this, this);
    }


    @Override
    public void getUserInfoSuccess() {
    }

    @OnClick(R.id.login_register_tv)
    public void regitLinear(View view) {
        startActivity(new Intent(this, RegisterNewActivity.class));
    }

    @OnClick(R.id.forgetPass)
    public void forgetPass(View view) {
        startActivity(new Intent(this, PassswordNewActivity.class));

    }

    @OnClick(R.id.register_pwc_iv)
    public void toPassword(View view) {
        // Only the exact pair TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD counts as hidden and
        // switches to visible with the pass_but icon. Any other input type falls to the else
        // branch, which hides the password and shows the pass_no_but icon.
        if (passwordEditText.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            registerPwd.setImageDrawable(ResUtil.getDrawable(R.mipmap.pass_but));
        } else {
            passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            registerPwd.setImageDrawable(ResUtil.getDrawable(R.mipmap.pass_no_but));
        }
        // Resetting the typeface after setInputType keeps the same font whether the password is
        // shown or hidden.
        passwordEditText.setTypeface(Typeface.DEFAULT);
        // Moves the cursor back to the end of the password after the input type changes.
        passwordEditText.setSelection(passwordEditText.getText().length());
    }

    @Override
    public void loginSuccess() {
        //登陆成功缓存账号
        String limitName = loginCellphoneNumEt.getText().toString();
        // The account and password are read from the fields again when success arrives, so they
        // are whatever the fields hold at that moment.
        String password = passwordEditText.getText().toString();
        String loginTime = TimeUtil.getSysDataTime();

        // The query matches on the account text; greenDAO's unique() returns null when nothing
        // matches and throws if more than one row matches.
        LoginAccountBean loginAccountBean = DaoHelper.getInstance().getDaoSession().
                getLoginAccountBeanDao().queryBuilder().where(LoginAccountBeanDao.Properties.Account.eq(limitName)).build().unique();
        // An existing row keeps its key, so insertOrReplaceInTx updates its password and login
        // time; otherwise a new row is inserted.
        if (loginAccountBean != null) {
            loginAccountBean.setPassword(password);
            loginAccountBean.setLoginTime(loginTime);
            DaoHelper.getInstance().getDaoSession().getLoginAccountBeanDao().insertOrReplaceInTx(loginAccountBean);
        } else {
            loginAccountBean = new LoginAccountBean();
            loginAccountBean.setAccount(limitName);
            loginAccountBean.setPassword(password);
            loginAccountBean.setLoginTime(loginTime);
            //加入缓存
            DaoHelper.getInstance().getDaoSession().getLoginAccountBeanDao().insertOrReplaceInTx(loginAccountBean);
        }

        // The DTHelper setup runs only when LoginUtil reports a logged-in state, but MainActivity
        // opens either way, and finish removes this screen from the back stack.
        boolean loginState = LoginUtil.getLoginState();
        if (loginState) {
            DTHelper.getInstance().init(DTApplication.getInstance());
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Shared by both dialogs. With respType 1 (email not verified), OK asks the presenter to send
     * an activation email to the typed account; with any other value OK only dismisses. Cancel
     * always just dismisses.
     */
    private SimpleTwoDialog.setOnClickListing onClickListener = new SimpleTwoDialog.setOnClickListing() {
        @Override
        public void setOnOkListing() {
            if (respType == 1) {//去激活

                String limitName = loginCellphoneNumEt.getText().toString();
                mPresenter.reqActivEmail(limitName);
            }
            simpleHintDialog.dismiss();
        }

        @Override
        public void setOnCancelListing() {
            simpleHintDialog.dismiss();
        }
    };

    @Override
    public void emailNeedVerify(String email) {
        // respType is set before the dialog is shown so the shared listener knows this dialog is
        // the activation prompt.
        respType = 1;
        simpleHintDialog = new SimpleTwoDialog(LoginNewActivity.this, R.style.custom_dialog, onClickListener);
        simpleHintDialog.show();
        if (simpleHintDialog.hintTv != null) {
            simpleHintDialog.hintTv.setText(ResUtil.getString(mContext, R.string.email_not_bangdian));
        }
    }

    @Override
    public void requestError(String errorInfo) {
        // Resetting to 0 keeps OK on an error dialog from requesting an activation email.
        respType = 0;
        simpleHintDialog = new SimpleTwoDialog(LoginNewActivity.this, R.style.custom_dialog, onClickListener);
        simpleHintDialog.show();
        if (simpleHintDialog.hintTv != null) {
            // Known server error texts are replaced with localized resource strings; any other
            // text is shown as received.
            if (errorInfo.equals("账号和密码不匹配")) {
                errorInfo = ResUtil.getString(mContext, R.string.zhanghao_mima_not_pin);
            }
            if (errorInfo.equals("密码被锁")) {
                errorInfo = ResUtil.getString(mContext, R.string.password_suo);
            }
            if (errorInfo.equals("手机号未注册")) {
                errorInfo = ResUtil.getString(mContext, R.string.phone_not_regiter);
            }
            if (errorInfo.equals("账号不存在")) {
                // The account-not-found text depends on the mode: phone mode uses the
                // unregistered-phone message, email mode the unbound-email message.
                if (isPhonOrEmail) {
                    errorInfo = ResUtil.getString(mContext, R.string.phone_not_regiter);
                } else {
                    errorInfo = ResUtil.getString(mContext, R.string.email_not_bangdian);
                }
            }
            simpleHintDialog.hintTv.setText(errorInfo);
        }
    }

    @Override
    public void showProgressDialog() {
        // The presenter's progress callbacks map onto the base activity's loading indicator.
        showLoading();
    }

    @Override
    public void dismissProgressDialog() {
        hideLoading();
    }

    private TextWatcher loginTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
