/*
 * Shows the platform user agreement in a WebView with JavaScript, DOM storage, zoom and
 * cache-first loading enabled. Links open inside the same WebView rather than elsewhere. The back
 * key, through both the WebView's key listener and the activity's onKeyDown, steps back through
 * web history before it leaves the screen. An AgreementContract presenter is created with this
 * activity as its view, and its success callback only writes a log line.
 */
package com.velvivo.dtmednet.mvp.view.activity.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velvivo.dtmednet.R;
import com.velvivo.dtmednet.base.BaseActivity;
import com.velvivo.dtmednet.helper.LogHelper;
import com.velvivo.dtmednet.mvp.contract.account.AgreementContract;
import com.velvivo.dtmednet.mvp.presenter.account.AgreementPresenter;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.utils.ResUtil;

/**
 * 使用平台协议
 *
 */
public class UserAgreementActivity extends BaseActivity implements AgreementContract.View{

    /**
     * Created in initView, with this activity acting as both the context and the contract view.
     */
    private AgreementContract.Presenter mPresenter;

    @BindView(R.id.active_region_web)
    public WebView activeRegionWeb;


    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initTheme(int theme) {

    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.user_agreement));
        setRight("");
        mPresenter = new AgreementPresenter(this, this);




        activeRegionWeb.loadUrl("https://agreement.example/user-service.html");
        activeRegionWeb.getSettings().setJavaScriptEnabled(true);
        activeRegionWeb.setWebViewClient(new WelWebViewClient(this, activeRegionWeb));

        activeRegionWeb.requestFocus();
        activeRegionWeb.requestFocusFromTouch();
            /*进行设置*/
        activeRegionWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        WebSettings webSettings = activeRegionWeb.getSettings();
        //设置能够解析Javascript
        webSettings.setJavaScriptEnabled(true);

        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setBuiltInZoomControls(true); // 设置缩放工具

        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setLoadsImagesAutomatically(true);//当前界面可自动加载图片，如果在WebView控件设置不自动加载图片，画面就不会显示图片内容
        /* 设置缩放比例 */
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // DOM storage is turned on for pages that use web storage.
        webSettings.setDomStorageEnabled(true);

        // Keeps every link inside this WebView: a non-null URL is loaded here, and returning true
        // stops anything else from handling it.
        activeRegionWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null){
                    view.loadUrl(url); //根据传入的参数再去加载新的网页
                }
                return true; //表示当前WebView可以处理打开新网页的请求，不用借助系统浏览器
            }
        });
        //点击事件后返回上一页而不是退出应用程序
        activeRegionWeb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only key-down events are handled, so the matching key-up is not consumed.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // If there is web history, back goes one page back and consumes the event;
                    // otherwise false lets the activity handle the key.
                    if (keyCode == KeyEvent.KEYCODE_BACK && activeRegionWeb.canGoBack()) {
                        activeRegionWeb.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initViewListener() {

        if (titleBackIv != null) {
            titleBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void process() {

    }

    /**
     *界面重写
     *解决跳转浏览器问题
     * */
    public class WelWebViewClient extends WebViewClient {
        /**
         * Holds the context used to start MainActivity when a matching link is clicked.
         */
        private Context mContext;
        private WebView activeRegionWeb;


        public WelWebViewClient(Context context,WebView activeRegionWeb) {
            mContext = context;
            this.activeRegionWeb = activeRegionWeb;
        }

        private String TAG = this.getClass().getSimpleName();

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // URLs containing the fixed host string open MainActivity instead of loading; all
            // other URLs get WebViewClient's default handling.
            if (url != null && url.contains("http://203.0.113.4")){
                Intent intent = new Intent(mContext,MainActivity.class);
                mContext.startActivity(intent);
                return true;
            }else {
                return super.shouldOverrideUrlLoading(view, url);
            }

        }

        /**
         * This override and the three that follow only pass the call on to WebViewClient.
         */
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same back-through-history rule when the key reaches the activity, and
        // otherwise falls back to the normal back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && activeRegionWeb.canGoBack()){
            activeRegionWeb.goBack();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }

                }

    @Override
    public void requestError(String error) {

    }

    /**
     * The agreement result is not shown on screen; only a log line is written.
     */
    @Override
    public void getAgreementSuccess(Object objectBaseBean) {

        LogHelper.i("---");

    }

}
