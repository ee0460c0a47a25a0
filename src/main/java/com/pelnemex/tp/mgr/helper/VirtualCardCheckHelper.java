/*
 * Posts an account id and card number to the virtual-card check URL and returns the raw reply, or
 * an empty string when the post throws.
 */
package com.pelnemex.tp.mgr.helper;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.utils.HttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 虚拟卡校验
 */
public class VirtualCardCheckHelper {

	public static String getResult(String accountId, String cardNum) {
		String code = "";
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("accountId", accountId);
		paramMap.put("cardNum", cardNum);
		try {
			code = HttpHelper.URLPost(TpInnerConst.VirCardCheck_URL, paramMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}
}
