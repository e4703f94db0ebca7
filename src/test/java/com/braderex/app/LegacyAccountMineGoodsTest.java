/*
 * Checks two shop screens with Robolectric. The first is the goods manager, whose type tabs and
 * ViewPager move together and whose pages fill from the backend. The second is the quick publish
 * form, whose type row hands over to the type chooser.
 */
package com.braderex.app;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braderex.app.mine.act.ChooseTypeActivity;
import com.braderex.app.mine.act.MyShopServiceActivity;
import com.braderex.app.mine.act.QuikyPublishActivity;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy shop goods screens: managing goods by type (MyShopServiceActivity) and the quick publish form. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountMineGoodsTest extends AppTestSupport {

    @After
    public void logOut() {
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    /**
     * The patent tab is selected at start and page 0 shows its goods. Clicking the trademark tab
     * moves the pager to page 1 and swaps the selection. That page then loads its own goods, hence
     * the second waitFor.
     */
    @Test
    public void theGoodsOfEachTypeAreListedUnderTheirTab() throws Exception {
        LoginTest.logIn("1001");
        MyShopServiceActivity shop = Robolectric.buildActivity(MyShopServiceActivity.class).setup().get();
        ViewPager pages = shop.findViewById(R.id.shop_manange_content);
        assertTrue(waitFor(() -> textOf(pages).contains("发明专利转让（云杉版）")));
        assertTrue(shop.findViewById(R.id.my_patent).isSelected());

        View trademark = shop.findViewById(R.id.my_trademark);
        // The click is synchronous for the pager index and selection, so those are asserted right
        // away without waiting.
        trademark.performClick();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(trademark.isSelected());
        assertFalse(shop.findViewById(R.id.my_patent).isSelected());
        assertTrue(waitFor(() -> textOf(pages).contains("商标注册代理（橙光版）")));
    }

    /**
     * Runs without a login, because a click on the type row is enough to start ChooseTypeActivity,
     * read from the activity's own shadow.
     */
    @Test
    public void theTypeRowOfQuickPublishOpensTheTypeChoice() throws Exception {
        QuikyPublishActivity publish = Robolectric.buildActivity(QuikyPublishActivity.class).setup().get();
        publish.findViewById(R.id.quiky_publish_type_rl).performClick();
        Intent next = shadowOf(publish).getNextStartedActivity();
        assertEquals(ChooseTypeActivity.class.getName(), next.getComponent().getClassName());
    }
}
