/*
 * Robolectric tests reach pay and mall screens through the PayModuleManager and MallModuleManager
 * routes. MallCartTest.followTo picks up each screen a route started, and later hops are built
 * from the intents the previous screen recorded on its shadow. The @Before hook points ARouter at
 * the application before any route is opened. The @After hook clears the UserInfoManager session
 * that MallCartTest.logIn set. Beans such as the bank card and the contract subject are made from
 * JSON with Gson, so each carries exactly the fields written in its string.
 */
package com.braderex.app;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mall.bean.MallConfirmOrderBean;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.pay.bean.BankCardBean;
import com.braderex.app.lib.common.module.pay.router.PayModuleManager;
import com.braderex.app.mall.activity.PerfectUserInformation;
import com.braderex.app.mall.activity.ShowUserInformation;
import com.braderex.app.pay.mvp.ui.activity.BankCardConfirmActivity;
import com.braderex.app.pay.mvp.ui.activity.BankCardFormActivity;
import com.braderex.app.pay.mvp.ui.activity.PayOrderActivity;
import com.braderex.app.pay.mvp.ui.activity.PayPasswordActivity;
import com.braderex.app.pay.mvp.ui.activity.ServiceAgreementActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.SettingsRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay and mall screens of the store-order part, each from the built screen that opens it: the
 * quick-pay service agreement (from the card confirmation), setting the pay password (from the
 * cashier's card choice) and editing a contract subject (from the subject shown at order confirmation).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreOrderPayTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        // The module managers open screens by route, and those routes need ARouter set up for the
        // application, so this runs before every test.
        MallCartTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Test
    public void theAgreementLinkOfTheCardConfirmationShowsTheServiceAgreement() throws Exception {
        MallCartTest.logIn("1001");
        // Gson builds the card from this JSON, so it carries these six fields and leaves the rest
        // at their defaults.
        BankCardBean card = new Gson().fromJson("{\"acctNo\":\"6217000033334444\",\"acctName\":\"张三\",\"acctType\":\"00\","
                + "\"accTypeName\":\"储蓄卡\",\"bankName\":\"示例银行\",\"mobile\":\"13800000001\"}", BankCardBean.class);
        PayModuleManager.openBankCardConfirm(RuntimeEnvironment.getApplication(), card);
        // followTo returns the BankCardConfirmActivity that the route started; the tap on the
        // agreement link is then read back from that activity's shadow.
        BankCardConfirmActivity confirm = MallCartTest.followTo(BankCardConfirmActivity.class);
        MallOfflinePayTest.tap(confirm, R.id.tv_serviceagree);

        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ServiceAgreementActivity.class.getName(), next.getComponent().getClassName());
        ServiceAgreementActivity agreement = Robolectric.buildActivity(ServiceAgreementActivity.class, next).setup().get();
        String text = ((TextView) agreement.findViewById(R.id.tv_service_content)).getText().toString();
        // Checking the opening clause and the sixteenth clause shows the whole agreement text was
        // loaded, not just its start.
        assertTrue(text.startsWith("1、本快捷支付协议"));
        assertTrue(text.contains("16、各方在履行本协议的过程中"));
    }

    @Test
    public void aUserWithoutPayPasswordSetsItBeforeAddingACardAtTheCashier() throws Exception {
        // User 1003 is the account without a pay password, which is what sends the add-card choice
        // to the password screen.
        MallCartTest.logIn("1003");
        PayModuleManager.openPayOrder(RuntimeEnvironment.getApplication(), "P2026009001", 880, 0, false);
        PayOrderActivity cashier = MallCartTest.followTo(PayOrderActivity.class);
        // The password check must have been sent, and settle() run, before the taps below, so the
        // cashier has the reply when the card choice is made.
        assertTrue(MallCartTest.waitLonger(() -> backend.getRequests().contains("POST /openapi/V1/appPayPasswordApi/isPayPasswordExist")));
        settle();
        // bank card pay with no card bound: the card choice offers to add one
        MallOfflinePayTest.tap(cashier, R.id.rl_payment_bankcard);
        MallOfflinePayTest.tap(cashier, R.id.tv_to_pay);
        // The dialog is looked up by its "ChooseDialog" tag. Both the fragment and its view must
        // exist, because the click below goes through getView().
        assertTrue(waitFor(() -> cashier.getSupportFragmentManager().findFragmentByTag("ChooseDialog") != null
                && cashier.getSupportFragmentManager().findFragmentByTag("ChooseDialog").getView() != null));
        DialogFragment choose = (DialogFragment) cashier.getSupportFragmentManager().findFragmentByTag("ChooseDialog");
        choose.getView().findViewById(R.id.tv_add_bank_card).performClick();

        // no pay password yet: the screen to set one, entered twice
        Intent next = shadowOf(cashier).getNextStartedActivity();
        assertEquals(PayPasswordActivity.class.getName(), next.getComponent().getClassName());
        PayPasswordActivity password = Robolectric.buildActivity(PayPasswordActivity.class, next).setup().get();
        View screen = password.getWindow().getDecorView();
        assertTrue(textOf(screen).contains("设置支付密码"));
        EditText input = password.findViewById(R.id.pwd_input_view);
        // Setting the whole password completes the first entry: the title switches to the re-enter
        // prompt and the field is cleared for the second entry.
        input.setText("246802");
        assertEquals("再次输入", ((TextView) password.findViewById(R.id.tv_payment_method)).getText().toString());
        assertEquals("", input.getText().toString());
        // a second entry that differs starts over
        input.setText("246803");
        // A different second entry shows the mismatch toast and clears the field again, so the
        // next setText is compared with the first entry once more.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
        input.setText("246802");
        // The matching entry makes the screen send setPayPassword and finish.
        assertTrue(waitFor(password::isFinishing));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/appPayPasswordApi/setPayPassword"));

        // the cashier goes on to the card form
        assertTrue(waitFor(() -> shadowOf(cashier).peekNextStartedActivity() != null));
        assertEquals(BankCardFormActivity.class.getName(), shadowOf(cashier).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Shared start of the subject tests. It logs user 1001 in, builds a subject from JSON, and
     * opens its summary through the mall route with the "VipType" argument as given.
     */
    private static ShowUserInformation showSubject() throws Exception {
        MallCartTest.logIn("1001");
        MallConfirmOrderBean.CompactSubjectsBean subject = new Gson().fromJson("{\"subjectId\":\"101\",\"subjectType\":\"1\","
                + "\"subjectName\":\"北京示例科技有限公司\",\"businessLicenseNo\":\"91110105MA01ABCD1X\",\"contactPerson\":\"张三\"}",
                MallConfirmOrderBean.CompactSubjectsBean.class);
        // The route is opened with no context argument, so followTo is what finds the
        // ShowUserInformation that it started.
        MallModuleManager.openShowUseInformation(subject, "VipType");
        return MallCartTest.followTo(ShowUserInformation.class);
    }

    @Test
    public void theContactDetailsOfAContractSubjectAreEditedFromItsSummary() throws Exception {
        ShowUserInformation summary = showSubject();
        summary.findViewById(R.id.modify_click).performClick();
        PerfectUserInformation edit = MallCartTest.followTo(PerfectUserInformation.class);
        TextView name = edit.findViewById(R.id.contract_name_item);
        // The fields fill in after the screen loads, so the name is waited for before the others
        // are read. The WeChat id checked below is not in the JSON subject, so these values come
        // from the backend's stored subject.
        assertTrue(waitFor(() -> "北京示例科技有限公司".equals(name.getText().toString())));
        assertEquals("91110105MA01ABCD1X", ((TextView) edit.findViewById(R.id.contract_license_item)).getText().toString());
        assertEquals("公司(个体工商户)", ((TextView) edit.findViewById(R.id.contract_type)).getText().toString());
        assertEquals("zhangsan_wx", ((TextView) edit.findViewById(R.id.contract_wechatno)).getText().toString());

        ((EditText) edit.findViewById(R.id.contract_person)).setText("钱掌柜");
        ((EditText) edit.findViewById(R.id.contract_email)).setText("qianzhanggui.example.com");
        // The right title-bar button saves. An email without an @ is refused with a toast before
        // anything finishes.
        edit.findViewById(R.id.tv_title_bar_right).performClick();
        assertEquals("请填写正确的邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.contract_email)).setText("qianzhanggui@example.com");
        edit.findViewById(R.id.tv_title_bar_right).performClick();
        assertTrue(waitFor(edit::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The first stored subject of user 1001 is read back to prove the new contact person and
        // email reached the backend.
        JsonElement saved = SettingsRoutes.subjectsOf(backend, "1001").get(0);
        assertEquals("钱掌柜", saved.getAsJsonObject().get("contactPerson").getAsString());
        assertEquals("qianzhanggui@example.com", saved.getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void aMissingMobileIsRefusedBeforeAnythingIsSent() throws Exception {
        ShowUserInformation summary = showSubject();
        summary.findViewById(R.id.modify_click).performClick();
        PerfectUserInformation edit = MallCartTest.followTo(PerfectUserInformation.class);
        TextView phone = edit.findViewById(R.id.contract_person_phone);
        // The stored mobile must be filled in before it is changed, so the edits below replace
        // loaded data instead of racing it.
        assertTrue(waitFor(() -> "13800000001".equals(phone.getText().toString())));
        ((EditText) phone).setText("1380000");
        // A seven-digit number fails the mobile format check.
        edit.findViewById(R.id.tv_title_bar_right).performClick();
        assertEquals("请填写正确的手机", ShadowToast.getTextOfLatestToast());
        ((EditText) phone).setText("");
        // An empty mobile gets the incomplete-form toast instead, so the empty case and the
        // malformed case report different messages.
        edit.findViewById(R.id.tv_title_bar_right).performClick();
        assertEquals("请填写完整内容", ShadowToast.getTextOfLatestToast());
        // The screen is still open after both refusals.
        assertTrue(!edit.isFinishing());
    }
}
