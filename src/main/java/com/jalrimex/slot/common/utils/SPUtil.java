/*
 * Static wrappers over one private SharedPreferences file, reading and writing single booleans,
 * ints, longs and strings by key. Integer lists go in as one colon-joined string through writeInts
 * and come back through readInts. Each write commits synchronously before returning, so a value
 * read right after a write sees it.
 */
package com.jalrimex.slot.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SPUtil {
    private static final String SP_NAME = "config.xml";

    public static boolean contains(Context context, String key) {
        return SPUtil.getSp(context).contains(key);
    }

    private static SharedPreferences getSp(Context context) {
        // Android appends ".xml" to the name, so the file is config.xml.xml. Every method here
        // goes through this one file.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Plain getters return defaultValue when the key is absent; a key stored with a different type
     * makes the SharedPreferences getter throw ClassCastException.
     */
    public static boolean readBoolean(Context context, String key,
                                      boolean defaultValue) {
        return SPUtil.getSp(context).getBoolean(key, defaultValue);
    }

    public static int readInt(Context context, String key, int defaultValue) {
        return SPUtil.getSp(context).getInt(key, defaultValue);
    }

    /**
     * Reverses writeInts: a missing key or an empty string gives an empty list, and "3:5:8" gives
     * [3, 5, 8]. A part that is not a decimal int makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static List<Integer> readInts(Context context, String key) {
        List<Integer> list = new ArrayList<Integer>();
        String str = SPUtil.getSp(context).getString(key, "");
        if (str.length() > 0) {
            String[] arr = str.split(":");

            for (String element : arr) {
                list.add(Integer.valueOf(element));
            }
        }

        return list;
    }

    public static long readLong(Context context, String key, long defaultValue) {
        return SPUtil.getSp(context).getLong(key, defaultValue);
    }

    public static String readString(Context context, String key,
                                    String defaultValue) {
        return SPUtil.getSp(context).getString(key, defaultValue);
    }

    public static void removeKey(Context context, String key) {
        // Removes the key with a synchronous commit, so the next contains() call returns false.
        SPUtil.getSp(context).edit().remove(key).commit();
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        SPUtil.getSp(context).edit().putBoolean(key, value).commit();
    }

    public static void writeInt(Context context, String key, int value) {
        SPUtil.getSp(context).edit().putInt(key, value).commit();
    }

    // Stored as colon-separated values
    public static void writeInts(Context context, String key,
                                 Collection<Integer> data) {
        // Each number is followed by ':' and the last colon is then dropped, so [3, 5, 8] becomes
        // "3:5:8:" and is stored as "3:5:8".
        StringBuilder line = new StringBuilder();
        for (Integer num : data) {
            line.append(num).append(':');
        }
        // With an empty collection nothing is appended and "" is stored, which readInts turns back
        // into an empty list.
        if (line.length() > 0) {
            line.deleteCharAt(line.length() - 1);
        }
        SPUtil.getSp(context).edit().putString(key, line.toString()).commit();
    }

    public static void writeLong(Context context, String key, long value) {
        SPUtil.getSp(context).edit().putLong(key, value).commit();
    }

    public static void writeString(Context context, String key, String value) {
        SPUtil.getSp(context).edit().putString(key, value).commit();
    }
}
