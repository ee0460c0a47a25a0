/*
 * Walks the account pages reached from the login page against the stub server: phone and name
 * registration, the user protocol, password retrieval and phone binding. Every test starts from
 * openLoginPage, which inits the module, asks TpMgr to log in and waits for the login page. Tests
 * then type into and click views found by id. They read verification codes and accounts straight
 * from the server's TpRegisterPart and TpAccountPart. Local checks are read as toasts after the
 * main looper is idled, server answers are awaited, and the login Result shows when a flow ends in
 * a session.
 */
package com.pelnemex.tp;

import static com.pelnemex.tp.TpTestSupport.initTp;
import static com.pelnemex.tp.TpTestSupport.server;
import static com.pelnemex.tp.TpTestSupport.view;
import static com.pelnemex.tp.TpTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.pelnemex.tp.constant.TpConst;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.mgr.tp.page.BindPhonePage;
import com.pelnemex.tp.mgr.tp.page.LoginPage;
import com.pelnemex.tp.mgr.tp.page.ProtocolPage;
import com.pelnemex.tp.mgr.tp.page.RegisterCommonPage;
import com.pelnemex.tp.mgr.tp.page.RegisterCommonSucPage;
import com.pelnemex.tp.mgr.tp.page.RegisterPage;
import com.pelnemex.tp.mgr.tp.page.RegisterSucPage;
import com.pelnemex.tp.mgr.tp.page.RetrievePwdPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.TpAccountPart;
import stubserver.TpRegisterPart;

