/*
 * Holds the sign-in reply as plain strings on top of JsonBase: token, user and open ids, balance,
 * gift coupon, whether a phone must be bound, and the phone and real-name data. loginAsyncTask in
 * AsyncTaskProxy fills it by passing the reply text and this class to fastjson's JSON.parseObject,
 * which goes through the setters, and then hands it to the caller's Handler as element 0 of the
 * MSG_LOGIN_BACK message.
 */
package com.pelnemex.tp.json;

public class SignInRes extends JsonBase{
	/**
	 * 礼包码
	 */
	private String giftCoupon;
	/**
	 * 账户余额
	 */
	private String money;
	/**
	 * 是否需要绑定手机号码
	 */
	private String needBindPhone;
	private String openId;
	/**
	 * 手机号码
	 */
	private String phoneNumber;
	private String realIdentityId;
	private String realName;
	/**
	 * 真实的手机号码
	 */
	private String realPhoneNumber;
	/**
	 * 认证码
	 */
	private String token;
	/**
	 * 用户Id
	 */
	private String userId;
	/**
	 * Every field, money and needBindPhone included, is a String, so callers convert or compare
	 * the text themselves; a field the reply leaves out stays null.
	 */
	public String getGiftCoupon() {
		return giftCoupon;
	}
	public String getMoney() {
		return money;
	}
	public String getNeedBindPhone() {
		return needBindPhone;
	}
	public String getOpenId() {
		return openId;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public String getRealIdentityId() {
		return realIdentityId;
	}
	public String getRealName() {
		return realName;
	}
	public String getRealPhoneNumber() {
		return realPhoneNumber;
	}
	public String getToken() {
		return token;
	}
	public String getUserId() {
		return userId;
	}
	public void setGiftCoupon(String giftCoupon) {
		this.giftCoupon = giftCoupon;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public void setNeedBindPhone(String needBindPhone) {
		this.needBindPhone = needBindPhone;
	}
	public void setOpenId(String openId) {
		this.openId = openId;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setRealIdentityId(String realIdentityId) {
		this.realIdentityId = realIdentityId;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setRealPhoneNumber(String realPhoneNumber) {
		this.realPhoneNumber = realPhoneNumber;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * Only token, giftCoupon, userId, money, openId, phoneNumber and realPhoneNumber appear in the
	 * text; needBindPhone, realIdentityId and realName are left out of it.
	 */
	@Override
	public String toString() {
		return "SignInRes [token=" + token + ", giftCoupon=" + giftCoupon
				+ ", userId=" + userId + ", money=" + money + ", openId="
				+ openId + ", phoneNumber=" + phoneNumber
				+ ", realPhoneNumber=" + realPhoneNumber +"]";
	}
	
}
