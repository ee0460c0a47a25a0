/*
 * Alipay channel among the pay proxies. It is a lazily created singleton. pay() keeps the caller's
 * callback in the inherited field and opens the H5 pay page with the server's order parameter and
 * channel code 1. otherMap adds an extra order field only when the whatSDK meta-data reads 1.
 */
package com.pelnemex.tp.mgr.pay;

import com.pelnemex.tp.entry.ServerPayInfo;
import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.page.H5PayActivity;
import com.pelnemex.tp.utils.AndroidUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付
 */
public class AliPayProxy extends PayBase {
    private static AliPayProxy instance;

    private AliPayProxy() {

    }

    /**
     * The instance is created on the first call and reused after that, so each pay() call
     * overwrites the one stored callback.
     */
    public static AliPayProxy getInStance() {
        if (instance == null) {
            instance = new AliPayProxy();
        }
        return instance;
    }

    @Override
    public void initPay() {

    }

    @Override
    public void pay(final ServerPayInfo payinfo, ITpCallback callback) {
        // the order's H5 page; its result reaches paysuc/payfail
        this.callback = callback;
        H5PayActivity.start(payinfo.getOtherParam(), 1);
    }

    @Override
    public Map<String, String> otherMap(String accountId, String cardNum) {
        Map<String, String> map = new HashMap<>();
        // When the whatSDK meta-data is absent the default 0 applies, so the map comes back empty
        // and no merNo is sent with the order.
        if (AndroidUtil.getMetaDataStringApplicationint("whatSDK", 0, TpMgr.getInstance().getCtx()) == 1) {
            map.put("merNo", "zfb_ky");
        }
        return map;
    }
}
