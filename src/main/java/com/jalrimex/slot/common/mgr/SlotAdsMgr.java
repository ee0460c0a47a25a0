package com.jalrimex.slot.common.mgr;

import android.os.Message;
import android.view.ViewGroup;

import com.jalrimex.slot.common.constant.SlotMsgConst;
import com.jalrimex.slot.common.utils.SLog;

/**
 * SDK ads instance manager
 */
public class SlotAdsMgr {
    private static SlotAdsMgr instance;

    /**
     * Get the singleton object
     * 
     * @return The SlotAdsMgr
     */
    public static SlotAdsMgr getInstance() {
        if (instance == null) {
            instance = new SlotAdsMgr();
        }
        return instance;
    }

    /**
     * Award point
     * @param iSdkId
     * The sdk where the point award for
     * @param iParam 
     * The ads sdk id where the point award for
     * @param award 
     * The point to award
     */
    public void awardPoints(final int iSdkId, final int iParam, final int award) {
        SLog.i("User want award point :" + award);
        Message msg = new Message();
        msg.what = SlotMsgConst.MSG_ADS_AWARD;
        msg.obj = new Object[] {iSdkId, iParam, award};
        // This only queues MSG_ADS_AWARD with {iSdkId, iParam, award} and returns. The award itself
        // runs later on SlotMgr's handler thread.
        SlotMgr.getInstance().mHandler.sendMessage(msg);
    }

    /**
     * Consume point
     * @param iSdkId
     * The sdk where the point consume for
     * @param iParam 
     * The ads sdk id where the point consume for
     * @param cousume 
     * The point to consume
     */
    public void consumePoint(final int iSdkId, final int iParam, final int cousume) {
        SLog.i("User want consume point :" + cousume);
        Message msg = new Message();
        // MSG_ADS_CONSUME uses the same array order as awardPoints, so the handler can read both
        // messages alike.
        msg.what = SlotMsgConst.MSG_ADS_CONSUME;
        msg.obj = new Object[] {iSdkId, iParam, cousume};
        SlotMgr.getInstance().mHandler.sendMessage(msg);
    }

    /**
     * query point.
     * 
     * @param iSdkId 
     * The sdk where the point query for
     * @param iParam 
     * The ads sdk id where the point query for
     */
    public void queryPoints(final int iSdkId, final int iParam) {
        SLog.i("User want query point iSdkId:" + iSdkId);
        Message msg = new Message();
        // MSG_ADS_QUERY carries only two elements, because a query has no amount.
        msg.what = SlotMsgConst.MSG_ADS_QUERY;
        msg.obj = new Object[] {iSdkId, iParam};
        SlotMgr.getInstance().mHandler.sendMessage(msg);
    }

    /**
     * Show the ads.
     * @param iSdkId
     * The ads sdk id
     * @param adsParent
     * The parent of the ads.
     * @param iParam
     * The ads parameter.
     */
    public void requestAds(final int iSdkId, final ViewGroup adsParent, final int iParam) {
        SLog.i("User want ads iSdkId:" + iSdkId);
        Message msg = new Message();
        msg.what = SlotMsgConst.MSG_ADS;
        // The ViewGroup travels inside the message, so any view work on it happens on the thread
        // of SlotMgr's handler.
        msg.obj = new Object[] {iSdkId, adsParent, iParam};
        SlotMgr.getInstance().mHandler.sendMessage(msg);
    }
}
