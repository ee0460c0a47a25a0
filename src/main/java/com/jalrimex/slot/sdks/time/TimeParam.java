/*
 * Describes the Time channel's configurable items and registers TimeProxy by class name; unlike
 * the Baidu parameters it sets no application class.
 */
package com.jalrimex.slot.sdks.time;

import com.jalrimex.slot.common.param.SdkParam;
import com.jalrimex.slot.common.param.SdkParamItem;

/**
 * 时光渠道参数
 */
public class TimeParam extends SdkParam {
	private SdkParamItem appid = new SdkParamItem("Appid", "", "应用编号，请在时光后台填写申请", false);
	/**
	 * The description defines 0 as single-player payment and any other value as online-game
	 * payment.
	 */
	private SdkParamItem paytype = new SdkParamItem("Paytype", "", "支付方式：0表示单机，其他表示网游", false);
	/**
	 * Only the callback item has a non-empty default path, which its description says is entered
	 * in the Time backend after the domain.
	 */
	private SdkParamItem callback = new SdkParamItem("回调地址", "/order/timeCallback", "请在时光后台填写(域名+此地址)", true, true);
	private SdkParamItem wxAppid = new SdkParamItem("WxAppid", "", "Wx应用编号，请去微信后台填写申请", false);
	private SdkParamItem wxAppSecret = new SdkParamItem("WxAppSecret", "", "Wx应用秘钥，请去微信后台填写申请", false);
	/**
	 * Per its description, 0 selects the production server and any other value a test server.
	 */
	private SdkParamItem baseUrl = new SdkParamItem("BaseUrl", "", "填0代表正式服,其他为测试服", false);
	/**
	 * Stored under the key WahtSdk as written; its description lists 0 and 1 as two SDK choices
	 * and asks that new channels be raised with the SDK staff.
	 */
	private SdkParamItem whatSDK = new SdkParamItem("WahtSdk", "", "sdk管理，0-时光，1-快娱，若有新渠道资讯sdk相关人员", false);
	private SdkParamItem chId = new SdkParamItem("ChId", "", "渠道Id", false);

	public TimeParam() {
		super(135, "时光(带第三方登录)", "2.0.1", "2", 2);
		addSupportType(2);
		addSupportType(1);
		
		setSdkProxyClass(TimeProxy.class.getName());
	}

	public SdkParamItem getAppid() {
		return appid;
	}

	public void setAppid(SdkParamItem appid) {
		this.appid = appid;
	}

	public SdkParamItem getPaytype() {
		return paytype;
	}

	public void setPaytype(SdkParamItem paytype) {
		this.paytype = paytype;
	}

	public SdkParamItem getCallback() {
		return callback;
	}
	
	public void setCallback(SdkParamItem callback) {
		this.callback = callback;
	}

	public SdkParamItem getWxAppid() {
		return wxAppid;
	}

	public void setWxAppid(SdkParamItem wxAppid) {
		this.wxAppid = wxAppid;
	}

	public SdkParamItem getWxAppSecret() {
		return wxAppSecret;
	}

	public void setWxAppSecret(SdkParamItem wxAppSecret) {
		this.wxAppSecret = wxAppSecret;
	}

	public SdkParamItem getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(SdkParamItem baseUrl) {
		this.baseUrl = baseUrl;
	}

	public SdkParamItem getWhatSDK() {
		return whatSDK;
	}

	public void setWhatSDK(SdkParamItem whatSDK) {
		this.whatSDK = whatSDK;
	}

	public SdkParamItem getChId() {
		return chId;
	}

	public void setChId(SdkParamItem chId) {
		this.chId = chId;
	}
}
