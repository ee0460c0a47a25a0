/*
 * Singleton page for registering by phone number with an SMS code. show inflates the layout, wires
 * every clickable view to onClick and resets the toggles. The get-code link requests a code of
 * type CODE_TYPE and starts a 60-second lockout. The register link sends the phone, password, code
 * type and code together. The registration reply arrives through mHandler in onRegisterBack, which
 * re-enables the link and moves on to the success page.
 */
package com.pelnemex.tp.mgr.tp.page;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrimex.slot.common.utils.StringUtils;
import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.json.SignUpAutoRes;
import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.utils.ResUtil;

/**
 * 注册页 (layout tp_register): 手机号 + 验证码注册
 */
public class RegisterPage extends TpBase implements View.OnClickListener, TpMsgConst {
    /**
     * Created lazily and never cleared in this class, so view references from the last show stay
     * alive between visits.
     */
    private static RegisterPage mInstance;

    // 验证码类型: 注册
    public static final String CODE_TYPE = "1";

    private View registerView;
    private ImageView ivRegistBack;
    private EditText etRegisterUsername;
    private EditText etRegisterPassword;
    private EditText etRegisterPasswordTwo;
    private EditText etRegisterVercode;
    private ImageView ivRegisterVisible1;
    private ImageView ivRegisterInvisible1;
    private ImageView ivRegisterVisible2;
    private ImageView ivRegisterInvisible2;
    private TextView tvRegistGetVercode;
    private LinearLayout llRegistKuang;
    private ImageView ivRegistAgreeProtocol;
    private TextView tvRegistLookProtocol;
    /**
     * Disabled while a registration request is out and re-enabled in onRegisterBack.
     */
    public TextView tvRegistRegisterNow;
    private TextView tvRegisterGotoRegister;
    /**
     * True means the password is hidden. Each flag takes setVisiable's return value when an eye
     * icon of its field is tapped.
     */
    private boolean isHide1 = true;
    private boolean isHide2 = true;
    // 是否同意用户协议
    private boolean isAgree = true;

    /**
     * Private, so getInstance is the only way to get the page.
     */
    private RegisterPage() {
    }

    public static RegisterPage getInstance() {
        if (mInstance == null) {
            mInstance = new RegisterPage();
        }
        return mInstance;
    }

    @Override
    public void setData() {

    }

    @Override
    public void show() {
        // A new view tree is inflated on every show, so the references below are replaced and
        // earlier input is gone.
        registerView = LayoutInflater.from(TpMgr.getInstance().getCtx()).inflate(
                ResUtil.getLayoutId(TpMgr.getInstance().getCtx(), "tp_register"), null);
        ivRegistBack = (ImageView) find("iv_regist_back");
        etRegisterUsername = (EditText) find("et_register_username");
        etRegisterPassword = (EditText) find("et_register_password");
        etRegisterPasswordTwo = (EditText) find("et_register_passwordTwo");
        etRegisterVercode = (EditText) find("et_register_vercode");
        ivRegisterVisible1 = (ImageView) find("iv_register_visible1");
        ivRegisterInvisible1 = (ImageView) find("iv_register_invisible1");
        ivRegisterVisible2 = (ImageView) find("iv_register_visible2");
        ivRegisterInvisible2 = (ImageView) find("iv_register_invisible2");
        tvRegistGetVercode = (TextView) find("tv_regist_getvercode");
        llRegistKuang = (LinearLayout) find("ll_regist_kuang");
        ivRegistAgreeProtocol = (ImageView) find("iv_regist_agreeprotocol");
        tvRegistLookProtocol = (TextView) find("tv_regist_lookprotocol");
        tvRegistRegisterNow = (TextView) find("tv_regist_registerNow");
        tvRegisterGotoRegister = (TextView) find("tv_register_gotoregister");

        // onClick tells these views apart by identity. Each id must exist in tp_register, or the
        // null from find makes setOnClickListener throw.
        View[] clicks = {ivRegistBack, ivRegisterVisible1, ivRegisterInvisible1, ivRegisterVisible2,
                ivRegisterInvisible2, tvRegistGetVercode, llRegistKuang, tvRegistLookProtocol,
                tvRegistRegisterNow, tvRegisterGotoRegister};
        for (View v : clicks) {
            v.setOnClickListener(this);
        }
        // Resets to hidden passwords and accepted agreement for the new view.
        isHide1 = true;
        isHide2 = true;
        isAgree = true;

        showWindow(registerView);
    }

