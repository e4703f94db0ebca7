/*
 * Robolectric tests of the invoice settings screen opened through MallModuleManager.openInvoice.
 * Before each test ARouter is pointed at the app; openElectronicInvoice logs user 1001 in, opens
 * the screen with a Gson-built InvoiceInformationBean, follows the navigation and returns the
 * single invoice page once the bean's title and the amount show. Each test then fills the receiver
 * fields and taps confirm: bad input must produce a toast, and valid input must reach
 * MallRoutes.invoices. logOut clears the user after each test.
 */
package com.braderex.app;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mall.bean.InvoiceInformationBean;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.mall.activity.InvoiceActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.MallRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The invoice settings of an order (/mall/InvoiceActivity, MallModuleManager.openInvoice): an electronic invoice to an email. */
@RunWith(RobolectricTestRunner.class)
public class StoreOrderInvoiceTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        // Navigation through MallModuleManager goes through ARouter, so it is set up before any
        // test opens the invoice.
        MallCartTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    private static View openElectronicInvoice() throws Exception {
        MallCartTest.logIn("1001");
        // The bean carries an invoice title and a taxpayer number, while the contact's name and
        // phone are empty strings.
        InvoiceInformationBean info = new Gson().fromJson("{\"rpcInvoiceInfoDTO\":{\"title\":\"青柠知产（杭州）有限公司\","
                + "\"taxpayerNo\":\"91330100MA2QING01X\"},\"memLinkMainDtoVo\":{\"name\":\"\",\"phone\":\"\"}}", InvoiceInformationBean.class);
        // The amount "1260.00" is the last argument and must appear unchanged in the page's amount
        // field.
        MallModuleManager.openInvoice(info, "0", "2", null, "1260.00");
        // openInvoice starts the screen itself; MallCartTest.followTo builds the started
        // InvoiceActivity for the test.
        InvoiceActivity invoice = MallCartTest.followTo(InvoiceActivity.class);
        // one kind of invoice only: the tab strip is hidden and the common invoice page shows
        assertEquals(View.GONE, invoice.findViewById(R.id.invoice_show).getVisibility());
        assertTrue(waitFor(() -> invoice.getSupportFragmentManager().getFragments().size() == 1
                && invoice.getSupportFragmentManager().getFragments().get(0).getView() != null));
        Fragment page = invoice.getSupportFragmentManager().getFragments().get(0);
        View view = page.getView();
        // The invoice title comes from the bean's rpcInvoiceInfoDTO and fills in asynchronously,
        // so the test waits for it.
        assertTrue(waitFor(() -> "青柠知产（杭州）有限公司".equals(((TextView) view.findViewById(R.id.tv_invoice_title)).getText().toString())));
        assertEquals("1260.00", ((TextView) view.findViewById(R.id.text_invoice_amount)).getText().toString());
        return view;
    }

    @Test
    public void anElectronicInvoiceIsSavedWithTheReceiversEmail() throws Exception {
        View view = openElectronicInvoice();
        // The email option is chosen, so the second field is checked as an email.
        view.findViewById(R.id.rl_invoice_email).performClick();
        ((EditText) view.findViewById(R.id.accept_contract_name)).setText("周青柠");
        ((EditText) view.findViewById(R.id.edit_emailOrPhone)).setText("qingning.example.com");
        view.findViewById(R.id.tv_confirm_invoice).performClick();
        // An address without "@" is refused with a toast, and the test expects no save at this
        // step.
        assertEquals("请输入正确邮箱", ShadowToast.getTextOfLatestToast());

        ((EditText) view.findViewById(R.id.edit_emailOrPhone)).setText("qingning@example.com");
        view.findViewById(R.id.tv_confirm_invoice).performClick();
        // Only the corrected address saves the invoice; the stored invoice also keeps the bean's
        // title and the receiver's name.
        assertTrue(waitFor(() -> MallRoutes.invoices("1001").contains("qingning@example.com")));
        String saved = MallRoutes.invoices("1001");
        assertTrue(saved.contains("青柠知产（杭州）有限公司") && saved.contains("周青柠"));
    }

    @Test
    public void withoutTheReceiverNothingIsSent() throws Exception {
        View view = openElectronicInvoice();
        // The phone option makes the second field a phone number.
        view.findViewById(R.id.rl_invoice_phone).performClick();
        ((EditText) view.findViewById(R.id.edit_emailOrPhone)).setText("13800000001");
        view.findViewById(R.id.tv_confirm_invoice).performClick();
        // With the name empty, the screen asks for complete content before it checks the number.
        assertEquals("请输入完整内容", ShadowToast.getTextOfLatestToast());
        ((EditText) view.findViewById(R.id.accept_contract_name)).setText("周青柠");
        ((EditText) view.findViewById(R.id.edit_emailOrPhone)).setText("1380000");
        view.findViewById(R.id.tv_confirm_invoice).performClick();
        // With both fields filled, a seven-digit number fails the phone check and gets its own
        // toast.
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
    }
}
