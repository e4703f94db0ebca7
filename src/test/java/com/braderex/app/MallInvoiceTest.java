/*
 * Drives the invoice settings reached from the order confirmation under Robolectric. Each test
 * logs in, goes from the cart to the confirmation with the invoice switched on through
 * confirmWithInvoice, and then checks the invoice form, the contract-subject screen or the
 * phone-number check. The logged-in user is cleared after each test, so no session carries into
 * the next one. What reached the backend is read back from MallRoutes.invoices by user id.
 */
package com.braderex.app;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.mall.activity.MallConfirmOrderActivity;
import com.braderex.app.mall.activity.ShopCartActivity;
import com.braderex.app.mall.activity.ShowUserInformation;
import com.braderex.app.mall.mvp.ui.activity.NewInvoiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.MallRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The electronic invoice (/mall/NewInvoiceActivity) as the order confirmation opens it. */
@RunWith(RobolectricTestRunner.class)
public class MallInvoiceTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        MallCartTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        // Clearing the user after every test keeps one test's login from leaking into the next,
        // since each test logs in again.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** From the cart to the confirmation with the invoice of the contract subject switched on. */
    private static MallConfirmOrderActivity confirmWithInvoice() throws Exception {
        MallCartTest.logIn("1001");
        MallModuleManager.openShopCart();
        ShopCartActivity cart = MallCartTest.followTo(ShopCartActivity.class);
        // The assertion fails unless waitFor sees the loaded total, so the settle button is only
        // pressed once the cart data has arrived.
        assertTrue(waitFor(() -> "¥1200.00".equals(((TextView) cart.findViewById(R.id.tv_amount_price)).getText().toString())));
        cart.findViewById(R.id.tv_balance).performClick();
        MallConfirmOrderActivity confirm = MallCartTest.followTo(MallConfirmOrderActivity.class);
        View screen = confirm.getWindow().getDecorView();
        // Waiting for the goods title makes sure the confirmation has its order data before the
        // invoice switch is pressed.
        assertTrue(waitFor(() -> textOf(screen).contains("商标注册申请")));
        confirm.findViewById(R.id.invoice_button).performClick();
        // The invoice title of the contract subject only appears once the switch is on; callers
        // rely on this state when they open the settings.
        assertTrue(waitFor(() -> textOf(screen).contains("发票抬头：北京示例科技有限公司")));
        return confirm;
    }

    private static NewInvoiceActivity openInvoiceSettings(MallConfirmOrderActivity confirm) {
        // Pressing the invoice type row starts the settings screen, and followTo hands back that
        // started NewInvoiceActivity.
        confirm.findViewById(R.id.invoice_type_title).performClick();
        return MallCartTest.followTo(NewInvoiceActivity.class);
    }

    @Test
    public void theInvoiceGoesByEmailAndIsSavedAtTheBackend() throws Exception {
        MallConfirmOrderActivity confirm = confirmWithInvoice();
        NewInvoiceActivity invoice = openInvoiceSettings(confirm);
        View form = invoice.getWindow().getDecorView();
        assertTrue(textOf(form).contains("北京示例科技有限公司"));
        // the subject is a company: its taxpayer number is shown
        assertTrue(textOf(form).contains("91110105MA01ABCD1X"));
        ((EditText) invoice.findViewById(R.id.accept_contract_name)).setText("赵六");
        ((EditText) invoice.findViewById(R.id.edit_emailOrPhone)).setText("zhaoliu@example.com");
        // Submitting with a name and an email address is the accepted path; the form closes itself
        // afterwards.
        invoice.findViewById(R.id.text_confirm_invoice).performClick();

        // A finishing form means the input passed its checks and the save went through, so the
        // backend can now be read.
        assertTrue(waitFor(invoice::isFinishing));
        String saved = MallRoutes.invoices("1001");
        // The saved payload is the failure message; both fields are matched as substrings of the
        // JSON text, so their order in it doesn't matter.
        assertTrue(saved, saved.contains("\"name\":\"赵六\"") && saved.contains("\"email\":\"zhaoliu@example.com\""));
        // the confirmation shows the new receiver
        View screen = confirm.getWindow().getDecorView();
        // The confirmation is still alive behind the form and is expected to update its receiver
        // line with the entered email.
        assertTrue(waitFor(() -> textOf(screen).contains("zhaoliu@example.com")));
    }

    @Test
    public void theContractSubjectOfTheOrderIsShown() throws Exception {
        MallConfirmOrderActivity confirm = confirmWithInvoice();
        // The contract row of the confirmation opens the subject's details; the subject is the one
        // confirmWithInvoice put on the invoice.
        confirm.findViewById(R.id.rl_have_used_contract).performClick();
        ShowUserInformation subject = MallCartTest.followTo(ShowUserInformation.class);
        View screen = subject.getWindow().getDecorView();
        assertTrue(textOf(screen).contains("公司(个体工商户)"));
        assertTrue(textOf(screen).contains("北京示例科技有限公司") && textOf(screen).contains("张三"));
        assertTrue(textOf(screen).contains("北京市朝阳区建国路88号"));
    }

    @Test
    public void aWrongPhoneNumberIsRefusedBeforeAnythingIsSent() throws Exception {
        MallConfirmOrderActivity confirm = confirmWithInvoice();
        NewInvoiceActivity invoice = openInvoiceSettings(confirm);
        // tap is used rather than performClick so the click debounce is reset and the main looper
        // idled, which lets the switch to phone delivery take effect before the field title is
        // read.
        MallOfflinePayTest.tap(invoice, R.id.rl_invoice_phone);
        assertEquals("接收人手机号码：", ((TextView) invoice.findViewById(R.id.text_emailOrPhone_title)).getText().toString());
        ((EditText) invoice.findViewById(R.id.accept_contract_name)).setText("赵六");
        ((EditText) invoice.findViewById(R.id.edit_emailOrPhone)).setText("12345");
        // The snapshot taken before submitting is compared afterwards: an equal value proves that
        // the rejected input sent nothing.
        String before = MallRoutes.invoices("1001");
        MallOfflinePayTest.tap(invoice, R.id.text_confirm_invoice);
        // String.valueOf turns a missing toast into the text null, so the assertion fails on a
        // readable value instead of a null.
        assertEquals("请输入正确手机号码", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The form stays open when the check fails, so the user can correct the number.
        assertFalse(invoice.isFinishing());
        assertEquals(before, MallRoutes.invoices("1001"));
    }
}
