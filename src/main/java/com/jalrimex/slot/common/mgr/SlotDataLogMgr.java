package com.jalrimex.slot.common.mgr;

import android.os.AsyncTask;

import com.jalrimex.slot.common.constant.SlotInnerConst;
import com.jalrimex.slot.common.entry.GameInfo;
import com.jalrimex.slot.common.exp.SlotException;
import com.jalrimex.slot.common.utils.GetMacUtil;
import com.jalrimex.slot.common.utils.SLog;
import com.jalrimex.slot.common.utils.StringUtils;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports analytics events to TalkingData. Each report is skipped when the configured TalkingData
 * app id is empty, and exceptions are logged, never passed to the caller.
 */
public class SlotDataLogMgr {

    private static String URL_NEWDC_HOST;
    private static String URL_NEWDC_LOGIN_LOG;

    private static String URL_DC_HOST;
    private static String URL_DC_PAY_LOG;
    private static String URL_DC_LOGIN_LOG;
    private static String URL_DC_LOGIN_LOG_UPDATE;
    private static String URL_DC_STARTUP_LOG;

    private static SlotDataLogMgr instance;

    public static SlotDataLogMgr getIns() {
        if (instance == null) {
            instance = new SlotDataLogMgr();
        }
        return instance;
    }

    /**
     * Sets the slot server's URLs from its base URL; nothing else in this class assigns the
     * static URL fields above. Only the new login log is sent, so the older URL_DC_ fields stay
     * unset.
     */
    public static void initUrl(String host) {
        URL_NEWDC_HOST = host;
        URL_NEWDC_LOGIN_LOG = URL_NEWDC_HOST + SlotInnerConst.URL_LOGIN_LOG;
    }

    public void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
        try {
            // An empty app id skips the report instead of calling TDGAItem.
            if (StringUtils.isNotEmpty(SlotMgr.getInstance().getJtc().getTalkingDataAppId())) {
                TDGAItem.onPurchase(item, itemNumber, priceInVirtualCurrency);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SLog.i("Talking Data onPurchase : " + e.getMessage());
        }
    }

    /**
     * Register the currency reward in game.
     * @param currencyAmount
     * The amount of the virtual currency
     * @param virtualCurrencyName
     * The description for the currency
     */
    public void onReward(double currencyAmount, String virtualCurrencyName) {
        try {
            if (StringUtils.isNotEmpty(SlotMgr.getInstance().getJtc().getTalkingDataAppId())) {
                TDGAVirtualCurrency.onReward(currencyAmount, virtualCurrencyName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SLog.i("Talking Data onReward : " + e.getMessage());
        }
    }

    /**
     * 登录上报数据通用接口
     * 
     * @param gameInfo
     * The game info
     * @param gameVer
     * The game version
     */
    public void sendLoginLogNew(GameInfo gameInfo, String gameVer) {
        AsyncTask.execute(new LoginLogTask(this, gameInfo, gameVer));
    }

    /**
     * Package-private so that LoginLogTask can call it; sendLoginLogNew is the public entry.
     * Posts the log to the slot server and throws SlotException when it is not taken.
     */
    final void sendLoginLogNewTrue(GameInfo gameInfo, String gameVer) {
        SlotMgr mgr = SlotMgr.getInstance();
        Map<String, String> params = new HashMap<String, String>();
        params.put("gameId", mgr.getJtc().getGameId());
        params.put("sdkId", String.valueOf(mgr.getJtc().getSdkId()));
        params.put("userId", mgr.getUserId());
        params.put("gameVer", gameVer);
        params.put("mac", GetMacUtil.getMac(mgr.getCtx()));
        params.put("accountId", gameInfo.getAccountId());
        params.put("roleId", gameInfo.getRoleId());
        params.put("zoneId", gameInfo.getZoneId());
        SLog.i("sendLoginLog : " + SlotPayHelper.post(URL_NEWDC_LOGIN_LOG, params));
    }

    /**
     * 支付数据通用接口
     * 
     * @param sdkName
     * @param sdkChildId
     * @param price
     * @param orderId
     * @param disOrderid
     * @param payTime
     * @param goodId
     * @param goodInfo
     * @param stype
     */
    public void sendPayLog(String sdkName, int sdkChildId, int price, String orderId, String disOrderid, String payTime, int goodId,
            String goodInfo, int stype) {
        try {
            if (StringUtils.isNotEmpty(SlotMgr.getInstance().getJtc().getTalkingDataAppId())) {
                // Of all the parameters, only disOrderid reaches TalkingData.
                TDGAVirtualCurrency.onChargeSuccess(disOrderid);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SLog.i("Talking Data sendPayLog : " + e.getMessage());
        }

    }
}
