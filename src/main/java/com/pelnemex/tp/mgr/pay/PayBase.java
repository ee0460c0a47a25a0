/*
 * Base for pay types, with empty onStart and onStop. paysuc and payfail report PAY_SUC or PAY_FAIL
 * with null server data. Both call callback directly, so a subclass must set it in pay before
 * either one runs.
 */
package com.pelnemex.tp.mgr.pay;

import com.pelnemex.tp.constant.TpConst;
import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.face.ITpPayBase;

/**
 * 支付方式基类: a pay type that needs nothing set up at start or taken down at stop keeps these;
 * pay keeps the game's callback, which paysuc/payfail answer.
 */
public abstract class PayBase implements ITpPayBase {
    protected ITpCallback callback;

    public void onStart() {
    }

    public void onStop() {
    }

    public void payfail(){
        callback.onCallback(TpConst.PayRet.PAY_FAIL, null, "支付失败");
    }
    public void paysuc(){
        callback.onCallback(TpConst.PayRet.PAY_SUC, null, "支付成功");
    }
}
