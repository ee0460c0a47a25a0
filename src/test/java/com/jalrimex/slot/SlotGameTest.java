/*
 * Drives the slot aggregator end to end under Robolectric against a StubServer on port 18601,
 * covering startup config, the channel app, splash timing, login, logout, payment, analytics
 * events and ads. Tests that need the game running go through startGame. It opens the splash,
 * advances the clock past its logos, starts GameActivity from the intent the splash sent and inits
 * SlotMgr with the shared logout recorder. Asynchronous answers are caught with Result callbacks
 * and the await loop. That loop keeps idling the main looper so that callbacks posted there are
 * delivered.
 */
package com.jalrimex.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.gamesdk.BDGameSDK;
import com.jalrimex.example.GameActivity;
import com.jalrimex.slot.common.activity.SlotActivity;
import com.jalrimex.slot.common.base.SlotSdkBase;
import com.jalrimex.slot.common.constant.SlotConst;
import com.jalrimex.slot.common.entry.GameInfo;
import com.jalrimex.slot.common.entry.UserPayInfo;
import com.jalrimex.slot.common.face.ISlotCallback;
import com.jalrimex.slot.common.mgr.SlotAdsMgr;
import com.jalrimex.slot.common.mgr.SlotAppMgr;
import com.jalrimex.slot.common.mgr.SlotMgr;
import com.jalrimex.slot.common.mgr.SlotParamMgr;
import com.jalrimex.slot.sdks.baiduonline.BaiduOnlineApp;
import com.jalrimex.slot.sdks.baiduonline.BaiduOnlineParam;
import com.pelnemex.tp.utils.ResUtil;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.SlotPart;
import stubserver.StubServer;

/** The aggregator started as a game starts it: SlotApplication, the splash, then the game's activity. */
@RunWith(RobolectricTestRunner.class)
public class SlotGameTest {
    /**
     * A fresh stub for every test, so orders and logs recorded by one test never reach the next.
     */
    private StubServer server;
    /**
     * Receives logout results for the whole test, because startGame hands it to SlotMgr.init.
     */
    private final Result logout = new Result();

    /** Records the last result the aggregator reported (the Time channel's test uses it too). */
    public static class Result implements ISlotCallback {
        public volatile Integer state;
        public volatile Object ob;
        public volatile String msg;

        @Override
        public void onCallback(int state, Object ob, String msg) {
            // state is written last, so a poller that sees it non-null through the volatile read
            // also sees ob and msg from the same call.
            this.ob = ob;
            this.msg = msg;
            this.state = state;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(18601);
    }

    @After
    public void tearDown() {
        StubServer.stopCurrent();
    }

    static void await(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 20000; // longer than HttpHelper's 15 s time-out
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Without idling, results the code posts to the main looper would never run while the
            // test thread waits.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Object field(Object obj, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass is not found and this throws NoSuchFieldException.
        Field f = obj.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(obj);
    }

