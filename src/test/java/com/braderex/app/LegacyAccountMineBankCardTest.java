/*
 * Checks the legacy bank-card screens. These cover the card list with its default radio button,
 * the add-card form and its bank picker, and the payment choice that leads to that form. Tests log
 * in as account 1001 and find rows by bank name, and they read which radio button is checked and
 * which requests the backend recorded. The bank picker's result is handed back to the form through
 * the shadow activity. In one test it comes from the real picker screen, and in another it is
 * built by hand.
 */
package com.braderex.app;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.braderex.app.mine.act.AddBankCardActivity;
import com.braderex.app.mine.act.BankCardActivity;
import com.braderex.app.mine.act.ChoosePaymentActivity;
import com.braderex.app.mine.act.GoodsCombinationActivity;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy bank cards (mine/act/BankCardActivity): the default card and binding a new card. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountMineBankCardTest extends AppTestSupport {

    @After
    public void logOut() {
        // Clears the stored user after each test so later tests start logged out.
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    /**
     * Returns the default radio button of the first laid-out row whose bank name equals the given
     * text exactly. It returns null when no such row is on screen, which callers use as a sign
     * that the list has not loaded yet.
     */
    private static RadioButton defaultOf(ListView rows, String bank) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_bank_card_item_name);
            if (name != null && bank.equals(name.getText().toString())) {
                return rows.getChildAt(i).findViewById(R.id.cb_bank_card_item);
            }
        }
        return null;
    }

    @Test
    public void anotherCardIsMadeTheDefault() throws Exception {
        LoginTest.logIn("1001");
        BankCardActivity cards = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        ListView rows = cards.findViewById(R.id.lv_back_card);
        assertTrue(waitFor(() -> defaultOf(rows, "橙光银行") != null));
        assertTrue(textOf(rows).contains("尾号4321储蓄卡"));
        // Before the change, the Yunshan Bank card is the default and the Chengguang Bank card is
        // not.
        assertTrue(defaultOf(rows, "云杉银行").isChecked());
        assertFalse(defaultOf(rows, "橙光银行").isChecked());

        defaultOf(rows, "橙光银行").performClick();
        // Waits for the list to show the new default. It checks for null again because the rows
        // can be rebuilt after the request comes back.
        assertTrue(waitFor(() -> defaultOf(rows, "橙光银行") != null && defaultOf(rows, "橙光银行").isChecked()
                && !defaultOf(rows, "云杉银行").isChecked()));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/memberaccountapi/setDefaultBankCard"));
    }

    @Test
    public void aNewCardIsBoundWithItsBankAndShownInTheList() throws Exception {
        LoginTest.logIn("1001");
        // Keeps the controller, so the list can later be paused and resumed to make it reload.
        ActivityController<BankCardActivity> controller = Robolectric.buildActivity(BankCardActivity.class).setup();
        BankCardActivity cards = controller.get();
        ListView rows = cards.findViewById(R.id.lv_back_card);
        assertTrue(waitFor(() -> defaultOf(rows, "云杉银行") != null));
        cards.findViewById(R.id.rl_bank_card_add).performClick();
        Intent add = shadowOf(cards).getNextStartedActivity();
        assertEquals(AddBankCardActivity.class.getName(), add.getComponent().getClassName());

        AddBankCardActivity form = Robolectric.buildActivity(AddBankCardActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.et_add_bank_card_user_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_add_bank_card_branches)).setText("杭州分行");
        ((EditText) form.findViewById(R.id.et_add_bank_card_subbranch)).setText("西湖支行");
        ((EditText) form.findViewById(R.id.et_add_bank_card_number)).setText("6222021234567890");
        ((EditText) form.findViewById(R.id.et_add_bank_card_number_again)).setText("6222021234567890");
        ((EditText) form.findViewById(R.id.et_add_bank_card_psw)).setText("246810");
        // Waits until the bank-name field is attached to the window before tapping it.
        assertTrue(waitFor(() -> form.findViewById(R.id.tv_add_bank_card_name).isAttachedToWindow()));

        // the bank is chosen from the bank list
        form.findViewById(R.id.tv_add_bank_card_name).performClick();
        // The bank list is started for a result, so the form gets the chosen bank back through
        // onActivityResult.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(GoodsCombinationActivity.class.getName(), pick.getComponent().getClassName());
        GoodsCombinationActivity banks = Robolectric.buildActivity(GoodsCombinationActivity.class, pick).setup().get();
        ListView bankRows = banks.findViewById(R.id.goods_combination_lv);
        assertTrue(waitFor(() -> textOf(bankRows).contains("松石银行")));
        // Taps the third row, at position 2, which is Songshi Bank. The picker sets its result and
        // finishes, and that result is then passed back to the form by hand.
        bankRows.performItemClick(bankRows.getChildAt(2), 2, 2);
        assertTrue(banks.isFinishing());
        shadowOf(form).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("松石银行", ((TextView) form.findViewById(R.id.tv_add_bank_card_name)).getText().toString());

        form.findViewById(R.id.tv_add_bank_card_next).performClick();
        // Waits for the success toast first, then for the form to close.
        assertTrue(waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(form::isFinishing));

        // back on the list, the new card shows with its last four digits
        controller.pause().resume();
        // The card number 6222021234567890 shows as its last four digits, 7890.
        assertTrue(waitFor(() -> textOf(rows).contains("尾号7890储蓄卡")));
    }

    @Test
    public void aCardNumberTypedDifferentlyTwiceIsRefused() throws Exception {
        LoginTest.logIn("1001");
        // The form is built with no Intent from the list. It does not need one.
        AddBankCardActivity form = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        assertTrue(waitFor(() -> form.findViewById(R.id.tv_add_bank_card_name).isAttachedToWindow()));
        form.findViewById(R.id.tv_add_bank_card_name).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // Builds the picker's answer by hand: result code 3, the bank name under COMBINATION_BACK
        // and a bankID.
        Intent chosen = new Intent().putExtra(GoodsCombinationActivity.COMBINATION_BACK, "云杉银行").putExtra("bankID", "b01");
        shadowOf(form).receiveResult(pick, 3, chosen);
        assertTrue(waitFor(() -> "云杉银行".equals(((TextView) form.findViewById(R.id.tv_add_bank_card_name)).getText().toString())));
        ((EditText) form.findViewById(R.id.et_add_bank_card_user_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_add_bank_card_branches)).setText("杭州分行");
        ((EditText) form.findViewById(R.id.et_add_bank_card_subbranch)).setText("西湖支行");
        ((EditText) form.findViewById(R.id.et_add_bank_card_number)).setText("6222021234567890");
        ((EditText) form.findViewById(R.id.et_add_bank_card_number_again)).setText("6222021234567809");
        ((EditText) form.findViewById(R.id.et_add_bank_card_psw)).setText("246810");
        form.findViewById(R.id.tv_add_bank_card_next).performClick();
        // The mismatch is refused on the screen with a toast, and the form stays open.
        assertEquals("两次输入的银行卡号不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void thePaymentChoiceOffersToBindANewCard() throws Exception {
        LoginTest.logIn("1001");
        ChoosePaymentActivity payment = Robolectric.buildActivity(ChoosePaymentActivity.class).setup().get();
        // The new-card entry on the payment choice opens the same add-card form as the list does.
        payment.findViewById(R.id.tv_choose_payment_new_bank_card).performClick();
        Intent add = shadowOf(payment).getNextStartedActivity();
        assertEquals(AddBankCardActivity.class.getName(), add.getComponent().getClassName());
    }
}
