/*
 * Drives the pay module's bank card screens under Robolectric against the test backend: unbinding
 * a card behind the pay password, binding a new card with the bank's SMS code, the bank list
 * narrowing for credit cards, and the refusal to delete with no card chosen. Each test goes
 * through openCards, which logs user 1001 in (resetting the mall data to its seed), opens the list
 * through PayModuleManager and waits for the seed's single card ending in 1234. Robolectric only
 * records the activities a screen starts, so each next screen is built by hand from the recorded
 * intent and the flow is followed step by step. The backend's stored cards, read through
 * MallRoutes.bankCards, are checked after the screens act.
 */
package com.braderex.app;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.pay.router.PayModuleManager;
import com.braderex.app.pay.mvp.ui.activity.BankCardConfirmActivity;
import com.braderex.app.pay.mvp.ui.activity.BankCardFormActivity;
import com.braderex.app.pay.mvp.ui.activity.BankCardListActivity;
import com.braderex.app.pay.mvp.ui.activity.QuickPayPasswordActivity;
import com.braderex.common.ui.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MallRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My bank cards (/pay/BankCardListActivity) as the funds management opens it: unbinding a card. */
@RunWith(RobolectricTestRunner.class)
public class MallBankCardTest extends AppTestSupport {

    /**
     * Runs before each test so ARouter starts context-less navigations from this test's
     * application, where followTo looks for the started intent.
     */
    @Before
    public void pointARouter() throws Exception {
        MallCartTest.pointARouterAtTheApp();
    }

