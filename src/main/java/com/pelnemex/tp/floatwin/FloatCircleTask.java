/*
 * Timer task that, on each tick, posts DO_ON_UI to the manager's handler only while canAnimate is
 * set, leaving the remaining checks to handle.
 */
package com.pelnemex.tp.floatwin;

import java.util.TimerTask;

class FloatCircleTask extends TimerTask {

    final FloatCircleHandler handler;

    FloatCircleTask(FloatCircleHandler h) {
        this.handler = h;
    }

    public void run() {
        if (handler.manager.canAnimate) {
            handler.manager.mHandler.sendEmptyMessage(FloatCircleManager.DO_ON_UI);
        }

    }

}
