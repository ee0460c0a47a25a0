package com.jalrimex.slot.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

import com.jalrimex.slot.common.param.SdkSplashItem;

import java.util.List;

public class ActivityUtil {
    private static AnimationDrawable anim;

    /**
     * Implemented in native code. The first setLogo overload takes a Handler; the second returns
     * the AnimationDrawable instead.
     */
    public static native Dialog createLoadingDialog(Context context, String message);

    public static native void setLogo(Activity activity, Handler handler, List<SdkSplashItem> splashItems);

    public static native AnimationDrawable setLogo(Activity activity, List<SdkSplashItem> splashItems);
}
