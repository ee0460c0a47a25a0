/*
 * Gives a channel's Application part no-op life-cycle hooks to override and a typed parameter
 * slot. SlotAppMgr parses the channel's JSON into getParamClass() and calls setParam, and only
 * then forwards attachBaseContext and the later calls.
 */
package com.jalrimex.slot.common.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.jalrimex.slot.common.param.SdkParam;

/**
 * Base of a channel's Application part, named by the channel's sdkAppliClass. SlotAppMgr
 * creates it, gives it its parameters and forwards each application life-cycle call to it.
 */
public abstract class ApplicationBase<P extends SdkParam> {

    /**
     * Null until SlotAppMgr calls setParam.
     */
    protected P mParam;

    public P getParam() {
        return mParam;
    }

    public void setParam(P param) {
        mParam = param;
    }

    public abstract Class<P> getParamClass();

    public void attachBaseContext(Application app, Context base) {
    }

    public void onCreate(Application app) {
    }

    public void onConfigurationChanged(Application app, Configuration newConfig) {
    }

    public void onLowMemory(Application app) {
    }

    public void onTerminate(Application app) {
    }
}