/** Register by phone or name, protocol, retrieve password and bind phone, from the login page. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPagesTest {
    /**
     * Used for registering, retrieving and binding; the stub holds a code for it only once one has
     * been requested.
     */
    private static final String PHONE = "13912345678";

    @After
    public void tearDown() {
        // Stops the stub that initTp started, so every test begins with a new one.
        StubServer.stopCurrent();
    }

    @Test
    public void phoneRegisterWithKeptCodeThenLogsIn() throws Exception {
        TpTestSupport.Result r = openLoginPage();
        click(LoginPage.getInstance(), "bt_login_turntoregist");
        RegisterPage page = RegisterPage.getInstance();
        type(page, "et_register_username", PHONE);
        click(page, "tv_regist_getvercode");
        // The code button is disabled right after a request.
        assertFalse(view(page, "tv_regist_getvercode").isEnabled());
        // Codes are issued asynchronously, and the test reads the server's copy of the code.
        waitFor(() -> codes().code(PHONE) != null);
        type(page, "et_register_password", "pw123");
        type(page, "et_register_passwordTwo", "pw123");
        type(page, "et_register_vercode", codes().code(PHONE));
        click(page, "tv_regist_registerNow");
        // Success moves to RegisterSucPage, whose button exists only once the server has accepted
        // the registration.
        waitFor(() -> view(RegisterSucPage.getInstance(), "tv_registersuc_loginnow") != null);
        click(RegisterSucPage.getInstance(), "tv_registersuc_loginnow");
        waitFor(() -> r.what == TpConst.LoginRetType.LOGIN_SUC);
        // r.server carries the user id the server assigned to the new phone account.
        assertEquals(accounts().account(PHONE).userId, r.server);
    }

    @Test
    public void phoneRegisterBadInputSendsNothingAndWrongCodeIsRefused() throws Exception {
        openLoginPage();
        click(LoginPage.getInstance(), "bt_login_turntoregist");
        RegisterPage page = RegisterPage.getInstance();
        // Each click below is refused before anything is sent: no phone, then missing fields, then
        // unequal passwords, then the unchecked agreement box.
        click(page, "tv_regist_getvercode");
        assertTip("请输入手机号");
        type(page, "et_register_username", PHONE);
        type(page, "et_register_password", "pw1");
        click(page, "tv_regist_registerNow");
        assertTip("请填写完整的注册信息");
        type(page, "et_register_passwordTwo", "pw2");
        type(page, "et_register_vercode", "123456");
        click(page, "tv_regist_registerNow");
        assertTip("两次输入的密码不一致");
        type(page, "et_register_passwordTwo", "pw1");
        // ll_regist_kuang toggles the agreement box: this click clears it, and the next click on
        // it sets it again.
        click(page, "ll_regist_kuang");
        click(page, "tv_regist_registerNow");
        assertTip("请先阅读并同意用户协议");
        // The button stays enabled, so a refused local check leaves the page ready for another
        // try.
        assertTrue(view(page, "tv_regist_registerNow").isEnabled());
        click(page, "ll_regist_kuang");
        // The inputs now pass locally, but no code was ever requested for PHONE, so the server
        // refuses 123456 and creates no account.
        click(page, "tv_regist_registerNow");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(accounts().account(PHONE));
    }

    @Test
    public void nameRegisterRefusesTakenNameThenBindsPhoneAfterLogin() throws Exception {
        TpTestSupport.Result r = openLoginPage();
        // Added before registering so that the server answers that the name is taken.
        accounts().addAccount("taken", "x");
        click(LoginPage.getInstance(), "bt_login_turntoregist");
        click(RegisterPage.getInstance(), "tv_register_gotoregister");
        RegisterCommonPage page = RegisterCommonPage.getInstance();
        // Empty fields are refused locally, before any request.
        click(page, "btn_registcommon_turntologin");
        assertTip("请填写完整的注册信息");
        // The protocol page opens over the registration page, and its back button returns there.
        click(page, "tv_registcommon_lookprotocol");
        assertNotNull(view(ProtocolPage.getInstance(), "tv_protocol_content"));
        click(ProtocolPage.getInstance(), "iv_protocol_back");
        type(page, "et_registercommon_username", "taken");
        type(page, "et_registercommon_password", "pw");
        type(page, "et_registercommon_passwordtwo", "pw");
        click(page, "btn_registcommon_turntologin");
        waitFor(() -> "用户名已被注册".equals(ShadowToast.getTextOfLatestToast()));
        type(page, "et_registercommon_username", "newname");
        click(page, "btn_registcommon_turntologin");
        waitFor(() -> view(RegisterCommonSucPage.getInstance(), "tv_registercommonsuc_bindphone") != null);
        // Binding a phone first logs the new account in, then opens BindPhonePage.
        click(RegisterCommonSucPage.getInstance(), "tv_registercommonsuc_bindphone");
        waitFor(() -> r.what == TpConst.LoginRetType.LOGIN_SUC);
        assertEquals(accounts().account("newname").userId, r.server);
        assertNotNull(view(BindPhonePage.getInstance(), "tv_bindmobile_bindnow"));
    }

    @Test
    public void retrievedPasswordLogsInAndOldOneNot() throws Exception {
        TpTestSupport.Result r = openLoginPage();
        // The account can also be found by its phone, and history holds the old password so the
        // change to it can be seen.
        accounts().addAccount(PHONE, "oldpw").phone = PHONE;
        TpMgr.getInstance().saveHistory(PHONE, "oldpw");
        click(LoginPage.getInstance(), "tv_login_retrievepwd");
        RetrievePwdPage page = RetrievePwdPage.getInstance();
        click(page, "tv_retrieve_turntologin");
        assertTip("请填写完整的信息");
        type(page, "et_retrieve_username", PHONE);
        click(page, "tv_retrieve_getvercode");
        waitFor(() -> codes().code(PHONE) != null);
        type(page, "et_retrieve_vercode", codes().code(PHONE));
        type(page, "et_retrieve_pwd", "newpw");
        click(page, "tv_retrieve_turntologin");
        // Success returns to the login page and rewrites the stored password in history.
        waitFor(() -> view(LoginPage.getInstance(), "bt_login_loginnow") != null);
        assertEquals("newpw", TpMgr.getInstance().getHistory().get(0).getPwd());
        // The server now refuses the old password and accepts the new one.
        login(PHONE, "oldpw");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login(PHONE, "newpw");
        waitFor(() -> r.what == TpConst.LoginRetType.LOGIN_SUC);
    }

    @Test
    public void bindPhoneAskedByLoginRefusesWrongCodeThenBinds() throws Exception {
        openLoginPage();
        TpAccountPart.Account a = accounts().addAccount("binder", "pw");
        // With this flag the server asks for binding on login, which opens BindPhonePage and sets
        // isNeedBindPhone.
        a.needBindPhone = true;
        login("binder", "pw");
        BindPhonePage page = BindPhonePage.getInstance();
        waitFor(() -> view(page, "tv_bindmobile_bindnow") != null);
        assertTrue(TpMgr.getInstance().isNeedBindPhone);
        click(page, "tv_bindmobile_bindnow");
        assertTip("请输入手机号和验证码");
        type(page, "et_bindmoblie_username", PHONE);
        click(page, "tv_bindmoblie_getvercode");
        waitFor(() -> codes().code(PHONE) != null);
        // A wrong code is refused by the server, and the account's phone stays unset.
        type(page, "et_bindmoblie_vercode", "000000");
        click(page, "tv_bindmobile_bindnow");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(a.phone);
        type(page, "et_bindmoblie_vercode", codes().code(PHONE));
        click(page, "tv_bindmobile_bindnow");
        // The right code binds the phone and clears the flag, and no BufferWindow is left.
        waitFor(() -> !TpMgr.getInstance().isNeedBindPhone);
        assertEquals(PHONE, a.phone);
        assertNull(TpMgr.getInstance().BufferWindow);
    }

    private static TpTestSupport.Result openLoginPage() throws Exception {
        initTp();
        TpTestSupport.Result r = new TpTestSupport.Result();
        TpMgr.getInstance().login(r);
        // Waiting for the login button makes sure the page's views exist before a test types into
        // them.
        waitFor(() -> view(LoginPage.getInstance(), "bt_login_loginnow") != null);
        return r;
    }

    private static void login(String userName, String pwd) throws Exception {
        type(LoginPage.getInstance(), "dt_login_username", userName);
        type(LoginPage.getInstance(), "et_login_pwd", pwd);
        click(LoginPage.getInstance(), "bt_login_loginnow");
    }

    private static TpAccountPart accounts() {
        return server.part(TpAccountPart.class);
    }

    private static TpRegisterPart codes() {
        return server.part(TpRegisterPart.class);
    }

    /**
     * Sets the text straight on the EditText without idling; a following click or assertTip runs
     * any posted work.
     */
    private static void type(TpBase page, String id, String text) throws Exception {
        ((EditText) view(page, id)).setText(text);
    }

    private static void click(TpBase page, String id) throws Exception {
        view(page, id).performClick();
        // Idling runs whatever the click posted, such as page switches and toasts, before the next
        // step looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertTip(String tip) {
        // Toasts may be posted, so the looper is idled before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
    }
}
