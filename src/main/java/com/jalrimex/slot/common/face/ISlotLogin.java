package com.jalrimex.slot.common.face;

import com.jalrimex.slot.common.entry.GameInfo;

/**
 * 登陆专用接口
 *
 */
public interface ISlotLogin extends ISlotBase {
	/**
	 * 调用登陆
	 * @param callback
	 */
	public void login(final ISlotCallback callback);
	
	/**
	 * 获取用户id
	 */
	public String getUserId();
	
	/**
	 * 是否支持注销
	 */
	public boolean supportLogout();
	
	/**
	 * 调用注销
	 */
	public void logout();

	/**
	 * 是否支持游戏信息提交
	 */
	public boolean supportSubmitGameInfo();
	
	/**
	 * 提交游戏信息
	 * @param info
	 */
	public void submitGameInfo(GameInfo info);
	
	
}
