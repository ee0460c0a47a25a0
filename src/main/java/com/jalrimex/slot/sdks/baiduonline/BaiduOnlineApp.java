/*
 * Application hook for the Baidu online-game SDK: onCreate runs the base setup first, then
 * BDGameSDK.initApplication, while attachBaseContext only delegates and getParamClass ties this
 * app to BaiduOnlineParam.
 */
package com.jalrimex.slot.sdks.baiduonline;

import android.app.Application;
import android.content.Context;

import com.baidu.gamesdk.BDGameSDK;
import com.jalrimex.slot.common.base.ApplicationBase;

/**
 * 百度网游 Application
 */
public class BaiduOnlineApp extends ApplicationBase<BaiduOnlineParam> {
	
	@Override
	public void onCreate(Application app) {
		super.onCreate(app);
		
		// 初始化百度 App
		BDGameSDK.initApplication(app);
	}

	@Override
	public void attachBaseContext(Application app, Context base) {
		super.attachBaseContext(app, base);
	}

	@Override
	public Class<BaiduOnlineParam> getParamClass() {
		return BaiduOnlineParam.class;
	}

}
