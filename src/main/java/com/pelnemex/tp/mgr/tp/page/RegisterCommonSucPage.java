/*
 * The screen shown after a normal registration succeeds. setData(userName, passWord) must run
 * before show() so that either button has credentials to log in with. Both buttons open a loading
 * dialog and start the login task with 3. The tag "bind" asks for the bind-phone step after login,
 * and "commonsuc" is a plain login.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrimex.slot.common.utils.ActivityUtil;
import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.utils.ResUtil;

public class RegisterCommonSucPage extends TpBase implements
        android.view.View.OnClickListener, TpMsgConst {
    private static RegisterCommonSucPage mInstance;

    private RegisterCommonSucPage() {
    }

    public static RegisterCommonSucPage getInstance() {
        if (mInstance == null) {
            mInstance = new RegisterCommonSucPage();
        }
        return mInstance;
    }

    @Override
    public void setData() {
    }

    /**
     * Stores the credentials the click handler sends. Until this runs, both fields are null.
     */
    public void setData(String userName, String passWord) {
        this.userName = userName;
        this.passWord = passWord;
    }

    @Override
    public void show() {
        // A new view is inflated on every show, and the buttons are found by id in that view.
        registerCommonSuc = LayoutInflater.from(TpMgr.getInstance().getCtx()).inflate(
                ResUtil.getLayoutId(TpMgr.getInstance().getCtx(), "tp_registercommon_suc"), null);
        tvRegisterCommonSucLoginNow = (TextView) registerCommonSuc.findViewById(
                ResUtil.getId(TpMgr.getInstance().getCtx(), "tv_registercommon_loginnow"));
        tvRegisterCommonSucBindPhone = (TextView) registerCommonSuc.findViewById(
                ResUtil.getId(TpMgr.getInstance().getCtx(), "tv_registercommonsuc_bindphone"));
        tvRegisterCommonSucLoginNow.setOnClickListener(this);
        tvRegisterCommonSucBindPhone.setOnClickListener(this);

        showWindow(registerCommonSuc);
    }

    /**
     * Both log in with the registered account; "bind" makes the login go on to the bind phone page.
     */
    @Override
    public void onClick(View v) {
        // The loading dialog is opened before the branch because both buttons start a login.
        TpMgr.getInstance().popLoading = ActivityUtil.createLoadingDialog(
                TpMgr.getInstance().getCtx(), "登录中...");
        // The bind button is matched by resource id; any other click on this listener, including
        // "log in now", takes the plain path.
        if (v.getId() == ResUtil.getId(TpMgr.getInstance().getCtx(), "tv_registercommonsuc_bindphone")) {
            AsyncTaskProxy.loginAsyncTask(userName, passWord, 3, mHandler, "bind");
        } else {
            AsyncTaskProxy.loginAsyncTask(userName, passWord, 3, mHandler, "commonsuc");
        }
    }

    private View registerCommonSuc;

    // 立即登录
    private TextView tvRegisterCommonSucLoginNow;
    // 绑定手机号
    private TextView tvRegisterCommonSucBindPhone;
    // 注册用的用户名
    private String userName;
    private String passWord;

}
