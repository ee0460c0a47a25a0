/*
 * Checks a user name by posting it with a validation type to the valid-username URL, and returns
 * the raw reply or an empty string when the post throws.
 */
package com.pelnemex.tp.mgr.helper;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.utils.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class ValidUsernameHelper {
	public static String ValidUsername(String username, String validtype) {
		String code = "";
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("userName", username);
		paramMap.put("validType", validtype);
		try {
			code = HttpHelper.URLPost(TpInnerConst.VALID_USERNAME_URL, paramMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}
}
