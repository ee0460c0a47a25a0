/*
 * Plain holder for a QQ login result: token strings, identifiers, an expiry and several cost
 * counters, plus ret and msg. Integer fields start at 0 and strings at null, so a value never set
 * reads as 0 or null. Setters store values as given, and toString prints all eleven fields on one
 * line.
 */
package com.pelnemex.tp.json;

/**
 * qq登录回传json
 */
public class QQLoginBean {
	private String access_token;
	/**
	 * Zero is both the default and any explicitly set zero, so readers cannot tell the two apart;
	 * the same holds for the other int fields.
	 */
	private int authority_cost = 0;
	private int expires_in = 0;
	private int login_cost = 0;
	private String msg;
	private String openid;
	private String pay_token;
	private String pr;

	private String pfkey;
	private int query_authority_cost = 0;
	private int ret = 0;

	public QQLoginBean() {
	}

	public String getAccess_token() {
		return access_token;
	}

	public int getAuthority_cost() {
		return authority_cost;
	}

	public int getExpires_in() {
		return expires_in;
	}

	public int getLogin_cost() {
		return login_cost;
	}

	public String getMsg() {
		return msg;
	}

	public String getOpenid() {
		return openid;
	}

	public String getPay_token() {
		return pay_token;
	}

	public String getPfkey() {
		return pfkey;
	}

	public String getPr() {
		return pr;
	}

	public int getQuery_authority_cost() {
		return query_authority_cost;
	}

	public int getRet() {
		return ret;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setAuthority_cost(int authority_cost) {
		this.authority_cost = authority_cost;
	}

	public void setExpires_in(int expires_in) {
		this.expires_in = expires_in;
	}

	public void setLogin_cost(int login_cost) {
		this.login_cost = login_cost;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setPay_token(String pay_token) {
		this.pay_token = pay_token;
	}

	public void setPfkey(String pfkey) {
		this.pfkey = pfkey;
	}

	public void setPr(String pr) {
		this.pr = pr;
	}

	public void setQuery_authority_cost(int query_authority_cost) {
		this.query_authority_cost = query_authority_cost;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	@Override
	public String toString() {
		// The order differs from the field order: ret and openid come first and the three cost
		// counters last.
		return "QQLoginBean [ret=" + ret + ", openid=" + openid
				+ ", access_token=" + access_token + ", pay_token=" + pay_token
				+ ", expires_in=" + expires_in + ", pr=" + pr + ", pfkey=" + pfkey
				+ ", msg=" + msg + ", login_cost=" + login_cost
				+ ", query_authority_cost=" + query_authority_cost
				+ ", authority_cost=" + authority_cost + "]";
	}

}
