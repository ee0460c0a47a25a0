/*
 * Holds the reply to a visitor login: JsonBase plus a user id and an open id, both strings that
 * stay null when the reply omits them.
 */
package com.pelnemex.tp.json;

public class VisitorLoginRes extends JsonBase {
	//用户Id
	private String userId;
	private String openId;
	
	public String getOpenId() {
		return openId;
	}

	public String getUserId() {
		return userId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "VisitorLoginRes [userId=" + userId + ", openId=" + openId + "]";
	}
	
	
}
