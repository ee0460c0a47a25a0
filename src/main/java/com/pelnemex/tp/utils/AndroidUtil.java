/*
 * Reads values from the application's manifest meta-data and returns the caller's default when the
 * package info or the key is missing.
 */
package com.pelnemex.tp.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's meta-data settings.
 */
public class AndroidUtil {

    /**
     * Any stored type is turned into text with String.valueOf, so an integer meta-data value 5
     * comes back as "5".
     */
    public static String getMetaDataStringApplication(String key, String defValue, Context context) {
        Bundle data = getMetaData(context);
        Object value = data == null ? null : data.get(key);
        return value == null ? defValue : String.valueOf(value);
    }

    /**
     * Parses the value's text as an int. A value that is not a whole number, such as "abc", makes
     * Integer.parseInt throw NumberFormatException to the caller.
     */
    public static int getMetaDataStringApplicationint(String key, int defValue, Context context) {
        Bundle data = getMetaData(context);
        Object value = data == null ? null : data.get(key);
        return value == null ? defValue : Integer.parseInt(String.valueOf(value));
    }

    /**
     * Returns null when the package is not found, and both readers turn that into the default.
     * info.metaData is also null when the manifest declares no meta-data.
     */
    private static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
