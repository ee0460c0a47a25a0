/*
 * Mutable description of one payment request: unit price, quantity, product name, custom product
 * id, callback address, order number, extra parameters and a point-card serial number, each read
 * and written through a plain getter and setter. Defaults are price 0, count 1 and empty strings,
 * except moneyCardNum, which starts null.
 */
package com.jalrimex.slot.common.entry;

public class UserPayInfo {
	
	/**
	 * Raw int with no unit or range enforced here; setPrice and setCount store zero or negative
	 * values unchanged.
	 */
	private int price = 0;					//价格
	private int count = 1; 					//数量
	private String productName = "";		//商品名称
	private String fixProductDiyId = ""; 	//自定义ID
	private String callbackUrl = "";		//回调地址
	private String orderNum = "";			//订单号
	private String ext = "";				//额外参数
	private String moneyCardNum;			//点卡序列号
	
	
	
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
	public String getMoneyCardNum() {
		return moneyCardNum;
	}
	public String getOrderNum() {
		return orderNum;
	}
	public int getPrice() {
		return price;
	}
	public String getProductName() {
		return productName;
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
	public void setMoneyCardNum(String moneyCardNum) {
		this.moneyCardNum = moneyCardNum;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	
	
	

}
