/*
 * Drives the pay flow end to end under Robolectric: each test starts a local server and a fresh
 * SDK, opens the pay page through TpMgr, clicks a pay row and, for browser rows, plays the browser
 * by fetching the served page and handing its link to the WebView client. The server's pay part
 * both sets outcomes (markPaid, addCard) and records the last order for the assertions. The
 * helpers chain as h5Pay, then payOnPage, with waitFor idling the main looper between steps. Every
 * test relies on setUp's fresh server and cleared singletons, and on tearDown freeing the port for
 * the next test.
 */
package com.pelnemex.tp;

import static com.pelnemex.tp.TpTestSupport.view;
import static com.pelnemex.tp.TpTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.jalrimex.slot.common.constant.SlotConst;
import com.jalrimex.slot.common.mgr.SlotMgr;
import com.jalrimex.slot.common.mgr.SlotParamMgr;
import com.pelnemex.tp.constant.TpConst;
import com.pelnemex.tp.entry.UserPayInfo;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.mgr.tp.page.H5PayActivity;
import com.pelnemex.tp.mgr.tp.page.PayPage;
import com.pelnemex.tp.mgr.tp.page.RealNamePage;
import com.pelnemex.tp.mgr.tp.page.VirCardPage;
import com.pelnemex.tp.utils.ResUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;
import stubserver.TpAccountPart;
import stubserver.TpPayPart;

@RunWith(RobolectricTestRunner.class)
public class TpPayTest {
    /**
     * Server-side pay records: orders placed through the SDK, their paid flags and cards on file;
     * lastOrder is read back once a flow has finished.
     */
    TpPayPart pay;
    /**
     * Server accounts that login() creates before it types their name and password into the login
     * page.
     */
    TpAccountPart accounts;
    /**
     * Shared callback for tests that make a single pay call; tests that pay twice use h5Pay's own
     * Result so each count starts at 0.
     */
    TpTestSupport.Result result = new TpTestSupport.Result();

    @Before
    public void setUp() throws Exception {
        // Clears singletons and starts a new server before the parts are looked up, so pay and
        // accounts belong to this test's server.
        TpTestSupport.initTp();
        pay = TpTestSupport.server.part(TpPayPart.class);
        accounts = TpTestSupport.server.part(TpAccountPart.class);
    }

    @After
    public void tearDown() {
        // Frees the fixed port; otherwise the next test's startServer keeps retrying the bind
        // until its deadline.
        StubServer.stopCurrent();
    }

    /**
     * Builds an order with the given price and a fixed product name; a price of 0 is what the
     * server refuses in refusedOrderFailsWithServersMessage.
     */
    static UserPayInfo goods(double price) {
        UserPayInfo info = new UserPayInfo();
        info.setPrice(price);
        info.setProductName("60钻石");
        return info;
    }

    /**
     * The cast is unchecked: the id must name an EditText in the page's shown window, or view
     * returns null and this throws.
     */
    static void type(TpBase page, String id, String text) throws Exception {
        ((EditText) view(page, id)).setText(text);
    }

    /** Logs in through the login page as a new server account. */
    TpAccountPart.Account login(String name) throws Exception {
        // The account exists on the server before the login page submits, so the submit finds it.
        TpAccountPart.Account a = accounts.addAccount(name, "pw");
        TpTestSupport.Result login = new TpTestSupport.Result();
        TpMgr.getInstance().login(login);
        TpTestSupport.submitLogin(name, "pw");
        // Returns only after LOGIN_SUC arrives, so callers pay as a logged-in user.
        waitFor(() -> login.what == TpConst.LoginRetType.LOGIN_SUC);
        return a;
    }

