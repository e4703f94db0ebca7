/*
 * Drives the member-service screens through Robolectric against the local backend that
 * AppTestSupport starts. The memberRowOpened helper launches the member list from its entry point
 * on a bare host activity, waits for the two seeded members, checks their price texts, taps one
 * row and returns the intent for the detail page. Each test builds MemDetailActivity from that
 * intent and checks one of three things: the price labels and the hand-off to payment, the
 * redirect to login when nobody is signed in, or the hidden three-year block. Login state lives in
 * the app's UserInfo store, so it has to be emptied between tests.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.OperationItem;
import com.braderex.app.act.MemDetailActivity;
import com.braderex.app.act.MemberListActivity;
import com.braderex.app.act.PaymentActivity;
import com.braderex.app.act.entry.MemberServiceLandActivityEntry;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member-service landing of the legacy act/ shell: the member list and a member's buy page. */
@RunWith(RobolectricTestRunner.class)
public class ActShellMemberTest extends AppTestSupport {

    @After
    public void logOut() {
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
    }

    /** Opens the member list through its entry and taps a member row. */
    private static Intent memberRowOpened(int position) throws Exception {
        // The plain Activity only serves as a Context for the entry's static method; its shadow
        // records the started intent instead of launching anything.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MemberServiceLandActivityEntry.toMemberServiceLandActivity(host);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertNotNull(open);
        // An implicit intent would have a null component and fail here with a
        // NullPointerException, so this also proves the entry builds an explicit intent.
        assertEquals(MemberListActivity.class.getName(), open.getComponent().getClassName());
        // Building the list from the recorded intent gives it whatever extras the entry put in.
        MemberListActivity list = Robolectric.buildActivity(MemberListActivity.class, open).setup().get();
        final AdapterView<?> rows = (AdapterView<?>) list.findViewById(R.id.mlv_member);

        // The adapter appears only once the memberService response is handled on the main looper,
        // so the test polls with waitFor. A count other than two fails the helper, and with it
        // every test in the class.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2));
        // Requests are recorded as method plus path, so this shows the rows came from that POST to
        // the backend.
        assertTrue(backend.getRequests().contains("POST /v1/channel/memberService"));
        ListAdapter adapter = (ListAdapter) rows.getAdapter();
        // getView with a null convertView inflates a fresh row, and textOf collects only visible
        // TextViews, so a price inside a GONE view does not count as shown.
        String first = textOf(adapter.getView(0, null, rows));
        assertTrue(first, first.contains("栖木一星会员"));
        assertTrue(first, first.contains("¥1980.00/1年"));
        assertTrue(first, first.contains("¥4980.00/3年"));
        // a member with one service shows only its one-year price
        String second = textOf(adapter.getView(1, null, rows));
        assertTrue(second, second.contains("¥3680.00/1年"));
        // The second row must show no three-year price text at all.
        assertTrue(second, !second.contains("/3年"));

        // The click goes to the row view itself rather than through the list's item click, so the
        // row carries its own listener; position 0 or 1 picks the member.
        adapter.getView(position, null, rows).performClick();
        // The detail page is started from the list activity, so the list's shadow, not the host's,
        // holds the intent.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MemDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail;
    }

    @Test
    public void memberListShowsEachMembersPricesAndTheBuyPageSendsTheThreeYearServiceToPayment() throws Exception {
        // A seeded user is signed in first, so the three-year purchase goes to payment instead of
        // the login screen.
        LoginTest.logIn("1001");
        MemDetailActivity page = Robolectric.buildActivity(MemDetailActivity.class, memberRowOpened(0)).setup().get();

        assertEquals("栖木一星会员", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥1980.00/1年", ((TextView) page.findViewById(R.id.tv_price_oneyear)).getText().toString());
        assertEquals("¥4980.00/3年", ((TextView) page.findViewById(R.id.tv_price_threeyear)).getText().toString());
        // the one-year product's details are loaded for the description picture
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /v1/product/detail")));

        // With a session, the three-year buy button must start PaymentActivity directly, passing
        // the order lines as a serializable "items" extra.
        page.findViewById(R.id.tv_buy_now_threeyear).performClick();
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<OperationItem> items = (List<OperationItem>) pay.getSerializableExtra("items");
        // Exactly one line item, whose productId option and type id must equal the expected
        // values.
        assertEquals(1, items.size());
        assertEquals("7602", readOption(items.get(0), "productId"));
        assertEquals(6, items.get(0).getTypeId());
    }

    /** The options map the buy page fills (OperationItem has no getter for it). */
    private static String readOption(OperationItem item, String key) throws Exception {
        // The private field is read by name, so renaming "options" makes this throw
        // NoSuchFieldException, and a missing key throws NullPointerException at toString.
        java.lang.reflect.Field f = OperationItem.class.getDeclaredField("options");
        f.setAccessible(true);
        return ((java.util.Map<?, ?>) f.get(item)).get(key).toString();
    }

    @Test
    public void buyingWithoutLoggingInOpensTheLogIn() throws Exception {
        // No one is signed in here; the member list and detail page still load for a guest.
        MemDetailActivity page = Robolectric.buildActivity(MemDetailActivity.class, memberRowOpened(0)).setup().get();
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /v1/product/detail")));

        // Without a session, the one-year buy button routes to LoginActivity rather than to
        // payment.
        page.findViewById(R.id.tv_buy_now_oneyear).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Member 0 has a three-year service, so its three-year container stays VISIBLE, unlike
        // member 1 in the next test.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_price_threeyear_container).getVisibility());
    }

    @Test
    public void aMemberWithOnlyAOneYearServiceHidesTheThreeYearOffer() throws Exception {
        // Row 1 is the member whose list row showed only a one-year price.
        MemDetailActivity page = Robolectric.buildActivity(MemDetailActivity.class, memberRowOpened(1)).setup().get();

        assertEquals("栖木二星会员", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥3680.00/1年", ((TextView) page.findViewById(R.id.tv_price_oneyear)).getText().toString());
        // The whole three-year container is GONE, not merely left with an empty price.
        assertEquals(View.GONE, page.findViewById(R.id.rl_price_threeyear_container).getVisibility());
    }
}
