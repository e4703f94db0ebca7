/*
 * One Robolectric test of the older goods list: it builds GoodsListActivity, waits until a goods
 * grid shows the expected goods, and checks that searchGoods was requested. It then finds the
 * adapter position of one goods, clicks that grid item and checks that ShopDetailActivity is
 * started with that goods' id.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.braderex.app.servicemall.act.ShopDetailActivity;
import com.braderex.app.serviceshop.act.GoodsListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older service-shop goods list (serviceshop/act/GoodsListActivity with GoodsListFragment, POST
 * openapi/v1/searchapi/searchGoods): its first tab lists the goods, and a tapped one opens the
 * goods detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsListTest extends AppTestSupport {

    @Test
    public void goodsListLoadsAndOpensTheGoodsDetail() throws Exception {
        ActivityController<GoodsListActivity> controller = Robolectric.buildActivity(GoodsListActivity.class).setup();
        GoodsListActivity list = controller.get();
        View screen = list.getWindow().getDecorView();
        // every ranking page holds a goods grid: the first page's rows may come after another page's
        assertTrue(waitFor(() -> screen.findViewById(R.id.fragment_goodslist_gv) != null
                && textOf(screen.findViewById(R.id.fragment_goodslist_gv)).contains("发明专利申请")));
        // Once the first goods has arrived, the second is expected in the same grid without
        // waiting.
        assertTrue(textOf(screen.findViewById(R.id.fragment_goodslist_gv)).contains("软件著作权登记加急"));
        assertTrue(backend.getRequests().contains("POST /openapi/v1/searchapi/searchGoods"));

        GridView grid = ((PullToRefreshGridView) screen.findViewById(R.id.fragment_goodslist_gv)).getRefreshableView();
        // The position starts at -1 and is overwritten by each row of the adapter that shows the
        // goods name.
        int position = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (textOf(grid.getAdapter().getView(i, null, grid)).contains("发明专利申请")) {
                position = i;
            }
        }
        // Grid children are indexed from the first visible item, so adapter position 3 with first
        // visible 0 is child 3, while the click also passes the adapter position as the id.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
        Intent next = SettingsTest.nextStarted(list);
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped goods is opened by its id in "productId", here "102".
        assertEquals("102", next.getStringExtra("productId"));
        finishWork();
        controller.pause().stop().destroy();
    }
}
