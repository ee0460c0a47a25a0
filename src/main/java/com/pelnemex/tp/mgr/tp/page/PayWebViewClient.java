package com.pelnemex.tp.mgr.tp.page;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.mgr.pay.AliPayProxy;
import com.pelnemex.tp.mgr.pay.BankPayProxy;
import com.pelnemex.tp.mgr.pay.WeiPayProxy;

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
		if (!url.startsWith(TpInnerConst.H5PAY_RESULT_URL)) {
			view.loadUrl(url);
			return true;
		}
		boolean paid = "1".equals(Uri.parse(url).getQueryParameter("status"));
		switch (activity.getIntent().getIntExtra("payType", 0)) {
			case 1:
				if (paid) AliPayProxy.getInStance().paysuc(); else AliPayProxy.getInStance().payfail();
				break;
			case 2:
				if (paid) WeiPayProxy.getInStance().paysuc(); else WeiPayProxy.getInStance().payfail();
				break;
			case 3:
				if (paid) BankPayProxy.getInStance().paysuc(); else BankPayProxy.getInStance().payfail();
				break;
		}
		activity.finish();
		return true;
	}
}
