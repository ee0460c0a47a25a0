/*
 * Base for the overlay pages. A subclass builds its view in show() and passes it to showWindow.
 * When TpMgr's ISLOLIPOP flag is set, showWindow puts the view in a non-cancelable Dialog;
 * otherwise it uses a focusable PopupWindow. Either way it records the page as TpMgr's
 * BufferWindow so the page can be shown again later. dismiss() reads the same flag to close the
 * matching container. Releasing Back on either container closes it and opens ExitPage, whose pop
 * dims the activity through backgroundAlpha and hides the float icon. All of this uses the
 * activity and handler that TpMgr holds.
 */
package com.pelnemex.tp.mgr.tp;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.page.ExitPage;
import com.pelnemex.tp.utils.ResUtil;

public abstract class TpBase {
    // 设置数据方法
    public abstract void setData();


    /**
     * 生成窗口显示界面(所需数据已设置)
     */
    public abstract void show();

    /**
     * 登录成功提示，3 秒后由 mHandler 的 MSG_LOGINSUC_POP_OUT 消息关闭
     */
    public void showLoginSucPop(String userName, Handler mHandler) {
        Activity ctx = TpMgr.getInstance().getCtx();
        View view = LayoutInflater.from(ctx).inflate(ResUtil.getLayoutId(ctx, "tp_loginsuc"), null);
        ((TextView) view.findViewById(ResUtil.getId(ctx, "tv_loginsuc_username"))).setText(userName);
        // Closes a pop still on screen from an earlier login before the field is overwritten, so
        // only one success pop shows and the older one keeps a path to being dismissed.
        dismissLoginSuccessPop();
        loginSuccessPop = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        loginSuccessPop.showAtLocation(ctx.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The message carries this page as its obj, so whatever handles MSG_LOGINSUC_POP_OUT gets
        // the page whose pop should close.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(TpMsgConst.MSG_LOGINSUC_POP_OUT, this), 3000);
    }
    public PopupWindow loginSuccessPop;
    public PopupWindow mPopupWindow;
    /**
     * The one dialog that showDialog, dismissDialog and dismissLoginDialog share. showDialog
     * replaces it and the dismiss methods null it after closing.
     */
    private Dialog dialog;
    public Dialog UserCenterdialog;
    public PopupWindow userCenterPop;

    //提供validUsername方法
    public void ValidUsername(String userName, String validType){

        // Passes mHandler, the TpMgr handler this page captured when it was built, so the
        // request's result is posted there rather than handed back to this method.
        AsyncTaskProxy.validUsernameAsyncTask(userName,validType,mHandler);
    }

    /**
     * Read once, when the instance is built. Every page singleton keeps whichever handler TpMgr
     * returned at its first getInstance.
     */
    public Handler mHandler= TpMgr.getInstance().getHandler();

    /**
     * Changes the alpha of the whole host activity window, not the pop. ExitPage flows use 0.4 to
     * dim and 1 to restore, and the value is passed to the window unchecked.
     */
    public void backgroundAlpha(float bgAlpha) {
        Activity mContext = TpMgr.getInstance().getCtx();
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    private PopupWindow exitPop;

    /**
     * Only when exitPop is null does this build a pop, hide and drop the float icon, and dim the
     * window. If a pop is held but hidden, the old pop (with its old content) is shown again and
     * the new view serves only as the anchor.
     */
    public void showExitPop(View view)
    {
        try{
            if(exitPop==null)
            {
                exitPop = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                // Not focusable, so key events stay with the activity; touchable, so the cancel
                // and confirm buttons still get clicks.
                exitPop.setFocusable(false);
                exitPop.setTouchable(true);
                exitPop.setOutsideTouchable(false);
                exitPop.showAtLocation(view, Gravity.CENTER, 0, 0);
                //隐藏悬浮窗
                FloatCircleManager.getInstance().closeFloatIcon();
                FloatCircleManager.getInstance().removeInstance();
                backgroundAlpha(0.4f);

            }else if(!exitPop.isShowing())
            {
                exitPop.showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        }catch(Exception e){
            // Any failure while showing is printed and swallowed, so callers never see an
            // exception from here.
            e.printStackTrace();
        }
    }


    public void dismissExit()
    {
        // exitPop is nulled only when it was showing, which lets the next showExitPop go through
        // the full build path again.
        if(exitPop!=null&&exitPop.isShowing()){
            exitPop.dismiss();
            exitPop=null;
        }
    }

    public void dismissLoginSuccessPop(){
        if(loginSuccessPop!=null&&loginSuccessPop.isShowing()){
            loginSuccessPop.dismiss();
            loginSuccessPop=null;
        }
    }

    public void dismissLoginDialog(){
        if (dialog != null)
        {
            dialog.dismiss();
            dialog=null;
        }
    }


    public void dismissDialog(){
        // Acts only under ISLOLIPOP, the same flag under which showWindow created a dialog. With
        // the flag off, this returns without touching dialog.
        if (TpMgr.getInstance().ISLOLIPOP)
        {
            if (dialog != null)
            {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * Must run under the same ISLOLIPOP value the page was shown with, since it closes only the
     * container type that flag selects.
     */
    public void dismiss()
    {

        if (TpMgr.getInstance().ISLOLIPOP)
        {

            dismissDialog();
        }
        else
        {
            dismissPop();
        }
    }

    //提供暴露给用户的 取消消失方法
    public void dismissPop()
    {
        if(mPopupWindow!=null&&mPopupWindow.isShowing()){
            mPopupWindow.dismiss();
            mPopupWindow=null;
        }
    }


    /**
     * Returns the opposite of InVisible: true reveals the text and returns false, false masks it
     * and returns true. Callers store the result and pass it back on the next click, so each click
     * flips the state.
     */
    public boolean setVisiable(boolean InVisible, ImageView iv, EditText et) {
        boolean visible=false;
        if (InVisible) {
            // 设置EditText的密码为可见的
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            iv.setBackgroundResource(ResUtil.getDrawableId(TpMgr.getInstance().getCtx(), "tp_visible"));
        } else {
            // 设置EditText的密码为不可见的
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
            iv.setBackgroundResource(ResUtil.getDrawableId(TpMgr.getInstance().getCtx(), "tp_invisible"));
            visible=true;
        }
        return visible;
    }

    /**
     * Same flip as the one-icon form, but swaps which of two icons is visible instead of changing
     * one icon's background. For example, LoginPage passes false at show, which masks the password
     * and returns true; the next click passes true, which reveals it and returns false.
     */
    public boolean setVisiable(boolean InVisible, ImageView ivInvisible,ImageView ivVisible, EditText et) {
        boolean visible = false;
        if (InVisible) {
            ivInvisible.setVisibility(View.GONE);
            ivVisible.setVisibility(View.VISIBLE);
            // 设置EditText的密码为可见的
            et.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            ivInvisible.setVisibility(View.VISIBLE);
            ivVisible.setVisibility(View.GONE);
            et.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            visible = true;
        }
        return visible;

    }


    public void showWindow(View view) {
        if (TpMgr.getInstance().ISLOLIPOP) {
            showDialog(view);
        } else {
            showPop(view);
        }
    }

    /**
     * Any earlier dialog is dismissed before the field is replaced. Because the new dialog is not
     * cancelable, Back reaches only dialogKeyListener.
     */
    public void showDialog(View contentView) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(TpMgr.getInstance().getCtx());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(dialogKeyListener);
        dialog.show();
        // Lets ExitPage's cancel call show() on this page again after the exit prompt closes.
        TpMgr.getInstance().BufferWindow = this;
    }

    private void showPop(View contentView) {
        // Closes the current pop first so the mPopupWindow field never drops a window that is
        // still showing.
        dismissPop();
        mPopupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        // The pop is focusable, and the content must be focusable in touch mode to receive the
        // Back key that popKeyListener handles.
        contentView.setFocusableInTouchMode(true);
        contentView.setOnKeyListener(popKeyListener);
        mPopupWindow.showAtLocation(TpMgr.getInstance().getCtx().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TpMgr.getInstance().BufferWindow = this;
    }

    private DialogInterface.OnKeyListener dialogKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
          // Only a non-repeated Back counts. Both its down and up return true, so the system never
          // handles it, but the work runs only on up, so one press opens ExitPage once.
          if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (event.getAction() == KeyEvent.ACTION_UP)
            {
             if (TpMgr.getInstance().ISLOLIPOP)
             {
             dismiss();

             }
             else
             {
            dismissLoginDialog();
             }
        // BufferWindow still points at this page, so ExitPage's cancel can bring it back.
        ExitPage.getInstance().show();
            }
            return true ;
         } else {
          return false;
         }
          }
       };

    private View.OnKeyListener popKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
                // The pop path calls dismiss(), which closes the pop when ISLOLIPOP is off, the
                // only case in which showWindow made a pop.
                dismiss();
                ExitPage.getInstance().show();
                }
                return true;
                } else {

                return false;
                }
            }
        };
}
