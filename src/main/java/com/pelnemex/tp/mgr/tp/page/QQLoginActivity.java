package com.pelnemex.tp.mgr.tp.page;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;

public class QQLoginActivity extends Activity {

    private WebView wvQQloginContent;
    @Override
    protected native void onCreate(Bundle savedInstanceState);

    public class AndroidtoJs {

        @JavascriptInterface//切记这个注解一定要添加，否则点击没反应
        public void login(String userInfo) {
            AsyncTaskProxy.registerAutoAsyncTask(userInfo,"1", TpMgr.getInstance().getHandler());
            QQLoginActivity.this.finish();
        }
    }
}
