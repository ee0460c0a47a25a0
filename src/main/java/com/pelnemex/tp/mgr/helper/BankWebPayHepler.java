package com.pelnemex.tp.mgr.helper;

import android.util.Log;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.utils.HttpHelper;

import java.util.Map;

public class BankWebPayHepler {
    public static String getUrl(Map<String, String> params) {
        String code = "";
        try {
            // Only the names of the order's fields are logged, not their values or the answer.
            Log.d("bank test1", params.keySet().toString());
            // Creates a web order from params and returns the raw response. Returns an empty
            // string if the post throws.
            code = HttpHelper.URLPost(TpInnerConst.BANK_WEB_ORDER_URL, params);
            Log.d("bank test", "answered, " + code.length() + " chars");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }


}
