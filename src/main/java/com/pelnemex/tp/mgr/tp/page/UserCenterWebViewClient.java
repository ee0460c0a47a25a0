/*
 * Keeps each link tapped in the parents page inside the same WebView by loading it there and
 * reporting the URL as handled.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UserCenterWebViewClient extends WebViewClient {
	final UserCenterActivity activity;

	UserCenterWebViewClient(UserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);

		return true;
	}
}
