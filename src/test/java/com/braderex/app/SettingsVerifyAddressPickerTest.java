/*
 * Checks that the shipping address list works as a picker for another screen. As user 1013, the
 * test opens the detail of sub-order 6013 and follows it to the contract subject form. From there
 * it opens the address list for a result, picks its only entry, hands the result back and submits.
 * The backend must then hold the picked contact for item 7013. Each test starts from reset member
 * and detail state and runs on a tall w360dp-h2400dp screen.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.braderex.app.lib.common.manager.UserInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.MemberDetailRoutes;
import member.mine.mvp.ui.activity.OrderDetailActivity;
import member.mine.mvp.ui.activity.SubmitMainBodyActivity;
import set.seting.mvp.ui.activity.ReceiveAddressActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shipping address list as the address picker of another screen (the contract subject of an order item). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SettingsVerifyAddressPickerTest extends AppTestSupport {

    @Before
    public void freshData() throws Exception {
        // Member and detail backend state are reset before ARouter is pointed at the application,
        // so each run starts from the same seeded data.
        MemberTest.freshState();
        MemberDetailRoutes.reset();
        SettingsTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Test
    public void anAddressPickedInTheListIsTheOneSubmitted() throws Exception {
        LoginTest.logIn("1013");
        // The order detail is opened with "sale" 1 and the sub-order id as a string, as the order
        // list opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("sale", 1).putExtra("subOrderId", "6013");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> textOf(detail.getWindow().getDecorView()).contains("服务号：SV7013")));
        SubmitMainBodyActivity submit = MemberOrderDetailTest.follow(detail.findViewById(R.id.tv_submit_body), SubmitMainBodyActivity.class);
        View page = submit.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(page).contains("浙江省杭州市西湖区文三路99号")));

        LoginTest.click(submit, R.id.ll_parent_address_infor);
        // The form starts the address list for a result, so the request is taken from the shadow's
        // result queue instead of through nextStarted.
        ShadowActivity.IntentForResult started = shadowOf(submit).getNextStartedActivityForResult();
        assertEquals(ReceiveAddressActivity.class.getName(), started.intent.getComponent().getClassName());
        ReceiveAddressActivity addresses = Robolectric.buildActivity(ReceiveAddressActivity.class, started.intent).setup().get();
        ListView list = addresses.findViewById(R.id.lv_receive_address);
        boolean loaded = waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // If the list never loads, the failure message shows the backend requests and the last
        // toast.
        assertTrue(backend.getRequests() + " " + ShadowToast.getTextOfLatestToast(), loaded);
        assertTrue(textOf(list.getAdapter().getView(0, null, list)).contains("平江路十三号"));
        // Clicking the item finishes the list with result code 200.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(addresses.isFinishing());
        assertEquals(200, shadowOf(addresses).getResultCode());
        // Robolectric does not send the result back on its own, so receiveResult hands the list's
        // code and intent to the form.
        shadowOf(submit).receiveResult(started.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertTrue(textOf(page).contains("江苏省苏州市姑苏区平江路十三号"));

        submit.findViewById(R.id.tv_head_infor).performClick();
        assertTrue(waitFor(submit::isFinishing));
        // The backend's saved subject for user 1013 and item 7013 must name contact 1301.
        assertEquals("1301", MemberDetailRoutes.savedSubject("1013", "7013").get("linkManId").getAsString());
    }
}
