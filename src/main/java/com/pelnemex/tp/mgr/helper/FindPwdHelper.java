/*
 * Resets a password by posting the user name, new password, code type and verification code to the
 * reset URL, and returns the raw reply or an empty string when the post throws.
 */
package com.pelnemex.tp.mgr.helper;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.utils.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class FindPwdHelper {

	public static String getFindPwdCode(String userName, String password, String codeType, String verCode) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("password", password);
		params.put("codeType", codeType);
		params.put("verCode", verCode);
		String code = "";
		try {
			code = HttpHelper.URLPost(TpInnerConst.RESETPWD_URL, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}
}
