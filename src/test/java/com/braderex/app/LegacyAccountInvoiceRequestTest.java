/*
 * Exercises the legacy invoice request of an order. open() starts InvoiceSelectActivity with the
 * extras an order detail passes. choose() plays a full round trip through
 * InvoiceSelectSureActivity, from the tap that starts it for a result to feeding that result back
 * into the request screen. Tests log in a seeded user, pick a title and an address, submit, and
 * then read the toast and what LegacyRoutes stored for the user; the stored login is cleared after
 * each test.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.braderex.app.mine.act.InvoiceSelectActivity;
import com.braderex.app.mine.act.InvoiceSelectSureActivity;
import com.braderex.app.utils.UserInfo;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.LegacyRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy invoice request of an order (mine/act/InvoiceSelectActivity, as the order detail opens it). */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountInvoiceRequestTest extends AppTestSupport {

    @After
    public void logOut() {
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    private static InvoiceSelectActivity open(String orderId) {
        // the extras the order detail (store/order/act/MyOrderDetailsActivity) passes
        Intent intent = new Intent(LegacyAccountNoticeTest.app(), InvoiceSelectActivity.class)
                .putExtra("money", "99.5").putExtra("orderId", orderId).putExtra("serviceType", "");
        return Robolectric.buildActivity(InvoiceSelectActivity.class, intent).setup().get();
    }

    /** Opens the picker from the row, picks the row with the text (or the first row), confirms, returns the result. */
    private static void choose(InvoiceSelectActivity select, int opener, String text) throws Exception {
        select.findViewById(opener).performClick();
        // Robolectric does not start the picker itself, so it is built here from the intent the
        // tap asked to start for a result.
        ShadowActivity.IntentForResult request = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(InvoiceSelectSureActivity.class.getName(), request.intent.getComponent().getClassName());
        InvoiceSelectSureActivity picker = Robolectric.buildActivity(InvoiceSelectSureActivity.class, request.intent).setup().get();
        ListView rows = picker.findViewById(R.id.lv_invoicesel_sure_list);
        // Waits for rows, and also for the wanted text when one is given; with null, the picker's
        // own selection is kept.
        assertTrue(waitFor(() -> rows.getChildCount() > 0 && (text == null || textOf(rows).contains(text))));
        // Every row containing the text is clicked, in row order.
        for (int i = 0; text != null && i < rows.getChildCount(); i++) {
            if (textOf(rows.getChildAt(i)).contains(text)) {
                rows.performItemClick(rows.getChildAt(i), i, i);
            }
        }
        picker.findViewById(R.id.tv_invoiceselsure_sure).performClick();
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and data to the request screen, matched to the request
        // through the original intent.
        shadowOf(select).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // the clicks of the screen are debounced until the main looper runs again
        waitFor(() -> true);
    }

    @Test
    public void anInvoiceIsRequestedForAnOrderWithATitleAndAnAddress() throws Exception {
        LoginTest.logIn("1001");
        InvoiceSelectActivity select = open("201612120001");

        choose(select, R.id.tv_invoicesel_head_sel, "北京知产科技有限公司");
        assertEquals("北京知产科技有限公司",
                ((android.widget.TextView) select.findViewById(R.id.tv_invoicesel_head_content)).getText().toString());
        choose(select, R.id.tv_invoicesel_address_sel, null);
        String receiver = ((android.widget.TextView) select.findViewById(R.id.tv_invoicesel_address_content_name)).getText().toString();
        assertFalse(receiver.isEmpty());

        select.findViewById(R.id.tv_invoicesel_sure).performClick();
        assertTrue(waitFor(select::isFinishing));
        assertEquals("发票申请已提交", ShadowToast.getTextOfLatestToast());
        JsonElement sent = null;
        for (JsonElement e : LegacyRoutes.invoicesOf(backend, "1001")) {
            if ("201612120001".equals(e.getAsJsonObject().get("orderItemId").getAsString())) {
                sent = e;
            }
        }
        // The stored request points at the chosen title's record and at the receiver shown on
        // screen.
        assertEquals("801", sent.getAsJsonObject().getAsJsonObject("head").get("id").getAsString());
        assertEquals(receiver, sent.getAsJsonObject().getAsJsonObject("address").get("name").getAsString());

        // a second request for the same order is refused
        InvoiceSelectActivity again = open("201612120001");
        // A different title is picked, so the refusal comes from the order id and not from
        // repeating the same choice.
        choose(again, R.id.tv_invoicesel_head_sel, "上海商标服务有限公司");
        choose(again, R.id.tv_invoicesel_address_sel, null);
        again.findViewById(R.id.tv_invoicesel_sure).performClick();
        assertTrue(waitFor(() -> "该订单已申请过发票".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(again.isFinishing());
    }

    @Test
    public void thePickerOpensOnTheTitleAndAddressChosenBefore() throws Exception {
        LoginTest.logIn("1001");
        InvoiceSelectActivity select = open("201612120003");
        choose(select, R.id.tv_invoicesel_head_sel, "上海商标服务有限公司");
        choose(select, R.id.tv_invoicesel_address_sel, "世纪大道100号");
        // opened again and confirmed as it opens
        choose(select, R.id.tv_invoicesel_head_sel, null);
        choose(select, R.id.tv_invoicesel_address_sel, null);
        assertEquals("上海商标服务有限公司",
                ((android.widget.TextView) select.findViewById(R.id.tv_invoicesel_head_content)).getText().toString());
        assertTrue(((android.widget.TextView) select.findViewById(R.id.tv_invoicesel_address_content_address))
                .getText().toString().contains("世纪大道100号"));
    }

    @Test
    public void noRequestIsSentWithoutATitle() throws Exception {
        LoginTest.logIn("1001");
        InvoiceSelectActivity select = open("201612120002");
        int before = backend.getRequests().size();
        select.findViewById(R.id.tv_invoicesel_sure).performClick();
        assertEquals("请选择发票抬头", ShadowToast.getTextOfLatestToast());
        // settle lets any request the tap might have sent reach the backend before the list is
        // read.
        settle();
        // Only requests recorded after the tap are searched, so requests from earlier tests do not
        // count.
        assertTrue(backend.getRequests().subList(before, backend.getRequests().size())
                .stream().noneMatch(r -> r.endsWith("addInvoice")));
    }
}
