package com.jalrimex.slot.common.utils;

import android.content.Context;

public class GetMacUtil {
    /**
     * Implemented in native code, so its body lives in a loaded library.
     */
    public static native String getMac(Context context);
}
