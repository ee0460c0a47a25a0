package com.pelnemex.tp.mgr.helper;

import android.util.Log;

import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.utils.HttpHelper;

import java.util.Map;

public class BankWebPayHepler {
    public static String getUrl(Map<String, String> params) {
        String code = "";
        try {
            Log.e("bank test1", params.toString());
            // Creates a web order from params and returns the raw response. Returns an empty
            // string if the post throws.
            code = HttpHelper.URLPost(TpInnerConst.BANK_WEB_ORDER_URL, params);
            Log.e("bank test", code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }


}
