/*
 * Single process-wide manager that the host activity drives: initTpSdk reads manifest meta-data
 * and starts the server config fetch, after which login, pay, payOnline, logout and Exit are
 * accepted. Each public request and each network reply becomes a message to mHandler, and
 * handleMessage routes it either to a page singleton or to the login, visitor, password and logout
 * handlers in this class. login and both pay methods block on loadConifgLock until inited turns
 * true, while logout and Exit simply do nothing before then. Session state is kept in loginInfo,
 * loginUserName and the isLogin flags, and SPUtil persists the open id under "tp openId" and the
 * account history under "tp history".
 */
package com.pelnemex.tp.mgr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.pelnemex.tp.constant.TpConst;
import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.entry.PayInfo;
import com.pelnemex.tp.entry.UserPayInfo;
import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.json.ChangePwdBean;
import com.pelnemex.tp.json.HistoryBean;
import com.pelnemex.tp.json.IdentifyingCodeRes;
import com.pelnemex.tp.json.JsonBase;
import com.pelnemex.tp.json.SdkMgrBean;
import com.pelnemex.tp.json.SignInRes;
import com.pelnemex.tp.json.SignUpAutoRes;
import com.pelnemex.tp.json.ThreeLoginBean;
import com.pelnemex.tp.mgr.pay.PayProxy;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.mgr.tp.page.BindPhonePage;
import com.pelnemex.tp.mgr.tp.page.AutoLoginBeginPage;
import com.pelnemex.tp.mgr.tp.page.ExitPage;
import com.pelnemex.tp.mgr.tp.page.LoginPage;
import com.pelnemex.tp.mgr.tp.page.PayPage;
import com.pelnemex.tp.mgr.tp.page.RealNamePage;
import com.pelnemex.tp.mgr.tp.page.RegisterCommonPage;
import com.pelnemex.tp.mgr.tp.page.RegisterCommonSucPage;
import com.pelnemex.tp.mgr.tp.page.RegisterPage;
import com.pelnemex.tp.mgr.tp.page.RegisterSucPage;
import com.pelnemex.tp.mgr.tp.page.RetrievePwdPage;
import com.pelnemex.tp.mgr.tp.page.ScreenShotPage;
import com.pelnemex.tp.mgr.tp.page.UserCenterActivity;
import com.pelnemex.tp.utils.AndroidUtil;
import com.pelnemex.tp.utils.ResUtil;
import com.jalrimex.slot.common.utils.ActivityUtil;
import com.jalrimex.slot.common.utils.SLog;
import com.jalrimex.slot.common.utils.SPUtil;
import com.jalrimex.slot.common.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide SDK entry point. Public calls become Handler messages, so the actual work runs in
 * handleMessage on the handler's looper thread.
 */
public class TpMgr implements TpMsgConst {
    /**
     * Cleared after every successful login; Exit dismisses it only on devices below Lollipop when
     * it is still set.
     */
    public TpBase BufferWindow;


    public Thread mainThread;
    public static final String WEIXIN_SCOPE = "snsapi_userinfo";
    public static final String WEIXIN_STATE = "wechat_sdk_demo_test";
    /**
     * Created lazily by getInstance on its first call.
     */
    private static TpMgr instance;
    /**
     * Read by login, pay, payOnline, logout and Exit; requests made before it is true either wait
     * on loadConifgLock or are dropped.
     */
    public static volatile boolean inited = false;
    public static volatile Object loadConifgLock = new Object();
    /**
     * Server config; an order reads its channel id and game id from it, so it must be loaded
     * before a pay message reaches the handler.
     */
    public static volatile SdkMgrBean config = null;
    /**
     * Passed as the pay type when MSG_PAY_CREATE_ORDER creates an order.
     */
    public static volatile int nowPay = 0;
    public static volatile Map<Integer, Integer> subPayTypeMap = new HashMap<Integer, Integer>();
    public static volatile int whatSDK = 0;
    private Activity ctx;
    /**
     * width and height are captured once in init and returned by getScreenWidth and
     * getScreenHeight.
     */
    private int width;
    private int height;
    /**
     * Turned false by onPause once a shown circle has been torn down; onResume re-creates the
     * circle only after that.
     */
    private boolean isFirstShowFloatCircle = true;
    /**
     * Each proxy is replaced by the latest request of its kind, and replies call whichever is
     * current, so loginBack must be set by MSG_LOGIN before any login or visitor reply is handled.
     */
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
    /**
     * Set only by setSession and, unlike isLogin, not reset by onExitLoginBack; onResume needs it
     * before it shows the circle.
     */
    private boolean isLogined = false;
    /**
     * Set when initFloatCircle succeeds; onPause and onExitLoginBack close the circle only while
     * it is true.
     */
    private boolean FloatCircleShowed = false;
    public boolean ISLOLIPOP = false;
    /**
     * True when the last password or third-party login reply had needBindPhone "1"; it then makes
     * onLoginBack open BindPhonePage.
     */
    public boolean isNeedBindPhone = false;