    /**
     * Clears the logged-in user after each test, so every test logs in afresh through openCards.
     */
    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * Returns the card list once its asynchronous load has put one row with the masked number
     * ending in 1234 on screen; the bank name is checked only after that row exists.
     */
    private static BankCardListActivity openCards() throws Exception {
        MallCartTest.logIn("1001");
        PayModuleManager.openBankCardList(RuntimeEnvironment.getApplication());
        // openBankCardList starts the list from the application, so followTo takes the intent from
        // the application's queue and builds the activity with it.
        BankCardListActivity cards = MallCartTest.followTo(BankCardListActivity.class);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getChildCount() == 1 && textOf(list).contains("**** **** **** 1234")));
        assertTrue(textOf(list).contains("示例银行"));
        return cards;
    }

    /** Edit mode from the title bar, then the card's row. */
    private static void selectTheCard(BankCardListActivity cards) throws Exception {
        // The title bar's right text toggles edit mode; its text turning to the finish label shows
        // the toggle took effect before the rows are expected to show check boxes.
        CommonTitleBar title = cards.findViewById(R.id.common_title);
        title.getRightTextView().performClick();
        assertEquals("完成", title.getRightTextView().getText().toString());
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // The row's check box shows only once the list is redrawn in edit mode, so the click on
        // the row waits for it.
        assertTrue(waitFor(() -> list.getChildAt(0).findViewById(R.id.ck_select).getVisibility() == View.VISIBLE));
        list.getChildAt(0).performClick();
    }

    /**
     * The delete button on a selected card first asks for the pay password, then shows a warning
     * naming the bank and the card's last four digits, and only the warning's confirm removes the
     * card from the backend.
     */
    @Test
    public void aCardIsUnboundAfterThePayPassword() throws Exception {
        BankCardListActivity cards = openCards();
        selectTheCard(cards);
        MallOfflinePayTest.tap(cards, R.id.tv_modify_bankCard);

        // the pay password first
        Intent next = shadowOf(cards).getNextStartedActivity();
        // The delete button records a start of the password screen instead of launching it, so the
        // screen is built from that recorded intent.
        assertEquals(QuickPayPasswordActivity.class.getName(), next.getComponent().getClassName());
        QuickPayPasswordActivity password = Robolectric.buildActivity(QuickPayPasswordActivity.class, next).setup().get();
        ((EditText) password.findViewById(R.id.edit_pay_pwd)).setText("135790");
        MallOfflinePayTest.tap(password, R.id.text_pay_submit);
        // The password screen finishing marks the password as accepted; the warning dialog appears
        // afterwards over the card list.
        assertTrue(waitFor(password::isFinishing));

        // then the warning of the card to delete
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog warning = ShadowDialog.getLatestDialog();
        // The warning text names the seed's bank and the last four digits, 1234, of the selected
        // card.
        assertTrue(textOf(warning.getWindow().getDecorView()).contains("确定要删除示例银行尾号为1234的储蓄卡吗"));
        warning.findViewById(R.id.tv_delete_confirm).performClick();
        // An empty JSON array from MallRoutes.bankCards means the backend holds no card for user
        // 1001 any more.
        assertTrue(waitFor(() -> "[]".equals(MallRoutes.bankCards("1001"))));
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // With no card left, the list is hidden (GONE) rather than shown empty.
        assertTrue(waitFor(() -> list.getVisibility() == View.GONE));
    }

    /**
     * With a pay password set, the same button opens the card form; the bank comes from the
     * backend's list, and the confirm screen accepts only the bank's SMS code, a wrong code
     * leaving the stored cards unchanged.
     */
    @Test
    public void aCardIsBoundWithTheSmsCodeOfTheBank() throws Exception {
        BankCardListActivity cards = openCards();
        finishWork(); // the pay password check is answered apart from the list
        // the user has a pay password: adding a card opens the card form
        MallOfflinePayTest.tap(cards, R.id.tv_modify_bankCard);
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(BankCardFormActivity.class.getName(), next.getComponent().getClassName());
        BankCardFormActivity form = Robolectric.buildActivity(BankCardFormActivity.class, next).setup().get();
        ((EditText) form.findViewById(R.id.tv_personName)).setText("张三");
        ((EditText) form.findViewById(R.id.tv_bankCardNumber)).setText("6217000011112222");
        // The 16 digits typed read back as four groups of four separated by spaces, so the field
        // formats its own text.
        assertEquals("6217 0000 1111 2222", ((EditText) form.findViewById(R.id.tv_bankCardNumber)).getText().toString());
        ((EditText) form.findViewById(R.id.tv_IdCardNumber)).setText("110105199003071239");
        ((EditText) form.findViewById(R.id.tv_mobile)).setText("13800000001");
        // the bank, from the banks the backend offers for a debit card
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/appQuickPayApi/availableBankList")));
        // the picker lists the banks it was given when the answer came back, not when it was asked for
        assertTrue(waitFor(() -> !((java.util.List<?>) field(field(form, "bankPickerFragment"), "bankList")).isEmpty()));
        // The picker fragment is added under the tag BankPicker, and its view exists only once the
        // transaction has run, hence the wait on both.
        MallOfflinePayTest.tap(form, R.id.tv_bankName);
        assertTrue(waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("BankPicker") != null
                && form.getSupportFragmentManager().findFragmentByTag("BankPicker").getView() != null));
        ListView banks = form.getSupportFragmentManager().findFragmentByTag("BankPicker").getView().findViewById(R.id.lv_bank_picker);
        assertTrue(waitFor(() -> banks.getChildCount() == 2));
        // performItemClick at position 1 picks the second of the two seeded banks, whose name then
        // fills the bank field.
        banks.performItemClick(banks.getChildAt(1), 1, 1);
        assertEquals("演示银行", ((TextView) form.findViewById(R.id.tv_bankName)).getText().toString());
        // Submitting finishes the form and starts the confirm screen, whose intent is read from
        // the form's own queue.
        MallOfflinePayTest.tap(form, R.id.btn_next);

        // the SMS code of the bank confirms the card
        assertTrue(waitFor(form::isFinishing));
        Intent confirmIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(BankCardConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());
        BankCardConfirmActivity confirm = Robolectric.buildActivity(BankCardConfirmActivity.class, confirmIntent).setup().get();
        // The confirm screen masks the new number and shows only its last four digits, 2222.
        assertTrue(textOf(confirm.getWindow().getDecorView()).contains("**** **** **** 2222"));
        ((CheckBox) confirm.findViewById(R.id.cb_agree)).setChecked(true);
        ((EditText) confirm.findViewById(R.id.et_mobileValidateCode)).setText("123456");
        MallOfflinePayTest.tap(confirm, R.id.btn_ok);
        // The wrong code 123456 is refused with an error toast.
        assertTrue(waitFor(() -> "短信验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        // After the refusal the backend still holds only the seed card, card-1, and not the new
        // number.
        assertTrue(MallRoutes.bankCards("1001").contains("card-1") && !MallRoutes.bankCards("1001").contains("6217000011112222"));
        ((EditText) confirm.findViewById(R.id.et_mobileValidateCode)).setText("112233");
        // The right code 112233 finishes the confirm screen and stores the new card in the
        // backend.
        MallOfflinePayTest.tap(confirm, R.id.btn_ok);
        assertTrue(waitFor(confirm::isFinishing));
        assertTrue(MallRoutes.bankCards("1001").contains("6217000011112222"));
        // the list of cards reloads with both
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // The list screen from openCards, still alive, reloads to two rows, one of them the second
        // bank.
        assertTrue(waitFor(() -> list.getChildCount() == 2 && textOf(list).contains("演示银行")));
    }

    /**
     * For a debit card the form offers both seeded banks; the credit card radio button reloads the
     * picker's list to the one bank that binds credit cards, and the opened picker shows just that
     * bank.
     */
    @Test
    public void aCreditCardIsOfferedTheBanksOfACreditCard() throws Exception {
        BankCardListActivity cards = openCards();
        finishWork(); // the pay password check is answered apart from the list
        MallOfflinePayTest.tap(cards, R.id.tv_modify_bankCard);
        Intent next = shadowOf(cards).getNextStartedActivity();
        BankCardFormActivity form = Robolectric.buildActivity(BankCardFormActivity.class, next).setup().get();
        // a debit card at first: both banks of the seed
        assertTrue(waitFor(() -> ((java.util.List<?>) field(field(form, "bankPickerFragment"), "bankList")).size() == 2));
        // the user chooses a credit card: only the bank that binds credit cards is offered
        form.findViewById(R.id.rb_xyk).performClick();
        // The size is read from the picker fragment's private bankList field, so the reload is
        // seen before the picker is opened.
        assertTrue(waitFor(() -> ((java.util.List<?>) field(field(form, "bankPickerFragment"), "bankList")).size() == 1));
        MallOfflinePayTest.tap(form, R.id.tv_bankName);
        assertTrue(waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("BankPicker") != null
                && form.getSupportFragmentManager().findFragmentByTag("BankPicker").getView() != null));
        ListView banks = form.getSupportFragmentManager().findFragmentByTag("BankPicker").getView().findViewById(R.id.lv_bank_picker);
        assertTrue(waitFor(() -> banks.getChildCount() == 1));
        // Each picker row is a TextView holding a bank name; the single row is the seed's first
        // bank.
        assertEquals("示例银行", ((TextView) banks.getChildAt(0)).getText().toString());
    }

    @Test
    public void withoutACardChosenNothingIsDeleted() throws Exception {
        BankCardListActivity cards = openCards();
        CommonTitleBar title = cards.findViewById(R.id.common_title);
        title.getRightTextView().performClick();
        MallOfflinePayTest.tap(cards, R.id.tv_modify_bankCard);
        // The toast is checked right after the tap, without waitFor, so the refusal happens on the
        // click itself; the seed card stays in the backend.
        assertEquals("请选择要删除的银行卡", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(MallRoutes.bankCards("1001").contains("card-1"));
    }

    /** A private field of an object of the app. */
    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own class, not inherited
        // ones, and throws NoSuchFieldException for an absent name; setAccessible lets a private
        // field be read.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
