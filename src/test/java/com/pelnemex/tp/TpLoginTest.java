/*
 * Exercises the tp login module under Robolectric against a stub account server. It covers config
 * loading, login from the page, auto login with the stored account, visitor accounts, the floating
 * ball, logout, the exit page and config-driven login rows. setUp runs TpTestSupport.initTp and
 * keeps the server's TpAccountPart so each test can add or change accounts. The Result field
 * records the login callback's kind, the user id the server gave and how many callbacks came.
 * Flows that end in background work are awaited with waitFor, and delayed UI steps are advanced
 * with runDelayed.
 */
package com.pelnemex.tp;

import static com.pelnemex.tp.TpTestSupport.view;
import static com.pelnemex.tp.TpTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelnemex.tp.constant.TpConst;
import com.pelnemex.tp.constant.TpInnerConst;
import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.mgr.AsyncTaskProxy;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.page.AutoLoginBeginPage;
import com.pelnemex.tp.mgr.tp.page.ExitPage;
import com.pelnemex.tp.mgr.tp.page.LoginPage;
import com.pelnemex.tp.mgr.tp.page.ScreenShotPage;
import com.pelnemex.tp.utils.ResUtil;
import com.pelnemex.tp.view.DropEditText;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.TpAccountPart;

@RunWith(RobolectricTestRunner.class)
public class TpLoginTest {
    /**
     * The stub's account store; tests add accounts here, or change them so the server refuses.
     */
    TpAccountPart accounts;
    /**
     * Replaced in tests that log in a second time, so its count and values belong to that login
     * alone.
     */
    TpTestSupport.Result result = new TpTestSupport.Result();

    @Before
    public void setUp() throws Exception {
        TpTestSupport.initTp();
        accounts = TpTestSupport.server.part(TpAccountPart.class);
    }

    @After
    public void tearDown() {
        StubServer.stopCurrent();
    }

    private void loginPage(String name, String pwd) throws Exception {
        TpMgr.getInstance().login(result);
        // submitLogin types the name and password into the page the login call opened and presses
        // its button.
        TpTestSupport.submitLogin(name, pwd);
    }

    @Test
    public void initLoadsTheGamesConfigFromTheSettingsServer() {
        // initTp points the module at the local stub, so every URL is built on port 18601.
        assertEquals("http://127.0.0.1:18601/user/login", TpInnerConst.LOGIN_URL);
        assertEquals("1001", TpMgr.getConfig().getGameId());
        assertTrue(TpMgr.getConfig().toString().contains("isOpenVisitorLogin=1"));
    }

