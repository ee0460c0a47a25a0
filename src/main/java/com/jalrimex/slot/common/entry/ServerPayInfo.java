/*
 * Plain holder of the order reply, filled with setters and passed unchanged to the channel's pay.
 * After a successful pay, SlotMgr's pay log reads productPrice, productName and tradeNo, sending
 * the trade number in two places.
 */
package com.jalrimex.slot.common.entry;

/**
 * The slot server's answer to an order, handed to the channel's pay.
 */
public class ServerPayInfo {
	private String tradeNo;		//服务端订单号,32位
	private String productName;	//商品名称
	private int productPrice;	//商品价格
	private int serverRate;		//商品和人民币比率
	private String goodKey;		//扩展字段

	public String getTradeNo() {
		return tradeNo;
	}
	public String getProductName() {
		return productName;
	}
	public int getProductPrice() {
		return productPrice;
	}
	public int getServerRate() {
		return serverRate;
	}
	public String getGoodKey() {
		return goodKey;
	}
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setProductPrice(int productPrice) {
		this.productPrice = productPrice;
	}
	public void setServerRate(int serverRate) {
		this.serverRate = serverRate;
	}
	public void setGoodKey(String goodKey) {
		this.goodKey = goodKey;
	}
}
