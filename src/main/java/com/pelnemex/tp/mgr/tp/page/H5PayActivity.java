/*
 * An activity that opens a payment URL in a WebView with JavaScript enabled. start() passes the
 * URL and payType as intent extras. PayWebViewClient later reads payType from the same intent to
 * pick the pay handler when the result page loads. The close image finishes the activity through
 * CloseClickListener.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.utils.ResUtil;

public class H5PayActivity extends Activity {
	private WebView payContent;
	private ImageView ivBankPayTest;

	/**
	 * Opens the pay page at url; payType (1 支付宝, 2 微信, 3 银行) names the proxy that hears
	 * the result.
	 */
	public static void start(String url, int payType) {
		// Built from TpMgr's activity, so that activity must exist when start() is called.
		Intent intent = new Intent(TpMgr.getInstance().getCtx(), H5PayActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("payType", payType);
		TpMgr.getInstance().getCtx().startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResUtil.getLayoutId(this, "tp_bankpage"));
		payContent = (WebView) findViewById(ResUtil.getId(this, "tp_wv_bankpay_content"));
		ivBankPayTest = (ImageView) findViewById(ResUtil.getId(this, "iv_bankpaytest"));
		ivBankPayTest.setOnClickListener(new CloseClickListener(this));
		payContent.getSettings().setJavaScriptEnabled(true);
		payContent.setWebViewClient(new PayWebViewClient(this));
		// A missing "url" extra gives null to loadUrl.
		payContent.loadUrl(getIntent().getStringExtra("url"));
	}

}
