package com.jalrimex.slot.common.mgr;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.jalrimex.slot.common.base.SlotSdkBase;
import com.jalrimex.slot.common.constant.SlotMsgConst;
import com.jalrimex.slot.common.entry.GameInfo;
import com.jalrimex.slot.common.entry.ServerPayInfo;
import com.jalrimex.slot.common.entry.UserPayInfo;
import com.jalrimex.slot.common.face.ISlotPay;

public class AsyncTaskProxy implements SlotMsgConst {

    /**
     * Fetches the slot order on the shared AsyncTask pool, then posts the result to mHandler as
     * MSG_PRE_PAY_FINISH, so the handler's thread receives it.
     */
    public static void asyncTask(final UserPayInfo payInfo, final int iSdkId, final ISlotPay payInst, final SlotSdkBase<?> baseInst,
            final Handler mHandler, final GameInfo gameInfo) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                String msg = "";
                boolean succ = true;
                ServerPayInfo serverPayInfo = null;
                try {
                    serverPayInfo = SlotPayHelper.getSlotOrder(payInfo, iSdkId, payInst.prePayOtherParam(), baseInst.getParam(),
                            gameInfo);
                } catch (Exception e) {
                    // A failure still posts MSG_PRE_PAY_FINISH, with succ false and the exception
                    // text; serverPayInfo then stays null.
                    succ = false;
                    msg = e.getMessage();
                    e.printStackTrace();
                }
                Message message = new Message();
                message.what = MSG_PRE_PAY_FINISH;
                // The receiver of MSG_PRE_PAY_FINISH reads this array by index, so the order succ,
                // msg, payInst, serverPayInfo, iSdkId must stay fixed.
                message.obj = new Object[] {succ, msg, payInst, serverPayInfo, iSdkId};
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Starts a thread that never ends; each pass hands a new parameter task to the pool and then
     * sleeps. The task posts what the slot server answers (null for nothing) as MSG_INIT_CON_FINISH.
     */
    public static void initParams(final String gameId, final String chId, final Handler mHandler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the parameter task again every five minutes
                while (true) {
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = MSG_INIT_CON_FINISH;
                            message.obj = SlotPayHelper.initParams(gameId, chId);
                            mHandler.sendMessage(message);
                        }
                    });
                    try {
                        // 300000 ms is five minutes; an interrupt cuts only the current wait short
                        // and the loop goes on.
                        Thread.sleep(300000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
