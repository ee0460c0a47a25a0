package com.jalrimex.slot.common.mgr;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jalrimex.slot.common.constant.SlotInnerConst;
import com.jalrimex.slot.common.entry.GameInfo;
import com.jalrimex.slot.common.entry.ServerPayInfo;
import com.jalrimex.slot.common.entry.UserPayInfo;
import com.jalrimex.slot.common.exp.SlotException;
import com.jalrimex.slot.common.param.SdkParam;
import com.jalrimex.slot.common.utils.SLog;
import com.pelnemex.tp.utils.HttpHelper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls to the slot server. AsyncTaskProxy calls getSlotOrder off the main thread and reports its
 * exceptions through message 4.
 */
public class SlotPayHelper {

	/**
	 * Get the slot order
	 * 
	 * @param payInfo
	 *            The user pay info
	 * @param iSdkId
	 *            The sdk id
	 * @param otherParam
	 *            The extra pay parameters
	 * @param sdkParam
	 *            The sdk parameters
	 * @param gameinfo
	 *            The game info
	 * 
	 * @return The ordered pay info.
	 * @throws UnsupportedEncodingException
	 */
	public static ServerPayInfo getSlotOrder(final UserPayInfo payInfo, final int iSdkId,
		final Map<String, String> otherParam, final SdkParam sdkParam, final GameInfo gameinfo)
		throws UnsupportedEncodingException {
		SlotMgr mgr = SlotMgr.getInstance();
		Map<String, String> params = new HashMap<String, String>();
		if (otherParam != null) {
			params.putAll(otherParam);
		}
		params.put("gameId", mgr.getJtc().getGameId());
		params.put("sdkId", iSdkId + "");
		params.put("sdkChildId", sdkParam.getSdkChildId() + "");
		params.put("userId", mgr.getUserId());
		params.put("price", payInfo.getPrice() + "");
		params.put("count", payInfo.getCount() + "");
		params.put("productName", payInfo.getProductName());
		params.put("fixProductDiyId", payInfo.getFixProductDiyId());
		params.put("callbackUrl", payInfo.getCallbackUrl());
		params.put("orderNum", payInfo.getOrderNum());
		params.put("ext", payInfo.getExt());
		params.put("accountId", gameinfo.getAccountId());
		params.put("roleId", gameinfo.getRoleId());
		params.put("roleName", gameinfo.getRoleName());
		params.put("zoneId", gameinfo.getZoneId());
		return post(mgr.getJtc().getSlotUrl() + SlotInnerConst.URL_ORDER, params).getObject("data", ServerPayInfo.class);
	}

	/**
	 * The channel's parameters that the slot server keeps for this game and channel, as JSON, or
	 * null when it keeps none or cannot be reached.
	 */
	public static String initParams(final String gameId, final String chId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("gameId", gameId);
		params.put("chId", chId);
		try {
			return post(SlotMgr.getInstance().getJtc().getSlotUrl() + SlotInnerConst.URL_PARAMS, params).getString("data");
		} catch (Exception e) {
			e.printStackTrace();
			SLog.i("initParams : " + e.getMessage());
		}
		return null;
	}

	/**
	 * Posts to the slot server and returns its answer; a failed post or a non-zero code throws
	 * SlotException with the reason.
	 */
	static JSONObject post(String url, Map<String, String> params) {
		String ret;
		try {
			ret = HttpHelper.URLPost(url, params);
		} catch (Exception e) {
			throw new SlotException("slot server : " + e);
		}
		SLog.d("slot server : " + ret);
		JSONObject json = JSON.parseObject(ret);
		if (json.getIntValue("code") != 0) {
			throw new SlotException(json.getString("msg"));
		}
		return json;
	}
}
