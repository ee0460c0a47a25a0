package com.pelnemex.tp.mgr.helper;

import android.util.Log;

import com.pelnemex.tp.utils.HttpHelper;

import java.util.Map;

public class BankWebPayHepler {
    public static String getUrl(Map<String, String> params) {
        String code = "";
        try {
            Log.e("bank test1", params.toString());
            // Creates a web order from params and returns the raw response. Returns an empty
            // string if the post throws.
            code = HttpHelper.URLPost("https://sdk.payhost.example/order/createOrderWeb", params);
            Log.e("bank test", code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }


}
