/*
 * Checks that LoginPage's history adapter shows the accounts stored in SharedPreferences. After
 * initTp, the test writes a JSON array of two username/pwd objects under the key "tp history"
 * through SPUtil, before show() is called. It then builds each adapter row with a FrameLayout
 * parent and reads its tv_history_item label.
 */
package com.pelnemex.tp.mgr.tp.page;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrimex.slot.common.utils.SPUtil;
import com.pelnemex.tp.TpTestSupport;
import com.pelnemex.tp.mgr.TpMgr;
import com.pelnemex.tp.utils.ResUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The packaged resources load through the first commit's code: the login page's history rows. */
@RunWith(RobolectricTestRunner.class)
public class LoginHistoryListTest {

    @After
    public void tearDown() {
        StubServer.stopCurrent();
    }

    @Test
    public void historyRowsShowEachStoredUserName() throws Exception {
        TpTestSupport.initTp();
        SPUtil.writeString(TpTestSupport.activity, "tp history",
                "[{\"username\":\"amy01\",\"pwd\":\"a1\"},{\"username\":\"bob02\",\"pwd\":\"b2\"}]");
        LoginPage page = LoginPage.getInstance();
        page.show();

        FrameLayout parent = new FrameLayout(TpTestSupport.activity);
        // The two stored objects give two rows, in the array's order: amy01 first, then bob02.
        assertEquals(2, page.adapter.getCount());
        String[] names = {"amy01", "bob02"};
        for (int i = 0; i < names.length; i++) {
            // A null convertView makes the adapter inflate a fresh row for each position.
            View row = page.adapter.getView(i, null, parent);
            TextView tv = row.findViewById(ResUtil.getId(TpMgr.getInstance().getCtx(), "tv_history_item"));
            assertEquals(names[i], tv.getText().toString());
        }
    }
}
