/*
 * Plain order data that a channel fills and passes to pay. Every string starts as "" and rate
 * starts at 1, so an unset field reads as empty rather than null.
 */
package com.pelnemex.tp.entry;

/**
 * 渠道下单信息: the order that a channel hands to TpMgr.pay(PayInfo, int, ITpCallback)
 */
public class PayInfo {
    /**
     * 渠道订单号
     */
    private String customorderno = "";
    /**
     * 金额(分)
     */
    private String paymoney = "";
    /**
     * 商品和人民币比率
     */
    private int rate = 1;
    /**
     * 商品名称
     */
    private String callname = "";

    public String getCustomorderno() {
        return customorderno;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public int getRate() {
        return rate;
    }

    public String getCallname() {
        return callname;
    }

    public void setCustomorderno(String customorderno) {
        this.customorderno = customorderno;
    }

    /**
     * Takes the amount in 分 as text, for example "600" for six yuan; nothing here parses or
     * range-checks it.
     */
    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setCallname(String callname) {
        this.callname = callname;
    }
}
