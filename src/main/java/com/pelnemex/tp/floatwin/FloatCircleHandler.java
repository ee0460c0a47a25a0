/*
 * Handler that forwards every message to the manager's handle method, on the thread whose Looper
 * it was created on.
 */
package com.pelnemex.tp.floatwin;

import android.os.Handler;
import android.os.Message;

class FloatCircleHandler extends Handler {

    final FloatCircleManager manager;

    FloatCircleHandler(FloatCircleManager manager) {

        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        manager.handle(msg);
    }
}
