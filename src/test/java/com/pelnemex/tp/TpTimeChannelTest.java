/*
 * Checks the slot aggregator SlotMgr driving the SDK when its config selects this channel: init,
 * login through the login page, pause and resume of the floating ball, exit and logout, all seen
 * through SlotMgr's own callbacks and constants. The sdk id is set in the test and put back in
 * tearDown.
 */
package com.pelnemex.tp;

import static com.pelnemex.tp.TpTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.jalrimex.slot.SlotGameTest.Result;
import com.jalrimex.slot.common.constant.SlotConst;
import com.jalrimex.slot.common.mgr.SlotMgr;
import com.jalrimex.slot.common.mgr.SlotParamMgr;
import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.page.ExitPage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import stubserver.TpAccountPart;

/** The slot aggregator with its config naming the Time channel (sdk 135, TimeProxy). */
@RunWith(RobolectricTestRunner.class)
public class TpTimeChannelTest {
    /**
     * Read when the test instance is created, before the test changes it; SlotParamMgr is not
     * cleared by reset, so tearDown restores this value.
     */
    int configured = SlotParamMgr.getInstance().getJtc().getSdkId();

    @After
    public void tearDown() {
        SlotParamMgr.getInstance().getJtc().setSdkId(configured);
        StubServer.stopCurrent();
    }

    @Test
    public void slotMgrLogsInLogsOutAndExitsThroughTimeProxy() throws Exception {
        // startServer resets state before the account is added, so the account belongs to this
        // server.
        TpAccountPart.Account erin = TpTestSupport.startServer().part(TpAccountPart.class).addAccount("erin", "pw");
        SlotParamMgr.getInstance().getJtc().setSdkId(135);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        Result logout = new Result();
        // The init callback is the one that later receives the logout report.
        SlotMgr.getInstance().init(game, logout);
        waitFor(() -> TpMgr.inited);
        SlotMgr.getInstance().onStart();
        SlotMgr.getInstance().onResume();

        Result login = new Result();
        SlotMgr.getInstance().login(login);
        TpTestSupport.submitLogin("erin", "pw");
        waitFor(() -> login.state != null);
        assertEquals(SlotConst.LoginRetType.LOGIN_SUC, (int) login.state);
        assertEquals(erin.userId, login.ob);
        assertEquals(erin.userId, SlotMgr.getInstance().getUserId());
        View ball = FloatCircleManager.getInstance().mFloatLayout; // pause and resume reach the channel's ball
        SlotMgr.getInstance().onPause();
        SlotMgr.getInstance().onResume();
        // The old view detached while the current instance's layout is attached means a different
        // ball view is on screen, so both pause and resume reached it.
        waitFor(() -> !ball.isAttachedToWindow() && FloatCircleManager.getInstance().mFloatLayout.isAttachedToWindow());

        // exit() returns true and shows the exit popup instead of leaving at once.
        assertTrue(SlotMgr.getInstance().exit());
        // The private exitPop field is polled until set, then it must be showing.
        waitFor(() -> TpTestSupport.field(ExitPage.getInstance(), "exitPop") != null);
        assertTrue(((PopupWindow) TpTestSupport.field(ExitPage.getInstance(), "exitPop")).isShowing());

        SlotMgr.getInstance().logout();
        waitFor(() -> logout.state != null);
        assertEquals(SlotConst.LogoutRetType.LOGOUT_SUC, (int) logout.state);
    }
}
