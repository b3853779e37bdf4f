/*
 * Shows a fixed web page inside a WebView with JavaScript, DOM storage and zoom turned on, and
 * keeps followed links inside that view. The back key walks back through the page history before
 * the screen is left. initView does all the setup, and the key listener and onKeyDown apply the
 * same back rule. The nested client class defines a redirect to MainActivity for one host.
 */
package com.velvivo.dtmednet.mvp.view.activity;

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

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.active_region_web)
    public WebView activeRegionWeb;
    @Override
    protected void initView() {
        activeRegionWeb.loadUrl("https://learn.aace.com/Users/LoadUserLearningActivityAsset.aspx?UserLearningActivityID=vgOr%2fMuciBO9AhlfyHymHQ%3d%3d&phase=d8Qn8XiodgLy8iy5x2Fzuw%3d%3d");
        activeRegionWeb.getSettings().setJavaScriptEnabled(true);
        // This client is replaced by the later setWebViewClient call, because a WebView holds only
        // one client at a time.
        activeRegionWeb.setWebViewClient(new WelWebViewClient(this,activeRegionWeb));
        activeRegionWeb.requestFocus();
        activeRegionWeb.requestFocusFromTouch();
        // Cached copies are used even when stale; the network is asked only when nothing is
        // cached.
        activeRegionWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        WebSettings webSettings = activeRegionWeb.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//是否支持viewport属性，默认值 false
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件
        webSettings.setSupportZoom(true);//是否可缩放，默认true
        webSettings.setLoadsImagesAutomatically(true);//自动加载图片
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);//设置默认缩放密度
        webSettings.setDomStorageEnabled(true);
        // Every non-null link is loaded in this same view. Returning true stops the WebView from
        // handling the URL a second time, and a null URL loads nothing.
        activeRegionWeb.setWebViewClient(new WebViewClient() {
            // 设置在webView点击打开的新网页在当前界面显示,而不跳转到新的浏览器中
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url != null){
                    view.loadUrl(url);
                }

                return true;
            }
        });

        // 按返回键时先在网页内后退
        activeRegionWeb.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is consumed. Key-up and other keys return false and go
                // on to normal handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back presses that reach the activity, such as when the WebView lacks focus. With
        // no history left, the default Activity handling takes over.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&&activeRegionWeb.canGoBack()) {
            activeRegionWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Client that opens MainActivity instead of loading any URL containing a fixed host, and uses
     * default WebViewClient behaviour for everything else.
     */
    public  class WelWebViewClient extends WebViewClient {

        private WebView activeRegionWeb;
        private Context mContext;
        private String TAG = getClass().getSimpleName();

        public WelWebViewClient(Context context, WebView webView) {
            this.mContext = context;
            this.activeRegionWeb = webView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the WebView from loading the matching URL; only the new
            // activity is started.
            if(url != null && url.contains("http://203.0.113.10")){
                Intent intent = new Intent(mContext, MainActivity.class);
                mContext.startActivity(intent);
                return true;
            }

            // The base implementation lets the WebView load the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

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
    protected void initViewListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void process() {

    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initTheme(int keyId) {

    }
}
