/*
 * Checks the movements of the prepaid account books on the account details screen. Each test logs
 * in as member 1001 and calls MineModuleManager.openAccountDetails. Robolectric does not run the
 * activity that call starts, so the test takes the queued intent and builds AccountDetailsActivity
 * from it. One test checks the prepayment book and then the cash gift book. The other checks that
 * changing book clears an expense-only type filter.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;

import backend.MemberRoutes;

import member.tong.mvp.ui.activity.AccountDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The prepaid (Tong) account books: their movements, by book. The details screen is opened the
 * way the Tong account screen's "查看全部" opens it (MineModuleManager.openAccountDetails).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberTongTest extends AppTestSupport {

    @Before
    public void resetMemberData() throws Exception {
        // Runs before every test, so each test starts from the seeded member data.
        MemberTest.freshState();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Test
    public void theMovementsOfEachBookAreListed() throws Exception {
        LoginTest.logIn("1001");
        MineModuleManager.openAccountDetails();
        // peekNextStartedActivity leaves the intent queued. getNextStartedActivity then consumes
        // it, and the consumed intent is the one the activity is built from.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AccountDetailsActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so it issues its first
        // request as a real launch would.
        AccountDetailsActivity details = Robolectric.buildActivity(AccountDetailsActivity.class, next).setup().get();
        View page = details.getWindow().getDecorView();
        // the prepayment book: newest first
        boolean shown = waitFor(() -> textOf(page).contains("-300.00") && textOf(page).contains("+1000.00"));
        // On failure the message holds the page text and the backend request log, so the cause can
        // be seen.
        assertTrue(textOf(page) + backend.getRequests(), shown);
        assertTrue(textOf(page).contains("XF202511002") && textOf(page).contains("¥700.00"));
        // The +100.00 movement belongs to the cash gift book, so it must not appear among the
        // prepayment movements.
        assertTrue(!textOf(page).contains("+100.00"));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/appOrderZSTApi/getUserPaymentDetails"));
        // the cash gift book
        details.findViewById(R.id.tv_account_gift).performClick();
        // ButterKnife's click listeners take one click a frame
        waitFor(() -> true);
        details.findViewById(R.id.tv_account_search).performClick();
        // Only the search loads the gift book: its +100.00 is listed, and the prepayment book's
        // -300.00 is gone.
        assertTrue(waitFor(() -> textOf(page).contains("+100.00") && !textOf(page).contains("-300.00")));
    }

    @Test
    public void anotherBookSearchesAllTypesAgain() throws Exception {
        LoginTest.logIn("1001");
        MineModuleManager.openAccountDetails();
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        AccountDetailsActivity details = Robolectric.buildActivity(AccountDetailsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View page = details.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(page).contains("-300.00")));
        // expenses only, then the cash gift book: its type label is back on "全部", and so is the search
        LoginTest.click(details, R.id.rl_account_type);
        // The latest dialog is the type chooser opened by the tap above, and its expense item
        // narrows the list to expenses.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_account_expend_dialog).performClick();
        LoginTest.click(details, R.id.tv_account_gift);
        LoginTest.click(details, R.id.tv_account_search);
        // +100.00 is an income. If the expense-only type had carried over to the gift book, this
        // row would not be shown.
        assertTrue(waitFor(() -> textOf(page).contains("+100.00")));
    }
}
