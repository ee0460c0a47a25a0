package com.pelnemex.tp.face;

import com.pelnemex.tp.entry.ServerPayInfo;

import java.util.Map;

/**
 * Contract for a payment backend: set up with initPay, charge with pay, and give the order's extra
 * parameters with otherMap.
 */
public interface ITpPayBase {
    /**
     * sdk初始化
     */
    public void initPay();

    /**
     * 支付接口
     *
     * @param info 服务端的订单信息
     */
    public void pay(ServerPayInfo info, ITpCallback callback);

    /**
     * 获取状态结果码
     */
    public Map<String, String> otherMap(String accountId, String cardNum);

}
