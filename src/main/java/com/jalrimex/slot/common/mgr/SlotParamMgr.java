/*
 * Loads two asset files into shared state. CONFIG_FILE gives the game config and the list of
 * channels, and PARAM_ECN_FILE gives strings keyed by sdk id. initInApp reads the config first and
 * the second file after it. Each read catches and logs its own failure, so one failing does not
 * stop the other. Callers then use findSdkParam and the getters, which give null (an empty map for
 * sdkEncDataMap) for whatever a failed read never reached.
 */
package com.jalrimex.slot.common.mgr;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrimex.slot.common.constant.SlotInnerConst;
import com.jalrimex.slot.common.param.SdkParam;
import com.jalrimex.slot.common.param.SdkParamServer;
import com.jalrimex.slot.common.param.SlotGameConfig;
import com.jalrimex.slot.common.utils.FileUtil;
import com.jalrimex.slot.common.utils.SLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlotParamMgr {
	private static SlotParamMgr instance;
	private String orgJsonStr = null;
	private List<SdkParamServer> sdkParamList = null;
	/**
	 * Starts empty rather than null, so getSdkEncDataMap gives an empty map when PARAM_ECN_FILE
	 * cannot be read.
	 */
	private Map<Integer, String> sdkEncDataMap = new HashMap<Integer, String>();
	/**
	 * The game config part of the asset config; null until initSlotJson has read it.
	 */
	private SlotGameConfig jtc = null;

	public static SlotParamMgr getInstance() {
		if (SlotParamMgr.instance == null) {
			SlotParamMgr.instance = new SlotParamMgr();
		}
		return SlotParamMgr.instance;
	}

	private void initEncJson(Application app) {
		try {
			// The map is built locally and swapped in only after every key has parsed. A key such
			// as "abc" makes Integer.valueOf throw, and the previous map stays.
			Map<Integer, String> encDataMap = new HashMap<Integer, String>();

			final String encJson = FileUtil.getFromAssets(app.getAssets(),
					SlotInnerConst.PARAM_ECN_FILE);
			JSONObject jsonObj = JSON.parseObject(encJson);
			for (String sdkId : jsonObj.keySet()) {
				// getString gives each entry as text, whatever JSON type the entry holds.
				encDataMap.put(Integer.valueOf(sdkId), jsonObj.getString(sdkId));
			}

			sdkEncDataMap = encDataMap;
		} catch (Exception e) {
			e.printStackTrace();
			SLog.i(SlotInnerConst.PARAM_ECN_FILE + " read fail...");
		}
	}

	/**
	 * Reads the asset config: its top level is the game config, its "sdkList" the channels. Each
	 * channel keeps its own JSON text (orgStr), later parsed into the channel's own param class.
	 */
	private void initSlotJson(Application app) {
		try {
			orgJsonStr = FileUtil.getFromAssets(app.getAssets(), SlotInnerConst.CONFIG_FILE);
			JSONObject jsonObj = JSON.parseObject(orgJsonStr);
			// jtc is set before sdkList is read. A missing or bad sdkList throws after this line,
			// so jtc stays loaded while sdkParamList keeps its previous value.
			jtc = JSON.parseObject(orgJsonStr, SlotGameConfig.class);

			List<SdkParamServer> paramList = new ArrayList<SdkParamServer>();
			JSONArray sdkArr = jsonObj.getJSONArray("sdkList");
			for (int i = 0; i < sdkArr.size(); i++) {
				SdkParamServer sps = new SdkParamServer();
				sps.setOrgStr(sdkArr.getString(i));
				sps.setSdkParam(JSON.parseObject(sps.getOrgStr(), SdkParam.class));
				paramList.add(sps);
			}
			setSdkParamList(paramList);
		} catch (Exception e) {
			e.printStackTrace();
			SLog.i(SlotInnerConst.CONFIG_FILE + " read fail...");
		}
	}

	/**
	 * The listed channel with this sdk id, or null.
	 */
	public SdkParamServer findSdkParam(int sdkId) {
		// A null list, before initInApp or after a failed read, gives null.
		if (sdkParamList != null) {
			for (SdkParamServer sps : sdkParamList) {
				// If two channels share an sdk id, the one listed first is returned.
				if (sps.getSdkParam().getSdkId() == sdkId) {
					return sps;
				}
			}
		}
		return null;
	}

	public SlotGameConfig getJtc() {
		return this.jtc;
	}

	public Map<Integer, String> getSdkEncDataMap() {
		return this.sdkEncDataMap;
	}

	public List<SdkParamServer> getSdkParamList() {
		return this.sdkParamList;
	}

	/**
	 * Call with the Application before findSdkParam or the getters. Calling it again rereads both
	 * assets and replaces whatever each read gets through.
	 */
	public void initInApp(Application app) {
		initSlotJson(app);
		initEncJson(app);
	}

	public void setSdkParamList(List<SdkParamServer> sdkParamList) {
		this.sdkParamList = sdkParamList;
	}
}
