/*
 * Runs the channel's Application part beside the game's Application. attachBaseContext loads the
 * config, picks the entry for the current sdk id and creates its class. The other calls forward
 * only when a part was created, so before attachBaseContext, or for a channel without one, they do
 * nothing.
 */
package com.jalrimex.slot.common.mgr;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.alibaba.fastjson.JSON;
import com.jalrimex.slot.common.base.ApplicationBase;
import com.jalrimex.slot.common.exp.SlotException;
import com.jalrimex.slot.common.param.SdkParam;
import com.jalrimex.slot.common.param.SdkParamServer;
import com.jalrimex.slot.common.utils.StringUtils;

/**
 * Application side of the aggregator: loads the config when the application gets its context,
 * creates the current channel's Application part (its sdkAppliClass, if it has one) and forwards
 * each application life-cycle call to it.
 */
public class SlotAppMgr {
    private static SlotAppMgr instance;

    /**
     * Null when the current channel names no Application class.
     */
    @SuppressWarnings("rawtypes")
    private ApplicationBase appInst;

    public static SlotAppMgr getInstance() {
        if (instance == null) {
            instance = new SlotAppMgr();
        }
        return instance;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void attachBaseContext(Application app, Context base) {
        // Loads the config first, since the sdk id and the channel entry below are read from it.
        SlotParamMgr.getInstance().initInApp(app);
        // Cleared so that a repeat call keeps no part from an earlier channel when the new one
        // names none.
        appInst = null;
        SdkParamServer sps = SlotParamMgr.getInstance().findSdkParam(SlotParamMgr.getInstance().getJtc().getSdkId());
        if (sps != null && StringUtils.isNotEmpty(sps.getSdkParam().getSdkAppliClass())) {
            try {
                // The class needs a public no-argument constructor, and any failure becomes a
                // SlotException carrying the class name.
                appInst = (ApplicationBase) Class.forName(sps.getSdkParam().getSdkAppliClass()).newInstance();
            } catch (Exception e) {
                throw new SlotException("create " + sps.getSdkParam().getSdkAppliClass() + " fail : " + e);
            }
            // The channel's raw parameter JSON is parsed into the part's own parameter class
            // before any hook runs.
            appInst.setParam((SdkParam) JSON.parseObject(sps.getOrgStr(), appInst.getParamClass()));
            appInst.attachBaseContext(app, base);
        }
    }

    public void onConfigurationChanged(Application app, Configuration newConfig) {
        if (appInst != null) {
            appInst.onConfigurationChanged(app, newConfig);
        }
    }

    public void onCreate(Application app) {
        if (appInst != null) {
            appInst.onCreate(app);
        }
    }

    public void onLowMemory(Application app) {
        if (appInst != null) {
            appInst.onLowMemory(app);
        }
    }

    public void onTerminate(Application app) {
        if (appInst != null) {
            appInst.onTerminate(app);
        }
    }
}
