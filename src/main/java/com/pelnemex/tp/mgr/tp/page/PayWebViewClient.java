package com.pelnemex.tp.mgr.tp.page;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayWebViewClient extends WebViewClient {
	final H5PayActivity activity;

	PayWebViewClient(H5PayActivity activity) {
		this.activity = activity;
	}

	public native boolean shouldOverrideUrlLoading(WebView view, String url);
}
