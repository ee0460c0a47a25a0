/*
 * Wraps android.util.Log at info and debug level under the one fixed tag; String.valueOf turns a
 * null message into the text null.
 */
package com.jalrimex.slot.common.utils;

import android.util.Log;

/**
 * The SDK's log, shared by the slot and Time sides under one tag.
 */
public class SLog {
    private static final String TAG = "slot";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
