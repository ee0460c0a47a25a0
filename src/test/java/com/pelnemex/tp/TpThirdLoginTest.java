/*
 * Tests third-party login from the login page: setUp initialises the SDK, calls TpMgr.login and
 * waits for the QQ row. clickRow finds the activity a row started, following an activity alias
 * through targetActivity, and builds it, since Robolectric only records started intents. QQ login
 * is finished by calling the page's JavaScript bridge directly; WeChat goes through the WeChat
 * API, whose next auth result a test can set. result gathers every login callback of a test, and
 * helpers compare its count with a saved value to wait for the next one.
 */
package com.pelnemex.tp;

import static com.pelnemex.tp.TpTestSupport.view;
import static com.pelnemex.tp.TpTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;

import com.pelnemex.tp.constant.TpConst;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.pay.wxapi.WXEntryActivityBase;
import com.pelnemex.tp.mgr.tp.page.LoginPage;
import com.pelnemex.tp.mgr.tp.page.PayPage;
import com.pelnemex.tp.mgr.tp.page.QQLoginActivity;
import com.pelnemex.tp.mgr.tp.page.RealNamePage;
import com.pelnemex.tp.utils.ResUtil;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.StubWXApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TpThirdLoginTest {
    /**
     * One callback for every login in a test; its count grows with each.
     */
    TpTestSupport.Result result = new TpTestSupport.Result();

    @Before
    public void setUp() throws Exception {
        TpTestSupport.initTp();
        TpMgr.getInstance().login(result);
        waitFor(() -> view(LoginPage.getInstance(), "ll_login_qqlogin") != null);
    }

    @After
    public void tearDown() {
        StubServer.stopCurrent();
    }

    /** Clicks a third-party row of the login page and opens the activity it started. */
    private <T extends Activity> T clickRow(String row, Class<T> type) throws Exception {
        // After a login the page may have closed, so it is shown again for another third-party
        // login.
        if (view(LoginPage.getInstance(), row) == null) {
            LoginPage.getInstance().show();
        }
        view(LoginPage.getInstance(), row).performClick();
        Intent[] started = new Intent[1];
        // Started activities are read from the application's shadow here.
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(started[0].getComponent(), 0);
        // The started component may be an activity alias; targetActivity then names the real
        // class, so the check holds for both manifest forms.
        assertEquals(type.getName(), info.targetActivity != null ? info.targetActivity : info.name);
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The QQ page's part: the bridge the activity added gets the open id. */
    private String qqLogin(String openId) throws Exception {
        // Saved so the wait below catches this login's callback, not an earlier one.
        int before = result.count;
        QQLoginActivity qq = clickRow("ll_login_qqlogin", QQLoginActivity.class);
        WebView wv = qq.findViewById(ResUtil.getId(qq, "tp_wv_qqlogin_content"));
        // The page must load the configured redirect URL with the client id as its only query
        // parameter.
        assertEquals(TpMgr.getConfig().getQqEdirectUrl() + "?client_id=" + TpMgr.getConfig().getQqClientId(),
                shadowOf(wv).getLastLoadedUrl());
        Object bridge = shadowOf(wv).getJavascriptInterface("AndroidtoJs");
        // Invokes the bridge's login method reflectively, as the page's script would, with the
        // given open id.
        bridge.getClass().getMethod("login", String.class).invoke(bridge, openId);
        assertTrue(qq.isFinishing());
        waitFor(() -> result.count > before);
        assertEquals(TpConst.LoginRetType.LOGIN_SUC, result.what);
        // result.server carries the logged-in account's id, which tests compare across logins.
        return (String) result.server;
    }

    @Test
    public void qqLoginGivesOneAccountPerOpenId() throws Exception {
        // Logging in again with the same open id gives the same account; a different open id gives
        // another one.
        String first = qqLogin("qq-open-A");
        assertTrue(TpMgr.getInstance().isLogin);
        assertTrue(LoginPage.getInstance().loginSuccessPop.isShowing());
        assertEquals(first, qqLogin("qq-open-A"));
        assertNotEquals(first, qqLogin("qq-open-B"));
    }

    @Test
    public void qqUserGivesRealNameThenPays() throws Exception {
        qqLogin("qq-open-C");
        // With real-name left as initTp sets it, paying opens the real-name form first, and a
        // valid name and id number must lead on to the pay page.
        TpMgr.getInstance().pay(TpPayTest.goods(6), result);
        RealNamePage page = RealNamePage.getInstance();
        waitFor(() -> view(page, "btn_realname_commit") != null);
        TpPayTest.type(page, "et_realname_name", "张三");
        TpPayTest.type(page, "et_realname_idnumber", "11010119900307001X");
        view(page, "btn_realname_commit").performClick();
        waitFor(() -> view(PayPage.getInstance(), "rl_pay_alipay") != null);
    }

    @Test
    public void weChatRowLogsInThroughTheWeChatApi() throws Exception {
        WXEntryActivityBase wx = clickRow("ll_login_wechatlogin", WXEntryActivityBase.class);
        assertTrue(wx.isFinishing());
        waitFor(() -> result.count > 0);
        assertEquals(TpConst.LoginRetType.LOGIN_SUC, result.what);
        assertTrue(TpMgr.getInstance().isLogin);
        // The first login's user id, compared with the account the second login reports.
        String wxUser = TpMgr.getInstance().getLoginInfo().getUserId();
        // the same WeChat user signs in again: same account
        clickRow("ll_login_wechatlogin", WXEntryActivityBase.class);
        waitFor(() -> result.count > 1);
        assertEquals(wxUser, result.server);
    }

    @Test
    public void cancelledWeChatAuthLogsNobodyIn() throws Exception {
        // The next WeChat auth answers with a user cancel instead of success.
        StubWXApi.setNextAuthErrCode(BaseResp.ErrCode.ERR_USER_CANCEL);
        WXEntryActivityBase wx = clickRow("ll_login_wechatlogin", WXEntryActivityBase.class);
        assertTrue(wx.isFinishing());
        // The looper runs, the real sleep between them and the second run give any delayed or late
        // callback time to arrive before the test checks that none did.
        TpTestSupport.runDelayed(3000);
        Thread.sleep(500);
        TpTestSupport.runDelayed(1000);
        assertEquals(0, result.count);
        assertFalse(TpMgr.getInstance().isLogin);
    }
}
