/*
 * Shows a policy page from a fixed web address inside a WebView, with JavaScript, zooming, DOM
 * storage and cache-first loading turned on. initView does all the setup: it builds the presenter,
 * starts the page load, and installs the web clients and a key listener. Back presses step back
 * through the page history while there is any, both in the WebView's own key listener and in the
 * activity's onKeyDown. They only leave the screen once the history is empty. The title bar back
 * icon, when bound, closes the activity directly.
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
import com.velvivo.dtmednet.mvp.contract.account.PolicyContract;
import com.velvivo.dtmednet.mvp.presenter.account.PolicyPresenter;
import com.velvivo.dtmednet.mvp.view.activity.MainActivity;
import com.velvivo.dtmednet.utils.ResUtil;

public class PolicyActivity extends BaseActivity implements PolicyContract.View {
    @BindView(R.id.active_region_web)
    public WebView activeRegionWeb;
    private PolicyPresenter mPresenter;

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        isRootView = false;
        setTitle(ResUtil.getString(this, R.string.policy));
        setRight("");

        mPresenter = new PolicyPresenter(this, this);

        activeRegionWeb.loadUrl("https://app-site.example/privacy.html");
        // 设置支持javascript
        activeRegionWeb.getSettings().setJavaScriptEnabled(true);
        activeRegionWeb.setWebViewClient(new PolicyActivity.WelWebViewClient(this, activeRegionWeb));
        activeRegionWeb.requestFocus();
        activeRegionWeb.requestFocusFromTouch();
        // Cache-first mode serves a stored copy of a page whenever one exists, even if it is
        // stale, and only goes to the network otherwise.
        activeRegionWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); //设置 缓存模式
        WebSettings localObject = this.activeRegionWeb.getSettings();
        // 支持js
        localObject.setJavaScriptEnabled(true);
        // A wide viewport lets the page's viewport meta tag set the layout width, instead of the
        // WebView's own width.
        localObject.setUseWideViewPort(true);
        // 设置显示缩放按钮
        localObject.setBuiltInZoomControls(true);
        // 设置支持缩放
        localObject.setSupportZoom(true);
        //是否自动加载图片
        localObject.setLoadsImagesAutomatically(true);
        //默认缩放密度
        localObject.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // 开启 DOM storage API 功能
        localObject.setDomStorageEnabled(true);
        // From this call on, this client handles link clicks. Every non-null URL is loaded in this
        // same WebView and true is returned, so no outside app is asked to open it. A null URL is
        // simply ignored.
        activeRegionWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        //=========拦截网页返回事件=========
        activeRegionWeb.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of the back key is acted on. The up event falls through
                // with false, and so does any back press when the WebView has no page history.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (activeRegionWeb.canGoBack()) {
                        activeRegionWeb.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reached when the back key is not consumed by the WebView's own listener. It also goes
        // back one page if it can; otherwise the key goes to the base activity's handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && activeRegionWeb.canGoBack()) {
            activeRegionWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initViewListener() {
        // titleBackIv may not be bound for this layout, so the close listener is only attached
        // when it exists.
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
    protected void process() {
    }

    @Override
    protected void initTheme(int theme) {
    }

    @Override
    public void getPolicySuccess(String result) {
        // The result is only logged; the page content itself comes from the WebView.
        LogHelper.i("----");
    }

    @Override
    public void requestError(String msg) {

    }


    /**
     * Web client that opens MainActivity, instead of loading the link, for any URL that contains a
     * fixed host string. Every other callback defers to WebViewClient.
     */
    public class WelWebViewClient extends WebViewClient {

        private String TAG = getClass().getSimpleName();
        private Context mContext;
        private WebView activeRegionWeb;

        public WelWebViewClient(Context mContext, WebView activeRegionWeb) {
            super();
            this.mContext = mContext;
            this.activeRegionWeb = activeRegionWeb;
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the link was handled, so the matching page is never
            // loaded. MainActivity is started from mContext, which is this activity, as passed in
            // initView.
            if (url != null && url.contains("http://203.0.113.4")) {
                Intent intent = new Intent(mContext, MainActivity.class);
                mContext.startActivity(intent);
                return true;
            }
            // Other URLs go to the default handling, which lets the WebView load them itself.
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onReceivedHttpAuthRequest(WebView view,
                                              HttpAuthHandler handler, String host, String realm) {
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
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


    }


}
