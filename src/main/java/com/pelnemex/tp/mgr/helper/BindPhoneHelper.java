/*
 * Posts the user name, token, code type and verification code to the bind URL and returns the
 * server's raw reply, or an empty string when the post throws.
 */
package com.pelnemex.tp.mgr.helper;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.utils.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneHelper {

	public static String getBindPhoneCode(String userName, String codeType, String token, String verCode) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userName);
		params.put("token", token);
		params.put("codeType", codeType);
		params.put("verCode", verCode);
		String code = "";
		try {
			code = HttpHelper.URLPost(TpInnerConst.BIND_URL, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}
}
