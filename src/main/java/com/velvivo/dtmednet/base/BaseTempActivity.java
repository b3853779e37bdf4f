/*
 * Variant of the base screen with a translucent status bar: onCreate sets a stable layout flag,
 * makes the status bar see-through, inflates the subclass layout, registers with ActivityHelper,
 * binds the optional toolbar views and runs initView, initData, initViewListener and process in
 * that order. The back arrow, the input method service and the loading dialog are set up only
 * after those hooks. onResume passes the current app theme to initTheme each time the screen
 * returns. The remaining helpers handle toolbar text, two waiting dialogs, toasts, forced logout
 * and closing the keyboard when a touch misses the focused text field.
 */
package com.velvivo.dtmednet.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.helper.ActivityHelper;
import com.velvivo.dtmednet.mvp.view.activity.am.LoginNewActivity;
import com.velvivo.dtmednet.mvp.view.custom.LoadDialog;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.AppThemeUtils;
import com.velvivo.dtmednet.utils.ResUtil;

public abstract class BaseTempActivity extends AppCompatActivity {
    public final   String            TAG = this.getClass().getSimpleName();
    /**
     * Checked once after the hooks finish; a screen sets it to true, in an initializer or a hook,
     * to hide the back arrow.
     */
    public         boolean           isRootView;//主页就把此项置为true
    public         LoadDialog        loadDialog;
    protected      ProgressDialog    mProgressDialog;
    protected      Context           mContext;
    /**
     * Optional bindings: each field stays null when the page layout has no such view, which is why
     * every toolbar setter tests for null.
     */
    @BindView(R.id.toolbar_bg)
    public         LinearLayout      toolbarBg;
    @BindView(R.id.title_back_iv)
    public         ImageView         titleBackIv;
    @BindView(R.id.title_tv)
    public         TextView          titleTv;
    @BindView(R.id.right_tv)
    public         TextView          rightTv;
    @BindView(R.id.toolbar_menu_iv)
    public         ImageView         toolbarMenuIv;
    public         Menu              mMenu;
    protected      InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        View decorView = getWindow().getDecorView();
        // Only the stable-layout flag is set, and it replaces any system UI flags set before.
        int option =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);

        StatusBarCompat.setTranslucent(getWindow(), true);//使状态栏透明

        setContentView(getPageLayoutID());

        ActivityHelper.addActivity(this);

        // ButterKnife binds against the content set just above, so these calls keep this order,
        // and both precede initView so the hooks see bound fields.
        ButterKnife.bind(this);

        initView();
        initData();
        initViewListener();
        process();

        // Needs both the container and the arrow view; the root screen hides the arrow, and other
        // pages show it and close on tap.
        if (toolbarBg != null && titleBackIv != null) {

            if (isRootView) {
                titleBackIv.setVisibility(View.GONE);
            } else {
                titleBackIv.setVisibility(View.VISIBLE);
                titleBackIv.setOnClickListener(view -> finish());
            }
        }
        // Both this and the loadDialog assignment come after the hooks, so inputMethodManager and
        // loadDialog are still null inside them.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        loadDialog = new LoadDialog(this);
    }

    /**
     * runOnUiThread lets background code call this; a still-null loadDialog, as during the hooks,
     * is created on demand.
     */
    public void showLoading(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(loadDialog==null){
                    loadDialog=new LoadDialog(BaseTempActivity.this);
                }
                loadDialog.show();
            }
        });
    }

    public void hideLoading(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(loadDialog!=null&&loadDialog.isShowing()) {
                    loadDialog.dismiss();
                }
            }
        });
    }


    protected abstract int getPageLayoutID();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initViewListener();

    protected abstract void process();

    /**
     * Called from every onResume with AppThemeUtils.getCurreAppTheme(), so a theme changed
     * elsewhere shows once the screen returns.
     */
    protected abstract void initTheme(int theme);

    @Override
    public void setTitle(CharSequence title) {
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    public void setRight(CharSequence title) {
        if (rightTv != null) {
            rightTv.setText(title);
        }
    }

    public void setRightImg(Drawable drawable){
        if (toolbarMenuIv != null) {
            toolbarMenuIv.setImageDrawable(drawable);
        }
    }

    public void setRightOnClick(View.OnClickListener listener) {
        if (rightTv != null) {
            rightTv.setOnClickListener(listener);
        }
    }

    public void setToolbarBgColor(int color) {
        if (toolbarBg != null) {
            toolbarBg.setBackgroundColor(color);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initTheme(AppThemeUtils.getCurreAppTheme());
    }

    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        loadDialog.dismiss();
        loadDialog=null;
        ActivityHelper.removeActivity(this);
    }

    /**
     * msg must not be null; text containing ConnectException is swapped for the no_network_tips
     * string before the toast.
     */
    public void showMessage(String msg) {
        if (msg.contains("ConnectException")) {
            msg =  ResUtil.getString(mContext,R.string.no_network_tips);
        }
        ResUtil.showToast(this, msg);
    }

    /**
     * Replaces any earlier progress dialog so only one is tracked; null or empty text gets a fixed
     * default label, and the user cannot cancel the dialog.
     */
    public void showProgressDialog(String text) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.customized_progressbar, null);//得到加载view

        TextView tv_title = v.findViewById(R.id.tv_title);
        if(!TextUtils.isEmpty(text)){
            tv_title.setText(text);
        }else {
            tv_title.setText("正在加载");
        }
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // Set after show(), because ProgressDialog builds its own layout on first show and would
        // overwrite a view set before it.
        mProgressDialog.setContentView(v);
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
    /**
     * Order matters: login state is cleared, all tracked activities finish, the login screen
     * starts, and the toast uses the application context since this activity is finishing.
     */
    public void tokenOverdue() {
        LoginUtil.loginOut();
        ActivityHelper.finishAllActivities();
        startActivity(new Intent(this, LoginNewActivity.class));
        ResUtil.showToast(DTApplication.getContext(),
                ResUtil.getString(this, R.string.token_invalid));

    }

    /**
     * Does nothing when the window is in the hidden soft input state or no view has focus.
     */
    protected void hideSoftKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN may close the keyboard, and super always receives the event so normal
        // touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true for an EditText when the touch is outside its window rectangle or exactly on an
     * edge. Example: location (20, 40) and size 200 by 60 give right 220 and bottom 100; a touch
     * at (10, 70) fails x > 20 and returns true, while one at (100, 70) returns false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
