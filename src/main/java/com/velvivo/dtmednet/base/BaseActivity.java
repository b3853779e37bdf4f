/*
 * Base screen for the app's activities: onCreate inflates the subclass layout, registers the
 * activity with ActivityHelper, binds the optional toolbar views and then runs initView, initData,
 * initViewListener and process in that order. Only after those hooks does it wire the back arrow,
 * fetch the input method service and create the loading dialog, so those two fields are still null
 * while the hooks run. onResume hands the current app theme to initTheme each time the screen
 * comes back. The other helpers cover toolbar text, two kinds of waiting dialog, toasts, a forced
 * logout, and closing the keyboard when a touch lands outside the focused text field.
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

import com.velvivo.dtmednet.DTApplication;
import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.helper.ActivityHelper;
import com.velvivo.dtmednet.mvp.view.activity.am.LoginNewActivity;
import com.velvivo.dtmednet.mvp.view.custom.LoadDialog;
import com.velvivo.dtmednet.net.LoginUtil;
import com.velvivo.dtmednet.utils.AppThemeUtils;
import com.velvivo.dtmednet.utils.ResUtil;

public abstract class BaseActivity extends AppCompatActivity {
    public final   String            TAG = this.getClass().getSimpleName();
    /**
     * Read only once, at the end of onCreate after the subclass hooks; set it to true in a field
     * initializer or in one of the hooks to hide the back arrow.
     */
    public         boolean           isRootView;//主页就把此项置为true
    public         LoadDialog        loadDialog;
    protected      ProgressDialog    mProgressDialog;
    protected      Context           mContext;
    /**
     * The five toolbar views are bound as optional, so each stays null when the page layout lacks
     * it, which is why every toolbar setter below checks for null first.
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
        //设置旋转方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        View decorView = getWindow().getDecorView();
        // setSystemUiVisibility replaces the whole flag set, so only the light status bar flag is
        // active and the status bar icons are drawn dark.
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        //设置布局
        setContentView(getPageLayoutID());

        ActivityHelper.addActivity(this);

        // Binding must follow setContentView because the toolbar views are looked up in the
        // content just set, and must come before initView so the hooks see the bound fields.
        ButterKnife.bind(this);

        initView();

        initData();
        initViewListener();
        process();

        if (toolbarBg != null && titleBackIv != null) {

            // Runs only when both the toolbar container and the back arrow exist: the root screen
            // hides the arrow, and any other page shows it and finishes on tap.
            if (isRootView) {
                titleBackIv.setVisibility(View.GONE);
            } else {
                titleBackIv.setVisibility(View.VISIBLE);
                titleBackIv.setOnClickListener(view -> finish());
            }
        }
        // Assigned after the hooks, so hideSoftKeyboard must not be called from initView,
        // initData, initViewListener or process.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        loadDialog = new LoadDialog(this);
    }

    /**
     * Goes through runOnUiThread so worker threads may call it; on the UI thread it runs at once,
     * and a still-null loadDialog, as during the hooks, is created on demand.
     */
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadDialog == null) {
                    loadDialog = new LoadDialog(BaseActivity.this);
                }
                loadDialog.show();
            }
        });
    }

    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadDialog != null && loadDialog.isShowing()) {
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
     * Receives AppThemeUtils.getCurreAppTheme() on every onResume, including the first one right
     * after onCreate.
     */
    protected abstract void initTheme(int theme);

    /**
     * Writes to the toolbar title view instead of the window title, and does nothing when the
     * layout has no title view.
     */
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

    public void setRightImg(Drawable drawable) {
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
        loadDialog = null;
        ActivityHelper.removeActivity(this);
    }

    public void showMessage(String msg) {
        // msg must not be null; any text containing ConnectException is replaced by the
        // no_network_tips string before the toast.
        if (msg.contains("ConnectException")) {
            msg = ResUtil.getString(mContext, R.string.no_network_tips);
        }
        ResUtil.showToast(this, msg);
    }

    /**
     * Any earlier progress dialog is dismissed first, so at most one is held in mProgressDialog;
     * null or empty text falls back to a fixed default label.
     */
    public void showProgressDialog(String text) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.customized_progressbar, null);  //得到加载view

        TextView tv_title = view.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(text)) {
            tv_title.setText(text);
        } else {
            tv_title.setText("正在加载");
        }
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // The custom view is set after show(), because ProgressDialog builds its own layout when
        // first shown and would replace a view set earlier.
        mProgressDialog.setContentView(view);
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Clears login state, finishes every activity tracked by ActivityHelper, then opens the login
     * screen; the toast uses the application context because this activity has just been finished.
     */
    public void tokenOverdue() {
        LoginUtil.loginOut();
        ActivityHelper.finishAllActivities();
        startActivity(new Intent(this, LoginNewActivity.class));
        ResUtil.showToast(DTApplication.getContext(),
                ResUtil.getString(this, R.string.token_invalid));

    }

    /**
     * Does nothing when the window's soft input mode is exactly the hidden state or when no view
     * has focus.
     */
    protected void hideSoftKeyboard() {
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down can close the keyboard, and super always receives the event so views
        // still get the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its bounds or
     * exactly on an edge. Example: a field at window position (0, 100) sized 300 by 50 gives right
     * 300 and bottom 150; a touch at (150, 200) fails y < 150 and returns true, while (150, 120)
     * passes all four tests and returns false.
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
