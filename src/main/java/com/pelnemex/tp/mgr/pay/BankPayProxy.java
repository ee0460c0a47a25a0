/*
 * Bank-card channel. pay() takes the price and product id from the order's UserPayInfo and the
 * user id from shared preferences. It signs these with the order number under TpMgr's appSecret
 * and passes all of them, plus the signature, to AsyncTaskProxy.bankWebPay. The callback stays in
 * the inherited field for the later result. onStart and onStop only chain to PayBase and log.
 */
package com.pelnemex.tp.mgr.pay;

import android.content.IntentFilter;

import com.pelnemex.tp.entry.ServerPayInfo;
import com.pelnemex.tp.entry.UserPayInfo;
import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;
import com.jalrimex.slot.common.utils.SLog;
import com.jalrimex.slot.common.utils.SPUtil;
import com.jalrimex.slot.common.utils.SignatureUtil;

import java.util.HashMap;
import java.util.Map;

public class BankPayProxy extends PayBase {
    private static BankPayProxy instance;

    private static final String BROADCAST_PAY_END = "com.merchant.broadcast";
    private IntentFilter filter;//广播过滤器

    private BankPayProxy() {

    }

    public static BankPayProxy getInStance() {
        if (instance == null) {
            instance = new BankPayProxy();
        }
        return instance;
    }

    @Override
    public void initPay() {

    }

    @Override
    public void pay(final ServerPayInfo payinfo, final ITpCallback callback) {
        // the order number comes in otherParam; the bank web order gives the page to open
        this.callback = callback;
        UserPayInfo info = payinfo.getUserPayInfo();
        String price = String.valueOf(info.getPrice());
        // The user id comes from shared preferences under this key. If nothing was stored it is
        // the empty string, and that value is still signed and sent.
        String userId = SPUtil.readString(TpMgr.getInstance().getCtx(), "tp openId", "");
        // These four entries must stay in step with the arguments of bankWebPay below, because the
        // signature covers only what is in this map.
        Map<String, String> signMap = new HashMap<String, String>();
        signMap.put("diy", info.getFixProductDiyId());
        signMap.put("orderNum", payinfo.getOtherParam());
        signMap.put("price", price);
        signMap.put("userId", userId);
        AsyncTaskProxy.bankWebPay(info.getFixProductDiyId(), payinfo.getOtherParam(), price, userId,
                SignatureUtil.getSign(signMap, TpMgr.getInstance().appSecret));
    }

    @Override
    public void onStart() {
        super.onStart();
        SLog.i("注册receiver");
    }

    @Override
    public void onStop() {
        super.onStop();
        SLog.i("注销receiver");
    }

    @Override
    public Map<String, String> otherMap(String accountId, String cardNum) {
        // This channel adds no extra order fields. It returns null rather than an empty map, and
        // PayProxy.CreateOrder passes that value unchanged to getOrderAsyncTask.
        return null;
    }


}
