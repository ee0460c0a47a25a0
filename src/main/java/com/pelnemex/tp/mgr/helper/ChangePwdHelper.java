/*
 * Sends a password change for a session token, with the old password under "password" and the new
 * one under "passwordNew", and returns the raw reply or an empty string on any exception.
 */
package com.pelnemex.tp.mgr.helper;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.utils.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdHelper {

	public static String getChangePwdCode(String token, String oldPwd, String newPwd) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", token);
		params.put("password", oldPwd);
		params.put("passwordNew", newPwd);
		String code = "";
		try {
			code = HttpHelper.URLPost(TpInnerConst.MODIFYPWD_URL, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}
}
