/*
 * Stands in for a game's activity: each public method makes one SlotMgr call and prints it. Every
 * callback result is printed and stored in result as the step name plus the state's constant name,
 * which the test polls to know a step is done. init must run first, since it creates the channel
 * that the other calls go to and registers the logout callback.
 */
package com.jalrimex.example;

import android.app.Activity;

import com.jalrimex.slot.common.constant.SlotConst;
import com.jalrimex.slot.common.entry.GameInfo;
import com.jalrimex.slot.common.entry.UserPayInfo;
import com.jalrimex.slot.common.face.ISlotCallback;
import com.jalrimex.slot.common.mgr.SlotMgr;

import java.lang.reflect.Field;

/**
 * The example game's own activity, opened by the splash (SlotActivity) as the config names it.
 * It calls SlotMgr as a game does and prints each step and its result; its public methods stand
 * for the game's start and its buttons (tests that open this activity may init SlotMgr themselves).
 */
public class GameActivity extends Activity {
    /** The last result a SlotMgr call reported ("pay PAY_FAIL"); the player clears it. */
    public volatile String result;

    public void init() {
        print("init on channel " + SlotMgr.getInstance().getJtc().getSdkId());
        SlotMgr.getInstance().init(this, callback("logout", SlotConst.LogoutRetType.class));
    }

    public void login() {
        print("login");
        SlotMgr.getInstance().login(callback("login", SlotConst.LoginRetType.class));
    }

    public void submitGameInfo(String roleId, String roleName) {
        GameInfo gi = new GameInfo();
        gi.setRoleId(roleId);
        gi.setRoleName(roleName);
        // The account id is read from the channel, so it is only meaningful once login has
        // finished.
        gi.setAccountId(SlotMgr.getInstance().getUserId());
        SlotMgr.getInstance().submitGameInfo(gi);
        print("submit game info: " + gi);
    }

    public void pay(int price, String productName) {
        print("pay " + price + " 元 for " + productName);
        UserPayInfo upi = new UserPayInfo();
        upi.setPrice(price);
        upi.setProductName(productName);
        SlotMgr.getInstance().pay(upi, callback("pay", SlotConst.PayRet.class));
    }

    public void logout() {
        print("logout");
        SlotMgr.getInstance().logout();
    }

    public void exit() {
        boolean channelPage = SlotMgr.getInstance().exit();
        print("exit: " + (channelPage ? "the channel shows its exit page" : "the game shows its own"));
    }

    /** Prints a result as it arrives, its state named as in the SlotConst group codes. */
    private ISlotCallback callback(final String step, final Class<?> codes) {
        return new ISlotCallback() {
            @Override
            public void onCallback(int state, Object ob, String msg) {
                String name = "state " + state;
                // Scans the public fields of the codes class, and a field whose int value equals
                // state replaces the default name. With two equal constants the later one found
                // wins, and an unmatched state stays as, e.g., "state 7".
                for (Field f : codes.getFields()) {
                    try {
                        name = f.getInt(null) == state ? f.getName() : name;
                    } catch (IllegalAccessException e) {
                        // public static fields only
                    }
                }
                // A null or empty ob is left out of the printed line.
                print(step + " result: " + name + (ob == null || "".equals(ob) ? "" : ", user id " + ob)
                        + ", " + msg);
                // volatile makes this write visible to the test's polling wait, whichever thread
                // the callback runs on.
                result = step + " " + name;
            }
        };
    }

    static void print(String line) {
        System.out.println("[game] " + line);
    }
}
