package com.pelnemex.tp.mgr.tp.page;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;

public class ExitPage extends TpBase {
    private static ExitPage mInstance;

    private ExitPage() {

    }

    public static ExitPage getInstance() {
        if (mInstance == null) {
            mInstance = new ExitPage();
        }
        return mInstance;
    }

    private View exitPage;
    TextView tv_cancel;
    TextView tv_exit;
    TextView tv_title;

    @Override
    public void setData() {
    }

    @Override
    public native void show();

    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissExit();
            if (TpMgr.getInstance().BufferWindow != null)
            {
                TpMgr.getInstance().BufferWindow.show();
            }
            else
            {
                if (TpMgr.getInstance().isLogin) {
                    FloatCircleManager.getInstance().initFloatCircle(TpMgr.getInstance().getCtx());
                    FloatCircleManager.getInstance().showFloatIcon();
                }
                backgroundAlpha(1);
            }
        }
    };

    private View.OnClickListener exitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissExit();
            if (TpMgr.getInstance().isPayPage)
            {

                TpMgr.getInstance().isPayPage = false;
                TpMgr.getInstance().BufferWindow = null;
                backgroundAlpha(1);
                if (TpMgr.getInstance().isLogin) {
                    try {
                        FloatCircleManager.getInstance().initFloatCircle(TpMgr.getInstance().getCtx());
                        FloatCircleManager.getInstance().showFloatIcon();
                    } catch (Exception e) {
                        Toast.makeText(TpMgr.getInstance().getCtx(), "请在应用权限管理中打开悬浮窗权限", Toast.LENGTH_SHORT).show();
                    }
                }

            }
            else
            {
                int iSystemStatus = 0;
                System.exit(iSystemStatus);
            }

        }
    };

}
