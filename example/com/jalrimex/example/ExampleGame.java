/*
 * Drives the whole example game under Robolectric from splash to exit, acting as the player. Each
 * step waits for a page's view to exist, saves a PNG of the window, then types into or clicks the
 * view. The game's activity stores each SDK result in its result field. result() waits for the
 * expected step prefix and clears the field, so the next wait starts fresh. Pictures are numbered
 * in the order taken, so the files sort in play order; the stub server is started before the
 * splash and stopped after each run.
 */
package com.jalrimex.example;

import static com.pelnemex.tp.TpTestSupport.view;
import static com.pelnemex.tp.TpTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.jalrimex.slot.common.activity.SlotActivity;
import com.jalrimex.slot.common.mgr.SlotParamMgr;
import com.pelnemex.tp.TpTestSupport;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.mgr.tp.page.ExitPage;
import com.pelnemex.tp.mgr.tp.page.H5PayActivity;
import com.pelnemex.tp.mgr.tp.page.LoginPage;
import com.pelnemex.tp.mgr.tp.page.PayPage;
import com.pelnemex.tp.mgr.tp.page.RealNamePage;
import com.pelnemex.tp.mgr.tp.page.RegisterCommonPage;
import com.pelnemex.tp.mgr.tp.page.RegisterCommonSucPage;
import com.pelnemex.tp.mgr.tp.page.RegisterPage;
import com.pelnemex.tp.utils.ResUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;
import stubserver.TpPayPart;