    public static Map<Integer, Integer> getSubPayTypeMap() {
        return subPayTypeMap;
    }

    public static SdkMgrBean getConfig() {
        return config;
    }

    /**
     * loginBean is set only by onLoginBack, while loginInfo is the current session from setSession
     * and supplies the token for logout.
     */
    private SignInRes loginBean, loginInfo;
    /** The logged-in account's name (QQ/WeChat accounts are not in the history). */
    private String loginUserName;

    public static TpMgr getInstance() {
        if (instance == null) {
            instance = new TpMgr();
        }
        return instance;
    }

    /**
     * Keeps the activity and the screen size, reads the settings from the application's
     * meta-data, then loads the server's config in the background (initParamTrue sets inited).
     */
    private void init(Activity activity, boolean protectMode) {
        ctx = activity;
        DisplayMetrics dm = new DisplayMetrics();
        // The size is read once here, so later rotation does not change getScreenWidth or
        // getScreenHeight.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        // Exit consults this flag before it dismisses BufferWindow.
        ISLOLIPOP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        whatSDK = AndroidUtil.getMetaDataStringApplicationint("whatSDK", 0, activity);
        baseUrl = AndroidUtil.getMetaDataStringApplication("BaseUrl", "0", activity);
        // "0" is the default for missing meta-data, and in that case the base URL in TpInnerConst
        // is left unchanged.
        if (!"0".equals(baseUrl)) {
            TpInnerConst.setBaseUrl(baseUrl);
        }
        wxAppId = AndroidUtil.getMetaDataStringApplication("WX_APPID", "", activity);
        weChatAppSecret = AndroidUtil.getMetaDataStringApplication("WX_APPSECRET", "", activity);
        // appSecret receives the same value as weChatAppSecret.
        appSecret = weChatAppSecret;
        // Creates the WeChat API object for the manifest's app id and registers the app with it.
        api = WXAPIFactory.createWXAPI(activity, wxAppId, true);
        api.registerApp(wxAppId);
        PayProxy.getInstance().initPay();
        // The config request carries whatSDK, Appid and ChId from the meta-data, and is handed
        // mHandler so that its result comes back as a message.
        AsyncTaskProxy.initSdkParamAsyncTask(String.valueOf(whatSDK),
                AndroidUtil.getMetaDataStringApplication("Appid", "", activity),
                AndroidUtil.getMetaDataStringApplication("ChId", "", activity), mHandler);
    }


