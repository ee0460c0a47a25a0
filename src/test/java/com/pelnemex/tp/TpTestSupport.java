/*
 * Shared set-up for the SDK tests: startServer clears every listed static singleton and TpMgr's
 * statics, then binds the local server on a fixed port, retrying while the port is busy; initTp
 * adds a game activity and waits until TpMgr reports init. waitFor is the tests' clock, idling the
 * main looper and polling a condition between steps. view, field and submitLogin reach into page
 * windows and private fields by reflection. Tests call startServer or initTp before reading server
 * or activity, and StubServer.stopCurrent when they finish.
 */
package com.pelnemex.tp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.pelnemex.tp.face.ITpCallback;
import com.pelnemex.tp.floatwin.FloatCircleManager;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.mgr.tp.TpBase;
import com.pelnemex.tp.mgr.tp.page.LoginPage;
import com.pelnemex.tp.utils.ResUtil;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Timer;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Shared test set-up for the Time SDK: stand-in server, game activity, TpMgr init. */
public class TpTestSupport {
    public static final int PORT = 18601;

    /** Classes whose static singletons are cleared between tests (add yours). */
    static final String[] SINGLETONS = {
            "com.pelnemex.tp.mgr.TpMgr", "com.pelnemex.tp.mgr.pay.PayProxy",
            "com.pelnemex.tp.floatwin.FloatCircleManager",
            "com.pelnemex.tp.mgr.tp.page.LoginPage", "com.pelnemex.tp.mgr.tp.page.AutoLoginBeginPage",
            "com.pelnemex.tp.mgr.tp.page.ScreenShotPage", "com.pelnemex.tp.mgr.tp.page.ExitPage",
            "com.pelnemex.tp.mgr.tp.page.RegisterPage", "com.pelnemex.tp.mgr.tp.page.RegisterCommonPage",
            "com.pelnemex.tp.mgr.tp.page.RegisterSucPage", "com.pelnemex.tp.mgr.tp.page.RegisterCommonSucPage",
            "com.pelnemex.tp.mgr.tp.page.RetrievePwdPage", "com.pelnemex.tp.mgr.tp.page.BindPhonePage",
            "com.pelnemex.tp.mgr.tp.page.RealNamePage", "com.pelnemex.tp.mgr.tp.page.ProtocolPage",
            "com.pelnemex.tp.mgr.tp.page.PayPage", "com.pelnemex.tp.mgr.tp.page.VirCardPage",
    };

    /**
     * Set by startServer; tests look up server parts from it, so it belongs to the current test
     * only.
     */
    public static StubServer server;
    /**
     * The game activity the SDK was initialised with; only initTp sets it.
     */
    public static Activity activity;

    /** Clears the singletons, starts the stand-in server (port 18601) and returns it. */
    public static StubServer startServer() throws Exception {
        // Reset runs before the bind, so state from the previous test is cleared even if binding
        // later fails.
        reset();
        // The port is fixed by the settings; another test run may hold it for a while.
        long deadline = System.currentTimeMillis() + 300000;
        // Retries every 500 ms for up to 300000 ms (five minutes); only BindException is retried,
        // any other start failure propagates at once.
        while (true) {
            try {
                server = StubServer.start(PORT);
                return server;
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    // Past the deadline the last BindException fails the test.
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }

    /** startServer, then a game activity and TpMgr.initTpSdk, waiting for TpMgr.inited. */
    public static Activity initTp() throws Exception {
        startServer();
        // A plain Activity is the game screen passed to initTpSdk.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TpMgr.getInstance().initTpSdk(activity, false);
        waitFor(() -> TpMgr.inited);
        return activity;
    }

    /** Idles the main looper until the condition holds; fails after 20 s (HttpHelper times out at 15 s). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling first runs queued main-thread work, so results posted from background threads
            // are delivered before the condition is checked; the 20 ms sleep leaves those threads
            // time between polls.
            shadowOf(Looper.getMainLooper()).idle();
            // Boolean.TRUE.equals counts a null from the condition as false instead of throwing.
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** Lets the handler's delayed messages run (the main looper's clock moves on). */
    public static void runDelayed(long millis) {
        // idleFor moves the looper's clock forward, so messages posted with delays up to millis
        // run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The view with that id name in the page's shown window (popup or dialog), or null. */
    public static View view(TpBase page, String idName) throws Exception {
        int id = ResUtil.getId(TpMgr.getInstance().getCtx(), idName);
        // A showing popup wins over the dialog; with neither showing the result is null, which is
        // how tests see that a page has closed.
        if (page.mPopupWindow != null && page.mPopupWindow.isShowing()) {
            return page.mPopupWindow.getContentView().findViewById(id);
        }
        // The dialog field is private on TpBase and read by reflection; getDeclaredField throws
        // NoSuchFieldException if no field has that name.
        Field f = TpBase.class.getDeclaredField("dialog");
        f.setAccessible(true);
        Dialog dialog = (Dialog) f.get(page);
        return dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
    }

    /** Waits for the login page, types the name and password and taps log in. */
    public static void submitLogin(String name, String pwd) throws Exception {
        LoginPage page = LoginPage.getInstance();
        // The login page appears asynchronously after TpMgr.login, so its button is waited for
        // first.
        waitFor(() -> view(page, "bt_login_loginnow") != null);
        ((EditText) view(page, "dt_login_username")).setText(name);
        ((EditText) view(page, "et_login_pwd")).setText(pwd);
        view(page, "bt_login_loginnow").performClick();
    }

    /** A private field's value (pages keep their views in private fields). */
    public static Object field(Object obj, String name) throws Exception {
        // Walks up the class chain so fields declared on a superclass such as TpBase are found;
        // the first class declaring the name wins.
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(obj);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }

    /** Records the last result a TpMgr call reported. */
    public static class Result implements ITpCallback {
        /**
         * -1 means no callback yet; count is the number of callbacks so far, which tests compare
         * with a saved value to wait for the next one. The fields are volatile so values written
         * by the callback are seen by waitFor's polling.
         */
        public volatile int what = -1;
        public volatile Object server;
        public volatile String msg;
        public volatile int count;

        @Override
        public void onCallback(int what, Object server, String msg) {
            this.what = what;
            this.server = server;
            this.msg = msg;
            count++;
        }
    }

    /** Clears the singletons and TpMgr's static state (config, inited). */
    public static void reset() throws Exception {
        // The last test's ball Timer and docking animation would go on into this test: stop them.
        Field ball = FloatCircleManager.class.getDeclaredField("mInstance");
        ball.setAccessible(true);
        Object last = ball.get(null);
        if (last != null) {
            Field timer = FloatCircleManager.class.getDeclaredField("timer");
            timer.setAccessible(true);
            ((Timer) timer.get(last)).cancel();
            Field icon = FloatCircleManager.class.getDeclaredField("mIcon");
            icon.setAccessible(true);
            if (icon.get(last) != null) {
                ((View) icon.get(last)).clearAnimation();
            }
        }
        try {
            TpMgr.getInstance().onPause(); // the last test's ball leaves the screen
        } catch (Exception e) {
            // no ball
        }
        // Every static field whose type is the listed class itself is nulled, which clears its
        // singleton: a static PayPage field in PayPage is cleared, a static String in it is not.
        // Classes not on the classpath are skipped.
        for (String name : SINGLETONS) {
            Class<?> c;
            try {
                c = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // inited and config are not of TpMgr's own type, so the loop misses them; if inited stayed
        // true, waitFor(() -> TpMgr.inited) would pass before the new init finished.
        TpMgr.inited = false;
        TpMgr.config = null;
    }
}
