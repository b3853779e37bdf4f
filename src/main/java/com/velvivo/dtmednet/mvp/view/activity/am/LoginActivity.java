/*
 * Login screen: the login button stays disabled until both the account and password fields hold
 * text. When the account field gains focus, up to five accounts saved on the device are listed,
 * and tapping one fills both fields. A login tap builds a ReqLoginBean and hands it to the
 * presenter. The presenter answers through the LoginContract.View callbacks. loginSuccess saves
 * the account in the local database and opens MainActivity. emailNeedVerify and requestError show
 * a hint dialog, and respType decides what its OK button does. initViewListener needs initView to
 * have run first, because it sets a listener on the adapter that initView creates.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.LoginAccountBean;
import com.velvivo.dtmednet.bean.request.ReqLoginBean;
import com.velvivo.dtmednet.greendao.LoginAccountBeanDao;
import com.velvivo.dtmednet.helper.DaoHelper;
import com.velvivo.dtmednet.mvp.contract.am.LoginContract;
import com.velvivo.dtmednet.mvp.presenter.am.LoginPresenter;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.mvp.view.adapter.common.UserTypeAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements LoginContract.View{
    @BindView(R.id.login_bg)
    public LinearLayout loginBg;
    @BindView(R.id.login_cellphone_num_et)
    public EditText loginCellphoneNumEt;
    @BindView(R.id.login_verification_pw_et)
    public EditText loginPwEt;
    @BindView(R.id.login_bt)
    public Button loginBt;
    @BindView(R.id.login_forgetpw_tv)
    public TextView loginForgetPwTv;
    @BindView(R.id.login_accounts_list_ll)
    public LinearLayout loginAccountsListLl;
    @BindView(R.id.login_accounts_rv)
    public RecyclerView loginAccountsRv;
    /**
     * Created in initData, so onLogin and the dialog's OK button both need initData to have run
     * first.
     */
    private LoginContract.Presenter mPresenter;
    private SimpleHintDialog simpleHintDialog;
    /**
     * Set to 1 by emailNeedVerify and to 0 by requestError, just before each dialog opens, and
     * read by onClickListener when OK is tapped.
     */
    private int respType=0;
    private UserTypeAdapter userTypeAdapter = null;
    /**
     * Holds the full query result from the last time the account field gained focus. The item
     * click indexes it by adapter position, which lines up because the adapter holds its first
     * five or fewer accounts in the same order.
     */
    private List<LoginAccountBean> loginAccountBeans = null;

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The starting disabled state, which loginTextWatcher keeps up to date from then on.
        loginBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_disable_bg));
        loginBt.setClickable(false);
        //密码框使用默认字体
        loginPwEt.setTypeface(Typeface.DEFAULT);
        loginAccountsListLl.setVisibility(View.GONE);
        userTypeAdapter = new UserTypeAdapter(new ArrayList<>());
        userTypeAdapter.setHeaderAndEmpty(true);
        userTypeAdapter.setEnableLoadMore(false);
        loginAccountsRv.setAdapter(userTypeAdapter);
        loginAccountsRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initViewListener() {
        loginCellphoneNumEt.addTextChangedListener(loginTextWatcher);
        loginPwEt.addTextChangedListener(loginTextWatcher);
        loginCellphoneNumEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // 此处为得到焦点时的处理内容
                    loginAccountBeans = DaoHelper.getInstance().getDaoSession().getLoginAccountBeanDao().queryBuilder().list();
                    // With no stored accounts the panel is left as it was, which is hidden from
                    // initView or from the last focus loss.
                    if (loginAccountBeans != null && loginAccountBeans.size() > 0) {
                        List<String> accounts = new ArrayList<>();
                        // Caps the list at five: with 7 stored accounts, indexes 0 to 4 are shown;
                        // with 3, all three are shown.
                        if (loginAccountBeans.size()>4){
                            for (int i = 0; i < 5; i++) {
                                accounts.add(loginAccountBeans.get(i).getAccount());
                            }
                        }else {
                            for (int i = 0; i < loginAccountBeans.size(); i++) {
                                accounts.add(loginAccountBeans.get(i).getAccount());
                            }
                        }

                            userTypeAdapter.replaceData(accounts);
                            userTypeAdapter.notifyDataSetChanged();
                            loginAccountsListLl.setVisibility(View.VISIBLE);

                    }
                } else {
                    // 此处为失去焦点时的处理内容
                    loginAccountsListLl.setVisibility(View.GONE);
                }
            }
        });
        userTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Filling both fields fires loginTextWatcher for each, which enables the button
                // once both hold text and also hides the panel.
                loginCellphoneNumEt.setText(loginAccountBeans.get(position).getAccount());
                loginPwEt.setText(loginAccountBeans.get(position).getPassword());
                loginAccountsListLl.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    protected void process() {
    }

    @OnClick(R.id.login_bt)
    public void onLogin(View view) {
        //发起请求进行验证
        String account = loginCellphoneNumEt.getText().toString();
        String password = loginPwEt.getText().toString();
        // An empty field stops the request with a message, and the presenter is never called.
        if (account.equals("")) {
            showMessage("Please enter account");
            return;
        }
        if(password.equals("")){
            showMessage("Please input password");
            return;
        }

        ReqLoginBean reqLoginBean = new ReqLoginBean();
        // The account text is sent as the phone number field of the request.
        reqLoginBean.setPhoneNumber(account);
        reqLoginBean.setPassword(password);
        mPresenter.reqLogin(reqLoginBean);

    }

    @OnClick(R.id.login_bg)
    public void login_bg(View view){
        // Tapping the page background dismisses the saved-accounts panel.
        loginAccountsListLl.setVisibility(View.GONE);
    }

    public void refreshImgCode(){
    }

    @OnClick(R.id.login_forgetpw_tv)
    public void toPassword(View view) {
        Intent intent = new Intent(this, PasswordActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.login_register_tv)
    public void toRegister(View view) {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }


    /**
     * Shared by both fields, it reads both fields on every edit instead of using s, so a change to
     * either one re-checks the pair. Because it is a field initializer, it already exists when
     * initViewListener attaches it.
     */
    private TextWatcher loginTextWatcher = new TextWatcher() {
        // 在s中，从start开始的count长度的字符将被after长度的新字符所替代,此函数调用前，对s的修改还未发生
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // For example, account "abc" with an empty password gives the disabled look and an
            // unclickable button, while any text in both gives the enabled look.
            if (loginCellphoneNumEt.getText().toString().equals("") || loginPwEt.getText().toString().equals("")) {
                loginBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_disable_bg));
                loginBt.setClickable(false);
            } else {
                loginBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_bg));
                loginBt.setClickable(true);
            }
            // Any edit to either field hides the suggestion panel.
            loginAccountsListLl.setVisibility(View.GONE);
        }
    };

    @Override
    public void loginSuccess() {
        String TimeNow = TimeUtil.getSysDataTime();
        String account = loginCellphoneNumEt.getText().toString();
        String password = loginPwEt.getText().toString();
        // Looks up the stored record by account. unique() returns null when nothing matches, and
        // then a new record is built. Either way the record is saved with the current password and
        // login time.
        LoginAccountBean loginAccountBean = DaoHelper.getInstance().getDaoSession().getLoginAccountBeanDao()
                .queryBuilder().where(LoginAccountBeanDao.Properties.Account.eq(account)).
                        build().unique();
        if (loginAccountBean != null) {
            loginAccountBean.setPassword(password);
            loginAccountBean.setLoginTime(TimeNow);
            DaoHelper.getInstance().getDaoSession().getLoginAccountBeanDao().insertOrReplaceInTx(loginAccountBean);
        }else {
            loginAccountBean = new LoginAccountBean();
            loginAccountBean.setAccount(account);
            loginAccountBean.setPassword(password);
            loginAccountBean.setLoginTime(TimeNow);
            DaoHelper.getInstance().getDaoSession().getLoginAccountBeanDao().insertOrReplaceInTx(loginAccountBean);
        }

        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the login screen, so Back from MainActivity does not return here.
        finish();
    }

    @Override
    public void getUserInfoSuccess() {

    }

    /**
     * 邮箱需要验证
     * @param email
     */
    @Override
    public void emailNeedVerify(String email) {
        // Set before the dialog opens so that its OK tap triggers the email activation request.
        respType = 1;
        simpleHintDialog = new SimpleHintDialog(this, R.style.custom_dialog, onClickListener);
        simpleHintDialog.show();
        // The email text is set only when the dialog's hintTv exists.
        if (simpleHintDialog.hintTv != null)
            simpleHintDialog.hintTv.setText(email);
    }

    /**
     * 请求错误
     * @param message
     */
    @Override
    public void requestError(String message) {
        // A value of 0 makes OK only dismiss the dialog.
        respType = 0;
        simpleHintDialog = new SimpleHintDialog(this, R.style.custom_dialog, onClickListener);
        simpleHintDialog.show();
        if (simpleHintDialog.hintTv != null)
            simpleHintDialog.hintTv.setText(message);
    }

    /**
     * Shared by both hint dialogs. Only the custom_ok_tv id is handled, and clicks from any other
     * id leave the dialog open.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.custom_ok_tv:
                    //发送邮箱激活请求
                    if (respType == 1){
                        // The account is read from the field at the moment OK is tapped, not when
                        // the dialog opened.
                        String account = loginCellphoneNumEt.getText().toString();
                        mPresenter.reqActivEmail(account);
                    }
                    simpleHintDialog.dismiss();
                    break;
            }
        }
    };
}