    /**
     * Wraps init so any Exception it throws is logged, not passed to the caller. Errors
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
     * Built when the instance is created, so the no-argument Handler binds to the looper of the
     * thread that first called getInstance.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // objs is null when obj is not an array; MSG_TIP, MSG_LOGINSUC_POP_OUT and the
            // download cases read msg.obj directly instead.
            Object[] objs = msg.obj instanceof Object[] ? (Object[]) msg.obj : null;
            switch (msg.what) {
                case MSG_LOGIN:
                    // The MSG_LOGIN payload is {0, callback}, so the callback sits in slot 1.
                    loginBack = new CallbackProxy((ITpCallback) objs[1]);
                    showLogin();
                    break;
                case MSG_LOGIN_BACK:
                    onLoginBack(objs);
                    break;
                // showLogin posts this two seconds after it shows the auto-login bar.
                case MSG_AUTO_LOGIN:
                    autoLogin();
                    break;
                case MSG_LOGOUT:
                    // The MSG_LOGOUT payload is {callback}.
                    logoutBack = new CallbackProxy((ITpCallback) objs[0]);
                    exitLogin();
                    break;
                case MSG_TIP:
                    Toast.makeText(getCtx(), (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                case MSG_EXIT_LOGIN_BACK:
                    onExitLoginBack((JsonBase) objs[0]);
                    break;
                case MSG_VISITOR_REGISTER_BACK:
                    onVisitorBack((SignUpAutoRes) objs[0]);
                    break;
                // Builds the six-slot MSG_LOGIN_BACK payload: the user name comes from the bean,
                // the null password slot keeps the account out of the history, and whoInto "login"
                // dismisses LoginPage.
                case MSG_THIRD_LOGIN_BACK:
                    // QQ/微信登录：与登录页登录成功相同，无密码
                    onLoginBack(new Object[]{objs[0], objs[0] == null ? null : ((ThreeLoginBean) objs[0]).getUserName(),
                            null, 0, "login", ""});
                    break;
                // Here msg.obj is the page itself.
                case MSG_LOGINSUC_POP_OUT:
                    ((TpBase) msg.obj).dismissLoginSuccessPop();
                    break;
                // The payload is {isOnline, UserPayInfo, callback}; payBack is kept for the
                // MSG_PAY_ORDER_BACK that follows.
                case MSG_PAY:
                    payBack = new CallbackProxy((ITpCallback) objs[2]);
                    PayPage.getInstance().startPay((Integer) objs[0], (UserPayInfo) objs[1], payBack);
                    break;
                // The open id is read from prefs and is empty when nobody has logged in; nowPay is
                // sent as the pay type.
                case MSG_PAY_CREATE_ORDER:
                    // {isOnline, payInfo, the config's switch, card number}
                    PayProxy.getInstance().CreateOrder((Integer) objs[0], (UserPayInfo) objs[1], nowPay,
                            SPUtil.readString(ctx, "tp openId", ""), config.getChId(), mHandler, (String) objs[3]);
                    break;
                case MSG_PAY_ORDER_BACK:
                    PayPage.getInstance().orderBack(objs, payBack);
                    break;
                case MSG_REALNAME_PAY_BACK:
                    RealNamePage.getInstance().realNameBack(objs);
                    break;
                case MSG_REGISTER_BACK:
                    RegisterPage.getInstance().onRegisterBack((SignUpAutoRes) objs[0], (String) objs[1]);
                    break;
                case MSG_IDENTIFYING_CODE_BACK:
                    showTip(objs[0] == null ? "网络异常" : ((IdentifyingCodeRes) objs[0]).getMessage());
                    break;
                // Slot 2 may hold a handler; when present, the whole payload is forwarded to it
                // under the same what, and otherwise BindPhonePage takes the reply.
                case MSG_BIND_PHONE_BACK:
                    if (objs[2] == null) {
                        BindPhonePage.getInstance().onBindPhoneBack((JsonBase) objs[0], (String) objs[1]);
                    } else {
                        ((Handler) objs[2]).obtainMessage(msg.what, objs).sendToTarget();
                    }
                    break;
                // The payload is {result, new password, UserCenterActivity}.
                case MSG_CHANGE_PWD_BACK:
                    onUserCenterPwdBack(msg.what, (JsonBase) objs[0], (String) objs[1], (UserCenterActivity) objs[2]);
                    break;
                // Without an activity in slot 3 the reply belongs to RetrievePwdPage; otherwise it
                // came from the user centre, which puts the password in slot 2.
                case MSG_FIND_PWD_BACK:
                    if (objs[3] == null) {
                        RetrievePwdPage.getInstance().onFindPwdBack((ChangePwdBean) objs[0]);
                    } else {
                        onUserCenterPwdBack(msg.what, (JsonBase) objs[0], (String) objs[2], (UserCenterActivity) objs[3]);
                    }
                    break;
                // Both replies are forwarded unchanged, under the same what, to the handler in
                // slot 1.
                case MSG_REALNAME_ID_BACK:
                case MSG_REALNAME_PHONE_BACK:
                    ((Handler) objs[1]).obtainMessage(msg.what, objs).sendToTarget();
                    break;
                // On success msg.obj is the downloaded File.
                case MSG_DOWNLOAD_FINISH:
                    showTip("下载完成：" + ((File) msg.obj).getPath());
                    break;
                case MSG_DOWNLOAD_FAIL:
                    showTip("下载失败：" + msg.obj);
                    break;
                case MSG_REGISTER_COMMON_BACK:
                    RegisterCommonPage.getInstance().onRegisterBack((SignUpAutoRes) objs[0], (String) objs[1]);
                    break;
                case MSG_VALID_USERNAME_BACK:
                    RegisterCommonPage.getInstance().onValidUsernameBack((JsonBase) objs[0]);
                    break;
                // Any other message code is ignored.
                default:
                    break;
            }
        }

    };


    public Activity getCtx() {
        return ctx;
    }

    /** Stored accounts, the last one logged in first. */
    public List<HistoryBean> getHistory() {
        // A missing or empty pref gives a new empty list; otherwise the stored JSON array is
        // parsed.
        String history = SPUtil.readString(ctx, "tp history", null);
        return StringUtils.isEmpty(history) ? new ArrayList<HistoryBean>() : JSON.parseArray(history, HistoryBean.class);
    }

