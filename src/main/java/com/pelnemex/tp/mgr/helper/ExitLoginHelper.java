/*
 * Posts the session token to the exit URL and returns the raw reply; a failed request is only
 * logged and gives an empty string, which the caller must read as failure.
 */
package com.pelnemex.tp.mgr.helper;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.utils.HttpHelper;
import com.jalrimex.slot.common.utils.SLog;

import java.util.HashMap;
import java.util.Map;

public class ExitLoginHelper {

	public static String getExitLoginCode(String token) {
		String code = "";
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("token", token);

		try {
			code = HttpHelper.URLPost(TpInnerConst.EXIT_URL, paramMap);
		} catch (Exception e) {
			e.printStackTrace();
			SLog.i("网络异常，稍后尝试登录");
		}
		return code;
	}
	
}
