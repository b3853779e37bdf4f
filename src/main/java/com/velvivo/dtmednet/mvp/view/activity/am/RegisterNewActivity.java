/*
 * Shows a screen of four clickable layouts, and tapping one opens RegisterNewThreeActivity with a
 * "doctorType" extra from "1" to "4" that identifies the choice. initData builds the presenter
 * with this activity as its view, and the presenter's registerSuccess callback closes the screen.
 * getPermission checks camera and storage access through EasyPermissions and asks for it when
 * missing. The system result is routed through onRequestPermissionsResult to onPermissionsGranted
 * or onPermissionsDenied. The title back icon and the system back key both just finish the
 * activity.
 */
package com.velvivo.dtmednet.mvp.view.activity.am;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.maning.library.MClearEditText;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.bean.UserInfoBean;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.am.RegisterNewContract;
import com.velvivo.dtmednet.mvp.presenter.CommonPresenter;
import com.velvivo.dtmednet.mvp.presenter.am.RegisterPresenterNew;
import com.velvivo.dtmednet.mvp.view.adapter.common.AreaCodeAdapter;
import com.velvivo.dtmednet.mvp.view.adapter.common.UserTypeAdapter;
import com.velvivo.dtmednet.mvp.view.dialog.SimpleHintDialog;
import com.velvivo.dtmednet.utils.ResUtil;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implementing RegisterNewContract.View lets the presenter call back into getCodeSuccess,
 * requestError and registerSuccess. The listener and permission interfaces let the activity itself
 * be handed to check boxes and to EasyPermissions.
 */
public class RegisterNewActivity extends BaseActivity implements RegisterNewContract.View, CompoundButton.OnCheckedChangeListener, EasyPermissions.PermissionCallbacks {
    /**
     * These fields are filled by RegisterNewActivity_ViewBinding, which looks up each id as a
     * required view, so every id must exist in activity_register_new.
     */
    @BindView(R.id.huliDoctor)
    LinearLayout huliDoctor;
    @BindView(R.id.yiliaoDoctor)
    LinearLayout yiliaoDoctor;
    @BindView(R.id.register_name)
    MClearEditText registerName;
    @BindView(R.id.register_treaty_cb)
    CheckBox registerTreatyCb;
    @BindView(R.id.register_treaty_tv)
    TextView registerTreatyTv;
    @BindView(R.id.register_privacy_tv)
    TextView registerPrivacyTv;
    @BindView(R.id.treaty_zh_ll)
    LinearLayout treatyZhLl;
    @BindView(R.id.next_but)
    Button nextBut;
    @BindView(R.id.toolbar_menu_iv)
    ImageView toolbarMenuIv;
    @BindView(R.id.login_bg)
    LinearLayout loginBg;
    @BindView(R.id.yiDoctor)
    LinearLayout yiDoctor;
    @BindView(R.id.linDoctor)
    LinearLayout linDoctor;

    /**
     * Created in initData with this activity passed for both constructor arguments, so it is null
     * until initData has run.
     */
    private RegisterNewContract.Presenter mPresenter;
    private CommonPresenter commonPresenter;
    private SimpleHintDialog simpleHintDialog;
    private UserTypeAdapter userTypeAdapter = null;
    private AreaCodeAdapter areaCodeAdapter = null;
    private String headImgUrl = "";
    /**
     * Both permissions are checked and requested together as one group under request code 1 in
     * getPermission.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private TextWatcher               registerOneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    private TextWatcher               registerTwoTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
        switch (buttonView.getId()) {
        }
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_register_new;
    }

    @Override
    protected void initData() {
        //业务初始化
        mPresenter = new RegisterPresenterNew(this, this);
        commonPresenter = new CommonPresenter();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            }
        }
    };

    /**
     * Wired to title_back_iv by the binding class and goes through its debouncing listener before
     * reaching here.
     */
    @OnClick(R.id.title_back_iv)
    public void onBack(View view) {
        finish();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void getCodeSuccess(Object object) {

    }

    @Override
    public void requestError(String message) {

    }

    @Override
    public void registerSuccess(UserInfoBean userInfo) {
        finish();
    }

    @Override
    protected void initView() {
      

    }

    @Override
    protected void initTheme(int  skinID) {

    }

    @Override
    protected void initViewListener() {

    }

    @Override
    protected void process() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取需要的权限
    public boolean getPermission() {
        boolean hasReadPermission = EasyPermissions.hasPermissions(this, permissions);
        if (!hasReadPermission) {
            EasyPermissions.requestPermissions(this, ResUtil.getString(this, R.string.need_camera_permission), 1, permissions);
            return false;
        }
        LogHelper.i("已经申请相关权限");
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Calling super first keeps the base activity's handling. Forwarding to EasyPermissions
        // then dispatches to onPermissionsGranted or onPermissionsDenied on this activity, because
        // it is passed as the callback receiver.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // This only logs. Any work that needed the permissions has to be started from here by
        // whoever adds it.
        LogHelper.i("相关权限获取成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when at least one denied permission was marked "don't
        // ask again", since the system will no longer prompt for it. A plain denial does nothing
        // and leaves the next getPermission call to ask again.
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
     * Bound to exactly these four ids, so one of the cases always matches and the extra is always
     * set. For example, tapping huliDoctor sends doctorType "3".
     */
    @OnClick({R.id.linDoctor, R.id.yiDoctor, R.id.huliDoctor, R.id.yiliaoDoctor})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, RegisterNewThreeActivity.class);
        switch (view.getId()) {
            case R.id.linDoctor:
                intent.putExtra("doctorType", "1");
                break;
            case R.id.yiDoctor:
                intent.putExtra("doctorType", "2");
                break;
            case R.id.huliDoctor:
                intent.putExtra("doctorType", "3");
                break;
            case R.id.yiliaoDoctor:
                intent.putExtra("doctorType", "4");
                break;
        }
        // This activity is not finished, so pressing back in RegisterNewThreeActivity returns to
        // this chooser.
        startActivity(intent);
    }
}
