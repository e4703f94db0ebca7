/*
 * Checks that adding a bank card without a pay password first sets one by SMS code. The test logs
 * in as member 1011 and goes from the personal tab to funds, then to the card list. It waits for
 * the card list's password check, then taps the card button, which must start
 * SetPayPasswordActivity with pageType 1. It fills in the phone and asks for a code. A wrong code
 * gives an error toast and leaves the form open. The right code finishes the form, and the card
 * list then starts BankCardFormActivity.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.pay.mvp.ui.activity.BankCardFormActivity;
import com.braderex.app.pay.mvp.ui.activity.BankCardListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import member.mine.mvp.ui.activity.FundsManagementActivity;
import member.wallet.mvp.ui.activity.SetPayPasswordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay password set by the SMS code of the phone, as adding a bank card asks for it (pageType 1). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberVerifyPayPasswordTest extends AppTestSupport {

    @Before
    public void freshData() throws Exception {
        MemberTest.freshState();
        // Runs after the data reset and before every test.
        SettingsTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * Each row of the form holds its own edit_input_content field. The lookup therefore starts
     * from the row id, not from the whole screen.
     */
    private static EditText input(SetPayPasswordActivity form, int row) {
        return form.findViewById(row).findViewById(R.id.edit_input_content);
    }

    @Test
    public void aCardWithoutPayPasswordAsksForOneByTheSmsCode() throws Exception {
        LoginTest.logIn("1011");
        View screen = MemberTest.openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("钱八")));
        FundsManagementActivity funds = MemberTest.tapAndFollow(screen, R.id.text_mine_bankcard, FundsManagementActivity.class);
        BankCardListActivity cards = MemberTest.tapAndFollow(funds, R.id.ll_funds_bank, BankCardListActivity.class);
        // The card button is tapped only after the isPayPasswordExist request appears in the
        // request log.
        assertTrue(waitFor(() -> backend.getRequests().stream().anyMatch(r -> r.endsWith("appPayPasswordApi/isPayPasswordExist"))));
        LoginTest.click(cards, R.id.tv_modify_bankCard);
        // The intent is taken from the card list's own shadow, because that activity started it.
        Intent next = shadowOf(cards).getNextStartedActivity();
        assertEquals(SetPayPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The default is 0, so a missing extra fails this check as well as a wrong value.
        assertEquals(1, next.getIntExtra("pageType", 0));
        SetPayPasswordActivity form = Robolectric.buildActivity(SetPayPasswordActivity.class, next).setup().get();
        // With pageType 1 the submit button reads "确认".
        assertEquals("确认", ((TextView) form.findViewById(R.id.text_password_submit)).getText().toString());

        input(form, R.id.layout_password_phone).setText("13800000011");
        LoginTest.click(form, R.id.text_password_getCode);
        // A disabled get-code button is taken as a sign that the code was sent. On failure the
        // message shows the requests and the latest toast.
        boolean sent = waitFor(() -> !form.findViewById(R.id.text_password_getCode).isEnabled());
        assertTrue(backend.getRequests() + " " + ShadowToast.getTextOfLatestToast(), sent);
        input(form, R.id.layout_password_pwd).setText("246813");
        input(form, R.id.layout_password_verify).setText("246813");
        ((EditText) form.findViewById(R.id.edit_password_code)).setText("111111");
        LoginTest.click(form, R.id.text_password_submit);
        // The error toast "短信验证码错误" must be the latest toast shown.
        assertTrue(waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) form.findViewById(R.id.edit_password_code)).setText("357913");
        LoginTest.click(form, R.id.text_password_submit);
        assertTrue(waitFor(form::isFinishing));
        // the card list goes on to the card form
        assertTrue(waitFor(() -> shadowOf(cards).peekNextStartedActivity() != null));
        // The queued intent is taken, and its class must be BankCardFormActivity.
        assertEquals(BankCardFormActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }
}
