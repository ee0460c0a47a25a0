/*
 * Checks aggregator helpers without a server: SdkParam's comma-separated type list, the channel
 * param's supported types, map signing, the channel proxy's trade-number split, GameInfo's text
 * form, the MAC helper and the loading dialog.
 */
package com.jalrimex.slot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.baidu.gamesdk.BDGameSDK;
import com.jalrimex.slot.common.entry.GameInfo;
import com.jalrimex.slot.common.entry.ServerPayInfo;
import com.jalrimex.slot.common.param.SdkParam;
import com.jalrimex.slot.common.utils.ActivityUtil;
import com.jalrimex.slot.common.utils.GetMacUtil;
import com.jalrimex.slot.common.utils.SignatureUtil;
import com.jalrimex.slot.sdks.baiduonline.BaiduOnlineParam;
import com.jalrimex.slot.sdks.baiduonline.BaiduOnlineProxy;
import com.pelnemex.tp.utils.ResUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SlotRulesTest {

    @Test
    public void typeListsKeepCommaFormWithoutDuplicates() {
        SdkParam p = new SdkParam();
        // Adding keeps insertion order and ignores a type already present, so adding 5, 3 and 5
        // gives "5,3".
        p.addNeedType(5);
        p.addNeedType(3);
        p.addNeedType(5);
        assertEquals("5,3", p.getNeedType());
        p.delNeedType(5);
        assertEquals("3", p.getNeedType());
        p.delNeedType(3);
        // Removing the last type leaves an empty string, not null.
        assertEquals("", p.getNeedType());
        BaiduOnlineParam baidu = new BaiduOnlineParam();
        assertTrue(baidu.isSupportType(1) && baidu.isSupportType(2) && !baidu.isSupportType(3));
        // an empty AppId has no number, and the JSON still builds
        assertTrue(baidu.toJson().contains("\"showName\":\"AppId\""));
    }

    @Test
    public void signHoldsForSignedMapAndFailsWhenChanged() {
        Map<String, String> m = new HashMap<String, String>();
        m.put("price", "6");
        m.put("gameId", "1001");
        m.put("ext", "");
        // The sign is computed over the map before it holds a sign entry, with the empty ext value
        // included; it is 32 characters long.
        m.put("sign", SignatureUtil.getSign(m, "k3y"));
        assertEquals(32, m.get("sign").length());
        assertTrue(SignatureUtil.checkSign(m, "k3y"));
        // The same map checked with another key, or with one value changed, fails.
        assertFalse(SignatureUtil.checkSign(m, "other"));
        m.put("price", "7");
        assertFalse(SignatureUtil.checkSign(m, "k3y"));
    }

    @Test
    public void baiduTradeNoSplitIntoGroupsAndShortOneThrows() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        com.jalrimex.slot.common.mgr.SlotMgr.getInstance().init(game, null);
        ServerPayInfo spi = new ServerPayInfo();
        // 34 characters: the first 32 form the serial, split 8-4-4-4-12 with dashes, and the
        // trailing XY is dropped.
        spi.setTradeNo("0123456789abcdef0123456789abcdefXY");
        new BaiduOnlineProxy().pay(spi, null);
        assertEquals("01234567-89ab-cdef-0123-456789abcdef", BDGameSDK.getLastPayOrder().getCooperatorOrderSerial());
        // 31 characters, one short of the last group.
        spi.setTradeNo("0123456789abcdef0123456789abcde");
        try {
            new BaiduOnlineProxy().pay(spi, null);
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
            // fewer than 32 characters
        }
    }

    @Test
    public void gameInfoMacAndLoadingDialog() {
        GameInfo gi = new GameInfo();
        gi.setRoleName("勇者");
        // Fields print as name=value pairs, and unset ones show their defaults, such as
        // userMoney=0, zoneId=1 and zoneName=1区.
        assertTrue(gi.toString().contains("roleName=勇者, userMoney=0"));
        assertTrue(gi.toString().endsWith("zoneId=1, zoneName=1区]"));
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotNull(GetMacUtil.getMac(a));
        Dialog d = ActivityUtil.createLoadingDialog(a, "加载中");
        // createLoadingDialog returns the dialog already showing, with the text in its slot_txt
        // view.
        assertTrue(d.isShowing());
        assertEquals("加载中", ((TextView) d.findViewById(ResUtil.getId(a, "slot_txt"))).getText().toString());
    }
}
