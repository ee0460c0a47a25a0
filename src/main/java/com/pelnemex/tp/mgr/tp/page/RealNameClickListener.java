/*
 * The commit listener for RealNamePage. It holds the page plus the pay details (isOnline, pay
 * info, callback) given when the page was shown, so the real-name request can carry the pending
 * pay to its reply.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.view.View;

import com.pelnemex.tp.entry.UserPayInfo;
import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;
import com.jalrimex.slot.common.utils.StringUtils;

class RealNameClickListener implements android.view.View.OnClickListener {
    /**
     * An empty name or ID number only shows a tip; otherwise the signed-in user's real name goes
     * to the server (message 35 carries the pay on).
     */
    @Override
    public void onClick(View v) {
        // Reads the page's fields at click time, so the text is whatever is typed when the button
        // is pressed.
        String name = page.etRealNameName.getText().toString().trim();
        String idNumber = page.etRealNameIdNumber.getText().toString().trim();
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(idNumber)) {
            TpMgr.getInstance().showTip("请输入姓名和身份证号码");
            return;
        }
        // Uses the current login's token and user name, and sends the page's handler with the held
        // pay details.
        AsyncTaskProxy.realNamePayAsyncTask(TpMgr.getInstance().getLoginInfo().getToken(),
                TpMgr.getInstance().getLoginUserName(), idNumber, name,
                page.mHandler, isOnline, payInfo, payCallback);
    }


    /**
     * Fixed at construction. RealNamePage.show makes a new listener per pay, so each commit
     * belongs to one pay.
     */
    final RealNamePage page;
    private final int isOnline;
    private final ITpCallback payCallback;
    private final UserPayInfo payInfo;

    RealNameClickListener(RealNamePage page,int isOnline, UserPayInfo payInfo,
                          ITpCallback payCallback) {
        this.page = page;
        this.isOnline = isOnline;
        this.payInfo = payInfo;
        this.payCallback = payCallback;
    }
}
