package com.jalrimex.slot.common.mgr;

import com.jalrimex.slot.common.entry.GameInfo;
import com.jalrimex.slot.common.entry.ServerPayInfo;
import com.jalrimex.slot.common.entry.UserPayInfo;
import com.jalrimex.slot.common.param.SdkParam;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Holds only natively implemented static methods. AsyncTaskProxy calls getSlotOrder off the main
 * thread and reports its exceptions through message 4.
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
	public static native ServerPayInfo getSlotOrder(final UserPayInfo payInfo, final int iSdkId,
		final Map<String, String> otherParam, final SdkParam sdkParam, final GameInfo gameinfo)
		throws UnsupportedEncodingException;

	public static native String initParams(final String gameId, final String chId);
}
