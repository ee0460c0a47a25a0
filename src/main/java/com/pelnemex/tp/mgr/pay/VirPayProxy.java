/*
 * Virtual-card channel. pay() makes no request and reports PAY_SUC to the callback at once.
 * otherMap supplies the card number and account id for the order request.
 */
package com.pelnemex.tp.mgr.pay;

import android.util.Log;

import com.pelnemex.tp.constant.TpConst;
import com.pelnemex.tp.entry.ServerPayInfo;
import com.pelnemex.tp.face.ITpCallback;

import java.util.HashMap;
import java.util.Map;

public class VirPayProxy  extends PayBase {
    private static VirPayProxy instance;

    private VirPayProxy() {

    }

    public static VirPayProxy getInStance() {
        if (instance == null) {
            instance = new VirPayProxy();
        }
        return instance;
    }

    @Override
    public void initPay() {

    }

    @Override
    public void pay(final ServerPayInfo payinfo, final ITpCallback callback) {
        Log.e("vir pay","开始支付噢。。。。。");
        // The success callback runs on the caller's thread before pay() returns. Unlike the other
        // channels, it is never stored in the inherited callback field.
        callback.onCallback(TpConst.PayRet.PAY_SUC, null, "支付成功");
    }

    @Override
    public Map<String, String> otherMap(String accountId, String cardNum) {
        Map<String,String> map=new HashMap<>();
        map.put("cardNum",cardNum);
        map.put("accountId",accountId);
        return map;
    }
}
