/*
 * Posts the token, user name and phone number (under "type") to the real-name URL and returns the
 * raw reply, or an empty string when the post throws.
 */
package com.pelnemex.tp.mgr.helper;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.utils.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class RealNamePhoneHelper {

	public static String getRealNamePhoneCode(String token, String userName, String phoneNum) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", token);
		params.put("userName", userName);
		params.put("type", phoneNum);

		String code = "";
		try {
			code = HttpHelper.URLPost(TpInnerConst.REALNAME_URL, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}
}
