package com.velvivo.dtmednet.mvp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

/**
 * The server's payment page for an order: a URL is loaded, anything else is shown as the page
 * itself. Closing the page calls onClosed, where the screen asks the server whether the order is
 * paid.
 */
public class PayPageDialog extends Dialog {

    public PayPageDialog(Context context, String page, final Runnable onClosed) {
        super(context);
        final WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (page.startsWith("http://") || page.startsWith("https://")) {
            webView.loadUrl(page);
        } else {
            webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
        }
        setContentView(webView);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setOnDismissListener(dialog -> {
            webView.destroy();
            onClosed.run();
        });
    }

    /**
     * The answer to the payment check is the order as the server holds it; only its "paid" flag
     * set to true counts as paid.
     */
    public static boolean isPaid(Object order) {
        return order instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) order).get("paid"));
    }
}