    /**
     * Moves the account to the front and rewrites the whole list; for example, with history [a,
     * b], saving b with a new password gives [b, a].
     */
    public void saveHistory(String userName, String pwd) {
        List<HistoryBean> history = getHistory();
        // The loop walks backwards so a removal never shifts an entry it has not visited yet, and
        // every duplicate with that name goes.
        for (int i = history.size() - 1; i >= 0; i--) {
            if (userName.equals(history.get(i).getUsername())) {
                history.remove(i);
            }
        }
        HistoryBean bean = new HistoryBean();
        bean.setUsername(userName);
        bean.setPwd(pwd);
        history.add(0, bean);
        SPUtil.writeString(ctx, "tp history", JSON.toJSONString(history));
    }

    /**
     * The field is cleared, so a second call does nothing.
     */
    private void dismissLoading() {
        if (popLoading != null) {
            popLoading.dismiss();
            popLoading = null;
        }
    }

    /** With a stored account, shows the auto-login bar and logs in with it a little later. */
    private void showLogin() {
        List<HistoryBean> history = getHistory();
        if (history.isEmpty()) {
            LoginPage.getInstance().show();
        } else {
            // Reset before scheduling, because autoLogin aborts if this flag has turned true by
            // the time the delayed message runs.
            AutoLoginBeginPage.getInstance().isChickCheckLogin = false;
            AutoLoginBeginPage.getInstance().init(ctx);
            AutoLoginBeginPage.getInstance().showFloatIcon(history.get(0).getUsername());
            mHandler.sendEmptyMessageDelayed(MSG_AUTO_LOGIN, 2000);
        }
    }

    /**
     * Logs in with the newest stored account, tagged "auto" so that a failure in onLoginBack
     * reopens the login page.
     */
    private void autoLogin() {
        if (AutoLoginBeginPage.getInstance().isChickCheckLogin) {
            return;
        }
        AutoLoginBeginPage.getInstance().closeFloatIcon();
        // showLogin schedules this only when the history is not empty, and get(0) relies on that.
        HistoryBean bean = getHistory().get(0);
        popLoading = ActivityUtil.createLoadingDialog(ctx, "登录中...");
        AsyncTaskProxy.loginAsyncTask(bean.getUsername(), bean.getPwd(), 1, mHandler, "auto");
    }

    /** Payload of MSG_LOGIN_BACK: {SignInRes or null, user name, password, from, whoInto, error text}. */
    private void onLoginBack(Object[] objs) {
        SignInRes res = (SignInRes) objs[0];
        String userName = (String) objs[1];
        dismissLoading();
        // A null reply means the network failed; any errcode other than "0" is a refusal, and the
        // server's message is shown.
        if (res == null || !"0".equals(res.getErrcode())) {
            showTip(res == null ? "网络异常，稍后尝试登录" : res.getMessage());
            if ("auto".equals(objs[4])) {
                LoginPage.getInstance().show();
            }
            return;
        }
        if (objs[2] != null) {
            // 第三方登录无密码，不记入历史
            saveHistory(userName, (String) objs[2]);
        }
        // The session is set before the pages are dismissed, so the code below already sees the
        // new session.
        setSession(userName, res);
        loginBean = res;
        isNeedBindPhone = "1".equals(res.getNeedBindPhone());
        // whoInto decides which page closes: "login", "suc", "commonsuc" or "bind"; "auto" closes
        // none.
        if ("login".equals(objs[4])) {
            LoginPage.getInstance().dismiss();
        } else if ("suc".equals(objs[4])) {
            RegisterSucPage.getInstance().dismiss();
        } else if ("commonsuc".equals(objs[4]) || "bind".equals(objs[4])) {
            RegisterCommonSucPage.getInstance().dismiss();
        }
        BufferWindow = null;
        LoginPage.getInstance().showLoginSucPop(userName, mHandler);
        // The circle is created once per session; logout and onPause reset isFloatCircleInit so it
        // can be built again.
        if (!isFloatCircleInit) {
            initFloatCircle();
            FloatCircleManager.getInstance().showFloatIcon();
        }
        // A "bind" entry shows the bind page even when the server did not ask for binding.
        if (isNeedBindPhone || "bind".equals(objs[4])) {
            BindPhonePage.getInstance().show();
        }
        // loginBack comes from the most recent MSG_LOGIN.
        loginBack.onCallback(TpConst.LoginRetType.LOGIN_SUC, res.getUserId(), "登录成功");
    }

