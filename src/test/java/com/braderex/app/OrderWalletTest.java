/*
 * Robolectric tests cover the older order and wallet screens: withdrawal, the order list and
 * detail, paying an order from the balance, the asset list and a top-up. Each test logs in as a
 * backend user, builds its first screen from an explicit Intent, drives the views and follows the
 * Intent a shadow recorded into the next screen. Besides what the screens show, effects are read
 * straight from the backend's state through OrderWalletRoutes: a user's balance and an order's
 * trade status. payWithBalance sets up the payment screen the way the order list's pay button does
 * and leaves the waiting to its callers.
 */
package com.braderex.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.mine.act.AccountBalanceActivity;
import com.braderex.app.mine.act.AccountRechargeActivity;
import com.braderex.app.mine.act.AssetManageActivity;
import com.braderex.app.mine.act.ExtractCashActivity;
import com.braderex.app.mine.act.ExtractCashDetailActivity;
import com.braderex.app.shopcart.act.OrderPaymentActivity;
import com.braderex.app.shopcart.act.PaymentResultActivity;
import com.braderex.app.store.order.act.MyOrderActivity;
import com.braderex.app.store.order.act.MyOrderDetailsActivity;
import com.braderex.app.utils.UserInfo;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import backend.OrderWalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older store order screens (order list, detail, the old payment screen) and the legacy
 * wallet's withdrawal. Each chain starts from an Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderWalletTest extends AppTestSupport {

    @After
    public void logOut() {
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).clear();
    }

    /**
     * Reads a user's balance from the backend's state as a BigDecimal. Callers use compareTo,
     * which ignores scale: 800.00 and 800 compare equal, although equals would call them
     * different.
     */
    private static BigDecimal balance(String userId) {
        return new BigDecimal(OrderWalletRoutes.balanceOf(backend, userId));
    }

    /**
     * User 1003 withdraws 105.25 of a 905.25 balance to the bound card. The detail screen must
     * report the submission, and the backend balance must drop to 800.
     */
    @Test
    public void aWithdrawalToTheBoundCardTakesTheAmountOffTheBalance() throws Exception {
        LoginTest.logIn("1003");
        ExtractCashActivity cash = Robolectric.buildActivity(ExtractCashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExtractCashActivity.class)).setup().get();
        TextView number = cash.findViewById(R.id.tv_extract_cash_number);
        assertTrue(waitFor(() -> "尾号4417储蓄卡".equals(number.getText().toString())));
        assertEquals("可用余额905.25元", ((TextView) cash.findViewById(R.id.tv_extract_cash_balance)).getText().toString());

        ((EditText) cash.findViewById(R.id.et_extract_cash_num)).setText("105.25");
        MallOfflinePayTest.tap(cash, R.id.tv_extract_cash_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText("246813");

        // No button in the password dialog is tapped: typing the six digits is enough to send the
        // withdrawal, after which the detail screen is started.
        assertTrue(waitFor(() -> shadowOf(cash).peekNextStartedActivity() != null));
        Intent next = shadowOf(cash).getNextStartedActivity();
        assertEquals(ExtractCashDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getExtras().getInt("cash_result"));
        // 905.25 − 105.25 = 800, so the backend must hold exactly that after the request.
        assertEquals(0, balance("1003").compareTo(new BigDecimal("800")));

        ExtractCashDetailActivity result = Robolectric.buildActivity(ExtractCashDetailActivity.class, next).setup().get();
        assertEquals("提现申请已提交", ((TextView) result.findViewById(R.id.tv_extract_cash_detail_status)).getText().toString());
        assertEquals("105.25", ((TextView) result.findViewById(R.id.tv_extract_cash_detail_amount)).getText().toString());
    }

    /**
     * The pay button of user 1001's unpaid order must pass its id, count 2 and price 320.0 to the
     * old payment screen. The goods area of another order must open that order's detail.
     */
    @Test
    public void theOrderListOpensThePaymentOfAnUnpaidOrderAndTheDetailOfAnother() throws Exception {
        LoginTest.logIn("1001");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).setup().get();
        // the pager adds its pages when it is laid out; the first tab holds all orders
        assertTrue(waitFor(() -> orders.findViewById(R.id.my_order_fragment_lv) != null));
        ListView rows = ((PullToRefreshListView) orders.findViewById(R.id.my_order_fragment_lv)).getRefreshableView();
        // the rows are taller than the list, so they are read from its adapter
        assertTrue(waitFor(() -> rowWith(rows, "雨杉版权登记店") != null && rowWith(rows, "松针知识产权服务店") != null));
        View unpaid = rowWith(rows, "雨杉版权登记店");
        assertTrue(textOf(unpaid).contains("雨杉软件著作权登记") && textOf(unpaid).contains("x2"));

        unpaid.findViewById(R.id.myorder_fragment_item_pay).performClick();
        // The row's buttons start screens through the application, so the Intents are read from
        // the application's shadow.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("OW2026121700052", pay.getStringExtra("orderid"));
        assertEquals(2, pay.getIntExtra("pay_count", 0));
        assertEquals(320.0, pay.getDoubleExtra("prices", 0), 0.001);

        rowWith(rows, "松针知识产权服务店").findViewById(R.id.myorder_fragment_item_goods_ll).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        MyOrderDetailsActivity details = Robolectric.buildActivity(MyOrderDetailsActivity.class, detail).setup().get();
        TextView id = details.findViewById(R.id.myorder_details_id_tv);
        // The detail screen loads the order after it is built, so the id label is waited on before
        // the main body line is read.
        assertTrue(waitFor(() -> "订单编号： OW2026121700031".equals(id.getText().toString())));
        assertEquals("主体信息： 【企业】松针科技有限公司",
                ((TextView) details.findViewById(R.id.myorder_details_main_info_tv)).getText().toString());
    }

    /** The row of the order list that shows a text, built by the list's adapter; null if none does. */
    private static View rowWith(ListView rows, String text) {
        // Until the list has an adapter the lookup returns null, so waitFor keeps polling instead
        // of failing.
        if (rows.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // getView with no view to reuse builds a fresh row on each call. The row is not
            // attached to the list, but clicks on its children still run the listeners the adapter
            // set while building it.
            View row = rows.getAdapter().getView(i, null, rows);
            if (row != null && textOf(row).contains(text)) {
                return row;
            }
        }
        return null;
    }

    /** The old payment screen with the extras the order list's pay button gives, the balance chosen and the password typed. */
    private static OrderPaymentActivity payWithBalance(String orderId, double prices, String password) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPaymentActivity.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("userid", "2");
        intent.putExtra("pay_count", 1);
        intent.putExtra("prices", prices);
        OrderPaymentActivity pay = Robolectric.buildActivity(OrderPaymentActivity.class, intent).setup().get();
        assertEquals(orderId, ((TextView) pay.findViewById(R.id.order_id)).getText().toString());
        ListView ways = pay.findViewById(R.id.order_payment_lv);
        // Paying an order offers three ways, while the top-up below offers two, without the
        // balance.
        assertEquals(3, ways.getAdapter().getCount());
        // Position 2 is the balance. Choosing it adds the row holding the password field, which
        // can only then be found inside the list.
        ways.performItemClick(ways.getAdapter().getView(2, null, ways), 2, 2);
        ((EditText) ways.findViewById(R.id.order_recharge_et)).setText(password);
        MallOfflinePayTest.tap(pay, R.id.order_pay_btn2);
        return pay;
    }

    /**
     * Paying 560 from user 1001's balance must start the result screen with payResult 0, move the
     * order to trade status 1 and take exactly 560 off the balance.
     */
    @Test
    public void anOrderPaidFromTheBalanceOpensThePaymentResult() throws Exception {
        LoginTest.logIn("1001");
        BigDecimal before = balance("1001");
        OrderPaymentActivity pay = payWithBalance("OW2026121700045", 560.0, "135790");
        assertTrue(waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null));
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaymentResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("payResult", -1));
        assertEquals("OW2026121700045", next.getStringExtra("orderID"));
        assertEquals(1, OrderWalletRoutes.tradeStatusOf(backend, "1001", "OW2026121700045"));
        assertEquals(0, before.subtract(balance("1001")).compareTo(new BigDecimal("560")));
    }

    @Test
    public void aTapOnTheBalanceRowBelowTheWaysKeepsTheBalanceChosen() throws Exception {
        LoginTest.logIn("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPaymentActivity.class);
        intent.putExtra("orderid", "OW2026121700052");
        intent.putExtra("pay_count", 2);
        intent.putExtra("prices", 320.0);
        OrderPaymentActivity pay = Robolectric.buildActivity(OrderPaymentActivity.class, intent).setup().get();
        ListView ways = pay.findViewById(R.id.order_payment_lv);
        ways.performItemClick(ways.getAdapter().getView(2, null, ways), 2, 2);
        // the balance and password row the balance option adds, tapped beside the field
        ways.performItemClick(ways.getAdapter().getView(3, null, ways), 3, ways.getAdapter().getItemId(3));
        assertEquals(1, ways.getFooterViewsCount());
    }

    /**
     * A wrong password must show its toast while the order stays at trade status 0 and the balance
     * stays unchanged.
     */
    @Test
    public void aWrongPayPasswordShowsTheMessageAndLeavesTheOrderUnpaid() throws Exception {
        LoginTest.logIn("1001");
        BigDecimal before = balance("1001");
        payWithBalance("OW2026121700052", 320.0, "000000");
        assertTrue(waitFor(() -> "支付密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertEquals(0, OrderWalletRoutes.tradeStatusOf(backend, "1001", "OW2026121700052"));
        assertEquals(0, before.compareTo(balance("1001")));
    }

    /**
     * The balance screen shows the balance kept in the stored user, which the test sets to 4417.3;
     * it must appear with two decimals as ¥4417.30.
     */
    @Test
    public void theAssetListOpensTheBalanceTheLogInStored() throws Exception {
        LoginTest.logIn("1003");
        UserInfo.getUserInfo(RuntimeEnvironment.getApplication()).setAccountBalance("4417.3");
        AssetManageActivity assets = Robolectric.buildActivity(AssetManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssetManageActivity.class)).setup().get();
        ListView rows = assets.findViewById(R.id.lv_asset_manage);
        assertEquals(6, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent next = shadowOf(assets).getNextStartedActivity();
        assertEquals(AccountBalanceActivity.class.getName(), next.getComponent().getClassName());
        AccountBalanceActivity balance = Robolectric.buildActivity(AccountBalanceActivity.class, next).setup().get();
        assertEquals("¥4417.30", ((TextView) balance.findViewById(R.id.tv_account_balance)).getText().toString());
    }

    /** A top-up goes to the old payment screen without the balance option; WeChat (a stand-in) leaves the balance as it was. */
    @Test
    public void aTopUpThroughTheWeChatStandInLeavesTheBalanceUnchanged() throws Exception {
        // User 1003 tops up 417 through the first way. The screen must send the payment request
        // and close its waiting dialog, and the backend balance must stay as it was.
        LoginTest.logIn("1003");
        BigDecimal before = balance("1003");
        AccountRechargeActivity recharge = Robolectric.buildActivity(AccountRechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountRechargeActivity.class)).setup().get();
        ((EditText) recharge.findViewById(R.id.et_account_recharge_amount)).setText("417");
        MallOfflinePayTest.tap(recharge, R.id.tv_account_recharge_next);
        Intent next = shadowOf(recharge).getNextStartedActivity();
        assertEquals(OrderPaymentActivity.class.getName(), next.getComponent().getClassName());
        // The amount travels as the String extra recharge, exactly as typed.
        assertEquals("417", next.getStringExtra("recharge"));

        OrderPaymentActivity pay = Robolectric.buildActivity(OrderPaymentActivity.class, next).setup().get();
        assertEquals("账户余额充值", ((TextView) pay.findViewById(R.id.order_payment_num1)).getText().toString());
        ListView ways = pay.findViewById(R.id.order_payment_lv);
        assertEquals(2, ways.getAdapter().getCount());
        ways.performItemClick(ways.getAdapter().getView(0, null, ways), 0, 0);
        MallOfflinePayTest.tap(pay, R.id.order_pay_btn2);
        // The dialog is captured right after the tap, so the wait below only ends once this dialog
        // has closed after the request.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/appPayApi/appPay") && !wait.isShowing()));
        assertEquals(0, before.compareTo(balance("1003")));
    }
}
