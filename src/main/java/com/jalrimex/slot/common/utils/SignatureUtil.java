package com.jalrimex.slot.common.utils;

import java.util.Map;

public class SignatureUtil {
    public SignatureUtil() {
        super();
    }

    public static boolean checkSign(Map<String, String> parmMap, String secretKey) {
        boolean result = false;
        try {
            String tmpSign = getSign(parmMap, secretKey);

            System.out.println("本地签名：" + tmpSign);

            // Returns true only when both signatures are non-null and equal. Any exception from
            // getSign gives false.
            if ((tmpSign != null) && (parmMap.get("sign") != null) && (tmpSign.equals(parmMap.get("sign")))) {
                result = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public static native String getSign(Map<String, String> parmMap, String secretKey);
}