    /** The server made a visitor account: it is shown on ScreenShotPage and logged in. */
    private void onVisitorBack(SignUpAutoRes res) {
        dismissLoading();
        if (res == null || !"0".equals(res.getErrcode())) {
            showTip(res == null ? "网络异常" : res.getMessage());
            return;
        }
        // The server-made password is stored, so the next showLogin auto-logs in with this
        // account.
        saveHistory(res.getUserName(), res.getPassword());
        // Only the user id, open id and token are copied; loginBean and isNeedBindPhone are left
        // as they were.
        SignInRes info = new SignInRes();
        info.setUserId(res.getUserId());
        info.setOpenId(res.getOpenId());
        info.setToken(res.getToken());
        setSession(res.getUserName(), info);
        LoginPage.getInstance().dismiss();
        // 悬浮球在帐号页关闭后才建立并显示 (ScreenShotPage.over)
        ScreenShotPage.getInstance().show(res.getUserName(), res.getPassword());
        loginBack.onCallback(TpConst.LoginRetType.LOGIN_SUC, res.getUserId(), "登录成功");
    }

    /** A login succeeded: the account, its open id and token become the session. */
    private void setSession(String userName, SignInRes info) {
        loginUserName = userName;
        // payOnline and order creation read this stored open id.
        SPUtil.writeString(ctx, "tp openId", info.getOpenId());
        setLoginInfo(info);
        isLogin = true;
        isLogined = true;
    }

