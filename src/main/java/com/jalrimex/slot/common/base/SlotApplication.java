/*
 * Forwards each application lifecycle callback to the SlotAppMgr singleton, passing itself. The
 * framework's super call runs first, except in onTerminate, where the manager runs before super.
 */
package com.jalrimex.slot.common.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.jalrimex.slot.common.mgr.SlotAppMgr;

public class SlotApplication extends Application{

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // super runs first so the base context is attached before the manager sees this
        // application.
        SlotAppMgr.getInstance().attachBaseContext(this, base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SlotAppMgr.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SlotAppMgr.getInstance().onCreate(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        SlotAppMgr.getInstance().onLowMemory(this);
    }

    @Override
    public void onTerminate() {
        // The manager is told before super so it runs its teardown while the application is still
        // intact.
        SlotAppMgr.getInstance().onTerminate(this);
        super.onTerminate();
    }


}
