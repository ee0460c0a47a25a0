/*
 * Third-party login reply bean: the SignInRes fields plus a userName string.
 */
package com.pelnemex.tp.json;

/**
 * 第三方登录(QQ/微信)返回json: the Time account behind the third-party open id
 */
public class ThreeLoginBean extends SignInRes {
	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
