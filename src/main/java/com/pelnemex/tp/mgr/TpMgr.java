package com.pelnemex.tp.mgr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.entry.UserPayInfo;
import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.json.SdkMgrBean;
import com.pelnemex.tp.json.SignInRes;
import com.pelnemex.tp.mgr.pay.PayProxy;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.mgr.tp.page.ExitPage;
import com.pelnemex.tp.mgr.tp.page.UserCenterActivity;
import com.pelnemex.tp.utils.ResUtil;
import com.pelnemex.tp.utils.SLog;
import com.pelnemex.tp.utils.SPUtil;
import com.pelnemex.tp.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide SDK entry point. Public calls become Handler messages, so the actual work runs in
 * the native handleMessage on the handler's looper thread.
 */
public class TpMgr implements TpMsgConst {
    public TpBase BufferWindow;


    public Thread mainThread;
    public static final String WEIXIN_SCOPE = "snsapi_userinfo";
    public static final String WEIXIN_STATE = "wechat_sdk_demo_test";
    private static TpMgr instance;
    /**
     * login, pay and payOnline wait on loadConifgLock while this is false, so whatever finishes
     * initialization must set it and then notify that lock.
     */
    public static volatile boolean inited = false;
    public static volatile Object loadConifgLock = new Object();
    public static volatile SdkMgrBean config = null;
    public static volatile int nowPay = 0;
    public static volatile Map<Integer, Integer> subPayTypeMap = new HashMap<Integer, Integer>();
    public static volatile int whatSDK = 0;
    private Activity ctx;
    private int width;
    private int height;
    private boolean isFirstShowFloatCircle = true;
    private CallbackProxy initBack, payBack, loginBack, logoutBack;
    public IWXAPI api;
    public boolean isFloatCircleInit = false;
    public volatile String cIp;
    public boolean isPayPage = false;
    public boolean isLogin = false;
    public boolean showUserCenterPause = false;
    public boolean isClickFloat = false;
    public boolean isScreenShot = false;
    public boolean isWxLogin = true;
    public Dialog popLoading = null;
    public int verCode = 0;
    public String appSecret, weChatAppSecret, wxAppId, wxPayUrl, baseUrl, aliPayUrl;
    public boolean isTimePageShow = false;
    private boolean isLogined = false;
    private boolean FloatCircleShowed = false;
    public boolean ISLOLIPOP = false;
    public boolean isNeedBindPhone = false;

    public static Map<Integer, Integer> getSubPayTypeMap() {
        return subPayTypeMap;
    }

    public static SdkMgrBean getConfig() {
        return config;
    }

    private SignInRes loginBean, loginInfo;

    /**
     * Lazily creates the single shared instance on first call. There is no synchronization around
     * the null check.
     */
    public static TpMgr getInstance() {
        if (instance == null) {
            instance = new TpMgr();
        }
        return instance;
    }

    private native void init(Activity activity, boolean protectMode);


