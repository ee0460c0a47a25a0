package com.pelnemex.tp.mgr.tp.page;

import android.app.Activity;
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

    public native void init(Activity context);

    @Override
    public native void onClick(View v);

    //显示悬浮窗
    public void showFloatIcon(String userName) {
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
        if (mWindowManager != null && autoLoginBegin != null) {
            mWindowManager.removeView(autoLoginBegin);
        }
    }

}
