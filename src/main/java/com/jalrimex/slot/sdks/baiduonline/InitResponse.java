/*
 * Handles the Baidu SDK init result started by BaiduOnlineProxy.initBase: code 0 logs success and
 * requests announcement info, while -10 and every other code only log a failure and notify nothing
 * else.
 */
package com.jalrimex.slot.sdks.baiduonline;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.jalrimex.slot.common.mgr.SlotMgr;
import com.jalrimex.slot.common.utils.SLog;

class InitResponse implements IResponse<Void> {
    final BaiduOnlineProxy proxy;

    InitResponse(BaiduOnlineProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        switch (resultCode) {
            case 0:
                SLog.i("初始化成功");
                BDGameSDK.getAnnouncementInfo(SlotMgr.getInstance().getCtx());
                break;

            case -10:
                SLog.i("初始化失败");
                break;

            default:
                SLog.i("初始化失败");
                break;
        }
    }
}
