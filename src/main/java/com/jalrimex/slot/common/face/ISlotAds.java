package com.jalrimex.slot.common.face;

/**
 * 广告专用接口
 */
public interface ISlotAds extends ISlotBase {
	/**
	 * 展示广告
	 */
	public void showAds(Object ob, int point);
	
	/**
	 * 查询积分
	 */
	public void queryPoints();
	
	/**
	 * 消耗积分
	 */
	public void consumePoint(int point);
	
	/**
	 * 赠送积分
	 */
	public void awardPoints(int point);
	
	/**
	 * 是否支持这种广告类型
	 * @param type
	 */
	public boolean isAdTypeSupported(int type);
}
