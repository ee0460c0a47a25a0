/*
 * The confirm-exit prompt. show() builds the view and hands it to TpBase.showExitPop, which dims
 * the window. Cancel closes the prompt, brings back TpMgr's BufferWindow page or, if none is held
 * and the user is logged in, the float icon, and then restores full opacity. Confirm on the pay
 * page only leaves the pay flow; anywhere else it ends the process.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.utils.ResUtil;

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
    public void show() {
        Activity ctx = TpMgr.getInstance().getCtx();
        exitPage = LayoutInflater.from(ctx).inflate(ResUtil.getLayoutId(ctx, "tp_exit"), null);
        tv_title = (TextView) exitPage.findViewById(ResUtil.getId(ctx, "tv_exit_title"));
        tv_cancel = (TextView) exitPage.findViewById(ResUtil.getId(ctx, "tv_exit_cancel"));
        tv_exit = (TextView) exitPage.findViewById(ResUtil.getId(ctx, "tv_exit_confirm"));
        // 支付页中只关闭支付页
        tv_title.setText(ResUtil.getStringId(ctx, TpMgr.getInstance().isPayPage ? "tp_exitpay" : "tp_exitgame"));
        tv_cancel.setOnClickListener(cancelListener);
        tv_exit.setOnClickListener(exitListener);
        // A hidden pop still held by showExitPop is reshown with its old content rather than with
        // this newly inflated view.
        showExitPop(exitPage);
    }

    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissExit();
            // BufferWindow is the last page shown through showWindow, and calling its show()
            // rebuilds it.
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
            }
            // Undoes the 0.4 dimming that showExitPop applied.
            backgroundAlpha(1);
        }
    };

    private View.OnClickListener exitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissExit();
            if (TpMgr.getInstance().isPayPage)
            {

                TpMgr.getInstance().isPayPage = false;
                // Cleared so that a later cancel does not reopen the pay page that was just left.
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
                // Ends the whole process immediately; nothing after this line runs.
                System.exit(0);
            }

        }
    };

}
