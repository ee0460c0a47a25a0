/*
 * Declares the Baidu channel's configurable items and registers BaiduOnlineApp and
 * BaiduOnlineProxy by class name, so the framework can create them from this description. The
 * proxy's initBase reads AppId as an int and AppKey as a string when it builds the SDK settings.
 */
package com.jalrimex.slot.sdks.baiduonline;

import com.jalrimex.slot.common.param.SdkParam;
import com.jalrimex.slot.common.param.SdkParamItem;

/**
 * 百度网游参数
 */
public class BaiduOnlineParam extends SdkParam {
	private SdkParamItem appId = new SdkParamItem("AppId", "", "应用编号,baidu后台或商务获取", true);
	private SdkParamItem appKey = new SdkParamItem("AppKey", "", "应用编号对应秘钥,baidu后台或商务获取", false);
	private SdkParamItem appSecret = new SdkParamItem("AppSecret", "", "应用支付秘钥,服务端使用,可通过baidu后台或商务获取", true);
	/**
	 * Unlike the other items, Callback has a non-empty default path and passes a fifth constructor
	 * argument.
	 */
	private SdkParamItem callback = new SdkParamItem("Callback", "/order/baiduOnlineCallback", "回调地址,baidu后台设置", true, true);

	public BaiduOnlineParam() {
		super(35, "百度网游", "v3.7.4", "4", 1);
		addSupportType(2);
		addSupportType(1);
		
		setSdkAppliClass(BaiduOnlineApp.class.getName());
		setSdkProxyClass(BaiduOnlineProxy.class.getName());
	}

	public SdkParamItem getAppId() {
		return appId;
	}

	public void setAppId(SdkParamItem appId) {
		this.appId = appId;
	}

	public SdkParamItem getAppKey() {
		return appKey;
	}

	public void setAppKey(SdkParamItem appKey) {
		this.appKey = appKey;
	}

	public SdkParamItem getAppSecret() {
		return appSecret;
	}

	public void setAppSecret(SdkParamItem appSecret) {
		this.appSecret = appSecret;
	}

	public SdkParamItem getCallback() {
		return callback;
	}
	
	public void setCallback(SdkParamItem callback) {
		this.callback = callback;
	}
}
