/*
 * Thin wrapper over android.util.Base64: decode accepts the DEFAULT alphabet with line breaks, and
 * encode produces a single line because of NO_WRAP.
 */
package com.pelnemex.tp.mgr.pay.ali;

/**
 * Base64 for the RSA key and signature of SignUtils.
 */
public final class Base64 {

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
