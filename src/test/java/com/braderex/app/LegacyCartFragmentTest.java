package com.braderex.app;

import android.content.Intent;
import android.widget.ListView;

import com.braderex.app.home.act.MainActivity;
import com.braderex.app.home.fragment.ShopCartFragment;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The legacy cart tab (home/fragment/ShopCartFragment) in the legacy shell (home/act/MainActivity), which
 * hands it its refresh as it binds it (MainActivity.RefreshData): the cart lists the user's cart lines.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyCartFragmentTest extends AppTestSupport {

    @After
    public void logOut() {
        MainActivity.appShow = false;
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void theCartTabListsTheUsersCart() throws Exception {
        LoginTest.logIn("1001");
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = shell.get();
        finishWork(); // the home tab's own requests

        ShopCartFragment cart = new ShopCartFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.mian_content, cart).commitNow();
        assertTrue(backend.getRequests().toString(),
                waitFor(() -> backend.getRequests().contains("POST /openapi/V1/orderapi/membercart")));
        ListView list = cart.getView().findViewById(R.id.shopping_lv);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        settle();
        String shown = textOf(list);
        assertTrue(shown, shown.contains("商标注册申请") && shown.contains("发明专利申请"));
        // nothing is checked yet, so the total is nought
        assertEquals("0.00", ((android.widget.TextView) cart.getView().findViewById(R.id.all_price_tv2)).getText().toString().replace("¥", ""));
        // select-all checks every line and totals their prices times quantities
        cart.getView().findViewById(R.id.check_all).performClick();
        settle();
        assertEquals("¥6200.00", ((android.widget.TextView) cart.getView().findViewById(R.id.all_price_tv2)).getText().toString());
        finishWork();
        shell.pause().stop().destroy();
    }
}
