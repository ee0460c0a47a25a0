package com.jalrimex.slot.common.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.jalrimex.slot.common.mgr.SlotMgr;

/**
 * Handler tied to one SlotActivity. Once the logos are shown it opens the game's activity, named
 * in the config, and finishes the splash.
 */
class SlotActivityHandler extends Handler {

    final SlotActivity activity;

    SlotActivityHandler(SlotActivity slotActivity) {
        this.activity = slotActivity;
    }

    @Override
    public void handleMessage(Message message) {
        Intent intent = new Intent();
        intent.setClassName(activity, SlotMgr.getInstance().getJtc().getGameActivity());
        activity.startActivity(intent);
        activity.finish();
    }

}
