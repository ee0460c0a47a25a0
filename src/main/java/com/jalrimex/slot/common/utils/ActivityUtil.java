package com.jalrimex.slot.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrimex.slot.common.param.SdkSplashItem;
import com.pelnemex.tp.utils.ResUtil;

import java.io.InputStream;
import java.util.List;

public class ActivityUtil {
    private static AnimationDrawable anim;

    /**
     * Shows a loading dialog (layout slot_loading_dialog) with the message and a turning bar;
     * the caller dismisses it.
     */
    public static Dialog createLoadingDialog(Context context, String message) {
        View v = LayoutInflater.from(context).inflate(ResUtil.getLayoutId(context, "slot_loading_dialog"), null);
        LinearLayout layout = (LinearLayout) v.findViewById(ResUtil.getId(context, "slot_loading_linear"));
        ImageView bar = (ImageView) v.findViewById(ResUtil.getId(context, "slot_bar"));
        TextView txt = (TextView) v.findViewById(ResUtil.getId(context, "slot_txt"));
        bar.startAnimation(AnimationUtils.loadAnimation(context, ResUtil.getAnimId(context, "slot_loading_animation")));
        txt.setText(message);

        Dialog loadingDialog = new Dialog(context,
                ResUtil.getStyleId(context, "slot_loading_dialog"));
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * Shows the splash logos in the given order, each for its delay, then sends the handler an
     * empty message 0 once all have been shown.
     */
    public static void setLogo(Activity activity, Handler handler, List<SdkSplashItem> splashItems) {
        anim = setLogo(activity, splashItems);
        int delayTime = 0;
        for (SdkSplashItem item : splashItems) {
            delayTime += item.getDelayTIme();
        }
        handler.sendEmptyMessageDelayed(0, delayTime);
    }

    /**
     * Sets the layout slot_logo and plays the logos (asset files) as the frames of a one-shot
     * animation, each frame lasting its item's delay.
     */
    public static AnimationDrawable setLogo(Activity activity, List<SdkSplashItem> splashItems) {
        activity.setContentView(ResUtil.getLayoutId(activity, "slot_logo"));
        ImageView logo = (ImageView) activity.findViewById(ResUtil.getId(activity, "slot_all"));
        AnimationDrawable logoAnim = new AnimationDrawable();
        for (SdkSplashItem item : splashItems) {
            try {
                InputStream in = activity.getAssets().open(item.getFilePath());
                logoAnim.addFrame(Drawable.createFromStream(in, item.getFilePath()), item.getDelayTIme());
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
                SLog.i("logo " + item.getFilePath() + " read fail...");
            }
        }
        logoAnim.setOneShot(true);
        logo.setImageDrawable(logoAnim);
        logoAnim.start();
        return logoAnim;
    }
}
