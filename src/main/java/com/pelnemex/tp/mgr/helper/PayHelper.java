package com.pelnemex.tp.mgr.helper;

import com.pelnemex.tp.entry.ServerPayInfo;
import com.pelnemex.tp.entry.UserPayInfo;

import java.util.Map;

public class PayHelper {


	/**
	 * Implemented natively. Returns the server-side order for the given payType, user, session and
	 * amount.
	 */
	public static native ServerPayInfo getTpPayOrder(int payType,
			UserPayInfo localPayInfo, int userId, String sessionId,
			String amount, Map<String, String> info);

}
