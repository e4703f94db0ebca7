/*
 * Checks the share binding list: seven platform rows, each with its own SwitchButton that reacts
 * to being turned on.
 */
package com.braderex.app;

import android.widget.ListView;

import com.braderex.app.mine.act.ShareBindActivity;
import com.braderex.app.view.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Legacy share binding settings (mine/act/ShareBindActivity). */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountMineSettingsTest extends AppTestSupport {

    @Test
    public void eachSharePlatformHasItsOwnSwitch() throws Exception {
        ShareBindActivity share = Robolectric.buildActivity(ShareBindActivity.class).setup().get();
        ListView rows = share.findViewById(R.id.lv_share_bind);
        assertTrue(waitFor(() -> rows.getChildCount() == 7));
        assertTrue(textOf(rows).contains("腾讯微博"));
        // This is row 3's switch. The toast is read right after setChecked(true) with no wait, so
        // it must be shown synchronously, and its expected text is "true".
        SwitchButton qq = rows.getChildAt(3).findViewById(R.id.sb_share_bind_item_switch);
        qq.setChecked(true);
        assertEquals("true", ShadowToast.getTextOfLatestToast());
    }
}
