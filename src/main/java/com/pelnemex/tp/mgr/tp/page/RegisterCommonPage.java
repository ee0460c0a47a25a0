/*
 * Singleton page for registering with a username and password. show inflates a fresh layout, binds
 * the views and click handling, resets the toggles, then opens the window. The register button
 * first asks the server whether the name is free. That reply reaches onValidUsernameBack through
 * mHandler, which then starts the registration task. The registration reply comes back to
 * onRegisterBack.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrimex.slot.common.utils.StringUtils;
import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.json.JsonBase;
import com.pelnemex.tp.json.SignUpAutoRes;
import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.utils.ResUtil;

/**
 * 注册页 (layout tp_register_common): 用户名注册
 */
public class RegisterCommonPage extends TpBase implements View.OnClickListener, TpMsgConst {
    /**
     * Created lazily and never cleared in this class, so the same page object and the view
     * references from its last show live for the whole process.
     */
    private static RegisterCommonPage mInstance;

    // 验证用户名的类型: 注册
    public static final String VALID_TYPE = "1";

    private View registerCommonView;
    private ImageView ivRegistCommonBack;
    private EditText etRegisterCommonUsername;
    private EditText etRegisterCommonPassword;
    private EditText etRegisterCommonPasswordTwo;
    private ImageView ivRegisterCommonVisible1;
    private ImageView ivRegisterCommonInvisible1;
    private ImageView ivRegisterCommonVisible2;
    private ImageView ivRegisterCommonInvisible2;
    private LinearLayout llRegistCommonKuang;
    private ImageView ivRegistCommonAgreeProtocol;
    private TextView tvRegistCommonLookProtocol;
    // 立即注册
    public Button btnRegistCommonTurnToLogin;
    private TextView tvRegisterCommonGotoRegister;
    /**
     * True means the password is hidden. Each flag is replaced with setVisiable's return value
     * when either eye icon of its field is tapped.
     */
    private boolean isHide1 = true;
    private boolean isHide2 = true;
    // 是否同意用户协议
    private boolean isAgree = true;

    /**
     * Private, so getInstance is the only way to get the page.
     */
    private RegisterCommonPage() {
    }

    public static RegisterCommonPage getInstance() {
        if (mInstance == null) {
            mInstance = new RegisterCommonPage();
        }
        return mInstance;
    }

    @Override
    public void setData() {

    }

    @Override
    public void show() {
        // A new view tree is inflated on every show, so all the references below are replaced and
        // text typed on an earlier visit is gone.
        registerCommonView = LayoutInflater.from(TpMgr.getInstance().getCtx()).inflate(
                ResUtil.getLayoutId(TpMgr.getInstance().getCtx(), "tp_register_common"), null);
        ivRegistCommonBack = (ImageView) find("iv_registcommon_back");
        etRegisterCommonUsername = (EditText) find("et_registercommon_username");
        etRegisterCommonPassword = (EditText) find("et_registercommon_password");
        etRegisterCommonPasswordTwo = (EditText) find("et_registercommon_passwordtwo");
        ivRegisterCommonVisible1 = (ImageView) find("iv_registercommon_visible1");
        ivRegisterCommonInvisible1 = (ImageView) find("iv_registercommon_invisible1");
        ivRegisterCommonVisible2 = (ImageView) find("iv_registercommon_visible2");
        ivRegisterCommonInvisible2 = (ImageView) find("iv_registercommon_invisible2");
        llRegistCommonKuang = (LinearLayout) find("ll_registcommon_kuang");
        ivRegistCommonAgreeProtocol = (ImageView) find("iv_registcommon_agreeprotocol");
        tvRegistCommonLookProtocol = (TextView) find("tv_registcommon_lookprotocol");
        btnRegistCommonTurnToLogin = (Button) find("btn_registcommon_turntologin");
        tvRegisterCommonGotoRegister = (TextView) find("tv_registercommon_gotoregister");

        // onClick tells these views apart by identity. Each id must exist in the layout, or find
        // returns null and setOnClickListener throws here.
        View[] clicks = {ivRegistCommonBack, ivRegisterCommonVisible1, ivRegisterCommonInvisible1,
                ivRegisterCommonVisible2, ivRegisterCommonInvisible2, llRegistCommonKuang,
                tvRegistCommonLookProtocol, btnRegistCommonTurnToLogin, tvRegisterCommonGotoRegister};
        for (View v : clicks) {
            v.setOnClickListener(this);
        }
        // Resets to hidden passwords and accepted agreement for the new view.
        isHide1 = true;
        isHide2 = true;
        isAgree = true;

        showWindow(registerCommonView);
    }

