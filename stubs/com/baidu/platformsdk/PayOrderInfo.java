/*
 * Stand-in for Baidu's platform SDK (part of its game SDK), which cannot be had here: the order
 * handed to pay and given back with its answer.
 */
package com.baidu.platformsdk;

public class PayOrderInfo {
    private String cooperatorOrderSerial;
    private String productName;
    // Wide number types: the caller passes whatever ServerPayInfo's getters give.
    private double totalPriceCent;
    private double ratio;
    private String extInfo;

    public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
        this.cooperatorOrderSerial = cooperatorOrderSerial;
    }

    public String getCooperatorOrderSerial() {
        return cooperatorOrderSerial;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTotalPriceCent(double totalPriceCent) {
        this.totalPriceCent = totalPriceCent;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }
}
