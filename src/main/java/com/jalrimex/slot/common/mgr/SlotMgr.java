/*
 * Connects the game to one channel proxy. init looks up the configured sdk id and creates and
 * starts the proxy, and the game's calls are then cast to the login, pay or ads interface it
 * implements. A pay first orders at the slot server and continues in prePayFinish when
 * MSG_PRE_PAY_FINISH arrives. Ads messages may name other listed channels, which are created on
 * demand and cached. Every method but the analytics calls needs init to have run, since sdkInst is
 * null before it.
 */
package com.jalrimex.slot.common.mgr;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.jalrimex.slot.common.base.SlotSdkBase;
import com.jalrimex.slot.common.constant.SlotConst;
import com.jalrimex.slot.common.constant.SlotMsgConst;
import com.jalrimex.slot.common.entry.GameInfo;
import com.jalrimex.slot.common.entry.ServerPayInfo;
import com.jalrimex.slot.common.entry.UserPayInfo;
import com.jalrimex.slot.common.exp.SlotException;
import com.jalrimex.slot.common.face.ISlotAds;
import com.jalrimex.slot.common.face.ISlotCallback;
import com.jalrimex.slot.common.face.ISlotLogin;
import com.jalrimex.slot.common.face.ISlotPay;
import com.jalrimex.slot.common.param.SdkParam;
import com.jalrimex.slot.common.param.SdkParamServer;
import com.jalrimex.slot.common.param.SlotGameConfig;
import com.jalrimex.slot.common.utils.SLog;
import com.jalrimex.slot.common.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The game-facing hub. The game's activity calls init, then login, pay, logout, exit, the
 * life-cycle calls and the analytics calls; each goes to the channel that the config names.
 * Results that come from other threads (the slot order, the parameter refresh, the ads calls)
 * arrive as messages on mHandler, on the main thread.
 */
public class SlotMgr implements SlotMsgConst {
    private static SlotMgr instance;

    /**
     * The activity last passed to init, exposed through getCtx.
     */
    private Activity ctx;

    /**
     * The current channel's proxy, created by init.
     */
    @SuppressWarnings("rawtypes")
    private SlotSdkBase sdkInst;

    /**
     * The last submitted game info; pay and the login log send it.
     */
    private GameInfo gameInfo = new GameInfo();

    /**
     * The game's callback of the pay in progress; message 4 does not carry it.
     */
    private ISlotCallback payCallback;

    /**
     * Ads channels other than the current one, by sdk id (null: none with ads), created by their
     * first ads message.
     */
    private Map<Integer, ISlotAds> adsInstMap = new HashMap<Integer, ISlotAds>();

    /**
     * Bound to the main looper, so results posted from other threads run on the main thread;
     * message kinds not listed are dropped.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_PRE_PAY_FINISH:
                prePayFinish((Object[]) msg.obj);
                break;
            case MSG_ADS:
            case MSG_ADS_QUERY:
            case MSG_ADS_CONSUME:
            case MSG_ADS_AWARD:
                ads(msg.what, (Object[]) msg.obj);
                break;
            case MSG_INIT_CON_FINISH:
                paramsBack((String) msg.obj);
                break;
            default:
                break;
            }
        }
    };

    public static SlotMgr getInstance() {
        if (instance == null) {
            instance = new SlotMgr();
        }
        return instance;
    }

    /**
     * Creates the configured channel with its parameters and starts it.
     *
     * @param activity
     * The game's activity
     * @param logoutCallback
     * Receives every logout, whether the game or the channel starts it
     */
    public void init(Activity activity, ISlotCallback logoutCallback) {
        ctx = activity;
        SlotGameConfig jtc = getJtc();
        // An sdk id missing from the channel list stops init with a SlotException before anything
        // is created.
        SdkParamServer sps = SlotParamMgr.getInstance().findSdkParam(jtc.getSdkId());
        if (sps == null) {
            throw new SlotException("no sdk " + jtc.getSdkId() + " in the config");
        }
        SlotDataLogMgr.initUrl(jtc.getSlotUrl());
        // Asking for SlotSdkBase means every listed proxy class passes createSdk's kind check.
        sdkInst = createSdk(sps, SlotSdkBase.class, logoutCallback);
        // Passes mHandler so that the parameter refresh can answer with MSG_INIT_CON_FINISH, which
        // paramsBack handles.
        AsyncTaskProxy.initParams(jtc.getGameId(), String.valueOf(jtc.getSdkId()), mHandler);
    }

