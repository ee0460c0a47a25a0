/*
 * Reply bean for password change or reset that adds a token to the JsonBase fields.
 */
package com.pelnemex.tp.json;

/**
 * 修改密码/找回密码返回json
 */
public class ChangePwdBean extends JsonBase {
	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
