/*
 * Robolectric tests of the drawing list and the older product detail it opens. Each test builds
 * PictureListActivity, waits until its ranking pages show drawings, taps a row and reads the
 * intent the list started. The last test then builds GoodsDetailsActivity from that intent, adds
 * to the cart and buys now. Each test lets pending work finish before destroying its own
 * controllers, and logOut clears the stored user after every test.
 */
package com.braderex.app;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.braderex.app.serviceshop.act.GoodsDetailsActivity;
import com.braderex.app.serviceshop.act.PictureListActivity;
import com.braderex.app.shopcart.act.OrderConfirmActivity;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older service-shop product detail (serviceshop/act/GoodsDetailsActivity), opened from the
 * drawing list (PictureListActivity): it shows the product the backend answers
 * (productapi/productDetail), adds its spec to the cart (orderapi/addGoodsCart) and buys it through
 * the order confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsDetailTest extends AppTestSupport {

    @After
    public void logOut() {
        // Clears the user stored for the application that LegacyAccountNoticeTest.app() returns,
        // so the cart test's log-in does not carry over to later tests.
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    @Test
    public void aDrawingTappedWhileASearchLoadsOpensItsDetail() throws Exception {
        ActivityController<PictureListActivity> listController = Robolectric.buildActivity(PictureListActivity.class).setup();
        PictureListActivity list = listController.get();
        // The drawing list holds two ranking pages; the test waits until both fragments are
        // attached.
        assertTrue(waitFor(() -> list.getSupportFragmentManager().getFragments().size() == 2));
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so this finds page 0 of the pager.
        Fragment shown = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_picture_list_content + ":0");
        assertTrue(waitFor(() -> textOf(shown.getView().findViewById(R.id.rv_picturelist)).contains("厂房结构施工图纸设计")));
        EditText search = list.findViewById(R.id.et_goods_search);
        search.setText("图纸");
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key and
        // starts the search for the typed text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the search has not answered yet: the drawings shown are still there to tap
        ((RecyclerView) shown.getView().findViewById(R.id.rv_picturelist)).getChildAt(0).performClick();
        Intent open = SettingsTest.nextStarted(list);
        assertEquals(GoodsDetailsActivity.class.getName(), open.getComponent().getClassName());
        // Pending work finishes before the list is destroyed, so no answer reaches a destroyed
        // screen.
        finishWork();
        listController.pause().stop().destroy();
    }

    @Test
    public void aTappedDrawingOpensItsOwnDetail() throws Exception {
        ActivityController<PictureListActivity> listController = Robolectric.buildActivity(PictureListActivity.class).setup();
        PictureListActivity list = listController.get();
        View listScreen = list.getWindow().getDecorView();
        assertTrue(waitFor(() -> listScreen.findViewById(R.id.rv_picturelist) != null
                && textOf(listScreen.findViewById(R.id.rv_picturelist)).contains("办公楼装修效果图")));
        RecyclerView rows = (RecyclerView) listScreen.findViewById(R.id.rv_picturelist);
        // Each row whose text holds the drawing's name is tapped; the started intent then has to
        // carry that drawing's own id.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (textOf(rows.getChildAt(i)).contains("办公楼装修效果图")) {
                rows.getChildAt(i).performClick();
            }
        }
        Intent open = SettingsTest.nextStarted(list);
        assertEquals(GoodsDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The detail is opened with the tapped drawing's id in GoodsDetailsActivity.EXTRA_ID, here
        // "10222".
        assertEquals("10222", open.getStringExtra(GoodsDetailsActivity.EXTRA_ID));
        finishWork();
        listController.pause().stop().destroy();
    }

    @Test
    public void goodsDetailFromTheDrawingListAddsToCartAndBuys() throws Exception {
        // User 1001 is logged in first, because the detail's cart and buy actions are tested here.
        LoginTest.logIn("1001");
        ActivityController<PictureListActivity> listController = Robolectric.buildActivity(PictureListActivity.class).setup();
        PictureListActivity list = listController.get();
        View listScreen = list.getWindow().getDecorView();
        // both ranking pages hold a list; the first page's rows may come after the second's
        assertTrue(waitFor(() -> listScreen.findViewById(R.id.rv_picturelist) != null
                && textOf(listScreen.findViewById(R.id.rv_picturelist)).contains("厂房结构施工图纸设计")));
        RecyclerView rows = (RecyclerView) listScreen.findViewById(R.id.rv_picturelist);
        // The first child of the list is expected to be the drawing whose name is checked on the
        // detail later.
        rows.getChildAt(0).performClick();
        Intent open = SettingsTest.nextStarted(list);
        assertEquals(GoodsDetailsActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<GoodsDetailsActivity> controller = Robolectric.buildActivity(GoodsDetailsActivity.class, open).setup();
        GoodsDetailsActivity detail = controller.get();
        View screen = detail.getWindow().getDecorView();
        // The price appears only once the backend's product detail has arrived, so after that wait
        // the name and the spec text are checked at once.
        assertTrue(waitFor(() -> textOf(screen).contains("3200.00")));
        assertTrue(textOf(screen).contains("厂房结构施工图纸设计"));
        assertTrue(textOf(screen).contains("施工图设计"));

        screen.findViewById(R.id.tv_map_detail_bottom_add_cart).performClick();
        assertTrue(waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast())));
        // The backend's request log proves that the cart was added through orderapi/addGoodsCart
        // and not only on screen.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/orderapi/addGoodsCart"));

        screen.findViewById(R.id.tv_map_detail_bottom_buy_now).performClick();
        Intent buy = SettingsTest.nextStarted(detail);
        assertEquals(OrderConfirmActivity.class.getName(), buy.getComponent().getClassName());
        // Buy now passes the confirmation a goodsId of "10221-a1", which differs from the drawing
        // id the detail was opened with.
        assertEquals("10221-a1", buy.getStringExtra("goodsId"));
        finishWork();
        controller.pause().stop().destroy();
        // The detail is destroyed before the list, the reverse of the order they were opened in.
        listController.pause().stop().destroy();
    }
}
