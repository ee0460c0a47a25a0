package com.pelnemex.tp.mgr.helper;

import android.util.Log;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.utils.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class RealNameIdHelper {

	/**
	 * idNumber is sent under "type" and realName under "ext". It shares REALNAME_URL with
	 * RealNamePhoneHelper, which sends no "ext".
	 */
	public static String getRealNameIdCode(String token, String userName, String idNumber, String realName) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", token);
		params.put("userName", userName);
		params.put("type", idNumber);
		params.put("ext", realName);
		// only the parameter names are logged, never the token or identity data
		Log.e("map ",params.keySet().toString());
		String code = "";
		try {
			code = HttpHelper.URLPost(TpInnerConst.REALNAME_URL, params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}
}
