package com.pelnemex.tp.mgr.pay;

import android.content.IntentFilter;

import com.pelnemex.tp.entry.ServerPayInfo;
import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.utils.SLog;

import java.util.Map;

public class BankPayProxy extends PayBase {
    private static BankPayProxy instance;

    private static final String BROADCAST_PAY_END = "com.merchant.broadcast";
    private IntentFilter filter;//广播过滤器
    private ITpCallback callback = null;

    private BankPayProxy() {

    }

    public static BankPayProxy getInStance() {
        if (instance == null) {
            instance = new BankPayProxy();
        }
        return instance;
    }

    @Override
    public void initPay() {

    }

    @Override
    public void pay(final ServerPayInfo payinfo, final ITpCallback callback) {

    }

    @Override
    public void onStart() {
        super.onStart();
        SLog.i("注册receiver");
    }

    @Override
    public void onStop() {
        super.onStop();
        SLog.i("注销receiver");
    }

    @Override
    public Map<String, String> otherMap(String tgtId, String registid) {
        return null;
    }


}