    /**
     * Looks up an id by name through ResUtil in the view inflated by the last show, so it works
     * only after show has set registerCommonView.
     */
    private View find(String id) {
        return registerCommonView.findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(), id));
    }

    @Override
    public void onClick(View v) {
        // Each navigation branch dismisses this page before it shows the next one.
        if (v == ivRegistCommonBack) {
            dismiss();
            LoginPage.getInstance().show();
        } else if (v == ivRegisterCommonVisible1 || v == ivRegisterCommonInvisible1) {
            // Both eye icons share one branch, so either one toggles the first password field.
            isHide1 = setVisiable(isHide1, ivRegisterCommonInvisible1, ivRegisterCommonVisible1,
                    etRegisterCommonPassword);
        } else if (v == ivRegisterCommonVisible2 || v == ivRegisterCommonInvisible2) {
            isHide2 = setVisiable(isHide2, ivRegisterCommonInvisible2, ivRegisterCommonVisible2,
                    etRegisterCommonPasswordTwo);
        } else if (v == llRegistCommonKuang) {
            // Flips the agreement and swaps the box image: tp_checked when agreed, tp_check_bg2
            // when not.
            isAgree = !isAgree;
            ivRegistCommonAgreeProtocol.setBackgroundResource(ResUtil.getDrawableId(
                    TpMgr.getInstance().getCtx(), isAgree ? "tp_checked" : "tp_check_bg2"));
        } else if (v == tvRegistCommonLookProtocol) {
            dismiss();
            ProtocolPage.getInstance().show(ProtocolPage.REGISTER_COMMON);
        } else if (v == tvRegisterCommonGotoRegister) {
            dismiss();
            RegisterPage.getInstance().show();
        } else if (v == btnRegistCommonTurnToLogin) {
            // Only the username is trimmed; passwords are compared as typed, so "ab " and "ab" do
            // not match.
            String userName = etRegisterCommonUsername.getText().toString().trim();
            String pwd = etRegisterCommonPassword.getText().toString();
            String pwdTwo = etRegisterCommonPasswordTwo.getText().toString();
            // Checks run in order, empty fields, then mismatch, then agreement, and only the first
            // failure is shown.
            if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(pwd) || StringUtils.isEmpty(pwdTwo)) {
                TpMgr.getInstance().showTip("请填写完整的注册信息");
            } else if (!pwd.equals(pwdTwo)) {
                TpMgr.getInstance().showTip("两次输入的密码不一致");
            } else if (!isAgree) {
                TpMgr.getInstance().showTip("请先阅读并同意用户协议");
            } else {
                // Stays disabled until validation fails in onValidUsernameBack or onRegisterBack
                // runs, so a second tap cannot start another request meanwhile.
                btnRegistCommonTurnToLogin.setEnabled(false);
                // 先验证用户名, 结果在消息 28
                ValidUsername(userName, VALID_TYPE);
            }
        }
    }

    /**
     * 消息 28: 用户名可用则注册, 否则提示服务器的信息
     */
    public void onValidUsernameBack(JsonBase res) {
        // Errcode "0" counts as available. The name and password are read from the fields again,
        // so the values registered are the ones showing when the reply arrives.
        if (res != null && "0".equals(res.getErrcode())) {
            AsyncTaskProxy.registerCommonAsyncTask(etRegisterCommonUsername.getText().toString().trim(),
                    etRegisterCommonPassword.getText().toString(), "", mHandler);
        } else {
            btnRegistCommonTurnToLogin.setEnabled(true);
            // A null reply is shown as 网络异常; any other failure shows the server's message. Both
            // cases re-enable the button.
            TpMgr.getInstance().showTip(res == null ? "网络异常" : res.getMessage());
        }
    }

    /**
     * 消息 26: 注册成功转到注册成功页, 失败提示服务器的信息
     */
    public void onRegisterBack(SignUpAutoRes res, String userPwd) {
        // Re-enabled before the branch so the button works again whether or not registration
        // succeeded.
        btnRegistCommonTurnToLogin.setEnabled(true);
        if (res != null && "0".equals(res.getErrcode())) {
            dismiss();
            // setData must run before show, so the success page displays this account's name and
            // the password passed in.
            RegisterCommonSucPage.getInstance().setData(res.getUserName(), userPwd);
            RegisterCommonSucPage.getInstance().show();
        } else {
            TpMgr.getInstance().showTip(res == null ? "网络异常" : res.getMessage());
        }
    }
}
