/*
 * WeChat channel, built like the Alipay one. pay() stores the callback and opens the H5 pay page
 * with the order parameter and channel code 2. otherMap always adds the app id read from the
 * WX_APPID meta-data and a fixed merNo to the order request, and logs that map as JSON.
 */
package com.pelnemex.tp.mgr.pay;

import com.alibaba.fastjson.JSON;
import com.pelnemex.tp.entry.ServerPayInfo;
import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.page.H5PayActivity;
import com.pelnemex.tp.utils.AndroidUtil;
import com.jalrimex.slot.common.utils.SLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信支付
 *
 */
public class WeiPayProxy  extends PayBase {
    private static WeiPayProxy instance;
    //微信支付统一返回值
    Map<String,String> resultunifiedorder;
    private WeiPayProxy() {

    }

    public static WeiPayProxy getInStance() {
        if (instance == null) {
            instance = new WeiPayProxy();
        }
        return instance;
    }

    @Override
    public void initPay() {

    }

    @Override
    public void pay(ServerPayInfo payinfo, final ITpCallback callback){
        // the order's H5 page; its result reaches paysuc/payfail
        this.callback = callback;
        H5PayActivity.start(payinfo.getOtherParam(), 2);
    }

    @Override
    public Map<String, String> otherMap(String accountId, String cardNum) {
        Map<String,String> map=new HashMap<>();
        // If the WX_APPID meta-data is missing, the default empty string is sent as appid.
        map.put("appid",AndroidUtil.getMetaDataStringApplication("WX_APPID","",TpMgr.getInstance().getCtx()));
        map.put("merNo","wx_h5_mweb");
        SLog.i("weixin param" + JSON.toJSONString(map));
        return map;
    }


}
