/*
 * Plain data holder for the game config read from the asset file. Every field has a getter and
 * setter, and values are kept as read with no checks.
 */
package com.jalrimex.slot.common.param;

import java.util.List;

/**
 * The game config of the asset config file (SlotMgr.getJtc()): which listed channel runs, the
 * slot server, TalkingData, the splash logos and the game's own activity.
 */
public class SlotGameConfig {
	private int sdkId;					//当前渠道的sdkId
	private String gameId;
	private String gameVer;
	private String slotUrl;				//slot服务端地址
	private String talkingDataAppId;	//为空则不上报TalkingData
	private String gameActivity;		//闪屏后打开的游戏Activity
	private List<SdkSplashItem> splashList;

	public int getSdkId() {
		return this.sdkId;
	}

	public String getGameId() {
		return this.gameId;
	}

	public String getGameVer() {
		return this.gameVer;
	}

	public String getSlotUrl() {
		return this.slotUrl;
	}

	public String getTalkingDataAppId() {
		return this.talkingDataAppId;
	}

	public String getGameActivity() {
		return this.gameActivity;
	}

	public List<SdkSplashItem> getSplashList() {
		return this.splashList;
	}

	/**
	 * Changing this after the config is read changes which listed channel SlotMgr.init creates, as
	 * the example test does with 135.
	 */
	public void setSdkId(int sdkId) {
		this.sdkId = sdkId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setGameVer(String gameVer) {
		this.gameVer = gameVer;
	}

	public void setSlotUrl(String slotUrl) {
		this.slotUrl = slotUrl;
	}

	public void setTalkingDataAppId(String talkingDataAppId) {
		this.talkingDataAppId = talkingDataAppId;
	}

	public void setGameActivity(String gameActivity) {
		this.gameActivity = gameActivity;
	}

	public void setSplashList(List<SdkSplashItem> splashList) {
		this.splashList = splashList;
	}
}
