/*
 * Requests a verification code for a user name and code type, with the phone number sent under
 * "sdk"; the reply is logged and returned, or an empty string on failure.
 */
package com.pelnemex.tp.mgr.helper;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.utils.HttpHelper;
import com.jalrimex.slot.common.utils.SLog;

import java.util.HashMap;
import java.util.Map;

public class VercodeHelper {

	public static String getIdentifyingCode(String userName, String codeType, String phoneNum) {

		Map<String, String> paramMap = new HashMap<String, String>();
		String code = "";
		paramMap.put("userName", userName);
		paramMap.put("codeType", codeType);
		paramMap.put("sdk", phoneNum);
		try {
			code = HttpHelper.URLPost(TpInnerConst.CODE_URL, paramMap);
			SLog.i("验证码：\t" + code);
		} catch (Exception e) {
			e.printStackTrace();
			SLog.i("网络异常，稍后尝试登录");
		}
		return code;
	}
}
