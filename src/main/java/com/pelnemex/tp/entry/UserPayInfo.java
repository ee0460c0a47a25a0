/*
 * Mutable carrier for one order's payment details: account, price, quantity, product text,
 * callback address, order number and pass-through data. Every string field except accountId starts
 * as an empty string and the count starts at 1, so a partly filled object still returns non-null
 * values for them. Setters store values exactly as passed, with no range or null checks.
 */
package com.pelnemex.tp.entry;

/**
 * 用户填写的支付信息
 */
public class UserPayInfo {
    /**
     * 游戏账号id
     */
    private String accountId;
    /**
     * 订单的金额
     */
    private double price       = 0.0;
    /**
     * 购买商品的数量    --默认值是1
     */
    private int    count       = 1;
    /**
     * 商品名称     ---默认为空字符串
     */
    private String productName = "";
    /**
     * 商品描述     ----默认为空字符串
     */
    private String productDesc = "";
    /**
     * 商品固定的diy id -----默认为空字符串
     */
    private String fixProductDiyId = "";
    /**
     * 支付结果的回调的url  -----默认为空字符串
     */
    private String callbackUrl = "";
    /**
     * 订单号 --- 默认为空字符串
     */
    private String orderNum = "";

    /**
     * 透传的数据
     */
    private String ext = "";

    /**
     * Returns null until setAccountId is called, because this is the one string field without an
     * empty-string default.
     */
    public String getAccountId() {
        return accountId;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public int getCount() {
        return count;
    }

    public String getExt() {
        return ext;
    }

    public String getFixProductDiyId() {
        return fixProductDiyId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * Price is a plain double with no rounding, so a stored 0.1 + 0.2 comes back as
     * 0.30000000000000004.
     */
    public double getPrice() {
        return price;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Reads the same productDesc field as getProductDesc, so both spellings return the same value.
     */
    public String getproductDesc() {
        return productDesc;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFixProductDiyId(String fixProductDiyId) {
        this.fixProductDiyId = fixProductDiyId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Writes the same field as setProductDesc; whichever of the two runs last wins.
     */
    public void setproductDesc(String productDesc) {
        this.productDesc = productDesc;
    }
}
