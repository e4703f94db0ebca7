/*
 * Checks the wallet's transaction records and an account's balance changes. openRecords takes
 * member 1001 from the wallet to the records screen, which first lists payments. The list helper
 * finds that screen's RecyclerView inside its TransactionRecordListFragment. The helper looks the
 * list up again on each call, so each check reads whichever list fragment currently has a view.
 * The tests check the payment list and a record's detail, and switching the title to withdrawals.
 * They also check a search by number, and that a blank search keeps the earlier number through the
 * filter dialog. The last test goes from the wallet's balance to an account's change log.
 */
package com.braderex.app;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.braderex.app.lib.common.manager.UserInfoManager;

import backend.MemberRoutes;

import member.minewallet.mvp.ui.activity.AssetActivity;
import member.minewallet.mvp.ui.activity.MineWalletActivity;
import member.transactionrecord.mvp.ui.activity.TransactionRecordActivity;
import member.transactionrecord.mvp.ui.activity.TransactionRecordDetailActivity;
import member.transactionrecord.mvp.ui.fragment.TransactionRecordListFragment;
import member.wallet.mvp.ui.activity.HuijuWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's transaction records (by kind, searched, a record's detail) and an account's balance changes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberTransactionRecordTest extends AppTestSupport {

    /** Each test starts from the seeded member data. */
    @Before
    public void resetMemberData() throws Exception {
        MemberTest.freshState();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** Personal tab -> funds -> wallet -> transaction records (payments first). */
    private static TransactionRecordActivity openRecords() throws Exception {
        // Opens the wallet for member 1001 and the named shop.
        HuijuWalletActivity wallet = MemberTest.openWallet("1001", "张三的店");
        // The records row is tapped only after it is enabled.
        assertTrue(waitFor(() -> wallet.findViewById(R.id.rl_wallet_record).isEnabled()));
        return MemberTest.tapAndFollow(wallet, R.id.rl_wallet_record, TransactionRecordActivity.class);
    }

    /**
     * Returns the recycler of the first list fragment that has a view. It returns null while none
     * does, so callers test for null before reading the list's text.
     */
    private static RecyclerView list(TransactionRecordActivity records) {
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            // A fragment without a view has not built its layout yet, so there is nothing to
            // search.
            if (f instanceof TransactionRecordListFragment && f.getView() != null) {
                return findRecycler(f.getView());
            }
        }
        return null;
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found. The view
     * itself counts if it is one, and the result is null if the tree has none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // A view that is neither a RecyclerView nor a ViewGroup ends its branch of the search.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void thePaymentsAreListedAndARecordOpensItsDetail() throws Exception {
        TransactionRecordActivity records = openRecords();
        View screen = records.getWindow().getDecorView();
        // the title is the centre custom view of the title bar
        assertTrue(waitFor(() -> textOf(screen).contains("支付记录")));
        // The null test comes first, so textOf is never handed a list that does not exist yet.
        boolean shown = waitFor(() -> list(records) != null && textOf(list(records)).contains("-500.00")
                && textOf(list(records)).contains("状态：支付成功"));
        // On failure the message holds the screen text, the list and the request log.
        assertTrue(textOf(screen) + list(records) + backend.getRequests(), shown);
        assertTrue(textOf(list(records)).contains("支付宝-订单支付"));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/wallet/getRecords/payRecord"));
        // newest first: the payment of order S8001
        RecyclerView rows = list(records);
        // Child 0 is the top row, which here is the payment of order S8001.
        rows.getChildAt(0).performClick();
        // This is the same capture as for any started activity: peek until an intent is queued,
        // then take it and build the detail screen from it.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TransactionRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        TransactionRecordDetailActivity detail = Robolectric.buildActivity(TransactionRecordDetailActivity.class, next).setup().get();
        View page = detail.getWindow().getDecorView();
        // The detail screen shows both P9002 and the order number S8001.
        assertTrue(waitFor(() -> textOf(page).contains("P9002") && textOf(page).contains("S8001")));
    }

    @Test
    public void theTitleSwitchesToTheWithdrawals() throws Exception {
        TransactionRecordActivity records = openRecords();
        assertTrue(waitFor(() -> list(records) != null && textOf(list(records)).contains("-500.00")));
        records.findViewById(R.id.ctb_tr_title).performClick();
        // The title bar opens a PopupWindow, and the application shadow returns the latest one
        // shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        // The cash item of the popup switches the records to withdrawals.
        popup.getContentView().findViewById(R.id.tv_tr_pop_cash).performClick();
        View screen = records.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("提现记录") && list(records) != null
                && textOf(list(records)).contains("结算账本-余额提现") && textOf(list(records)).contains("-60.00")));
        // A withdrawal's status is listed, and the -500.00 payment has left the list.
        assertTrue(textOf(list(records)).contains("状态：提现完成") && !textOf(list(records)).contains("-500.00"));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/wallet/getRecords/cash"));
    }

    @Test
    public void aSearchKeepsTheRecordsOfThatNumber() throws Exception {
        TransactionRecordActivity records = openRecords();
        // Both rows are waited for, so the search below has a row to keep and a row to drop.
        assertTrue(waitFor(() -> list(records) != null && textOf(list(records)).contains("-500.00")
                && textOf(list(records)).contains("-88.00")));
        records.findViewById(R.id.tv_tr_search).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.et_tr_search)).setText("M5003");
        popup.getContentView().findViewById(R.id.tv_tr_search).performClick();
        assertTrue(waitFor(() -> textOf(list(records)).contains("-88.00") && !textOf(list(records)).contains("-500.00")));
    }

    @Test
    public void aBlankSearchKeepsTheEarlierNumberThroughTheFilter() throws Exception {
        TransactionRecordActivity records = openRecords();
        assertTrue(waitFor(() -> list(records) != null && textOf(list(records)).contains("-500.00")));
        // The first pass searches M5003, and the second pass searches a single space. After each
        // pass the -500.00 payment must stay out of the list.
        for (String number : new String[]{"M5003", " "}) {
            records.findViewById(R.id.tv_tr_search).performClick();
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((EditText) popup.findViewById(R.id.et_tr_search)).setText(number);
            popup.findViewById(R.id.tv_tr_search).performClick();
            assertTrue(waitFor(() -> !textOf(list(records)).contains("-500.00")));
        }
        // the filter confirmed as it is: the list keeps the number the search bar shows
        assertTrue(waitFor(() -> {
            records.findViewById(R.id.tv_tr_screen).performClick();
            return MemberOrderDetailTest.isDialogShowing();
        }));
        // The number of payment-record requests is counted before confirming. The wait below then
        // needs a new request, not one made earlier.
        int asked = java.util.Collections.frequency(backend.getRequests(), "POST /openapi/V1/wallet/getRecords/payRecord");
        MemberOrderDetailTest.latestDialog().findViewById(R.id.bt_tr_screen_confirm).performClick();
        assertTrue(waitFor(() -> java.util.Collections.frequency(backend.getRequests(), "POST /openapi/V1/wallet/getRecords/payRecord") > asked));
        settle();
        // The search bar still shows M5003 after the blank search and the filter.
        assertTrue(textOf(records.getWindow().getDecorView()).contains("M5003"));
        // The reloaded list still holds only M5003's -88.00 row.
        assertTrue(textOf(list(records)).contains("-88.00") && !textOf(list(records)).contains("-500.00"));
    }

    @Test
    public void theBalanceOfTheKnowledgeAccountOpensItsChanges() throws Exception {
        HuijuWalletActivity wallet = MemberTest.openWallet("1001", "张三的店");
        assertTrue(waitFor(() -> wallet.findViewById(R.id.rl_wallet_money).isEnabled()));
        MineWalletActivity balances = MemberTest.tapAndFollow(wallet, R.id.rl_wallet_money, MineWalletActivity.class);
        RecyclerView cards = balances.findViewById(R.id.rv_wallet_account);
        // Waits for the 150.00 balance and at least one account card, so child 0 exists when it is
        // tapped.
        assertTrue(waitFor(() -> textOf(balances.getWindow().getDecorView()).contains("150.00") && cards.getChildCount() > 0));
        // The balance number inside the first card is the view tapped to open the AssetActivity.
        AssetActivity asset = MemberTest.tapAndFollow(cards.getChildAt(0), R.id.tv_wallet_account_balance_num, AssetActivity.class);
        View page = asset.getWindow().getDecorView();
        // That account's log holds both an income of 160.00 and a withdrawal of 60.00.
        assertTrue(waitFor(() -> textOf(page).contains("+160.00") && textOf(page).contains("-60.00")));
        assertTrue(textOf(page).contains("名称：账户余额（知商）") && textOf(page).contains("余额提现"));
        // the resource account's change is not in the knowledge account's flow
        assertTrue(!textOf(page).contains("商品结算"));
        // The change log comes from the getlogQuery request.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/wallet/getlogQuery"));
    }
}