    /** Picks the pay row, then plays the browser on the H5 page the pay opens. */
    void payOnPage(String row, boolean markPaid) throws Exception {
        // The pay page is shown asynchronously after pay(), so the row is waited for before it is
        // clicked.
        waitFor(() -> view(PayPage.getInstance(), row) != null);
        view(PayPage.getInstance(), row).performClick();
        Intent[] started = new Intent[1];
        // The row starts H5PayActivity from the SDK context; the assignment inside the lambda
        // keeps the intent when it first appears, because getNextStartedActivity removes it from
        // the queue.
        waitFor(() -> (started[0] = shadowOf(TpMgr.getInstance().getCtx()).getNextStartedActivity()) != null);
        // Robolectric only records the started intent, so the activity is built from it here to
        // reach its WebView.
        H5PayActivity h5 = Robolectric.buildActivity(H5PayActivity.class, started[0]).setup().get();
        WebView web = h5.findViewById(ResUtil.getId(h5, "tp_wv_bankpay_content"));
        // The URL the activity loaded carries the order number in its orderNo query parameter.
        String page = shadowOf(web).getLastLoadedUrl();
        if (markPaid) {
            // Marking the order paid before the page is fetched makes the server treat it as paid;
            // with markPaid false the same steps end in PAY_FAIL.
            TpTestSupport.server.part(TpPayPart.class).markPaid(Uri.parse(page).getQueryParameter("orderNo"));
        }
        String html;
        // The page is fetched over real HTTP from the local server, since the shadowed WebView
        // renders nothing.
        try (InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // (?s) lets .* cross line breaks, so the whole document collapses to the captured link;
        // the greedy leading .* makes it the last href in the page. If no href matches, next is
        // the whole html.
        String next = html.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        // The SDK's client must claim the link by returning true and the activity must then be
        // finishing.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next));
        assertTrue(h5.isFinishing());
    }

    /**
     * One complete browser pay for a price of 6, returning the PayRet code; a fresh Result per
     * call lets two calls in one test each wait for count 1.
     */
    int h5Pay(String row, boolean markPaid) throws Exception {
        TpTestSupport.Result r = new TpTestSupport.Result();
        TpMgr.getInstance().pay(goods(6), r);
        payOnPage(row, markPaid);
        waitFor(() -> r.count == 1);
        return r.what;
    }

    @Test
    public void alipayFailsUnpaidAndSucceedsPaid() throws Exception {
        // The first order stays unpaid and must fail; the second is marked paid. lastOrder is then
        // the second order, whose payType this row sets to 1.
        assertEquals(TpConst.PayRet.PAY_FAIL, h5Pay("rl_pay_alipay", false));
        assertEquals(TpConst.PayRet.PAY_SUC, h5Pay("rl_pay_alipay", true));
        assertEquals(1, pay.lastOrder().payType);
    }

    @Test
    public void wechatFailsUnpaidAndSucceedsPaid() throws Exception {
        assertEquals(TpConst.PayRet.PAY_FAIL, h5Pay("rl_pay_weipay", false));
        assertEquals(TpConst.PayRet.PAY_SUC, h5Pay("rl_pay_weipay", true));
        // The WeChat row records payType 2.
        assertEquals(2, pay.lastOrder().payType);
    }

    @Test
    public void bankGoesThroughItsWebOrder() throws Exception {
        assertEquals(TpConst.PayRet.PAY_FAIL, h5Pay("rl_pay_bankpay", false));
        assertEquals(TpConst.PayRet.PAY_SUC, h5Pay("rl_pay_bankpay", true));
        // The bank row is recorded as a web order on the server.
        assertTrue(pay.lastOrder().webOrder);
        String orderNo = pay.lastOrder().orderNo; // the order's fields and answers stay out of the log
        // ShadowLog holds every message logged during the test, so both pay flows are checked for
        // the second order's number.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains(orderNo)));
    }

    @Test
    public void refusedOrderFailsWithServersMessage() throws Exception {
        // A zero price is refused when the order is created, so no browser page opens: the failure
        // comes straight after the row click, with the server's message passed on as result.msg.
        TpMgr.getInstance().pay(goods(0), result);
        waitFor(() -> view(PayPage.getInstance(), "rl_pay_alipay") != null);
        view(PayPage.getInstance(), "rl_pay_alipay").performClick();
        waitFor(() -> result.count == 1);
        assertEquals(TpConst.PayRet.PAY_FAIL, result.what);
        assertEquals("订单参数错误", result.msg);
        // After a refused order the pay page must be closed.
        assertEquals(null, view(PayPage.getInstance(), "rl_pay_alipay"));
    }

    @Test
    public void switchedOffPayTypeHasNoRow() throws Exception {
        // Set before pay() so the pay page is built with WeChat pay switched off.
        TpMgr.getConfig().setIsOpenWxPay("0");
        TpMgr.getInstance().pay(goods(6), result);
        waitFor(() -> view(PayPage.getInstance(), "rl_pay_alipay") != null);
        // A switched-off row is hidden (GONE), not removed, so view() still finds it.
        assertEquals(View.GONE, view(PayPage.getInstance(), "rl_pay_weipay").getVisibility());
        assertEquals(View.VISIBLE, view(PayPage.getInstance(), "rl_pay_bankpay").getVisibility());
    }

    @Test
    public void onlinePayByCardOnFileAndUnknownCardRefused() throws Exception {
        // Before login, payOnline only shows a toast and never calls result back; otherwise the
        // later wait for count 1 would pass early.
        TpMgr.getInstance().payOnline(goods(6), result);
        waitFor(() -> "网游支付请先登录时光通行证".equals(ShadowToast.getTextOfLatestToast()));
        // Real-name is switched off so the pay page follows login directly instead of the
        // real-name form.
        TpMgr.getConfig().setIsOpenRealName("0");
        TpAccountPart.Account a = login("carol");
        // Only this card number is on file for the account.
        pay.addCard(a.openId(), "VC1001");
        TpMgr.getInstance().payOnline(goods(6), result);
        waitFor(() -> view(PayPage.getInstance(), "rl_pay_vircard") != null);
        view(PayPage.getInstance(), "rl_pay_vircard").performClick();
        VirCardPage card = VirCardPage.getInstance();
        // An empty card number is refused with a toast before any order is made.
        view(card, "btn_vircard_commit").performClick();
        waitFor(() -> "请输入虚拟卡号".equals(ShadowToast.getTextOfLatestToast()));
        type(card, "et_vircard_account", "VC9999");
        view(card, "btn_vircard_commit").performClick();
        waitFor(() -> "卡号VC9999无效".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown card number creates no order on the server.
        assertEquals(null, pay.lastOrder());
        type(card, "et_vircard_account", "VC1001");
        view(card, "btn_vircard_commit").performClick();
        waitFor(() -> result.count == 1);
        assertEquals(TpConst.PayRet.PAY_SUC, result.what);
        // The known card pays without a browser step; the order is online, paid and tied to the
        // logged-in account's openId.
        assertTrue(pay.lastOrder().online && pay.lastOrder().paid);
        assertEquals(a.openId(), pay.lastOrder().openId);
    }

    @Test
    public void realNameComesFirstWhenConfigAsks() throws Exception {
        // Real-name keeps the setting initTp leaves, so pay opens the real-name form before the
        // pay page.
        TpAccountPart.Account a = login("dave");
        TpMgr.getInstance().pay(goods(6), result);
        RealNamePage page = RealNamePage.getInstance();
        waitFor(() -> view(page, "btn_realname_commit") != null);
        type(page, "et_realname_name", "张三");
        type(page, "et_realname_idnumber", "12345");
        view(page, "btn_realname_commit").performClick();
        // A malformed id number is refused and the form stays open for another try.
        waitFor(() -> "身份证号码或姓名不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(page, "et_realname_idnumber", "11010119900307001X");
        view(page, "btn_realname_commit").performClick();
        waitFor(() -> view(PayPage.getInstance(), "rl_pay_alipay") != null);
        // The accepted name is stored on the server account, and the form has closed.
        assertEquals("张三", a.realName);
        assertEquals(null, view(page, "btn_realname_commit"));
    }

    @Test
    public void slotMgrPaysThroughTheTimeChannel() throws Exception {
        // SlotParamMgr is not among the classes reset clears, so the configured sdk id is saved
        // here and put back in finally.
        int configured = SlotParamMgr.getInstance().getJtc().getSdkId();
        // Only the server is started; SlotMgr.init has to bring TpMgr up for the wait on
        // TpMgr.inited to pass.
        TpTestSupport.startServer();
        SlotParamMgr.getInstance().getJtc().setSdkId(135);
        try {
            SlotMgr.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get(), (s, o, m) -> { });
            waitFor(() -> TpMgr.inited);
            com.jalrimex.slot.common.entry.UserPayInfo upi = new com.jalrimex.slot.common.entry.UserPayInfo();
            upi.setPrice(6);
            upi.setProductName("60钻石");
            // Boxed so that null means the slot callback has not run yet.
            Integer[] state = new Integer[1];
            SlotMgr.getInstance().pay(upi, (s, o, m) -> state[0] = s);
            payOnPage("rl_pay_alipay", true);
            waitFor(() -> state[0] != null);
            assertEquals(SlotConst.PayRet.PAY_SUC, (int) state[0]);
            // The aggregator's price of 6 reaches the server unchanged.
            assertEquals(6.0, TpTestSupport.server.part(TpPayPart.class).lastOrder().price, 0.001);
        } finally {
            SlotParamMgr.getInstance().getJtc().setSdkId(configured);
        }
    }
}
