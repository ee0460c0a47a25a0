/*
 * Registration reply bean whose fields all start null. RegisterPage and RegisterCommonPage read
 * only errcode, message and userName from it. The password they show on the success page comes
 * from their own userPwd argument, not from this password field.
 */
package com.pelnemex.tp.json;

/**
 * 注册返回json: the account that the server made or registered
 */
public class SignUpAutoRes extends JsonBase {
	private String userName;
	private String password;
	private String userId;
	private String openId;
	private String token;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