    /**
     * Wraps the native init so any Exception it throws is logged, not passed to the caller. Errors
     * still propagate.
     */
    private void initSdk(Activity activity, boolean protectMode) {
        try {
            init(activity, protectMode);
        } catch (Exception e) {
            SLog.i(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The no-arg Handler binds to the looper of the thread that constructs TpMgr. The first
     * getInstance call must therefore run on a thread that has a looper.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        public native void handleMessage(Message msg);

    };


    public Activity getCtx() {
        return ctx;
    }



    public void setLoginInfo(SignInRes loginInfo) {
        this.loginInfo = loginInfo;
    }

    public SignInRes getLoginInfo() {
        return loginInfo;
    }

    public Handler getHandler() {
        return mHandler;
    }


    /**
     * Queues message 14 carrying the text. Showing it happens in handleMessage, so this may be
     * called from any thread.
     */
    public void showTip(String str) {
        Message msg = new Message();
        msg.what = 14;
        msg.obj = str;
        mHandler.sendMessage(msg);
    }

    /**
     * Does nothing before init. The callback is wrapped in a one-element array as the payload of
     * message 9.
     */
    public void logout(ITpCallback callback) {
        if (inited) {
            SLog.i("tp User want logout ");
            Message msg = new Message();
            msg.what = 9;
            msg.obj = new Object[]{callback};
            mHandler.sendMessage(msg);
        }
    }


    /**
     * Changes the host activity's whole window, so getCtx() must already be set.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getInstance().getCtx().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getInstance().getCtx().getWindow().setAttributes(lp);
    }

    public int getScreenWidth() {
        return width;
    }

    public int getScreenHeight() {
        return height;
    }


    /**
     * Opens the user center with the tp_usercenter_into enter animation and no exit animation (0).
     */
    public void FloatCircleClick() {
        isClickFloat = true;
        Intent intent = new Intent(getInstance().getCtx(), UserCenterActivity.class);
        getInstance().getCtx().startActivity(intent);
        getInstance().getCtx().overridePendingTransition(ResUtil.getAnimId(getInstance().getCtx(), "tp_usercenter_into"), 0);
    }

    /**
     * Before init, the calling thread blocks on loadConifgLock and then calls itself again. After
     * an interrupt it also retries and waits again if init is still false. The message 3 payload
     * is {0, callback}.
     */
    public void login(ITpCallback callback) {
        if (inited) {
            SLog.i("User want login");
            Message msg = new Message();
            msg.what = 3;
            msg.obj = new Object[]{0, callback};
            mHandler.sendMessage(msg);
            return;
        } else synchronized (loadConifgLock) {
            if (!inited) {
                try {
                    loadConifgLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                login(callback);
            }
        }
    }

    /**
     * Same wait-then-retry pattern as login. The message 11 payload is {0, payInfo, callback},
     * while payOnline sends 1 in the first slot.
     */
    public void pay(UserPayInfo payInfo, ITpCallback callback) {
        if (inited) {
            SLog.i("User want pay");
            Message msg = new Message();
            msg.what = 11;
            msg.obj = new Object[]{0, payInfo, callback};
            mHandler.sendMessage(msg);
            return;
        } else synchronized (loadConifgLock) {
            if (!inited) {
                try {
                    loadConifgLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                pay(payInfo, callback);
            }
        }
    }

    public void payOnline(UserPayInfo payInfo, ITpCallback callback) {
        if (inited) {
            SLog.i("User want payOnline");
            // An absent or empty stored "tp openId" only shows a tip. No message is sent, and the
            // callback is not invoked here.
            if (StringUtils.isEmpty(SPUtil.readString(getCtx(), "tp openId", null))) {
                showTip("网游支付请先登录时光通行证");
            } else {
                Message msg = new Message();
                msg.what = 11;
                msg.obj = new Object[]{1, payInfo, callback};
                mHandler.sendMessage(msg);
            }
            return;
        } else synchronized (loadConifgLock) {
            if (!inited) {
                try {
                    loadConifgLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                payOnline(payInfo, callback);
            }
        }
    }


    /**
     * If creating the float circle throws, a toast asks for the overlay permission, and both flags
     * stay false.
     */
    public void initFloatCircle() {
        try {
            FloatCircleManager.getInstance().initFloatCircle(getCtx());
            isFloatCircleInit = true;
            FloatCircleShowed = true;
        } catch (Exception e) {
            Toast.makeText(getCtx(), "请在游戏详情中的权限中打开悬浮窗权限", Toast.LENGTH_SHORT).show();
        }
    }

    public void onNewIntent(Intent intent) {


    }

    public void onDestroy() {


    }

    public void onRestart() {


    }

    /**
     * Tears the float icon down. Clearing isFirstShowFloatCircle is what lets onResume recreate it
     * later.
     */
    public void onPause() {
        if (FloatCircleShowed) {
            FloatCircleManager.getInstance().closeFloatIcon();
            FloatCircleManager.getInstance().removeInstance();
            isFirstShowFloatCircle = false;
            this.isFloatCircleInit = false;
        }
    }

    public void onResume() {

        // Recreates the icon only after an earlier pause removed it, and only while logged in with
        // the time page hidden.
        if (isLogin && !isFirstShowFloatCircle && !this.isTimePageShow && isLogined) {
            initFloatCircle();
            FloatCircleManager.getInstance().showFloatIcon();
        }
    }

    public void onStart() {
        PayProxy.getInstance().onStart();

    }

    public void onStop() {
        PayProxy.getInstance().onStop();

    }

    public void initTpSdk(Activity activity, boolean protectMode) {
        SLog.i("Start init");
        initSdk(activity, protectMode);
    }


    /**
     * Does nothing before init. Unless ISLOLIPOP is set, BufferWindow is dismissed before the exit
     * page is shown.
     */
    public void Exit() {
        if (TpMgr.inited) {
            if (!ISLOLIPOP && BufferWindow != null){
                BufferWindow.dismiss();
            }
            ExitPage.getInstance().show();
        }
    }

}
