/*
 * Posts registrations to two URLs: register sends the name, password, code type and verification
 * code, while registerAuto asks the server to create an account from a device code or a
 * third-party open id. Both log the raw reply and return it, or an empty string when the post
 * throws.
 */
package com.pelnemex.tp.mgr.helper;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.utils.HttpHelper;
import com.jalrimex.slot.common.utils.SLog;

import java.util.Map;
import java.util.TreeMap;

public class RegisterHelper {
	public static String register(String username, String password, String codeType, String verCode) {
		String code = "";
		Map<String, String> paramMap = new TreeMap<String, String>();
		paramMap.put("userName", username);
		paramMap.put("password", password);
		paramMap.put("codeType", codeType);
		paramMap.put("verCode", verCode);
		try {
			code = HttpHelper.URLPost(TpInnerConst.REGISTER_URL, paramMap);
			SLog.i(code);
		} catch (Exception e) {
			e.printStackTrace();
			SLog.i("网络异常");
		}
		return code;
	}

	public static String registerAuto(String DeviceCode, String isThirdLogin) {
		String code = "";
		Map<String, String> paramMap = new TreeMap<String, String>();
		// isThirdLogin "0" sends the value as deviceCode; "1" and "2" send it as thirdOpenId
		// together with the flag; any other value posts an empty form.
		if ("0".equals(isThirdLogin))
			paramMap.put("deviceCode", DeviceCode);
		else if ("1".equals(isThirdLogin)) {
			paramMap.put("thirdOpenId", DeviceCode);
			paramMap.put("isThirdLogin", isThirdLogin);
		} else if ("2".equals(isThirdLogin)) {
			paramMap.put("thirdOpenId", DeviceCode);
			paramMap.put("isThirdLogin", isThirdLogin);
		}
		try {
			code = HttpHelper.URLPost(TpInnerConst.REGISTERAUTO_URL, paramMap);
			SLog.i(code);
		} catch (Exception e) {
			e.printStackTrace();
			SLog.i("网络异常");
		}
		return code;
	}
}
