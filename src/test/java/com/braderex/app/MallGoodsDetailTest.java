/*
 * Opens goods detail pages through MallModuleManager.openGoodsDetail, follows the ARouter
 * navigation onto GoodsDetailActivity, and checks what the page does against the test backend:
 * picking a sku and putting it in the cart, buying through the quantity dialog, collecting the
 * shop, taking a coupon, sharing, listing evaluations and the page for missing goods. Most tests
 * use openTrademarkGoods, which waits until the page's chained requests have filled in the shop
 * and the count of four evaluations. Effects on the backend are read through MallRoutes, and
 * intents are read from the application's started-activity queue.
 */
package com.braderex.app;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.mall.activity.GoodsDetailActivity;
import com.braderex.app.mall.activity.MallConfirmOrderActivity;
import com.braderex.app.mall.activity.MoreEvaluateActivity;
import com.braderex.app.mall.views.GoodsDetailBuyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MallRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail (/mall/GoodsDetailActivity) as MallModuleManager.openGoodsDetail opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MallGoodsDetailTest extends AppTestSupport {

    /**
     * Points ARouter at this test's application so its navigations land where followTo reads them.
     */
    @Before
    public void pointARouter() throws Exception {
        MallCartTest.pointARouterAtTheApp();
    }

    /**
     * Clears the logged-in user after each test; some tests open the page without logging in.
     */
    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * openGoodsDetail starts the page from the application, and followTo builds it from that
     * recorded intent.
     */
    private static GoodsDetailActivity openGoods(String goodsId) {
        MallModuleManager.openGoodsDetail(RuntimeEnvironment.getApplication(), goodsId);
        return MallCartTest.followTo(GoodsDetailActivity.class);
    }

    /** The tag of a property value (the first property row of the container). */
    private static View propertyTag(ViewGroup container, String value) {
        // Only the first property row is searched; returns the tag whose text equals the value
        // exactly, or null.
        ViewGroup tags = container.getChildAt(0).findViewById(R.id.tfl_goods_detail_pros_value);
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (value.equals(((TextView) tags.getChildAt(i)).getText().toString())) return tags.getChildAt(i);
        }
        return null;
    }

    private static GoodsDetailActivity openTrademarkGoods() throws Exception {
        GoodsDetailActivity detail = openGoods("101");
        View screen = detail.getWindow().getDecorView();
        // waitLonger gives the page's chained requests up to three rounds of waiting before the
        // shop and evaluation count must show.
        assertTrue(MallCartTest.waitLonger(() -> textOf(screen).contains("示例知识产权旗舰店") && textOf(screen).contains("评价(4条)")));
        return detail;
    }

    @Test
    public void theChosenSkuGoesIntoTheCart() throws Exception {
        MallCartTest.logIn("1001");
        GoodsDetailActivity detail = openTrademarkGoods();
        View screen = detail.getWindow().getDecorView();
        TextView price = detail.findViewById(R.id.tv_goods_detail_goods_price);
        assertTrue(textOf(screen).contains("商标注册申请"));
        assertTrue(textOf(screen).contains("办理周期 :"));
        // the first value of the property is chosen: the standard sku and its price
        assertEquals("¥1200.00", price.getText().toString());
        ViewGroup properties = detail.findViewById(R.id.ll_goods_detail_property);
        // Picking the second property value switches to another sku, and the shown price moves
        // from 1200 to 1800.
        propertyTag(properties, "加急注册").performClick();
        assertEquals("¥1800.00", price.getText().toString());

        detail.findViewById(R.id.tv_goods_detail_bottom_shop_cart).performClick();
        // The cart line for user 1001 holds skuId 1002, the sku of the picked value, not the
        // default sku 1001.
        assertTrue(waitFor(() -> MallRoutes.cartLines("1001").contains("\"skuId\":1002")));
        assertTrue(waitFor(() -> "添加购物车成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
    }

    @Test
    public void buyNowConfirmsTheSkuAndQuantityOfTheDialog() throws Exception {
        MallCartTest.logIn("1001");
        GoodsDetailActivity detail = openTrademarkGoods();
        detail.findViewById(R.id.tv_goods_detail_bottom_buy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The buy button shows the buy dialog at once, so it is read without waiting.
        assertTrue(dialog instanceof GoodsDetailBuyDialog);
        // the dialog starts from the sku of the page; one more
        dialog.findViewById(R.id.tv_goods_detail_buy_dialog_add).performClick();
        // The quantity starts at 1, so one tap on add makes it 2.
        assertEquals("2", ((TextView) dialog.findViewById(R.id.tv_goods_detail_buy_dialog_num)).getText().toString());
        dialog.findViewById(R.id.tv_goods_detail_buy_dialog_buy).performClick();

        // peekNextStartedActivity reads the intent without taking it from the queue, so followTo
        // can still take it afterwards.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("1", next.getStringExtra("buyType"));
        // The default sku 1001 and the quantity 2 travel to the confirm screen, with a buyType of
        // 1 for a direct purchase.
        assertEquals(1001, next.getIntExtra("skuId", 0));
        assertEquals(2, next.getIntExtra("quantity", 0));
        MallConfirmOrderActivity confirm = MallCartTest.followTo(MallConfirmOrderActivity.class);
        View screen = confirm.getWindow().getDecorView();
        // the backend prices the direct purchase: 2 x 1200 reaches the coupon's threshold
        assertTrue(waitFor(() -> textOf(screen).contains("商标注册申请") && textOf(screen).contains("1张优惠券可选")));
        // The direct purchase is priced by the backend through a POST to addDirectCart; 2 x 1200 =
        // 2400 passes the coupon's 1000 threshold.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/cart/addDirectCart"));
    }

    @Test
    public void theShopIsCollectedAndUncollectedFromTheGoods() throws Exception {
        MallCartTest.logIn("1001");
        GoodsDetailActivity detail = openTrademarkGoods();
        TextView collect = detail.findViewById(R.id.tv_goods_detail_shop_collection);
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        assertTrue(waitFor(() -> "取消收藏".equals(collect.getText().toString())));
        // The first click stores one entry, 1, in user 1001's mallCollects list, and the second
        // click empties it again.
        assertEquals("[1]", MallRoutes.collections("1001", "mallCollects"));
        collect.performClick();
        assertTrue(waitFor(() -> "收藏".equals(collect.getText().toString())));
        assertEquals("[]", MallRoutes.collections("1001", "mallCollects"));
    }

    @Test
    public void aCouponIsTakenOnlyOnce() throws Exception {
        MallCartTest.logIn("1001");
        GoodsDetailActivity detail = openTrademarkGoods();
        assertTrue(textOf(detail.getWindow().getDecorView()).contains("满1000减100"));
        detail.findViewById(R.id.ll_goods_detail_coupon).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_coupon) != null));
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_coupon);
        assertTrue(waitFor(() -> coupons.getChildCount() == 1));
        assertTrue(textOf(coupons).contains("领券30天内有效"));
        coupons.getChildAt(0).performClick();
        // The first take is confirmed by a toast beginning with the success text.
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("领取成功")));
        // a second time the backend refuses, and the row tells why
        coupons.getChildAt(0).performClick();
        TextView fail = coupons.getChildAt(0).findViewById(R.id.tv_coupon_fail);
        // On the second take the backend refuses, and the row's failure text becomes visible with
        // the reason.
        assertTrue(waitFor(() -> fail.getVisibility() == View.VISIBLE));
        assertEquals("您已领取过该优惠券", fail.getText().toString());
    }

    @Test
    public void shareOffersTheShareTargets() throws Exception {
        GoodsDetailActivity detail = openTrademarkGoods();
        detail.findViewById(R.id.iv_title_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The share dialog shows at once on the click; its targets are filled in afterwards, hence
        // the wait on the text.
        assertTrue(share.isShowing());
        assertTrue(waitFor(() -> textOf(share.getWindow().getDecorView()).contains("微信好友")));
    }

    @Test
    public void allEvaluationsOpenFromTheGoods() throws Exception {
        GoodsDetailActivity detail = openTrademarkGoods();
        // three of the four evaluations are on the page, the rest behind "more"
        View more = detail.findViewById(R.id.tv_goods_detail_evaluate_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        MoreEvaluateActivity all = MallCartTest.followTo(MoreEvaluateActivity.class);
        RecyclerView list = all.findViewById(R.id.recycler_view);
        // The full list holds all four evaluations, against three shown on the goods page.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4));
        // Passes once any row is laid out, so the text check after it runs on drawn rows.
        assertTrue(waitFor(() -> textOf(list).contains("下次还来") || list.getChildCount() > 0));
        assertTrue(textOf(list).contains("办理很快，服务周到") && textOf(list).contains("感谢您的支持"));
    }

    @Test
    public void goodsThatDoNotExistShowTheNoGoodsPage() throws Exception {
        // Goods 999 is not in the seed, so the page shows its not-found message while keeping the
        // page title.
        GoodsDetailActivity detail = openGoods("999");
        View screen = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("该商品不存在或已下架")));
        assertTrue(textOf(screen).contains("商品详情"));
    }
}
