/*
 * Drives a password reset screen with two routes, chosen by tabs: a phone route in two steps and
 * an email route. On the phone route the user picks an area code from a list and requests a code
 * through the register presenter. The phone and code then go to the password presenter, whose
 * success callback stores a flag and moves to step two, where the new password and its
 * confirmation are submitted with that flag. The email route sends only the address. Text watchers
 * enable each action button once its fields are non-empty, and presenter callbacks open a hint
 * dialog whose OK button either closes the dialog or closes the screen.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velvivo.dtmednet.mvp.contract.am.PasswordContract;
import com.velvivo.dtmednet.mvp.contract.am.RegisterContract;
import com.velvivo.dtmednet.mvp.presenter.am.PasswordPresenter;
import com.velvivo.dtmednet.mvp.presenter.am.RegisterPresenter;
import com.velvivo.dtmednet.mvp.view.adapter.common.AreaCodeAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.utils.ResUtil;
import com.velvivo.dtmednet.utils.TimeCount;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements both view contracts so one instance can be handed to the register presenter for code
 * requests and to the password presenter for verification and reset.
 */
public class PasswordActivity extends BaseActivity implements RegisterContract.View, PasswordContract.View {

    @BindView(R.id.pw_mobile_et)
    public EditText pwPhoneEt;   //phone
    @BindView(R.id.pw_code_et)
    public EditText pwCodeEt;     //code
    @BindView(R.id.password_next_bt)
    public Button passwordNextBt;  //下一步
    @BindView(R.id.pw_reset_et)
    public EditText pwResetEt;    //密码
    @BindView(R.id.pw_reset_iv)
    public ImageView pwResetIv;
    @BindView(R.id.pwc_reset_et)
    public EditText pwcResetEt;   //确认密码
    @BindView(R.id.pwc_reset_iv)
    public ImageView pwcResetIv;
    @BindView(R.id.pw_submit_bt)
    public Button pwSubmitBt;    //密码提交按钮
    @BindView(R.id.pw_phone_tv)
    public TextView pwPhoneTv;   //phone 切换
    @BindView(R.id.pw_email_tv)
    public TextView pwEmailTv;   //email 切换
    @BindView(R.id.pw_phone_one_ll)
    public LinearLayout pwPhoneOneLl;   //phone 第一步
    @BindView(R.id.pw_phone_two_ll)
    public LinearLayout pwPhoneTwoLl;   //phone 第二步
    @BindView(R.id.pw_email_ll)
    public LinearLayout pwEmailLl;   //邮箱模块
    @BindView(R.id.pw_code_bt) //获取验证码
    public Button pwCodeBt;
    @BindView(R.id.pw_email_et)
    public EditText pwEmailEt;  //邮箱
    @BindView(R.id.password_email_send_bt)
    public Button pwEmailSendBt;  //发送邮件按钮


    private SimpleHintDialog simpleHintDialog;
    @BindView(R.id.pw_area_code_tv)
    public TextView pwAreaCodeTv;   //地区电话码
    @BindView(R.id.pw_area_code_ll)
    public LinearLayout pwAreaCodeLl;   //地区电话码布局
    @BindView(R.id.pw_area_code_rv)
    public RecyclerView pwAreaCodeRv;  //地区电话列表

    private AreaCodeAdapter areaCodeAdapter = null;
    /**
     * Tracks whether the area code list is open; it is flipped both by tapping the area code label
     * and by picking an item, so the two handlers must stay paired.
     */
    private Boolean showAreaCode = false;
    private String verifyCode = "";//验证码
    /**
     * Set from the step-one verification callback and forwarded in the reset request; it stays
     * false until that callback arrives.
     */
    private boolean verifyCodeFlag = false;


    /**
     * Filled only when the user picks an item, so both stay empty if the default first area code
     * is kept.
     */
    private String areaCodeCh = "";  //中文地区
    private String areaCodeEn = "";  //英文地区

    private RegisterContract.Presenter registerPresenter;
    private PasswordContract.Presenter pwPresenter;
    /**
     * 1 shows phone step one; reqVerifyCodeSuccess raises it, the back handlers lower it, and
     * choosing the email tab resets it to 1.
     */
    private int phoneStepIndex = 1;

