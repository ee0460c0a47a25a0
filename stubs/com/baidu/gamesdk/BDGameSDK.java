/*
 * Stand-in for Baidu's game SDK, which cannot be had here: init, login, pay, exit and the
 * session/account listeners, answered on the main thread as the SDK would.
 * init answers 0; login answers 0 with a user id made here (kept until the session ends or the
 * account is switched); pay answers -31 (not paid) unless a test's own call sets the next result;
 * gameExit calls the listener. A test's call can fire the session-invalid and account-switch
 * listeners.
 */
package com.baidu.gamesdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.platformsdk.PayOrderInfo;

public class BDGameSDK {
    private static final int PAY_FAIL = -31;

    private static int userCount;
    private static String loginUid;
    private static int nextPayResult = PAY_FAIL;
    private static PayOrderInfo lastPayOrder;
    private static IResponse<Void> sessionInvalidListener;
    private static IResponse<Void> accountSwitchListener;

    private static <T> void answer(final IResponse<T> listener, final int code, final String desc, final T extra) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResponse(code, desc, extra);
            }
        });
    }

    private static synchronized String newUid() {
        userCount++;
        return "bd" + userCount;
    }

    public static void initApplication(Application app) {
    }

    public static void init(Context ctx, BDGameSDKSetting setting, IResponse<Void> listener) {
        answer(listener, 0, "init ok", null);
    }

    public static ActivityAnalytics getActivityAnalytics(Context ctx) {
        return new ActivityAnalytics();
    }

    public static ActivityAdPage getActivityAdPage(Context ctx, BDGameSDKSetting.Orientation orientation) {
        return new ActivityAdPage();
    }

    public static void getAnnouncementInfo(Context ctx) {
    }

    public static void onResume(Context ctx) {
    }

    public static void onPause(Context ctx) {
    }

    public static void closeFloatView(Context ctx) {
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        accountSwitchListener = listener;
    }

    public static void login(IResponse<Void> listener) {
        if (loginUid == null) {
            loginUid = newUid();
        }
        answer(listener, 0, "login ok", null);
    }

    /** The signed-in user's id, or null before login. */
    public static String getLoginUid() {
        return loginUid;
    }

    public static void pay(PayOrderInfo order, String extInfo, IResponse<PayOrderInfo> listener) {
        lastPayOrder = order;
        int code = nextPayResult;
        nextPayResult = PAY_FAIL;
        answer(listener, code, code == 0 ? "paid" : "not paid", order);
    }

    /** Test call: the order of the last pay. */
    public static PayOrderInfo getLastPayOrder() {
        return lastPayOrder;
    }

    public static void gameExit(Context ctx, final OnGameExitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGameExit();
            }
        });
    }

    /** Test hook: the next pay call answers this code (0 paid, -30 cancelled, -32 unknown...). */
    public static void setNextPayResult(int code) {
        nextPayResult = code;
    }

    /** Test hook: the session ends (code 0 signs the user out) and the listener is told. */
    public static void fireSessionInvalid(int code) {
        if (code == 0) {
            loginUid = null;
        }
        if (sessionInvalidListener != null) {
            answer(sessionInvalidListener, code, "session invalid", null);
        }
    }

    /** Test hook: the player switches account in the float window (code 0 gives a new user id). */
    public static void fireAccountSwitch(int code) {
        if (code == 0) {
            loginUid = newUid();
        }
        if (accountSwitchListener != null) {
            answer(accountSwitchListener, code, "account switch", null);
        }
    }
}