    /** True when the history holds that account. */
    public boolean inHistory(String userName) {
        // The history is reloaded and parsed from prefs on every call.
        for (HistoryBean bean : getHistory()) {
            if (bean.getUsername().equals(userName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Messages 20 and 21 from the user centre: after 20 (change password) the logged-in account, if
     * stored, gets the new password; the centre stores 21's under the phone it was reset for.
     */
    private void onUserCenterPwdBack(int what, JsonBase res, String newPwd, UserCenterActivity activity) {
        // Only a successful change updates the history, and only for an account already in it; a
        // failure or an account not in the history leaves the list as it is.
        if (what == MSG_CHANGE_PWD_BACK && res != null && "0".equals(res.getErrcode()) && inHistory(loginUserName)) {
            saveHistory(loginUserName, newPwd);
        }
        // Both message codes reach the activity's userHandler with the result wrapped in a
        // one-element array.
        activity.userHandler.obtainMessage(what, new Object[]{res}).sendToTarget();
    }

    private void exitLogin() {
        // With no session an empty token is sent.
        AsyncTaskProxy.exitLoginTask(loginInfo == null ? "" : loginInfo.getToken(), mHandler);
    }

    private void onExitLoginBack(JsonBase res) {
        // On failure the session and the circle are left untouched.
        if (res == null || !"0".equals(res.getErrcode())) {
            logoutBack.onCallback(TpConst.LogoutRetType.LOGOUT_FAIL, null, res == null ? "网络异常" : res.getMessage());
            return;
        }
        // isLogined is not cleared here, unlike isLogin, loginInfo and the stored open id.
        isLogin = false;
        setLoginInfo(null);
        loginUserName = null;
        SPUtil.removeKey(ctx, "tp openId");
        if (FloatCircleShowed) {
            FloatCircleManager.getInstance().closeFloatIcon();
            FloatCircleManager.getInstance().removeInstance();
            isFloatCircleInit = false;
            FloatCircleShowed = false;
        }
        logoutBack.onCallback(TpConst.LogoutRetType.LOGOUT_SUC, null, "登出成功");
    }



    public void setLoginInfo(SignInRes loginInfo) {
        this.loginInfo = loginInfo;
    }

    public SignInRes getLoginInfo() {
        return loginInfo;
    }

    public String getLoginUserName() {
        return loginUserName;
    }

    public Handler getHandler() {
        return mHandler;
    }


    /**
     * Queues MSG_TIP carrying the text. Showing it happens in handleMessage, so this may be
     * called from any thread.
     */
    public void showTip(String str) {
        Message msg = new Message();
        msg.what = MSG_TIP;
        msg.obj = str;
        mHandler.sendMessage(msg);
    }

    /**
     * Does nothing before init. The callback is wrapped in a one-element array as the payload of
     * MSG_LOGOUT.
     */
    public void logout(ITpCallback callback) {
        if (inited) {
            SLog.i("tp User want logout ");
            Message msg = new Message();
            msg.what = MSG_LOGOUT;
            msg.obj = new Object[]{callback};
            mHandler.sendMessage(msg);
        }
    }


    /**
     * Changes the alpha of the host activity's window, so init must already have set ctx.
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
     * isClickFloat is set before UserCenterActivity opens with the tp_usercenter_into enter
     * animation.
     */
    public void FloatCircleClick() {
        isClickFloat = true;
        Intent intent = new Intent(getInstance().getCtx(), UserCenterActivity.class);
        getInstance().getCtx().startActivity(intent);
        getInstance().getCtx().overridePendingTransition(ResUtil.getAnimId(getInstance().getCtx(), "tp_usercenter_into"), 0);
    }

    /**
     * Before init, the calling thread blocks on loadConifgLock and then calls itself again. After
     * an interrupt it also retries and waits again if init is still false. The MSG_LOGIN payload
     * is {0, callback}.
     */
    public void login(ITpCallback callback) {
        if (inited) {
            SLog.i("User want login");
            Message msg = new Message();
            msg.what = MSG_LOGIN;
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
     * Same wait-then-retry pattern as login. The MSG_PAY payload is {0, payInfo, callback},
     * while payOnline sends 1 in the first slot.
     */
    public void pay(UserPayInfo payInfo, ITpCallback callback) {
        if (inited) {
            SLog.i("User want pay");
            Message msg = new Message();
            msg.what = MSG_PAY;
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

    /**
     * The form a channel calls: its order number, the amount in fen and the goods' name become
     * the UserPayInfo that pay takes.
     */
    public void pay(PayInfo payInfo, int money, ITpCallback callback) {
        UserPayInfo userPayInfo = new UserPayInfo();
        userPayInfo.setOrderNum(payInfo.getCustomorderno());
        // Integer fen become a double in yuan, so 650 becomes 6.5.
        userPayInfo.setPrice(money / 100.0);
        userPayInfo.setProductName(payInfo.getCallname());
        pay(userPayInfo, callback);
    }

    /**
     * Same wait-then-retry pattern as pay, with 1 in the first slot; without a stored open id only
     * a tip is shown and the callback is never called.
     */
    public void payOnline(UserPayInfo payInfo, ITpCallback callback) {
        if (inited) {
            SLog.i("User want payOnline");
            if (StringUtils.isEmpty(SPUtil.readString(getCtx(), "tp openId", null))) {
                showTip("网游支付请先登录时光通行证");
            } else {
                Message msg = new Message();
                msg.what = MSG_PAY;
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
     * On any exception both flags keep their old values and a toast asks the user to grant the
     * floating-window permission.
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
     * FloatCircleShowed stays true here, so a later logout still runs its close branch.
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

        // The circle is rebuilt only after a pause has torn it down, while logged in and while the
        // time page is not showing; the first resume after init therefore shows nothing.
        if (isLogin && !isFirstShowFloatCircle && !this.isTimePageShow && isLogined) {
            initFloatCircle();
            FloatCircleManager.getInstance().showFloatIcon();
        }
    }

    /**
     * Lifecycle calls are passed on to PayProxy.
     */
    public void onStart() {
        PayProxy.getInstance().onStart();

    }

    public void onStop() {
        PayProxy.getInstance().onStop();

    }

    /**
     * Must be called with the host activity before login or pay, which otherwise wait for inited.
     */
    public void initTpSdk(Activity activity, boolean protectMode) {
        SLog.i("Start init");
        initSdk(activity, protectMode);
    }


    /**
     * Ignored before init.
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
