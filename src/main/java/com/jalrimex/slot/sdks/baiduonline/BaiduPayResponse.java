/*
 * Converts the Baidu pay result code into the framework's PayRet: 0 is success, -30 cancel and -31
 * failure. A result of -32 means the order was submitted but its outcome is unknown, and it is
 * reported as pending. Other codes produce no callback.
 */
package com.jalrimex.slot.sdks.baiduonline;

import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.jalrimex.slot.common.constant.SlotConst;
import com.jalrimex.slot.common.face.ISlotCallback;

class BaiduPayResponse implements IResponse<PayOrderInfo> {
    final Runnable outer;
    private final ISlotCallback callback;

    BaiduPayResponse(Runnable outer, ISlotCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, PayOrderInfo payOrderInfo) {
        switch (resultCode) {
            case 0: // 支付成功
                callback.onCallback(SlotConst.PayRet.PAY_SUC, null, "支付成功");
                break;
            case -30://支付取消
                callback.onCallback(SlotConst.PayRet.PAY_CANCEL, null, "支付取消");
                break;
            case -31://支付失败
                callback.onCallback(SlotConst.PayRet.PAY_FAIL, null, "支付失败");
                break;
            case -32://支付结果未知
                callback.onCallback(SlotConst.PayRet.PAY_ING, null, "订单已经提交，支付结果未知");
                break;
            default:
                break;
        }
    }
}
