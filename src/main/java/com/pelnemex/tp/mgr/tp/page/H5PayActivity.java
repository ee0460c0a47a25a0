package com.pelnemex.tp.mgr.tp.page;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

public class H5PayActivity extends Activity {
	private WebView payContent;
	private ImageView ivBankPayTest;

	@Override
	protected native void onCreate(Bundle savedInstanceState);

}
