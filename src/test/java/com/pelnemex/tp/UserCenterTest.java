/*
 * Drives the user centre under Robolectric as a logged-in player. setUp first starts a StubServer
 * and registers the account ucuser/old111 in its TpAccountPart. It then initialises TpMgr on a
 * bare Activity, logs in through LoginPage, clicks the floating ball and builds UserCenterActivity
 * from the intent that click started, so login must finish before the click. Each test finds views
 * by resource name through the small helpers, polls with waitFor for the asynchronous server round
 * trips and toasts, and checks the screen, the server's records (Account fields, TpRegisterPart
 * codes, TpUserCenterPart files and submissions) and TpMgr's local login history. tearDown stops
 * the server started for the test.
 */
package com.pelnemex.tp;

import static com.pelnemex.tp.TpTestSupport.view;
import static com.pelnemex.tp.TpTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnemex.tp.constant.TpConst;
import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.page.LoginPage;
import com.pelnemex.tp.mgr.tp.page.UserCenterActivity;
import com.pelnemex.tp.utils.ResUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Timer;
import java.util.TimerTask;
import java.util.stream.Collectors;

import stubserver.StubServer;
import stubserver.TpAccountPart;
import stubserver.TpRegisterPart;
import stubserver.TpUserCenterPart;

/** The user centre opened from the ball, logged in as an account the stand-in holds. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    /**
     * JUnit builds a new instance for each test method, so setUp sets these fields afresh every
     * time.
     */
    StubServer server;
    TpUserCenterPart part;
    /**
     * The tests read pwdMd5, phone and realName straight from this object after UI actions, and
     * expect the server's changes to appear on it.
     */
    TpAccountPart.Account acc;
    UserCenterActivity uc;
    FloatCircleManager ball;

    @Before
    public void setUp() throws Exception {
        server = TpTestSupport.startServer();
        part = server.part(TpUserCenterPart.class);
        // old111 is the password the first login uses and the one the change-password tests start
        // from.
        acc = server.part(TpAccountPart.class).addAccount("ucuser", "old111");
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Kept in the static TpTestSupport.activity, which other test code reads as the game's
        // activity.
        TpTestSupport.activity = game;
        // Initialisation finishes asynchronously, so the next line polls TpMgr.inited instead of
        // assuming it is done when the call returns.
        TpMgr.getInstance().initTpSdk(game, false);
        waitFor(() -> TpMgr.inited);
        // Login comes before the ball click so that the centre shows this user; the first test
        // checks the name label.
        login("old111");
        ball = FloatCircleManager.getInstance();
        ball.mFloatLayout.performClick();
        // getNextStartedActivity takes the intent the ball click started on the game activity, so
        // the centre is built with that intent's extras.
        uc = Robolectric.buildActivity(UserCenterActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        StubServer.stopCurrent();
    }

    /**
     * Fills LoginPage's username and password fields and presses the login button. It then waits
     * until the callback stores LOGIN_SUC in r.what.
     */
    private void login(String pwd) throws Exception {
        TpTestSupport.Result r = new TpTestSupport.Result();
        TpMgr.getInstance().login(r);
        // The login page's views may not exist yet when login() returns, so the test polls for the
        // button before filling any field.
        waitFor(() -> view(LoginPage.getInstance(), "bt_login_loginnow") != null);
        ((EditText) view(LoginPage.getInstance(), "dt_login_username")).setText("ucuser");
        ((EditText) view(LoginPage.getInstance(), "et_login_pwd")).setText(pwd);
        view(LoginPage.getInstance(), "bt_login_loginnow").performClick();
        waitFor(() -> r.what == TpConst.LoginRetType.LOGIN_SUC);
    }

    /**
     * Resolves the id by resource name on the current uc. The landscape test replaces uc, and the
     * helpers then act on the new activity.
     */
    private View v(String id) {
        return uc.findViewById(ResUtil.getId(uc, id));
    }

    private void click(String id) {
        v(id).performClick();
    }

    private void type(String id, String text) {
        ((EditText) v(id)).setText(text);
    }

    private String text(String id) {
        return ((TextView) v(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both give false, and the parents' visibility is not
     * checked.
     */
    private boolean shown(String id) {
        return v(id).getVisibility() == View.VISIBLE;
    }

    private void waitTip(String tip) throws Exception {
        // The comparison is made only against the latest toast, so a matching tip followed by
        // another toast is missed. tip.equals also gives false while no toast exists yet.
        waitFor(() -> tip.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changesPwdBindsPhonePassesRealNameDownloadsAndSwitchesAccount() throws Exception {
        assertEquals("用户名：ucuser", text("tv_usercenter_username"));
        assertTrue(shown("fl_usercenter_usercenter"));
        // Timer.schedule throws IllegalStateException once the timer has been cancelled, so the
        // assertion below proves that cancel was called.
        Timer timer = (Timer) TpTestSupport.field(ball, "timer"); // the removed ball's timer is stopped
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 1));

        click("rl_usercenteritem_changepsw");
        type("et_usercenter_changepsw_oldpsw", "old111");
        type("et_usercenter_changepsw_newpsw", "new222");
        type("et_usercenter_changepsw_newpswtwo", "new222");
        click("btn_usercenter_changepsw_commit");
        waitTip("密码修改成功");
        // The server keeps only the MD5 of the password; the history's first entry must hold the
        // new plain password.
        assertEquals(TpAccountPart.md5("new222"), acc.pwdMd5);
        assertEquals("new222", TpMgr.getInstance().getHistory().get(0).getPwd());
        // After a successful change the centre returns to its main page.
        assertTrue(shown("fl_usercenter_usercenter"));

        click("rl_usercenteritem_bindphone");
        type("et_usercenter_bindphone_phonenum", "13800138000");
        click("tv_usercenter_bindphone_getvercode");
        TpRegisterPart codes = server.part(TpRegisterPart.class);
        // TpRegisterPart records the code sent to each phone; the test reads it there instead of
        // from an SMS.
        waitFor(() -> codes.code("13800138000") != null);
        type("et_usercenter_bindphone_vercode", codes.code("13800138000"));
        click("btn_usercenter_bindphone_bind");
        waitFor(() -> shown("fl_usercenter_bindphond_ed"));
        // The mask keeps the first 3 and last 4 digits and stars the middle 4: 138 + **** + 8000.
        assertEquals("138****8000", text("tv_usercenter_bindphoned"));
        assertEquals("13800138000", acc.phone);

        click("ll_usercenter_realname");
        type("et_realnameitem_name", "张三");
        type("et_realnameitem_idcard", "110101199003071234");
        click("btn_realnameitem_commit");
        waitFor(() -> shown("fl_realname_realnamesuc"));
        // The mask keeps the first 6 and last 4 of the 18 characters and stars the other 8: 110101
        // + ******** + 1234.
        assertEquals("110101********1234", text("tv_realnamesuc_number"));
        assertEquals("张三", acc.realName);

        click("ll_usercenter_parens");
        WebView wv = (WebView) v("wv_usercenter_parens_show");
        assertEquals(part.parentsUrl(), shadowOf(wv).getLastLoadedUrl());
        part.addFile("guide.txt", "监护指引 v1");
        // Fires the WebView's DownloadListener directly with the file's URL, mimetype text/plain
        // and length 0. The file lands in getExternalFilesDir(null) under the URL's last segment,
        // guide.txt.
        shadowOf(wv).getDownloadListener().onDownloadStart(part.fileUrl("guide.txt"), "", "", "text/plain", 0);
        File file = new File(uc.getExternalFilesDir(null), "guide.txt");
        waitFor(() -> ShadowToast.getTextOfLatestToast().equals("下载完成：" + file.getPath()));
        assertEquals("监护指引 v1", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        // Exit logs out: the login page reappears, the centre finishes, and logging in with new222
        // proves that the server accepted the change.
        click("rl_usercenter_exit");
        waitFor(() -> view(LoginPage.getInstance(), "bt_login_loginnow") != null);
        assertTrue(uc.isFinishing());
        login("new222");
    }

    @Test
    public void retrievePwdStoresTheNewPasswordUnderThatPhone() throws Exception {
        // The second account's username is its phone number, and it is also entered in the local
        // history, so the reset can be traced in both places.
        TpAccountPart.Account other = server.part(TpAccountPart.class).addAccount("13700001111", "oldB");
        other.phone = "13700001111";
        TpMgr.getInstance().saveHistory("13700001111", "oldB");
        click("rl_usercenteritem_retrievepsw");
        type("et_usercenter_retrievepsw_phonenum", "13700001111");
        click("tv_usercenter_retrievepsw_getvercode");
        TpRegisterPart codes = server.part(TpRegisterPart.class);
        waitFor(() -> codes.code("13700001111") != null);
        type("et_usercenter_retrievepsw_vercode", codes.code("13700001111"));
        type("et_usercenter_retrievepsw_newpsw", "newB22");
        click("btn_usercenter_retrievepsw_retrieve");
        waitTip("密码重置成功");
        assertEquals(TpAccountPart.md5("newB22"), other.pwdMd5);
        // After the reset the history holds the phone's entry first, with the new password, and
        // the setUp login's ucuser entry after it, unchanged.
        assertEquals("[13700001111 newB22, ucuser old111]", TpMgr.getInstance().getHistory().stream()
                .map(h -> h.getUsername() + " " + h.getPwd()).collect(Collectors.toList()).toString());
    }

    @Test
    public void parentsItemIsOnALandscapePhonesScreen() {
        // Switches Robolectric's device to a 640x360 dp landscape screen. The activity built next,
        // without setUp's intent, uses it and replaces uc for v().
        RuntimeEnvironment.setQualifiers("w640dp-h360dp");
        uc = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        Rect shown = new Rect();
        // getGlobalVisibleRect gives false when no part of the view is on screen, and the height
        // check also rejects an item clipped to zero rows.
        assertTrue(v("ll_usercenter_parens").getGlobalVisibleRect(shown) && shown.height() > 0);
    }

    @Test
    public void backClosesTheCentreOverANavigationBar() {
        View decor = uc.getWindow().getDecorView(); // drawn behind a 48 px bar below the visible frame, no keyboard
        // Lays the decor out 48 px taller than its current size, with no keyboard open; back must
        // still close the centre.
        decor.layout(0, 0, decor.getWidth(), decor.getHeight() + 48);
        // onKeyDown is called directly, so only the activity's own key handling is exercised, not
        // dispatch through the window.
        uc.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(uc.isFinishing());
    }

    @Test
    public void changePwdChecksTheInputAndShowsTheServersRefusal() throws Exception {
        click("rl_usercenteritem_changepsw");
        type("et_usercenter_changepsw_oldpsw", "old111");
        type("et_usercenter_changepsw_newpsw", "new222");
        // The confirmation differs from the new password, so the check refuses it before any
        // request is made.
        type("et_usercenter_changepsw_newpswtwo", "new333");
        click("btn_usercenter_changepsw_commit");
        waitTip("两次输入的新密码不一致");

        // newpsw keeps new222 from above and the confirmation is set to match, so only the wrong
        // old password remains for the server to refuse.
        type("et_usercenter_changepsw_oldpsw", "wrong");
        type("et_usercenter_changepsw_newpswtwo", "new222");
        click("btn_usercenter_changepsw_commit");
        waitTip("原密码错误");
        assertEquals(TpAccountPart.md5("old111"), acc.pwdMd5);
        assertEquals("old111", TpMgr.getInstance().getHistory().get(0).getPwd());
        // A refusal leaves the server hash, the history and the change-password page as they were.
        assertTrue(shown("fl_usercenter_changepsw"));
    }

    @Test
    public void realNameByPhoneBindsThePhone() throws Exception {
        click("ll_usercenter_realname");
        click("tv_realnameitem_gotophoneregister");
        // 1390000 has 7 digits, so the commit is refused with the 11-digit tip.
        type("et_realname_phone_phonenum", "1390000");
        click("btn_realname_phone_commit");
        waitTip("请输入11位手机号");
        type("et_realname_phone_phonenum", "13900001111");
        click("btn_realname_phone_commit");
        waitFor(() -> shown("fl_realname_realnamesuc"));
        assertEquals("139****1111", text("tv_realnamesuc_number"));
        // The same masked number must also appear on the user centre's bind-phone label, which
        // shows that this path binds the phone too.
        assertEquals("139****1111", text("tv_usercenter_bindphoned"));
        assertEquals("13900001111", acc.phone);
    }

    @Test
    public void helpListsSearchesAndSendsAQuestion() throws Exception {
        click("ll_usercenter_tool");
        click("iv_item_tool_help");
        ListView list = (ListView) v("lv_tool_help_question");
        // The full question list from the server holds 6 entries; searching for 密码 must narrow it
        // to 1.
        waitFor(() -> list.getAdapter().getCount() == 6);
        type("et_tool_help_search", "密码");
        click("tv_tool_help_search");
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("忘记密码怎么办？", list.getAdapter().getItem(0));

        // parent and view are null, so the handler picks the question from the position alone.
        // Position 1 gives 充值问题, not the single search result.
        uc.onItemClick(null, null, 1, 1);
        assertEquals("充值问题", text("det_tool_help_question"));
        type("et_tool_help_describe", "充了没到");
        click("tv_tool_help_questioncommit");
        waitTip("提交成功，客服会尽快回复您");
        // The server records each submission as user|question|description.
        assertEquals("ucuser|充值问题|充了没到", part.submitted.get(0));
    }

    @Test
    public void aFailedDownloadIsReported() throws Exception {
        click("ll_usercenter_parens");
        WebView wv = (WebView) v("wv_usercenter_parens_show");
        // none.apk was never added with addFile, so the download fails.
        shadowOf(wv).getDownloadListener().onDownloadStart(part.fileUrl("none.apk"), "", "", "", 0);
        // String.valueOf turns a missing toast into "null" rather than calling startsWith on null.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载失败"));
        // A failed download must leave no file behind in the external files folder.
        assertTrue(!new File(uc.getExternalFilesDir(null), "none.apk").exists());
    }
}
