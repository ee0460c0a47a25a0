/*
 * A banner shown while an automatic login runs, holding the username and a link to switch
 * accounts. It is added straight to the activity's WindowManager at the top centre. init must run
 * first to build the view and layout params; showFloatIcon then adds it and closeFloatIcon removes
 * it. Clicking the link sets isChickCheckLogin, removes the banner and opens LoginPage. show() and
 * setData() do nothing here.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.utils.ResUtil;

public class AutoLoginBeginPage extends TpBase implements android.view.View.OnClickListener {
    private TextView tvAutoLoginBeginUserName;
    WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;

    private View autoLoginBegin;
    private TextView tvAutoLoginBeginTitle;
    private TextView tvAutoLoginBeginExitToLogin;
    private static AutoLoginBeginPage mInstance;

    public static AutoLoginBeginPage getInstance() {
        if (mInstance == null) {
            mInstance = new AutoLoginBeginPage();
        }
        return mInstance;

    }

    private AutoLoginBeginPage() {
    }

    @Override
    public void setData() {

    }

    @Override
    public void show() {
    }

    //是否点击了查看 退出登录
    public boolean isChickCheckLogin = false;

    /**
     * Inflates a new banner view and resets the params on each call. showFloatIcon and
     * closeFloatIcon are no-ops until this has run.
     */
    public void init(Activity context) {
        mWindowManager = context.getWindowManager();
        autoLoginBegin = LayoutInflater.from(context).inflate(
                ResUtil.getLayoutId(context, "tp_autologinbegin"), null);
        tvAutoLoginBeginTitle = (TextView) autoLoginBegin
                .findViewById(ResUtil.getId(context, "tv_autologinbegin_title"));
        tvAutoLoginBeginExitToLogin = (TextView) autoLoginBegin
                .findViewById(ResUtil.getId(context, "tv_autologinbegin_exittologin"));
        tvAutoLoginBeginExitToLogin.setOnClickListener(this);
        wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        wmParams.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE keeps keyboard and Back input with the activity under the banner.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    // 切换帐号：不再自动登录，打开登录页
    @Override
    public void onClick(View v) {
        if (v.getId() == ResUtil.getId(TpMgr.getInstance().getCtx(), "tv_autologinbegin_exittologin")) {
            // Public flag, set only by this click and never cleared in this class.
            isChickCheckLogin = true;
            closeFloatIcon();
            LoginPage.getInstance().show();
        }
    }

    //显示悬浮窗
    public void showFloatIcon(String userName) {
        // Before init every field is null and the call quietly does nothing. The username view is
        // looked up again on each call.
        if (mWindowManager != null && autoLoginBegin != null && wmParams != null) {
            tvAutoLoginBeginUserName = (TextView) autoLoginBegin
                    .findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(),
                            "tv_autologinbegin_username"));
            tvAutoLoginBeginUserName.setText(userName);
            mWindowManager.addView(autoLoginBegin, wmParams);
        }
    }

    //关闭悬浮窗
    public void closeFloatIcon() {
        // Expects the banner to be currently added by showFloatIcon, since
        // WindowManager.removeView works on attached views.
        if (mWindowManager != null && autoLoginBegin != null) {
            mWindowManager.removeView(autoLoginBegin);
        }
    }

}