    public Activity getCtx() {
        return ctx;
    }

    public SlotGameConfig getJtc() {
        return SlotParamMgr.getInstance().getJtc();
    }

    public String getUserId() {
        return ((ISlotLogin) sdkInst).getUserId();
    }

    public void login(final ISlotCallback callback) {
        ((ISlotLogin) sdkInst).login(new ISlotCallback() {
            @Override
            public void onCallback(int state, Object ob, String msg) {
                // On success, the login log is sent with the last submitted GameInfo before the
                // game hears the result. That is an empty GameInfo if the game has submitted none
                // yet.
                if (state == SlotConst.LoginRetType.LOGIN_SUC) {
                    SlotDataLogMgr.getIns().sendLoginLogNew(gameInfo, getJtc().getGameVer());
                }
                callback.onCallback(state, ob, msg);
            }
        });
    }

    /**
     * A channel without its own logout has nothing to end, so the game's logout callback hears
     * the logout at once.
     */
    public void logout() {
        ISlotLogin loginInst = (ISlotLogin) sdkInst;
        if (loginInst.supportLogout()) {
            loginInst.logout();
        } else {
            sdkInst.getLogoutCallback().onCallback(SlotConst.LogoutRetType.LOGOUT_SUC, null, "登出成功");
        }
    }

    public void submitGameInfo(GameInfo info) {
        // Stored whether or not the channel takes game info itself.
        gameInfo = info;
        ISlotLogin loginInst = (ISlotLogin) sdkInst;
        if (loginInst.supportSubmitGameInfo()) {
            loginInst.submitGameInfo(info);
        }
    }

    /**
     * Orders at the slot server, then pays through the channel (message 4).
     */
    public void pay(UserPayInfo payInfo, ISlotCallback callback) {
        ISlotPay payInst = (ISlotPay) sdkInst;
        // A channel that cannot pay fails at once, with no order at the slot server and
        // payCallback left as it was.
        if (!payInst.checkCanPay()) {
            callback.onCallback(SlotConst.PayRet.PAY_FAIL, null, "当前不能支付");
            return;
        }
        // Only one callback is held; prePayFinish reads it when the order answer arrives.
        payCallback = callback;
        // The channel's sdk id and the last game info go with the order, and the answer comes back
        // through mHandler.
        AsyncTaskProxy.asyncTask(payInfo, sdkInst.getParam().getSdkId(), payInst, sdkInst, mHandler, gameInfo);
    }

    private void prePayFinish(Object[] obj) {
        final ISlotCallback callback = payCallback;
        // obj[0] tells whether ordering worked, and on failure obj[1] is the message passed on
        // with PAY_FAIL. On success, obj[2] is the pay channel, obj[3] the order and obj[4] the
        // sdk id.
        if (!(Boolean) obj[0]) {
            callback.onCallback(SlotConst.PayRet.PAY_FAIL, null, (String) obj[1]);
            return;
        }
        final ServerPayInfo spi = (ServerPayInfo) obj[3];
        final int iSdkId = (Integer) obj[4];
        ((ISlotPay) obj[2]).pay(spi, new ISlotCallback() {
            @Override
            public void onCallback(int state, Object ob, String msg) {
                if (state == SlotConst.PayRet.PAY_SUC) {
                    // The pay time is the local time of the success, formatted as year-month-day
                    // hours:minutes:seconds.
                    String payTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
                    // The pay log goes out before the game hears PAY_SUC; other states go straight
                    // to the game.
                    SlotDataLogMgr.getIns().sendPayLog(sdkInst.getParam().getShowName(), sdkInst.getParam().getSdkChildId(),
                            spi.getProductPrice(), spi.getTradeNo(), spi.getTradeNo(), payTime, 0, spi.getProductName(), iSdkId);
                }
                callback.onCallback(state, ob, msg);
            }
        });
    }

