/*
 * Handles navigation for H5PayActivity's WebView. Any ordinary link loads in the same WebView.
 * When the pay result address loads, the client reports paid or failed to the pay object for the
 * intent's payType and finishes the activity.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.mgr.pay.PayBase;
import com.pelnemex.tp.mgr.pay.PayProxy;

class PayWebViewClient extends WebViewClient {
	final H5PayActivity activity;

	PayWebViewClient(H5PayActivity activity) {
		this.activity = activity;
	}

	/**
	 * Pages load here; the pay page's result address (status 1 paid) is reported to the proxy of
	 * the pay type, and the page closes.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Matched by prefix, so a result address with any query string still counts as the result
		// page.
		if (!url.startsWith(TpInnerConst.H5PAY_RESULT_URL)) {
			view.loadUrl(url);
			return true;
		}
		// Only a status of exactly "1" counts as paid. For example, "status=0" or no status at all
		// calls payfail.
		boolean paid = "1".equals(Uri.parse(url).getQueryParameter("status"));
		// The payType extra defaults to 0 when the intent lacks it.
		PayBase pay = PayProxy.getInstance().getPay(activity.getIntent().getIntExtra("payType", 0));
		if (paid) pay.paysuc(); else pay.payfail();
		activity.finish();
		return true;
	}
}