    @Test
    public void loginPageLogsInAServerAccount() throws Exception {
        TpAccountPart.Account alice = accounts.addAccount("alice", "pw123");
        loginPage("alice", "pw123");
        waitFor(() -> result.what == TpConst.LoginRetType.LOGIN_SUC);
        assertEquals(alice.userId, result.server);
        assertTrue(TpMgr.getInstance().isLogin);
        // A successful page login shows the success popup, attaches the floating ball, closes the
        // login page and puts the account first in history.
        assertTrue(LoginPage.getInstance().loginSuccessPop.isShowing());
        assertTrue(FloatCircleManager.getInstance().mFloatLayout.isAttachedToWindow());
        assertNull(view(LoginPage.getInstance(), "bt_login_loginnow"));
        assertEquals("alice", TpMgr.getInstance().getHistory().get(0).getUsername());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndKeepsThePage() throws Exception {
        accounts.addAccount("bob", "right");
        loginPage("bob", "wrong");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A count of 0 means the refused password never reached the game's callback.
        assertEquals(0, result.count);
        assertTrue(view(LoginPage.getInstance(), "bt_login_loginnow") != null);
    }

    @Test
    public void emptyPasswordShowsATipAndSendsNothing() throws Exception {
        accounts.addAccount("carol", "pw");
        loginPage("carol", "");
        waitFor(() -> "帐号或密码不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // No loading dialog means the empty field stopped the request before it was sent.
        assertNull(TpMgr.getInstance().popLoading);
        assertEquals(0, result.count);
    }

    /** A logged-in session of a fresh account (the login page path). */
    private TpAccountPart.Account loggedIn() throws Exception {
        TpAccountPart.Account dave = accounts.addAccount("dave", "pw");
        loginPage("dave", "pw");
        waitFor(() -> result.what == TpConst.LoginRetType.LOGIN_SUC);
        return dave;
    }

    @Test
    public void secondLoginAutoLogsInWithTheStoredAccount() throws Exception {
        TpAccountPart.Account dave = loggedIn();
        // A new Result, so the callback of the auto login is not mixed up with the first login's.
        result = new TpTestSupport.Result();
        TpMgr.getInstance().login(result);
        // The stored account starts auto login after a delay; advancing 2500 ms lets it send the
        // request.
        TpTestSupport.runDelayed(2500);
        waitFor(() -> result.what == TpConst.LoginRetType.LOGIN_SUC);
        assertEquals(dave.userId, result.server);
    }

    @Test
    public void switchAccountStopsAutoLoginAndOpensTheLoginPage() throws Exception {
        loggedIn();
        result = new TpTestSupport.Result();
        TpMgr.getInstance().login(result);
        // The auto-login bar exists only once the page has built it, so its field is polled.
        waitFor(() -> TpTestSupport.field(AutoLoginBeginPage.getInstance(), "autoLoginBegin") != null);
        View bar = (View) TpTestSupport.field(AutoLoginBeginPage.getInstance(), "autoLoginBegin");
        assertTrue(bar.isAttachedToWindow());
        // The exit-to-login link cancels the pending auto login: after 3000 ms the bar is removed,
        // the login page is open and no callback has come.
        bar.findViewById(ResUtil.getId(bar.getContext(), "tv_autologinbegin_exittologin")).performClick();
        TpTestSupport.runDelayed(3000);
        assertFalse(bar.isAttachedToWindow());
        assertTrue(view(LoginPage.getInstance(), "bt_login_loginnow") != null);
        assertEquals(0, result.count);
    }

    @Test
    public void visitorRowMakesAnAccountShowsItAndLogsIn() throws Exception {
        TpMgr.getInstance().login(result);
        waitFor(() -> view(LoginPage.getInstance(), "ll_login_visitorlogin") != null);
        // The visitor row has the server make a new account and logs in with it.
        view(LoginPage.getInstance(), "ll_login_visitorlogin").performClick();
        waitFor(() -> result.what == TpConst.LoginRetType.LOGIN_SUC);
        TpMgr.getInstance().onPause(); // the game pauses and resumes while the account page is up
        TpMgr.getInstance().onResume();
        ScreenShotPage shot = ScreenShotPage.getInstance();
        String name = ((TextView) view(shot, "tv_screenshot_username")).getText().toString();
        String pwd = ((TextView) view(shot, "tv_screenshot_pwd")).getText().toString();
        // The name and password shown on the screenshot page match the server's account, which
        // keeps the password as an MD5 hash.
        assertEquals(accounts.account(name).userId, result.server);
        assertEquals(accounts.account(name).pwdMd5, TpAccountPart.md5(pwd));
        // Yes saves a PNG named after the user in the app's external pictures folder, then goes on
        // to the floating ball and the success popup.
        view(shot, "bt_screenshot_yes").performClick();
        assertTrue(new File(TpTestSupport.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                name + ".png").length() > 0);
        waitFor(() -> FloatCircleManager.getInstance().mFloatLayout.isAttachedToWindow());
        assertTrue(LoginPage.getInstance().loginSuccessPop.isShowing());
        // A second pause and resume with the ball up must leave exactly one window holding
        // float_handle, not two.
        TpMgr.getInstance().onPause();
        TpMgr.getInstance().onResume();
        shadowOf(Looper.getMainLooper()).idle(); // a removed window goes on the next idle
        assertEquals(1, WindowManagerGlobal.getInstance().getWindowViews().stream()
                .filter(v -> v.findViewById(ResUtil.getId(v.getContext(), "float_handle")) != null).count());
    }

    private static void touch(View v, int action, float x, float y) {
        // downTime, eventTime and metaState are all 0; only the action and the position matter
        // here.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void ballDocksToTheNearerSideAndFollowsPauseAndResume() throws Exception {
        loggedIn();
        View ball = FloatCircleManager.getInstance().mFloatLayout;
        int width = TpMgr.getInstance().getScreenWidth();
        // Dragged from x = 10 to width − 30, past the middle, so on release it docks on the right
        // edge at x = width − ball width.
        touch(ball, MotionEvent.ACTION_DOWN, 10, 300);
        touch(ball, MotionEvent.ACTION_MOVE, width - 30, 300);
        touch(ball, MotionEvent.ACTION_UP, width - 30, 300);
        assertEquals(width - ball.getWidth(), ((WindowManager.LayoutParams) ball.getLayoutParams()).x);
        // left alone, it turns and tucks half away on its side
        ImageView icon = (ImageView) TpTestSupport.field(FloatCircleManager.getInstance(), "mIcon");
        waitFor(() -> icon.getAnimation() instanceof TranslateAnimation);
        // After the idle animation has started, 1000 ms more swaps the icon to tp_floatcircle2.
        TpTestSupport.runDelayed(1000);
        assertEquals(ResUtil.getDrawableId(icon.getContext(), "tp_floatcircle2"),
                shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Pause removes the ball's window and resume attaches it again.
        TpMgr.getInstance().onPause();
        waitFor(() -> !ball.isAttachedToWindow());
        TpMgr.getInstance().onResume();
        waitFor(() -> FloatCircleManager.getInstance().mFloatLayout.isAttachedToWindow());
    }

    @Test
    public void logoutEndsTheSessionAndASecondIsRefused() throws Exception {
        loggedIn();
        View ball = FloatCircleManager.getInstance().mFloatLayout;
        TpTestSupport.Result out = new TpTestSupport.Result();
        TpMgr.getInstance().logout(out);
        waitFor(() -> out.what == TpConst.LogoutRetType.LOGOUT_SUC);
        assertFalse(TpMgr.getInstance().isLogin);
        // Logout also detaches the floating ball.
        assertFalse(ball.isAttachedToWindow());
        TpTestSupport.Result again = new TpTestSupport.Result();
        TpMgr.getInstance().logout(again);
        // With no session left, a second logout answers LOGOUT_FAIL.
        waitFor(() -> again.what == TpConst.LogoutRetType.LOGOUT_FAIL);
    }

    /** Exit from the game, then 取消 on the exit page. */
    private void exitThenCancel() throws Exception {
        TpMgr.getInstance().Exit();
        // The exit popup is read from ExitPage's private field and must be showing right after
        // Exit.
        PopupWindow exit = (PopupWindow) TpTestSupport.field(ExitPage.getInstance(), "exitPop");
        assertTrue(exit.isShowing());
        View page = exit.getContentView();
        assertEquals("确定要退出游戏吗？", ((TextView) page.findViewById(ResUtil.getId(page.getContext(), "tv_exit_title"))).getText().toString());
        page.findViewById(ResUtil.getId(page.getContext(), "tv_exit_cancel")).performClick();
        assertFalse(exit.isShowing());
        // Cancel hides the popup and leaves the game window's alpha at 1.
        assertEquals(1f, TpTestSupport.activity.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void exitPageCancelBringsTheGameBack() throws Exception {
        accounts.addAccount("dave", "pw");
        TpMgr.getInstance().login(result);
        waitFor(() -> view(LoginPage.getInstance(), "bt_login_loginnow") != null);
        // Exit is shown over the login page; after cancel the login page comes back and still
        // accepts a login.
        exitThenCancel(); // over the login page, which shows again
        TpTestSupport.submitLogin("dave", "pw");
        waitFor(() -> result.what == TpConst.LoginRetType.LOGIN_SUC);
        assertEquals(1f, TpTestSupport.activity.getWindow().getAttributes().alpha, 0f);
        exitThenCancel();
        // After cancel during a session, the floating ball is attached again.
        waitFor(() -> FloatCircleManager.getInstance().mFloatLayout.isAttachedToWindow());
    }

    @Test
    public void refreshedConfigSwitchesTheLoginRows() throws Exception {
        // Visitor and ll_login_qqlogin logins are turned off in the server config and fetched
        // again with initParamTrue, so those rows are hidden while ll_login_wechatlogin stays.
        accounts.config("1001").put("isOpenVisitorLogin", "0");
        accounts.config("1001").put("isOpenQQLogin", "0");
        AsyncTaskProxy.initParamTrue("0", "1001", "1", null);
        TpMgr.getInstance().login(result);
        waitFor(() -> view(LoginPage.getInstance(), "ll_login_qqlogin") != null);
        assertEquals(View.GONE, view(LoginPage.getInstance(), "ll_login_qqlogin").getVisibility());
        assertEquals(View.GONE, view(LoginPage.getInstance(), "ll_login_visitorlogin").getVisibility());
        assertEquals(View.VISIBLE, view(LoginPage.getInstance(), "ll_login_wechatlogin").getVisibility());
    }

    @Test
    public void autoLoginRefusedOpensTheLoginPageFilledFromHistory() throws Exception {
        TpAccountPart.Account dave = loggedIn();
        // Changing the server's password hash makes the stored password fail on auto login.
        dave.pwdMd5 = TpAccountPart.md5("changed");
        result = new TpTestSupport.Result();
        TpMgr.getInstance().login(result);
        TpTestSupport.runDelayed(2500);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> view(LoginPage.getInstance(), "dt_login_username") != null);
        DropEditText name = (DropEditText) view(LoginPage.getInstance(), "dt_login_username");
        EditText pwd = (EditText) view(LoginPage.getInstance(), "et_login_pwd");
        assertEquals("dave", name.getText().toString());
        // After the refusal, name and password are both filled in from history.
        assertEquals("pw", pwd.getText().toString());
        view(LoginPage.getInstance(), "iv_login_invisible").performClick();
        // iv_login_invisible switches the password field to plain text.
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // Again, no callback reached the game.
        assertEquals(0, result.count);
    }
}
