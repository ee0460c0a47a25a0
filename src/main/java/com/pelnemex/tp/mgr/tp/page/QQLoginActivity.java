/*
 * Hosts the QQ login web page, whose address is built from the config's redirect URL and client
 * id. The page calls AndroidtoJs.login with the result. That call starts the auto-register task
 * with type "1" on TpMgr's handler and finishes the activity. QQLoginWebViewClient keeps all links
 * inside this WebView.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.pelnemex.tp.json.SdkMgrBean;
import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.utils.ResUtil;

public class QQLoginActivity extends Activity {

    private WebView wvQQloginContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtil.getLayoutId(this, "tp_qqloginpage"));
        wvQQloginContent = (WebView) findViewById(ResUtil.getId(this, "tp_wv_qqlogin_content"));
        WebSettings settings = wvQQloginContent.getSettings();
        settings.setJavaScriptEnabled(true);
        // 网页通过 AndroidtoJs.login(openId) 回传QQ登录结果
        wvQQloginContent.addJavascriptInterface(new AndroidtoJs(), "AndroidtoJs");
        wvQQloginContent.setWebViewClient(new QQLoginWebViewClient(this));
        SdkMgrBean config = TpMgr.getConfig();
        // The client id is appended as "?client_id=", which starts a new query on the redirect
        // URL.
        wvQQloginContent.loadUrl(config.getQqEdirectUrl() + "?client_id=" + config.getQqClientId());
    }

    public class AndroidtoJs {

        @JavascriptInterface//切记这个注解一定要添加，否则点击没反应
        public void login(String userInfo) {
            // JavaScript bridge calls arrive on a WebView thread rather than the main thread; the
            // task reports to TpMgr's shared handler.
            AsyncTaskProxy.registerAutoAsyncTask(userInfo,"1", TpMgr.getInstance().getHandler());
            QQLoginActivity.this.finish();
        }
    }
}
