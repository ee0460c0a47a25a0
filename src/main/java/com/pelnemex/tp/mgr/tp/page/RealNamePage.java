/*
 * The real-name form asked for before a pay. show(isOnline, info, callback) builds the form and
 * binds a RealNameClickListener that holds that pay. realNameBack handles the reply: on errcode
 * "0" it stores the name on the login info, closes the form and opens the pay page for the same
 * pay. The no-argument show() does nothing.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelnemex.tp.entry.UserPayInfo;
import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.json.JsonBase;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.utils.ResUtil;

/**
 * 实名认证页面
 */

public class RealNamePage extends TpBase {

    private static RealNamePage mInstance;
    private View RealNameView = null;

    EditText etRealNameIdNumber;
    EditText etRealNameName;
    private Button btnRealNameCommit;

    public static RealNamePage getInstance() {
        if (mInstance == null) {
            mInstance = new RealNamePage();
        }
        return mInstance;
    }

    @Override
    public void setData() {

    }

    @Override
    public void show() {

    }

    /**
     * Asks for the name and ID number before a pay; the commit button carries the pay on.
     */
    public void show(int isOnline, UserPayInfo userPayInfo,
                            ITpCallback payCallback) {
        RealNameView = LayoutInflater.from(TpMgr.getInstance().getCtx()).inflate(
                ResUtil.getLayoutId(TpMgr.getInstance().getCtx(), "tp_realname"), null);
        etRealNameIdNumber = (EditText) RealNameView.findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(), "et_realname_idnumber"));
        etRealNameName = (EditText) RealNameView.findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(), "et_realname_name"));
        btnRealNameCommit = (Button) RealNameView.findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(), "btn_realname_commit"));
        // The listener, not this page, holds the pay details, so nothing of an earlier pay lingers
        // in fields here.
        btnRealNameCommit.setOnClickListener(new RealNameClickListener(this, isOnline, userPayInfo, payCallback));
        showWindow(RealNameView);
    }

    /**
     * Message 35 {res, name, userName, isOnline, payInfo, payCallback}: a recorded real name
     * carries the pay on to the pay page; else the server's message shows and the page stays.
     */
    public void realNameBack(Object[] objs) {
        JsonBase res = (JsonBase) objs[0];
        // On a null or failed reply the form stays open, so the user can correct the entries and
        // commit again.
        if (res == null || !"0".equals(res.getErrcode())) {
            TpMgr.getInstance().showTip(res == null ? "网络异常" : res.getMessage());
            return;
        }
        // Storing the name means PayPage.startPay will skip this form on later pays, since it
        // checks for an empty real name.
        TpMgr.getInstance().getLoginInfo().setRealName((String) objs[1]);
        dismiss();
        // For example, objs {res, "name", user, 1, info, cb} opens PayPage with isOnline 1 and
        // info.
        PayPage.getInstance().showPay((Integer) objs[3], (UserPayInfo) objs[4]);
    }
}
