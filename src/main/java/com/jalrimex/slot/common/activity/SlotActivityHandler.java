package com.jalrimex.slot.common.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handler tied to one SlotActivity. Its message handling is implemented in native code.
 */
class SlotActivityHandler extends Handler {

    final SlotActivity activity;

    SlotActivityHandler(SlotActivity slotActivity) {
        this.activity = slotActivity;
    }

    @Override
    public native void handleMessage(Message message);

}
