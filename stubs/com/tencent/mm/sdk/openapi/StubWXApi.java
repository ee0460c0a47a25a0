/*
 * Stand-in for the WeChat SDK and the WeChat app, which cannot be had here. sendReq of a
 * SendAuth.Req plays the app: the user agrees and WeChat opens the game's
 * <package>.wxapi.WXEntryActivity with the request's state and a code made here; handleIntent
 * turns that intent into a SendAuth.Resp (errCode 0 and the code) for the handler.
 * A test's own call (setNextAuthErrCode) makes the next sign-in cancelled or refused.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.UUID;

public class StubWXApi implements IWXAPI {
    private static final String EXTRA_ERR = "stub_wx_errCode";
    private static final String EXTRA_CODE = "stub_wx_code";
    private static final String EXTRA_STATE = "stub_wx_state";

    private static int nextAuthErrCode = BaseResp.ErrCode.ERR_OK;

    private final Context ctx;
    private String appId;

    StubWXApi(Context ctx, String appId) {
        this.ctx = ctx.getApplicationContext();
        this.appId = appId;
    }

    /** Test hook: the next sign-in answers this code (e.g. ERR_USER_CANCEL, ERR_AUTH_DENIED). */
    public static void setNextAuthErrCode(int errCode) {
        nextAuthErrCode = errCode;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        // Always true in this stub, while the WeChat SDK reports whether the WeChat app is really
        // installed.
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        // Only sign-in requests are handled in this stub; any other request gets false, while the
        // WeChat SDK also passes requests such as sharing on to WeChat.
        if (!(req instanceof SendAuth.Req)) {
            return false;
        }
        int errCode = nextAuthErrCode;
        nextAuthErrCode = BaseResp.ErrCode.ERR_OK;
        String pkg = ctx.getPackageName();
        final Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_ERR, errCode);
        intent.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            intent.putExtra(EXTRA_CODE, "wxcode-" + UUID.randomUUID().toString().replace("-", ""));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ctx.startActivity(intent);
            }
        });
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR)) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR, BaseResp.ErrCode.ERR_OK);
        resp.code = intent.getStringExtra(EXTRA_CODE);
        resp.state = intent.getStringExtra(EXTRA_STATE);
        handler.onResp(resp);
        return true;
    }
}
