/*
 * Looks up resource ids by name and type in the host app's package, so the SDK's layouts, views
 * and images are found by string name rather than by R constants.
 */
package com.pelnemex.tp.utils;

import android.content.Context;

/**
 * Finds the SDK's resources by name in the host application's package.
 */
public class ResUtil {

    public static int getLayoutId(Context context, String name) {
        return getResId(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getResId(context, name, "id");
    }

    public static int getDrawableId(Context context, String name) {
        return getResId(context, name, "drawable");
    }

    public static int getAnimId(Context context, String name) {
        return getResId(context, name, "anim");
    }

    public static int getStringId(Context context, String name) {
        return getResId(context, name, "string");
    }

    public static int getStyleId(Context context, String name) {
        return getResId(context, name, "style");
    }

    /**
     * getIdentifier returns 0 when no resource matches, so a misspelled name yields 0, which
     * callers pass on to inflate or findViewById.
     */
    private static int getResId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
