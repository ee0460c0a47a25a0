package com.jalrimex.slot.common.face;

import com.jalrimex.slot.common.constant.SlotSdkId;

/**
 * 基础接口
 * 
 */
public interface ISlotBase { 
	/**
	 * 执行本业务的插件id 
	 */
	public SlotSdkId getSdkId();
	
	/**
	 * 初始化
	 */
	public void initBase();
}
