/*
 * Holds what every channel proxy shares: its typed parameters, the SlotSdkId built from them, and
 * the game's logout callback. The life-cycle hooks and onExit default to doing nothing.
 */
package com.jalrimex.slot.common.base;

import com.jalrimex.slot.common.constant.SlotSdkId;
import com.jalrimex.slot.common.face.ISlotBase;
import com.jalrimex.slot.common.face.ISlotCallback;
import com.jalrimex.slot.common.param.SdkParam;

/**
 * Base of every channel proxy. SlotMgr creates the proxy named by the channel's sdkProxyClass,
 * gives it its parameters (parsed into getParamClass()) and the game's logout callback, then
 * calls initBase. The life-cycle calls do nothing unless a channel overrides them.
 */
public abstract class SlotSdkBase<P extends SdkParam> implements ISlotBase {

    protected P mParam;

    /**
     * Rebuilt from the parameters on every setParam, so it is null before the first call and
     * follows a parameter refresh.
     */
    private SlotSdkId sdkId;

    /**
     * Null for the ads channels that SlotMgr creates beside the current one.
     */
    private ISlotCallback logoutCallback;

    public P getParam() {
        return mParam;
    }

    public void setParam(P param) {
        mParam = param;
        sdkId = new SlotSdkId(param.getSdkId(), param.getShowName());
    }

    public abstract Class<P> getParamClass();

    @Override
    public SlotSdkId getSdkId() {
        return sdkId;
    }

    public ISlotCallback getLogoutCallback() {
        return logoutCallback;
    }

    public void setLogoutCallback(ISlotCallback logoutCallback) {
        this.logoutCallback = logoutCallback;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * @return true when the channel shows its own exit, false when the game should.
     */
    public boolean onExit() {
        return false;
    }
}
