package com.pelnemex.tp.mgr.pay;

import com.pelnemex.tp.face.ITpPayBase;

/**
 * 支付方式基类: a pay type that needs nothing set up at start or taken down at stop keeps these.
 */
public abstract class PayBase implements ITpPayBase {

    public void onStart() {
    }

    public void onStop() {
    }
}
