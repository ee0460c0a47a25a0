/*
 * One remembered login, a username and password pair. Both start null and are stored as given,
 * with no encoding here.
 */
package com.pelnemex.tp.json;

/**
 * 登录历史: one stored account
 */
public class HistoryBean {
	private String username;
	private String pwd;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