    /**
     * Refreshed parameters from the slot server replace the channel's; none keeps them.
     */
    @SuppressWarnings("unchecked")
    private void paramsBack(String params) {
        // Null or empty parameters keep the current ones. A non-empty answer is parsed into the
        // channel's parameter class and, through setParam, also rebuilds its SlotSdkId.
        if (StringUtils.isNotEmpty(params)) {
            sdkInst.setParam((SdkParam) JSON.parseObject(params, sdkInst.getParamClass()));
        }
    }

    /**
     * Creates the listed channel's proxy (its sdkProxyClass), gives it its parameters and the
     * logout callback and starts it; null when the proxy is not of the kind asked for.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private SlotSdkBase createSdk(SdkParamServer sps, Class<?> kind, ISlotCallback logoutCallback) {
        SlotSdkBase inst;
        try {
            inst = (SlotSdkBase) Class.forName(sps.getSdkParam().getSdkProxyClass()).newInstance();
        } catch (Exception e) {
            throw new SlotException("create " + sps.getSdkParam().getSdkProxyClass() + " fail : " + e);
        }
        // The kind is checked before parameters are set, so a listed channel of another kind is
        // never started.
        if (!kind.isInstance(inst)) {
            return null;
        }
        inst.setParam((SdkParam) JSON.parseObject(sps.getOrgStr(), inst.getParamClass()));
        inst.setLogoutCallback(logoutCallback);
        // initBase runs last, once both the parameters and the logout callback are in place.
        inst.initBase();
        return inst;
    }

    /**
     * The ads channel of this id: the current channel when the id is its own, else the listed
     * channel, created at its first ads message and kept. Null when the id is not listed or its
     * channel shows no ads.
     */
    private ISlotAds findAds(int iSdkId) {
        // The current channel answers for its own id even if it shows no ads, and then null comes
        // back.
        if (sdkInst != null && sdkInst.getSdkId().getId() == iSdkId) {
            return sdkInst instanceof ISlotAds ? (ISlotAds) sdkInst : null;
        }
        // containsKey is used rather than a null check, so an id without an ads channel is stored
        // as null and looked up only once.
        if (!adsInstMap.containsKey(iSdkId)) {
            SdkParamServer sps = SlotParamMgr.getInstance().findSdkParam(iSdkId);
            adsInstMap.put(iSdkId, sps == null ? null : (ISlotAds) createSdk(sps, ISlotAds.class, null));
        }
        return adsInstMap.get(iSdkId);
    }

    /**
     * An ads message goes to the ads channel of the id it carries.
     */
    private void ads(int what, Object[] obj) {
        // obj[0] is always the sdk id. For MSG_ADS, obj[1] and obj[2] go to showAds; for consume
        // and award, obj[2] is the number passed on.
        int iSdkId = (Integer) obj[0];
        ISlotAds adsInst = findAds(iSdkId);
        if (adsInst == null) {
            SLog.i("no ads sdk : " + iSdkId);
            return;
        }
        switch (what) {
        case MSG_ADS:
            adsInst.showAds(obj[1], (Integer) obj[2]);
            break;
        case MSG_ADS_QUERY:
            adsInst.queryPoints();
            break;
        case MSG_ADS_CONSUME:
            adsInst.consumePoint((Integer) obj[2]);
            break;
        case MSG_ADS_AWARD:
            adsInst.awardPoints((Integer) obj[2]);
            break;
        default:
            break;
        }
    }

    /**
     * @return true when the channel shows its own exit, false when the game should.
     */
    public boolean exit() {
        return sdkInst.onExit();
    }

    public void onReward(double currencyAmount, String virtualCurrencyName) {
        // The analytics calls go straight to SlotDataLogMgr and need no channel.
        SlotDataLogMgr.getIns().onReward(currencyAmount, virtualCurrencyName);
    }

    public void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        SlotDataLogMgr.getIns().onPurchase(item, itemNumber, priceInVirtualCurrency);
    }

    public void onStart() {
        // Life-cycle calls reach only the current channel, not the cached ads channels.
        sdkInst.onStart();
    }

    public void onResume() {
        sdkInst.onResume();
    }

    public void onPause() {
        sdkInst.onPause();
    }

    public void onStop() {
        sdkInst.onStop();
    }

    public void onDestroy() {
        sdkInst.onDestroy();
    }
}
