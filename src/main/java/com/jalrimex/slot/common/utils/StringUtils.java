/*
 * Null-safe emptiness checks that count only length, so whitespace counts as content.
 */
package com.jalrimex.slot.common.utils;

public class StringUtils {

    /**
     * Null and "" are empty; a blank string is not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
