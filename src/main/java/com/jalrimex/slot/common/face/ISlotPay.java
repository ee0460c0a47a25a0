package com.jalrimex.slot.common.face;

import com.jalrimex.slot.common.entry.ServerPayInfo;

import java.util.Map;

/**
 * 支付专用接口
 *
 */
public interface ISlotPay extends ISlotBase {
	/**
	 * 调用支付
	 */
	public void pay(ServerPayInfo payInfo, ISlotCallback callback);

	/**
	 * 支付前的附加参数
	 */
	public Map<String, String> prePayOtherParam();

	/**
	 * 是否可以进行充值
	 */
	public boolean checkCanPay(); 
}
