/*
 * A user agreement page. show(whoIn) records which register page opened it, so the back image
 * returns there: REGISTER goes to RegisterPage, and any other value (REGISTER_COMMON or null) goes
 * to RegisterCommonPage. The no-argument show() does nothing.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.utils.ResUtil;

public class ProtocolPage extends TpBase implements android.view.View.OnClickListener, TpMsgConst {
    private static ProtocolPage mInstance;

    private ProtocolPage() {
    }

    public static ProtocolPage getInstance() {
        if (mInstance == null) {
            mInstance = new ProtocolPage();
        }
        return mInstance;
    }

    private TextView tvProtocolTitle;
    private ImageView iv_protocol_back;
    private TextView tvProtocolContent;
    private View protocolPage;
    // 标识哪个页面跳到该页
    private String whoIn;
    public static final String REGISTER_COMMON = "register_common";
    public static final String REGISTER = "register";

    @Override
    public void setData() {

    }

    @Override
    public void show() {

    }

    public void show(String whoIn) {
        this.whoIn = whoIn;
        protocolPage = LayoutInflater.from(TpMgr.getInstance().getCtx()).inflate(
                ResUtil.getLayoutId(TpMgr.getInstance().getCtx(), "tp_protocol"), null);
        tvProtocolTitle = (TextView) protocolPage.findViewById(
                ResUtil.getId(TpMgr.getInstance().getCtx(), "tv_protocol_title"));
        // The content view keeps whatever text the layout defines, since no text is set in this
        // class.
        tvProtocolContent = (TextView) protocolPage.findViewById(
                ResUtil.getId(TpMgr.getInstance().getCtx(), "tv_protocol_content"));
        iv_protocol_back = (ImageView) protocolPage.findViewById(
                ResUtil.getId(TpMgr.getInstance().getCtx(), "iv_protocol_back"));
        iv_protocol_back.setOnClickListener(this);

        showWindow(protocolPage);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResUtil.getId(TpMgr.getInstance().getCtx(),
                "iv_protocol_back")) {
            // The agreement view is closed before the register page is shown again.
            dismiss();
            if (REGISTER.equals(whoIn)) {
                RegisterPage.getInstance().show();
            } else {
                RegisterCommonPage.getInstance().show();
            }
        }
    }

}