    /**
     * Read by onClickListener to decide whether the OK button also finishes the activity.
     */
    private int hintDialogType = 0;  //对话框类型  0： 错误提示   1： 重置密码提示
    /**
     * The item click handler indexes this list by adapter position, so it must hold the same
     * entries in the same order as the adapter.
     */
    private List<AreaCodeBean> areaCodeList = new ArrayList<>();


    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_password;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initData() {
        // Both presenters take this activity as context and view; the click handlers assume they
        // already exist.
        registerPresenter = new RegisterPresenter(this, this);
        pwPresenter = new PasswordPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Starting state: phone tab selected, step one visible, and all three action buttons
        // disabled until their text watchers see input.
        pwPhoneTv.setBackground(ResUtil.getDrawable(R.drawable.shape_selected_bg));
        pwEmailTv.setBackground(ResUtil.getDrawable(R.drawable.shape_normal_bg));

        pwPhoneOneLl.setVisibility(View.VISIBLE);
        pwPhoneTwoLl.setVisibility(View.GONE);
        pwEmailLl.setVisibility(View.GONE);

        passwordNextBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_disable_bg));
        passwordNextBt.setClickable(false);
        pwSubmitBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_disable_bg));
        pwSubmitBt.setClickable(false);
        pwEmailSendBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_disable_bg));
        pwEmailSendBt.setClickable(false);

        // The fields start masked, using the exact combined value that onResetPw and onResetPwc
        // compare against.
        pwResetEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwcResetEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // A password input type switches an EditText to a monospace typeface, so the default
        // typeface is set back here.
        pwResetEt.setTypeface(Typeface.DEFAULT);
        pwcResetEt.setTypeface(Typeface.DEFAULT);

        areaCodeAdapter = new AreaCodeAdapter(new ArrayList<>(), PasswordActivity.this);
        areaCodeAdapter.setHeaderAndEmpty(true);
        areaCodeAdapter.setEnableLoadMore(false);
        pwAreaCodeRv.setAdapter(areaCodeAdapter);
        pwAreaCodeRv.setLayoutManager(new LinearLayoutManager(PasswordActivity.this));

        // The first entry becomes the displayed default code, so the dictionary list must not be
        // empty or get(0) throws.
        LinkedList<AreaCodeBean> areaCodeBeanLinkedList = DataDic.getAreaCodeBeanLinkedList();
        areaCodeList.addAll(areaCodeBeanLinkedList);
        areaCodeAdapter.replaceData(areaCodeList);
        areaCodeAdapter.notifyDataSetChanged();
        pwAreaCodeTv.setText(areaCodeList.get(0).getAreaCode());

        areaCodeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The label text set here is what onCode later reads and sends.
                pwAreaCodeTv.setText(areaCodeList.get(position).getAreaCode());
                areaCodeCh = areaCodeList.get(position).getName();
                areaCodeEn = areaCodeList.get(position).getEnName();

                // Items can be tapped only while the list is open (flag true), so this toggle
                // brings the flag back to false to match the hidden list.
                showAreaCode = !showAreaCode;
                pwAreaCodeLl.setVisibility(View.GONE);
            }
        });

    }


    @Override
    protected void process() {
    }


    @Override
    protected void initViewListener() {
        // One watcher serves both fields because the next button needs both to be filled.
        pwPhoneEt.addTextChangedListener(phoneTextWatcher);      //手机号
        pwCodeEt.addTextChangedListener(phoneTextWatcher);       //验证码
        pwResetEt.addTextChangedListener(pwTextWatcher);   //设置密码
        pwcResetEt.addTextChangedListener(pwTextWatcher);   //确认密码
        pwEmailEt.addTextChangedListener(emailTextWatcher);
    }


    @OnClick(R.id.pw_phone_tv)
    public void onSelectPhone(View view) {
        pwPhoneTv.setBackground(ResUtil.getDrawable(R.drawable.shape_selected_bg));
        pwEmailTv.setBackground(ResUtil.getDrawable(R.drawable.shape_normal_bg));
        //第一步
        if (phoneStepIndex == 1) {
            pwPhoneOneLl.setVisibility(View.VISIBLE);
            pwPhoneTwoLl.setVisibility(View.GONE);
            pwEmailLl.setVisibility(View.GONE);

        } else {
            pwPhoneOneLl.setVisibility(View.GONE);
            pwPhoneTwoLl.setVisibility(View.VISIBLE);
            pwEmailLl.setVisibility(View.GONE);
        }


    }

    @OnClick(R.id.pw_email_tv)
    public void onSelectEmail(View view) {
        // Switching to email drops phone progress: returning to the phone tab shows step one, and
        // back then closes the screen.
        phoneStepIndex = 1;

        pwPhoneTv.setBackground(ResUtil.getDrawable(R.drawable.shape_normal_bg));
        pwEmailTv.setBackground(ResUtil.getDrawable(R.drawable.shape_selected_bg));
        pwPhoneOneLl.setVisibility(View.GONE);
        pwPhoneTwoLl.setVisibility(View.GONE);
        pwEmailLl.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.pw_area_code_tv)
    public void onAreaCode(View view) {
        showAreaCode = !showAreaCode;
        if (showAreaCode) {
            pwAreaCodeLl.setVisibility(View.VISIBLE);
        } else {
            pwAreaCodeLl.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.pw_code_bt)
    public void onCode(View view) {

        // Holds either the default first area code or the one picked from the list.
        String areaCode = pwAreaCodeTv.getText().toString();
        String phone = pwPhoneEt.getText().toString();

        if (phone.equals("")) {
            showMessage(ResUtil.getString(this, R.string.please_input_phone_number));
        } else {
            // The first character of the label text is dropped before the code is sent with the
            // phone number.
            registerPresenter.reqCode(areaCode.substring(1),phone,2,"","");
            //启动定时器
            new TimeCount(PasswordActivity.this, pwCodeBt, 60000L, 1000L).start();
        }

    }

    @OnClick(R.id.password_next_bt)
    public void onPhoneNext(View view) {
        String phone = pwPhoneEt.getText().toString();
        String code = pwCodeEt.getText().toString();

        // Each empty field shows its own prompt and returns before the presenter is called.
        if (phone.equals("")) {
            showMessage(ResUtil.getString(this, R.string.please_input_phone_number));
            return;
        }
        if (code.equals("")) {
            showMessage(ResUtil.getString(this, R.string.please_input_code));
            return;
        }
        // The result arrives through reqVerifyCodeSuccess or requestError; until then the screen
        // stays on step one.
        pwPresenter.reqVerifyCode(phone, code);
    }


    @OnClick(R.id.pw_reset_iv)
    public void onResetPw(View view) {
        // Only the exact combined masked value counts as hidden; any other value, including the
        // visible type set on the next line, switches back to masked. Example: masked field, tap
        // shows text with the display icon; tap again masks it with the hide icon.
        if (pwResetEt.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            pwResetEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            pwResetIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_pw_display));
        } else {
            pwResetEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pwResetIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_pw_hide));
        }
        // Restores the non-monospace typeface after the type change and puts the cursor after the
        // existing text.
        pwResetEt.setTypeface(Typeface.DEFAULT);
        pwResetEt.setSelection(pwResetEt.getText().length());
    }

    @OnClick(R.id.pwc_reset_iv)
    public void onResetPwc(View view) {
        // Same toggle as onResetPw, applied to the confirmation field and its icon.
        if (pwcResetEt.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            pwcResetEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            pwcResetIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_pw_display));
        } else {
            pwcResetEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pwcResetIv.setImageDrawable(ResUtil.getDrawable(R.mipmap.ic_pw_hide));
        }
        pwcResetEt.setTypeface(Typeface.DEFAULT);
        pwcResetEt.setSelection(pwcResetEt.getText().length());
    }


    @OnClick(R.id.pw_submit_bt)
    public void onPwSubmit(View view) {
        String phone = pwPhoneEt.getText().toString();
        String code = pwCodeEt.getText().toString();
        String password = pwResetEt.getText().toString();
        String passwwordC = pwcResetEt.getText().toString();

        // The only check here: empty passwords cannot reach this point because pwTextWatcher
        // leaves the submit button unclickable until both fields have text.
        if (!password.equals(passwwordC)){
            showMessage(ResUtil.getString(this, R.string.passwords_inconsistent));
            return;
        }

        ReqPwPhoneBean reqPwPhoneBean = new ReqPwPhoneBean();
        // Carries the flag received from step-one verification; false if that step never
        // succeeded.
        reqPwPhoneBean.setFlag(verifyCodeFlag);
        reqPwPhoneBean.setPhoneNumber(phone);
        reqPwPhoneBean.setNewPassword(password);
        reqPwPhoneBean.setConfirmPassword(passwwordC);
        // The code from step one is sent again with the phone; the outcome returns through
        // resetPwSuccess or requestError.
        pwPresenter.reqResetPw(code, phone, reqPwPhoneBean);
    }

    @OnClick(R.id.password_email_send_bt)
    public void onEmailSubmit(View view){
        String email = pwEmailEt.getText().toString();
        // The send button is enabled by emailTextWatcher, but an empty address is still stopped
        // here with a prompt.
        if (email.equals("")){
            showMessage(ResUtil.getString(this, R.string.please_input_email_address));
            return;
        }

        pwPresenter.reqResetPwByEmail(email);

    }



    @OnClick(R.id.back_iv)
    public void onBack(View view){
        // On phone step two this returns to step one; on step one or the email tab it closes the
        // screen. onBackPressed repeats this logic, so changes must go to both.
        if (phoneStepIndex > 1){
            phoneStepIndex -=1;
            pwPhoneOneLl.setVisibility(View.VISIBLE);
            pwPhoneTwoLl.setVisibility(View.GONE);
            pwEmailLl.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (phoneStepIndex > 1){
            phoneStepIndex -=1;
            pwPhoneOneLl.setVisibility(View.VISIBLE);
            pwPhoneTwoLl.setVisibility(View.GONE);
            pwEmailLl.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Reads both fields rather than the changed text, so typing in either one re-evaluates
            // the button. Example: phone "123" with an empty code leaves it disabled; typing one
            // code digit enables it.
            if (!pwPhoneEt.getText().toString().equals("") && !pwCodeEt.getText().toString().equals("")) {
                passwordNextBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_bg));
                passwordNextBt.setClickable(true);
            } else {
                passwordNextBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_disable_bg));
                passwordNextBt.setClickable(false);
            }

        }
    };

    private TextWatcher pwTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Only non-emptiness is checked here; whether the two values match is tested in
            // onPwSubmit.
            if (!pwResetEt.getText().toString().equals("") && !pwcResetEt.getText().toString().equals("")) {
                pwSubmitBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_bg));
                pwSubmitBt.setClickable(true);
            } else {
                pwSubmitBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_disable_bg));
                pwSubmitBt.setClickable(false);
            }
        }
    };

    private TextWatcher emailTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The email send button needs just this one field to be non-empty.
            if (!pwEmailEt.getText().toString().equals("")) {
                pwEmailSendBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_bg));
                pwEmailSendBt.setClickable(true);
            } else {
                pwEmailSendBt.setBackground(ResUtil.getDrawable(R.drawable.selector_btn_disable_bg));
                pwEmailSendBt.setClickable(false);
            }
        }
    };


    @Override
    public void reqVerifyCodeSuccess(Boolean flag) {
        // Stores the flag for onPwSubmit and moves from step one to step two.
        this.verifyCodeFlag = flag;
        phoneStepIndex += 1;

        pwPhoneOneLl.setVisibility(View.GONE);
        pwPhoneTwoLl.setVisibility(View.VISIBLE);
        pwEmailLl.setVisibility(View.GONE);


    }


    @Override
    public void resetPwSuccess(String flag) {
        //成功 退出

        flag.equals("email");

        // Type 1 makes the OK button close the screen as well as the dialog; the text passed in
        // becomes the dialog message.
        hintDialogType = 1;
        simpleHintDialog = new SimpleHintDialog(PasswordActivity.this, R.style.custom_dialog, onClickListener);
        simpleHintDialog.show();
        // The message text is set only when the dialog has a hintTv view; otherwise the dialog
        // shows without it.
        if (simpleHintDialog.hintTv != null){
            simpleHintDialog.hintTv.setText(flag);
        }
    }

    @Override
    public void registerSuccess(UserInfoBean result) {
    }

    @Override
    public void requestError(String message) {
        //错误提示
        hintDialogType = 0;
        simpleHintDialog = new SimpleHintDialog(PasswordActivity.this, R.style.custom_dialog, onClickListener);
        simpleHintDialog.show();
        // As in resetPwSuccess, the message is set only when the dialog exposes hintTv.
        if (simpleHintDialog.hintTv != null){
            simpleHintDialog.hintTv.setText(message);
        }
    }



    @Override
    public void getCodeSuccess(Object result) {

    }

    /**
     * Shared by both hint dialogs; it acts only on the OK view and relies on simpleHintDialog
     * pointing at the dialog shown most recently.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.custom_ok_tv) {
                // Any hintDialogType other than 0 or 1 leaves the dialog open.
                if (hintDialogType == 1) {
                    simpleHintDialog.dismiss();
                    finish();
                } else if (hintDialogType == 0) {
                    simpleHintDialog.dismiss();
                }
            }
        }
    };
}
