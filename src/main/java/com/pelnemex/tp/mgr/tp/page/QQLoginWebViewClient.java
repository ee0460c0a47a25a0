/*
 * Keeps every link the QQ login page follows inside the same WebView by loading it there and
 * returning true.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class QQLoginWebViewClient extends WebViewClient {
    QQLoginWebViewClient(QQLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    final QQLoginActivity activity;
}
