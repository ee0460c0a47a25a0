/*
 * Creates a server order: it builds a form from the local UserPayInfo, the pay type, the open id
 * and the channel, posts it, and parses the JSON reply with fastjson.
 */
package com.pelnemex.tp.mgr.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.entry.ServerPayInfo;
import com.pelnemex.tp.entry.UserPayInfo;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.utils.HttpHelper;
import com.jalrimex.slot.common.utils.SLog;

import java.util.HashMap;
import java.util.Map;

public class PayHelper {


	/**
	 * Creates the server-side order. The order comes back with what the server gives for that pay
	 * type in otherParam (the H5 page, or the order number); a refused order or a network failure
	 * throws with the message to show.
	 */
	public static ServerPayInfo getTpPayOrder(int isOnline,
			UserPayInfo localPayInfo, int payType, String openId,
			String chId, Map<String, String> info) {
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("isOnline", String.valueOf(isOnline));
		paramMap.put("payType", String.valueOf(payType));
		paramMap.put("openId", openId);
		paramMap.put("chId", chId);
		// TpMgr's config must be loaded, because the game id comes from it.
		paramMap.put("gameId", TpMgr.getConfig().getGameId());
		paramMap.put("orderNum", localPayInfo.getOrderNum());
		// The price is sent as Java double text, so 6.5 goes as "6.5" and 6 goes as "6.0".
		paramMap.put("price", String.valueOf(localPayInfo.getPrice()));
		paramMap.put("count", String.valueOf(localPayInfo.getCount()));
		paramMap.put("productName", localPayInfo.getProductName());
		paramMap.put("productDesc", localPayInfo.getProductDesc());
		paramMap.put("diyId", localPayInfo.getFixProductDiyId());
		paramMap.put("callbackUrl", localPayInfo.getCallbackUrl());
		paramMap.put("ext", localPayInfo.getExt());
		// Extra fields from the caller are added last and replace any field of the same name set
		// above.
		if (info != null) {
			paramMap.putAll(info);
		}
		String code;
		try {
			code = HttpHelper.URLPost(TpInnerConst.PAY_ORDER_URL, paramMap);
			SLog.i("下单返回：\t" + code.length() + " 字节");
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("网络异常");
		}
		JSONObject res = JSON.parseObject(code);
		// Any errcode other than "0", including a missing one, throws with the server's message.
		if (!"0".equals(res.getString("errcode"))) {
			throw new RuntimeException(res.getString("message"));
		}
		ServerPayInfo serverPayInfo = new ServerPayInfo();
		serverPayInfo.setUserPayInfo(localPayInfo);
		// otherParam is copied as a string, and is null when the reply lacks it.
		serverPayInfo.setOtherParam(res.getString("otherParam"));
		return serverPayInfo;
	}

}