    /** The splash, then the game's activity as the splash opens it, with SlotMgr inited there. */
    private Activity startGame() {
        SlotActivity splash = Robolectric.buildActivity(SlotActivity.class).setup().get();
        // 2600 ms is past the 2500 ms the two logos take (1500 + 1000), so by now the splash has
        // started the game and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        Activity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        // Inited here, as the splash-opened game would do, so later calls in a test find a channel
        // and an activity.
        SlotMgr.getInstance().init(game, logout);
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    private Result pay(int price) throws Exception {
        UserPayInfo upi = new UserPayInfo();
        upi.setPrice(price);
        upi.setProductName("60钻石");
        Result r = new Result();
        SlotMgr.getInstance().pay(upi, r);
        await(() -> r.state != null);
        return r;
    }

    @Test
    public void appStartLoadsConfigAndChannelApplication() throws Exception {
        // No startGame: the application has already loaded the config and created the channel's
        // application object when Robolectric started the app.
        assertEquals(35, SlotParamMgr.getInstance().getJtc().getSdkId());
        Object app = field(SlotAppMgr.getInstance(), "appInst");
        assertTrue(app instanceof BaiduOnlineApp);
        assertEquals(10001, ((BaiduOnlineApp) app).getParam().getAppId().getIntVal());
    }

    @Test
    public void splashShowsLogosBySeqThenOpensGame() {
        SlotActivity splash = Robolectric.buildActivity(SlotActivity.class).setup().get();
        ImageView logo = splash.findViewById(ResUtil.getId(splash, "slot_all"));
        AnimationDrawable anim = (AnimationDrawable) logo.getDrawable();
        // Frames are ordered by seq, not by where they are listed, so the 1500 ms logo plays
        // first.
        assertEquals(1500, anim.getDuration(0)); // seq 1, listed second
        assertEquals(1000, anim.getDuration(1));
        // At 2400 ms the logos are still running; another 200 ms passes the 2500 ms total and the
        // game is opened.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2400));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(GameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void initGivesChannelItsParamsThenServerRefreshesThem() throws Exception {
        BaiduOnlineParam p = new BaiduOnlineParam();
        p.getAppId().setValue("20002");
        // The server holds appId 20002 for game 1001 and channel 35, unlike the 10001 from the
        // bundled config, so a change can only come from the server.
        server.part(SlotPart.class).putParams("1001", "35", p.toJson());
        startGame();
        SlotSdkBase<?> channel = (SlotSdkBase<?>) field(SlotMgr.getInstance(), "sdkInst");
        assertEquals(35, channel.getSdkId().getId());
        // Awaited because the refreshed params arrive after init has returned.
        await(() -> "20002".equals(((BaiduOnlineParam) channel.getParam()).getAppId().getValue()));
    }

    @Test
    public void loginAnswersUserIdAndLogsIt() throws Exception {
        startGame();
        Result r = new Result();
        SlotMgr.getInstance().login(r);
        await(() -> r.state != null);
        assertEquals(SlotConst.LoginRetType.LOGIN_SUC, (int) r.state);
        assertEquals(BDGameSDK.getLoginUid(), r.ob);
        List<Map<String, String>> logs = server.part(SlotPart.class).loginLogs();
        // The server records logins asynchronously, so its log may still be empty right after the
        // callback.
        await(() -> !logs.isEmpty());
        assertEquals(r.ob, logs.get(0).get("userId"));
    }

    @Test
    public void logoutFromGameAndFromChannelReachGame() throws Exception {
        startGame();
        SlotMgr.getInstance().logout();
        // Checked without await: a logout started by the game reaches the recorder before logout()
        // returns.
        assertEquals(SlotConst.LogoutRetType.LOGOUT_SUC, (int) logout.state);
        // Cleared so that the next await can only succeed on a new callback caused by the
        // channel's session-invalid event.
        logout.state = null;
        BDGameSDK.fireSessionInvalid(0);
        await(() -> logout.state != null);
        assertEquals(SlotConst.LogoutRetType.LOGOUT_SUC, (int) logout.state);
    }

    @Test
    public void payUnpaidFailsThenPaidSucceedsWithServerOrder() throws Exception {
        startGame();
        GameInfo gi = new GameInfo();
        gi.setRoleId("role7");
        SlotMgr.getInstance().submitGameInfo(gi);
        // With no pay result set on the stub SDK the first pay fails, yet its order was still
        // placed on the server, which is why two orders are counted below.
        assertEquals(SlotConst.PayRet.PAY_FAIL, (int) pay(6).state);

        BDGameSDK.setNextPayResult(0);
        assertEquals(SlotConst.PayRet.PAY_SUC, (int) pay(6).state);
        Map<String, Map<String, String>> orders = server.part(SlotPart.class).orders();
        assertEquals(2, orders.size());
        // The last currency event is "chargeSuccess " followed by the trade number, which is also
        // the key of the server's order.
        String charged = TDGAVirtualCurrency.EVENTS.get(TDGAVirtualCurrency.EVENTS.size() - 1);
        String tradeNo = charged.substring("chargeSuccess ".length());
        assertEquals(32, tradeNo.length());
        // The role id given through submitGameInfo travels with the order.
        assertEquals("role7", orders.get(tradeNo).get("roleId"));
    }

    @Test
    public void refusedOrderFailsWithServerMessage() throws Exception {
        startGame();
        // A price of 0 is refused by the server, and its message reaches the callback unchanged.
        Result r = pay(0);
        assertEquals(SlotConst.PayRet.PAY_FAIL, (int) r.state);
        assertEquals("商品价格或名称错误", r.msg);
        // With the server gone the order request fails, and that too ends in PAY_FAIL rather than
        // in no answer.
        StubServer.stopCurrent();
        assertEquals(SlotConst.PayRet.PAY_FAIL, (int) pay(6).state);
    }

    @Test
    public void analyticsReachTalkingDataOnlyWithAppId() throws Exception {
        startGame();
        SlotMgr.getInstance().onReward(10, "签到");
        // The amount is recorded as a float, hence 10.0.
        assertTrue(TDGAVirtualCurrency.EVENTS.contains("reward 10.0 签到"));
        // With the analytics app id emptied, onPurchase records no item event.
        SlotMgr.getInstance().getJtc().setTalkingDataAppId("");
        int before = TDGAItem.EVENTS.size();
        SlotMgr.getInstance().onPurchase("剑", 1, 100);
        assertEquals(before, TDGAItem.EVENTS.size());
    }

    @Test
    public void adsReachTheConfigsAdChannel() throws Exception {
        Activity game = startGame();
        FrameLayout parent = new FrameLayout(game);
        // Channel 901 is the config's ad channel; the request for 3 ads becomes one view in parent
        // reading "广告 3".
        SlotAdsMgr.getInstance().requestAds(901, parent, 3);
        SlotAdsMgr.getInstance().awardPoints(901, 0, 10);
        // Points go 10 − 4 = 6; the consume of 20 exceeds 6, is refused and leaves 6, as
        // queryPoints then logs.
        SlotAdsMgr.getInstance().consumePoint(901, 0, 4);
        SlotAdsMgr.getInstance().consumePoint(901, 0, 20);
        SlotAdsMgr.getInstance().queryPoints(901, 0);
        // Channels 98 and 35 have no ads SDK: they only log and add no view, so parent keeps a
        // single child.
        SlotAdsMgr.getInstance().requestAds(98, parent, 1);
        SlotAdsMgr.getInstance().requestAds(35, parent, 1);
        // Idling runs whatever the ads code posted before the child count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, parent.getChildCount());
        assertEquals("广告 3", ((TextView) parent.getChildAt(0)).getText().toString());
        List<String> logs = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("slot")) {
            logs.add(item.msg);
        }
        assertTrue(logs.containsAll(Arrays.asList("ads consume 20 refused, points : 6", "ads points : 6",
                "no ads sdk : 98", "no ads sdk : 35")));
    }
}
