/*
 * Tests the account record screens for a logged-in member. It covers transaction records with
 * their signed amounts and paging, and the top-up and withdrawal logs that RechargeNotesActivity
 * picks by its type extra. It also covers the expenses screen with its month and year lists. Each
 * test waits for a first backend-fed row, then reads text or visibility.
 */
package com.braderex.app;

import android.widget.ListView;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.mine.act.ExpensesRecordActivity;
import com.braderex.app.mine.act.RechargeNotesActivity;
import com.braderex.app.mine.act.TransactionRecordActivity;
import com.braderex.app.utils.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Legacy account records: transactions (mine/act/TransactionRecordActivity) and top-up / withdrawal logs (RechargeNotesActivity). */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountMineWalletTest extends AppTestSupport {

    @After
    public void logOut() {
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    @Test
    public void theRecordsArePagedAndShowTheirDirectionAndStatus() throws Exception {
        LoginTest.logIn("1001");
        TransactionRecordActivity records = Robolectric.buildActivity(TransactionRecordActivity.class).setup().get();
        PullToRefreshListView list = records.findViewById(R.id.lv_transaction_record);
        ListView rows = list.getRefreshableView();
        assertTrue(waitFor(() -> textOf(rows).contains("云杉账户充值#301")));
        // a top-up is income; the withdrawal of the same page is an outgoing amount
        assertTrue(textOf(rows).contains("+¥100.00"));
        // A top-up row carries a plus sign and its status text, while the withdrawal on the same
        // page shows a minus amount.
        assertTrue(textOf(rows).contains("发起充值"));
        assertTrue(textOf(rows).contains("-¥120.00"));
        // Counted on the adapter, not on the laid-out children, so rows off screen count too.
        int firstPage = rows.getAdapter().getCount();

        // the list asks for the next page when pulled up at its end
        records.onPullUpToRefresh(list);
        // onPullUpToRefresh is called on the activity directly, with no gesture. The next page
        // adds exactly two records for this account, and the request shows up under the
        // transaction record endpoint.
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == firstPage + 2));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/memberaccountapi/transactionRecord"));
    }

    @Test
    public void theTopUpLogShowsAMonthHeaderOncePerMonth() throws Exception {
        LoginTest.logIn("1001");
        // EXTRA_NOTES_TYPE picks the log: EXTRA_RECHARGE here, and EXTRA_EXTRACT_CASH in the
        // withdrawal test.
        Intent intent = new Intent(LegacyAccountNoticeTest.app(), RechargeNotesActivity.class)
                .putExtra(RechargeNotesActivity.EXTRA_NOTES_TYPE, RechargeNotesActivity.EXTRA_RECHARGE);
        RechargeNotesActivity notes = Robolectric.buildActivity(RechargeNotesActivity.class, intent).setup().get();
        ListView rows = ((PullToRefreshListView) notes.findViewById(R.id.lv_recharge_notes)).getRefreshableView();
        assertTrue(waitFor(() -> textOf(rows).contains("云杉银行卡充值")));
        // Failed top-ups appear in the log with their status rather than being filtered out.
        assertTrue(textOf(rows).contains("充值失败"));
        assertTrue(textOf(rows).contains("¥500.00"));
        // Finds the index of the last laid-out row with that top-up label. With no break, a later
        // match overwrites an earlier one.
        int first = -1;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (textOf(rows.getChildAt(i)).contains("云杉支付宝充值")) {
                first = i;
            }
        }
        // The next row is in the same month, so its month title is GONE. The row after it starts a
        // new month, so its title shows, and its text is checked.
        TextView sameMonth = rows.getChildAt(first + 1).findViewById(R.id.tv_recharge_notes_item_title);
        TextView nextMonth = rows.getChildAt(first + 2).findViewById(R.id.tv_recharge_notes_item_title);
        assertEquals(View.GONE, sameMonth.getVisibility());
        assertEquals(View.VISIBLE, nextMonth.getVisibility());
        assertEquals("2026年11月", nextMonth.getText().toString());
    }

    @Test
    public void theWithdrawalLogShowsTheFeeAndTheAmountReceived() throws Exception {
        LoginTest.logIn("1001");
        Intent intent = new Intent(LegacyAccountNoticeTest.app(), RechargeNotesActivity.class)
                .putExtra(RechargeNotesActivity.EXTRA_NOTES_TYPE, RechargeNotesActivity.EXTRA_EXTRACT_CASH);
        RechargeNotesActivity notes = Robolectric.buildActivity(RechargeNotesActivity.class, intent).setup().get();
        ListView rows = ((PullToRefreshListView) notes.findViewById(R.id.lv_recharge_notes)).getRefreshableView();
        // A withdrawal row shows the amount received and the fee on separate lines, here 297.00
        // and 3.00, together with its status.
        assertTrue(waitFor(() -> textOf(rows).contains("实际到账：297.00")));
        assertTrue(textOf(rows).contains("手续费：3.00"));
        assertTrue(textOf(rows).contains("提现成功"));
    }

    @Test
    public void theConsumptionOfTheYearIsLoadedWhenItsTabIsChosen() throws Exception {
        LoginTest.logIn("1001");
        ExpensesRecordActivity expenses = Robolectric.buildActivity(ExpensesRecordActivity.class).setup().get();
        PullToRefreshListView month = expenses.findViewById(R.id.lv_expenses_record_month);
        PullToRefreshListView year = expenses.findViewById(R.id.lv_expenses_record_year);
        assertTrue(waitFor(() -> textOf(month).contains("备注：云杉商标注册代理")));
        assertTrue(textOf(month).contains("-¥1200.00"));
        // The month list shows first, and the year list stays GONE until its tab is picked.
        assertEquals(View.GONE, year.getVisibility());

        // The second radio button swaps which list is visible. The year records load after the
        // switch, hence the wait.
        expenses.findViewById(R.id.rb_expenses_record_two).performClick();
        assertEquals(View.VISIBLE, year.getVisibility());
        assertEquals(View.GONE, month.getVisibility());
        assertTrue(waitFor(() -> textOf(year).contains("备注：云杉年内专利转让")));
    }
}