    /**
     * Resolves the id by name in the view from the last show, so it works only after show has set
     * registerView.
     */
    private View find(String id) {
        return registerView.findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(), id));
    }

    @Override
    public void onClick(View v) {
        // Each navigation branch dismisses this page before it shows the next one.
        if (v == ivRegistBack) {
            dismiss();
            LoginPage.getInstance().show();
        } else if (v == ivRegisterVisible1 || v == ivRegisterInvisible1) {
            // Either eye icon of a field toggles that field and stores the new hidden state.
            isHide1 = setVisiable(isHide1, ivRegisterInvisible1, ivRegisterVisible1, etRegisterPassword);
        } else if (v == ivRegisterVisible2 || v == ivRegisterInvisible2) {
            isHide2 = setVisiable(isHide2, ivRegisterInvisible2, ivRegisterVisible2, etRegisterPasswordTwo);
        } else if (v == tvRegistGetVercode) {
            // An empty phone stops here, before any request or countdown; the number's format is
            // not checked.
            String phone = etRegisterUsername.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                TpMgr.getInstance().showTip("请输入手机号");
                return;
            }
            // whatSDK is sent as its decimal string, and the reply to the code request goes to
            // mHandler.
            AsyncTaskProxy.getIdentifyingCodeAsyncTask(phone, CODE_TYPE, mHandler,
                    String.valueOf(TpMgr.whatSDK));
            // The countdown starts as soon as the task is started, so the link locks even if the
            // request later fails.
            startCountDown(tvRegistGetVercode);
        } else if (v == llRegistKuang) {
            // Flips the agreement and swaps the box image: tp_checked when agreed, tp_check_bg2
            // when not.
            isAgree = !isAgree;
            ivRegistAgreeProtocol.setBackgroundResource(ResUtil.getDrawableId(
                    TpMgr.getInstance().getCtx(), isAgree ? "tp_checked" : "tp_check_bg2"));
        } else if (v == tvRegistLookProtocol) {
            dismiss();
            ProtocolPage.getInstance().show(ProtocolPage.REGISTER);
        } else if (v == tvRegisterGotoRegister) {
            dismiss();
            RegisterCommonPage.getInstance().show();
        } else if (v == tvRegistRegisterNow) {
            // Phone and code are trimmed, but passwords are compared as typed.
            String phone = etRegisterUsername.getText().toString().trim();
            String pwd = etRegisterPassword.getText().toString();
            String pwdTwo = etRegisterPasswordTwo.getText().toString();
            String verCode = etRegisterVercode.getText().toString().trim();
            // Checks run in order, empty fields, then mismatch, then agreement, and only the first
            // failure is shown.
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(pwd)
                    || StringUtils.isEmpty(pwdTwo) || StringUtils.isEmpty(verCode)) {
                TpMgr.getInstance().showTip("请填写完整的注册信息");
            } else if (!pwd.equals(pwdTwo)) {
                TpMgr.getInstance().showTip("两次输入的密码不一致");
            } else if (!isAgree) {
                TpMgr.getInstance().showTip("请先阅读并同意用户协议");
            } else {
                // Keeps a second tap from sending another registration before onRegisterBack runs.
                tvRegistRegisterNow.setEnabled(false);
                // Sends the same CODE_TYPE that was used when the code was requested.
                AsyncTaskProxy.registerAsyncTask(phone, pwd, CODE_TYPE, verCode, mHandler);
            }
        }
    }

    /**
     * 消息 8: 注册成功转到注册成功页, 失败提示服务器的信息
     */
    public void onRegisterBack(SignUpAutoRes res, String userPwd) {
        // Re-enabled before the branch so the link works again whether or not registration
        // succeeded.
        tvRegistRegisterNow.setEnabled(true);
        if (res != null && "0".equals(res.getErrcode())) {
            dismiss();
            // setData must run before show, so the success page shows this account's name and the
            // password passed in.
            RegisterSucPage.getInstance().setData(res.getUserName(), userPwd);
            RegisterSucPage.getInstance().show();
        } else {
            TpMgr.getInstance().showTip(res == null ? "网络异常" : res.getMessage());
        }
    }

    /**
     * 获取验证码按钮倒计时 60 秒, 其间不可点
     */
    public static void startCountDown(final TextView tvGetVercode) {
        // Disabled at once, so the link cannot be tapped again until onFinish.
        tvGetVercode.setEnabled(false);
        // Runs 60000 ms with 1000 ms ticks, and each tick shows the whole seconds left by integer
        // division, so 59500 ms reads as 59. The timer is not stored anywhere, so nothing can
        // cancel it.
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVercode.setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                // Restores the link and its default label once the full minute has passed.
                tvGetVercode.setEnabled(true);
                tvGetVercode.setText("获取验证码");
            }
        }.start();
    }
}
