/*
 * Builds the splash screen from the config's splash list, sorted by seq, and passes it to
 * ActivityUtil.setLogo together with a SlotActivityHandler that later opens the game's activity.
 */
package com.jalrimex.slot.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.jalrimex.slot.common.mgr.SlotMgr;
import com.jalrimex.slot.common.param.SdkSplashItem;
import com.jalrimex.slot.common.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The splash: shows the configured logos in seq order, then SlotActivityHandler opens the game's
 * activity.
 */
public class SlotActivity extends Activity{

    private Handler handler;

    private int delayTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setLogo runs, since setLogo receives this handler.
        handler = new SlotActivityHandler(this);
        // The items are copied into a new list, so sorting never reorders the config's own list; a
        // null config list leaves this list empty.
        List<SdkSplashItem> splashItems = new ArrayList<SdkSplashItem>();
        if (SlotMgr.getInstance().getJtc().getSplashList() != null) {
            splashItems.addAll(SlotMgr.getInstance().getJtc().getSplashList());
        }
        // Collections.sort is stable, so items with the same seq keep their config order.
        Collections.sort(splashItems, new SdkSplashSeqComparator(this));
        ActivityUtil.setLogo(this, handler, splashItems);
    }

}
