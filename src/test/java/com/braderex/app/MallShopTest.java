/*
 * Opens shop pages through MallModuleManager.openMall and checks the header, the tabs, the home
 * goods grid, a tab's goods with its more link, paging after a network failure, collecting, and an
 * unknown shop. The tall w360dp-h2400dp qualifier sets the screen for every test. Each test shares
 * MallCartTest's router setup first and clears the stored user after. The tests expect shop 1 and
 * shop 2 to carry different goods on the backend and shop 77 not to exist there. One test stops
 * the shared backend and restarts it on the same port.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.mall.activity.GoodsDetailActivity;
import com.braderex.app.mall.activity.MallActivity;
import com.braderex.app.mall.activity.MallGoodsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.MallRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop's page (/mall/MallActivity) as MallModuleManager.openMall opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MallShopTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        MallCartTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    private static MallActivity openShop(String mallId) {
        // The application context, not an Activity, launches the shop; followTo then returns the
        // MallActivity that was started.
        MallModuleManager.openMall(RuntimeEnvironment.getApplication(), mallId);
        return MallCartTest.followTo(MallActivity.class);
    }

    @Test
    public void theShopShowsItsGoodsAndAGoodsOpensItsDetail() throws Exception {
        MallActivity shop = openShop("1");
        View screen = shop.getWindow().getDecorView();
        // the header, the tabs of the shop's pages, and the goods of its home page
        assertTrue(MallCartTest.waitLonger(() -> textOf(screen).contains("示例知识产权旗舰店")
                && textOf(screen).contains("专利服务") && textOf(screen).contains("发明专利申请")));
        // The first goods' price must show with two decimals.
        assertTrue(textOf(screen).contains("¥1200.00"));
        GridView goods = screen.findViewById(R.id.fragment_goodshome_gv);
        // The home grid holds exactly two goods; position 1 is the second one, whose detail must
        // open for goods 102.
        assertEquals(2, goods.getAdapter().getCount());
        goods.performItemClick(goods.getChildAt(1), 1, 1);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("goodsId"));
    }

    @Test
    public void aTabOfTheShopListsItsGoodsAndMoreOfThem() throws Exception {
        MallActivity shop = openShop("1");
        View screen = shop.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("专利服务")));
        ViewPager pager = shop.findViewById(R.id.vp_mall_content);
        // Index 2 selects the pager's third page.
        pager.setCurrentItem(2);
        // the tab of the patent services: its goods under a header with "more"
        assertTrue(MallCartTest.waitLonger(() -> textOf(screen).contains("更多")));
        // Several fragments can hold an rl_mall_more view, so a view is taken only from a fragment
        // that has a view and its user-visible hint set, and only while the view is shown; if
        // several match, the last one wins.
        View more = null;
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getUserVisibleHint() && f.getView().findViewById(R.id.rl_mall_more) != null
                    && f.getView().findViewById(R.id.rl_mall_more).getVisibility() == View.VISIBLE) {
                more = f.getView().findViewById(R.id.rl_mall_more);
            }
        }
        assertTrue(more != null);
        more.performClick();
        MallGoodsListActivity list = MallCartTest.followTo(MallGoodsListActivity.class);
        // The more list must hold only that tab's goods: the patent goods shows and the trademark
        // goods does not.
        assertTrue(waitFor(() -> textOf(list.getWindow().getDecorView()).contains("发明专利申请")));
        assertFalse(textOf(list.getWindow().getDecorView()).contains("商标注册申请"));
    }

    @Test
    public void aPageOfMoreGoodsThatFailedLoadsOnTheNextPull() throws Exception {
        MallActivity shop = openShop("2");
        // Shop 2's content is awaited before the tab is switched.
        assertTrue(waitFor(() -> textOf(shop.getWindow().getDecorView()).contains("作品登记")));
        ((ViewPager) shop.findViewById(R.id.vp_mall_content)).setCurrentItem(2);
        // A one-slot array lets the lambda store the view it finds, since a lambda can only
        // capture effectively final locals.
        View[] more = new View[1];
        // The search runs inside waitLonger because the visible tab's fragment may not have its
        // view yet; the last matching view in the list is kept.
        assertTrue(MallCartTest.waitLonger(() -> {
            for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
                View m = f.getView() == null || !f.getUserVisibleHint() ? null : f.getView().findViewById(R.id.rl_mall_more);
                if (m != null && m.getVisibility() == View.VISIBLE) more[0] = m;
            }
            return more[0] != null;
        }));
        more[0].performClick();
        MallGoodsListActivity list = MallCartTest.followTo(MallGoodsListActivity.class);
        android.support.v7.widget.RecyclerView goods = list.findViewById(R.id.recycler_view);
        // The first page holds ten goods, so a pull for more asks for the next page.
        assertTrue(waitFor(() -> goods.getAdapter().getItemCount() == 10));
        // the network is gone while the user pulls up for more
        cn.bingoogolapple.refreshlayout.BGARefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        // The port is saved so the restarted server listens at the address the app already uses;
        // the restart sits in finally so a failed assertion does not leave later steps or tests
        // without a backend.
        int port = backend.getPort();
        backend.stop();
        try {
            refresh.beginLoadingMore();
            // Only the end of loading is awaited here; the count of 11 below shows the failed page
            // was asked for again rather than skipped.
            assertTrue(waitFor(() -> !refresh.isLoadingMore()));
        } finally {
            backend = BackendServer.start(port);
        }
        // back on the network, the next pull loads that page
        refresh.beginLoadingMore();
        // 11 is the ten first-page goods plus one more from the retried page.
        assertTrue(waitFor(() -> goods.getAdapter().getItemCount() == 11));
    }

    @Test
    public void theShopIsCollected() throws Exception {
        // Collecting needs a logged-in user, so user 1001 logs in before the shop opens.
        MallCartTest.logIn("1001");
        MallActivity shop = openShop("1");
        TextView collect = shop.findViewById(R.id.tv_mall_collection);
        assertTrue(waitFor(() -> textOf(shop.getWindow().getDecorView()).contains("示例知识产权旗舰店")));
        // The button must read 收藏 before the tap and 取消收藏 after it; the backend must then list
        // shop 1 as the only shop user 1001 collected, as the JSON array [1].
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        assertTrue(waitFor(() -> "取消收藏".equals(collect.getText().toString())));
        assertEquals("[1]", MallRoutes.collections("1001", "mallCollects"));
    }

    @Test
    public void aShopThatDoesNotExistShowsTheServersMessage() throws Exception {
        MallActivity shop = openShop("77");
        View screen = shop.getWindow().getDecorView();
        // Shop 77 does not exist on the backend, and the server's message is what the screen must
        // show.
        assertTrue(waitFor(() -> textOf(screen).contains("店铺不存在")));
    }
}