/**
 * The example game, started as Android starts it (SlotApplication from the manifest, the splash,
 * then the game's activity), on the Time channel (sdk 135) of the config. This class plays the
 * user on the pages and saves a picture of each page under target/example/.
 * Run: mvn -B test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleGame {
    /**
     * The buildDir system property overrides the target default, and play creates this folder
     * before the first picture.
     */
    private final File dir = new File(System.getProperty("buildDir", "target"), "example");
    private GameActivity game;
    /**
     * Counter behind each picture file's two-digit prefix; it is incremented before use, so the
     * first file is 01.
     */
    private int pictures;

    @After
    public void tearDown() {
        // Stops the stub server even when play fails partway, so the next run does not find it
        // still running.
        StubServer.stopCurrent();
    }

    @Test
    public void play() throws Exception {
        TpTestSupport.startServer();
        dir.mkdirs();
        // SlotApplication has read the config; its channel list names Time as sdk 135.
        SlotParamMgr.getInstance().getJtc().setSdkId(135);
        SlotActivity splash = Robolectric.buildActivity(SlotActivity.class).setup().get();
        picture("splash", splash.getWindow().getDecorView());
        // Lets the splash's delayed work run so that it starts its next activity; that started
        // intent then builds the game's activity.
        TpTestSupport.runDelayed(2600);
        game = Robolectric.buildActivity(GameActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        game.init();
        // The login pages are opened only after the channel reports that it is inited.
        waitFor(() -> TpMgr.inited);

        // Goes from login to registration and fills in a name account with matching passwords,
        // then takes the login-now link. The game's login callback must then report a result
        // starting with login.
        game.login();
        tap(LoginPage.getInstance(), "bt_login_turntoregist", "login");
        tap(RegisterPage.getInstance(), "tv_register_gotoregister", "register-phone");
        RegisterCommonPage register = RegisterCommonPage.getInstance();
        type(register, "et_registercommon_username", "player1");
        type(register, "et_registercommon_password", "secret1");
        type(register, "et_registercommon_passwordtwo", "secret1");
        tap(register, "btn_registcommon_turntologin", "register-name");
        tap(RegisterCommonSucPage.getInstance(), "tv_registercommon_loginnow", "registered");
        result("login");

        // Game info comes before pay, since pay sends the last submitted game info. The first pay
        // opens the real-name page, and after it is committed the H5 page is played without
        // marking the order paid.
        game.submitGameInfo("role1", "勇者");
        game.pay(6, "60钻石");
        RealNamePage realName = RealNamePage.getInstance();
        type(realName, "et_realname_name", "张三");
        type(realName, "et_realname_idnumber", "11010119900307001X");
        tap(realName, "btn_realname_commit", "real-name");
        payOnH5Page(false);
        // The second pay reaches the pay page directly, and its order is marked paid before the H5
        // page is fetched.
        game.pay(6, "60钻石");
        payOnH5Page(true);

        game.logout();
        result("logout");
        game.exit();
        // The exit popup sits in a private field of the exit page, so the test polls it by
        // reflection until it exists, then reaches its content view.
        waitFor(() -> TpTestSupport.field(ExitPage.getInstance(), "exitPop") != null);
        View exit = ((PopupWindow) TpTestSupport.field(ExitPage.getInstance(), "exitPop")).getContentView();
        tap(exit.findViewById(ResUtil.getId(game, "tv_exit_cancel")), "exit"); // 退出 would end the process
    }

    /** Picks Alipay, then plays the browser on the H5 page (a WebView draws nothing here). */
    private void payOnH5Page(boolean paid) throws Exception {
        tap(PayPage.getInstance(), "rl_pay_alipay", "pay");
        // A one-element array lets the waiting lambda store the intent it polls, since a lambda
        // can only write into an effectively final holder.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(game).getNextStartedActivity()) != null);
        // The H5 activity is built by hand from that intent. The URL its WebView was asked to load
        // is then fetched directly from the stub server rather than rendered.
        H5PayActivity h5 = Robolectric.buildActivity(H5PayActivity.class, started[0]).setup().get();
        WebView web = h5.findViewById(ResUtil.getId(h5, "tp_wv_bankpay_content"));
        String url = shadowOf(web).getLastLoadedUrl();
        if (paid) {
            // The order number comes from the orderNo query parameter of the loaded URL.
            String order = Uri.parse(url).getQueryParameter("orderNo");
            player("(the pay server's test call marks order " + order + " paid)");
            TpTestSupport.server.part(TpPayPart.class).markPaid(order);
        }
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Tags are replaced by spaces only to print readable page text.
        player("H5 page " + url + " says: " + html.replaceAll("<[^>]+>", " ").trim());
        // With DOTALL and a greedy leading .*, this keeps the last href value in the page; a page
        // with no href matches nothing and the whole HTML comes back unchanged.
        String link = html.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        player("tap the link " + link);
        // Hands the link to the WebViewClient as a tap on it would, and the following wait expects
        // a pay result from the game.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        result("pay");
    }

    private void result(String step) throws Exception {
        // Matches by prefix, so result("pay") accepts any pay outcome such as "pay PAY_FAIL".
        // Clearing the field afterwards keeps a later wait from matching this result.
        waitFor(() -> game.result != null && game.result.startsWith(step));
        game.result = null;
    }

    private void type(TpBase page, String id, String text) throws Exception {
        waitFor(() -> view(page, id) != null);
        player("type " + text + " into " + id);
        ((EditText) view(page, id)).setText(text);
    }

    /** Waits for the page's view, saves a picture of the page, then taps the view. */
    private void tap(TpBase page, String id, String name) throws Exception {
        waitFor(() -> view(page, id) != null);
        tap(view(page, id), name);
    }

    /**
     * The picture is taken before the click, so it shows the page as the player saw it; the log
     * names the view by its resource entry name.
     */
    private void tap(View v, String name) throws Exception {
        picture(name, v.getRootView());
        player("tap " + v.getResources().getResourceEntryName(v.getId()));
        v.performClick();
    }

    private void picture(String name, View root) throws Exception {
        // A window never laid out has width 0, so it is measured at most 720 by 1280 and laid out
        // at its measured size before it can be drawn.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The dark grey fill makes areas the views leave transparent visible in the PNG.
        canvas.drawColor(Color.DKGRAY);
        root.draw(canvas);
        // For example, the third picture, named register-phone, becomes 03-register-phone.png.
        File file = new File(dir, String.format("%02d-%s.png", ++pictures, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[picture] " + file);
    }

    private static void player(String line) {
        System.out.println("[player] " + line);
    }
}
