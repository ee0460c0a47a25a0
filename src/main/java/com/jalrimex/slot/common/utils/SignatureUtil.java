/*
 * Signs and verifies request parameters. getSign joins the parameters that are kept into a sorted
 * string and hashes it with the secret key appended. checkSign recomputes that value and compares
 * it with the map's own "sign" entry.
 */
package com.jalrimex.slot.common.utils;

import java.util.Map;
import java.util.TreeMap;

public class SignatureUtil {
    /**
     * Returns true only when the map has a "sign" entry equal to the recomputed value; a missing
     * sign or any exception during signing gives false.
     */
    public static boolean checkSign(Map<String, String> parmMap, String secretKey) {
        boolean result = false;
        try {
            String tmpSign = getSign(parmMap, secretKey);

            System.out.println("本地签名：" + tmpSign);

            if ((tmpSign != null) && (parmMap.get("sign") != null) && (tmpSign.equals(parmMap.get("sign")))) {
                result = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * The parameters sorted by name, as k1=v1&k2=v2 (without sign and empty values), then the
     * secret key, as a lowercase MD5.
     */
    public static String getSign(Map<String, String> parmMap, String secretKey) {
        StringBuilder sb = new StringBuilder();
        // The copy into a TreeMap orders entries by key, so {b=2, a=1, c=""} with key K hashes
        // "a=1&b=2K". An empty c is skipped.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(parmMap).entrySet()) {
            if ("sign".equals(entry.getKey()) || StringUtils.isEmpty(entry.getValue())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // The key is appended directly, with no '&' before it.
        sb.append(secretKey);
        return Md5Util.getmd5(sb.toString());
    }
}
