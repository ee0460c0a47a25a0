/*
 * A form that binds a phone number to the signed-in account. The get-code button asks for a
 * verification code of CODE_TYPE and starts RegisterPage's countdown on that button. The bind
 * button disables itself and sends the phone, the code and the login token through the shared
 * handler. onBindPhoneBack receives the reply: it re-enables the button and, on errcode "0",
 * clears TpMgr's isNeedBindPhone, stores the phone and closes the page.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrimex.slot.common.utils.StringUtils;
import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.json.JsonBase;
import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.utils.ResUtil;

public class BindPhonePage extends TpBase implements android.view.View.OnClickListener, TpMsgConst {
    private static BindPhonePage mInstance;

    private BindPhonePage() {
    }

    public static BindPhonePage getInstance() {
        if (mInstance == null) {
            mInstance = new BindPhonePage();
        }
        return mInstance;
    }

    private EditText etBindMoblieVercode;
    private EditText etBindMoblieUsername;
    private View visitorBindPhone;
    public TextView tvBindMobileBindnow;
    // 获取验证码
    private TextView tvBindmoblieGetvercode;
    // 验证码类型: 绑定手机
    public static final String CODE_TYPE = "3";

    @Override
    public void setData() {

    }

    @Override
    public void show() {
        // A new view is inflated on every show, so the field references below always point at the
        // view now on screen.
        visitorBindPhone = LayoutInflater.from(TpMgr.getInstance().getCtx()).inflate(
                ResUtil.getLayoutId(TpMgr.getInstance().getCtx(), "tp_bind_phone"), null);
        etBindMoblieUsername = (EditText) visitorBindPhone.findViewById(
                ResUtil.getId(TpMgr.getInstance().getCtx(), "et_bindmoblie_username"));
        etBindMoblieVercode = (EditText) visitorBindPhone.findViewById(
                ResUtil.getId(TpMgr.getInstance().getCtx(), "et_bindmoblie_vercode"));
        tvBindmoblieGetvercode = (TextView) visitorBindPhone.findViewById(
                ResUtil.getId(TpMgr.getInstance().getCtx(), "tv_bindmoblie_getvercode"));
        tvBindMobileBindnow = (TextView) visitorBindPhone.findViewById(
                ResUtil.getId(TpMgr.getInstance().getCtx(), "tv_bindmobile_bindnow"));
        tvBindmoblieGetvercode.setOnClickListener(this);
        tvBindMobileBindnow.setOnClickListener(this);

        showWindow(visitorBindPhone);
    }

    @Override
    public void onClick(View v) {
        // Read before the branch because both buttons need the phone number.
        String phone = etBindMoblieUsername.getText().toString().trim();
        // Buttons are matched by object identity. Views from an earlier show() no longer equal
        // these fields.
        if (v == tvBindmoblieGetvercode) {
            if (StringUtils.isEmpty(phone)) {
                TpMgr.getInstance().showTip("请输入手机号");
                return;
            }
            AsyncTaskProxy.getIdentifyingCodeAsyncTask(phone, CODE_TYPE, mHandler,
                    String.valueOf(TpMgr.whatSDK));
            // The countdown starts as soon as the request is sent, not when it succeeds.
            RegisterPage.startCountDown(tvBindmoblieGetvercode);
        } else if (v == tvBindMobileBindnow) {
            String verCode = etBindMoblieVercode.getText().toString().trim();
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(verCode)) {
                TpMgr.getInstance().showTip("请输入手机号和验证码");
                return;
            }
            // Stays disabled until onBindPhoneBack runs, which blocks a second bind request while
            // one is pending.
            tvBindMobileBindnow.setEnabled(false);
            AsyncTaskProxy.bindPhoneAsyncTask(phone, CODE_TYPE,
                    TpMgr.getInstance().getLoginInfo().getToken(), verCode, mHandler, null);
        }
    }

    /**
     * 消息 19 (不是从用户中心来的): 成功后不再需要绑定, 失败提示服务器的信息
     */
    public void onBindPhoneBack(JsonBase res, String phone) {
        // Re-enabled on both success and failure so the user can try again.
        tvBindMobileBindnow.setEnabled(true);
        // A null res is reported as a network error; any errcode other than "0" shows the server's
        // message and leaves the page open.
        if (res != null && "0".equals(res.getErrcode())) {
            TpMgr.getInstance().isNeedBindPhone = false;
            TpMgr.getInstance().getLoginInfo().setPhoneNumber(phone);
            TpMgr.getInstance().showTip("手机号绑定成功");
            dismiss();
            // Cleared so that ExitPage's cancel does not reopen this finished page.
            TpMgr.getInstance().BufferWindow = null;
        } else {
            TpMgr.getInstance().showTip(res == null ? "网络异常" : res.getMessage());
        }
    }

}
