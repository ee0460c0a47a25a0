package com.jalrimex.slot.common.face;

import com.jalrimex.slot.common.entry.ShareInfo;

/**
 * 分享专用接口
 * 
 */
public interface ISlotShare extends ISlotBase {
	/**
	 * 调用分享
	 */
	public void share(ISlotCallback callback, ShareInfo shareInfo);
}
