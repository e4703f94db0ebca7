package com.braderex.app;

import android.content.Intent;
import android.widget.GridView;

import com.braderex.app.search.act.SearchResultTypeTwoActivity;
import com.braderex.app.servicemall.act.ShopDetailActivity;
import com.braderex.app.serviceshop.fragment.ServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service shop home tab (serviceshop/fragment/ServiceFragment, POST resource/shop/icon/list and
 * resource/mall/infoAndproduct), hosted on a plain screen of the legacy base as the legacy home
 * hosts its tabs: it shows the news and the goods the most bought first, a recommended good opens its
 * detail and a business picture opens its search.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceShopHomeTest extends AppTestSupport {

    @Test
    public void theHomeTabLoadsItsSectionsAndOpensGoodsAndSearches() throws Exception {
        ActivityController<CommunityMixedFeedTest.Host> controller = Robolectric.buildActivity(CommunityMixedFeedTest.Host.class).setup();
        CommunityMixedFeedTest.Host host = controller.get();
        ServiceFragment tab = new ServiceFragment();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_message_list, tab).commitNow();
        GridView recommended = tab.getView().findViewById(R.id.fragment_service_recommend_gv);
        assertTrue(waitFor(() -> recommended.getAdapter().getCount() > 0 && textOf(tab.getView()).contains("商标注册新规发布")));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/resource/shop/icon/list"));
        assertTrue(textOf(recommended.getAdapter().getView(0, null, recommended)).contains("公司注册代办"));

        recommended.performItemClick(null, 0, 0);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("601", detail.getStringExtra("productId"));

        // the module pictures open what the icon list's modules name, once that answer is in
        java.lang.reflect.Field modules = ServiceFragment.class.getDeclaredField("moduleList");
        modules.setAccessible(true);
        assertTrue(waitFor(() -> modules.get(tab) != null && ((java.util.List<?>) modules.get(tab)).size() > 1));
        tab.getView().findViewById(R.id.service_home_two_one_2).performClick();
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchResultTypeTwoActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("0001000100040002", search.getStringExtra("search_category_screen"));
        finishWork();
        controller.pause().stop().destroy();
    }
}
