/*
 * Robolectric tests that drive the wallet's bank-card binding screens end to end against the test
 * backend. Each test opens the wallet as a user with no card, follows its tip dialog to the bind
 * form, then fills it through openBindForm and pickBankAndArea. Personal cards go straight to the
 * audit result. Company accounts go through openTransferCodeForm, where the wallet later asks for
 * the code of the transfer. The ARouter context and the synced city list set up in resetMemberData
 * must exist before any form opens, because the area picker reads that list.
 */
package com.braderex.app;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.map.provider.MapModuleProviderManager;
import com.braderex.app.map.city.service.CityListIntentService;

import member.wallet.mvp.ui.activity.AccountManagerActivity;
import member.wallet.mvp.ui.activity.AuditResultActivity;
import member.wallet.mvp.ui.activity.BindBankInfoActivity;
import member.wallet.mvp.ui.activity.CompanyAuditSubmitActivity;
import member.wallet.mvp.ui.activity.HuijuWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding the wallet's withdrawal bank card (personal card, company account with its transfer code). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberBankCardTest extends AppTestSupport {

    @Before
    public void resetMemberData() throws Exception {
        // Resets the seeded member data, so each test sees users 1011 and 1005 without a bound
        // card.
        MemberTest.freshState();
        // Points ARouter's internal launcher at this test application through reflection, so
        // routes opened from the wallet's screens have a context to start activities from.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // the area list the app syncs at start (the province/city picker reads it)
        Robolectric.buildIntentService(CityListIntentService.class).create().startCommand(0, 1);
        // Waits until the service has filled the city list; opening the area picker before then
        // would leave its province wheel without the entries pickBankAndArea selects.
        assertTrue(waitFor(() -> MapModuleProviderManager.getCityListProvider().getCityList() != null
                && !MapModuleProviderManager.getCityListProvider().getCityList().isEmpty()));
    }

    @After
    public void logOut() {
        // Clears the logged-in user so the next test starts logged out.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** The wallet of a user whose card is missing -> its tip -> the bind form, filled with the real name. */
    private static BindBankInfoActivity openBindForm(String userId, String name, String holder) throws Exception {
        // Opening the wallet of a user without a card pops the tip dialog; the wait below holds
        // until that dialog shows its certification prompt.
        HuijuWalletActivity wallet = MemberTest.openWallet(userId, name);
        assertTrue(waitFor(() -> MemberOrderDetailTest.isDialogShowing()
                && textOf(MemberOrderDetailTest.latestDialog()).contains("请填写认证信息")));
        // Follows the tip's confirm button to the form; follow returns the started activity of the
        // given class.
        BindBankInfoActivity form = MemberOrderDetailTest.follow(
                MemberOrderDetailTest.latestDialog().findViewById(R.id.text_tips_sure), BindBankInfoActivity.class);
        // The form fills the holder row asynchronously, so this waits for it. For a company the
        // holder is the full registered name, not the display name passed to openWallet.
        assertTrue(waitFor(() -> holder.equals(input(form, R.id.layout_bank_name).getText().toString())));
        return form;
    }

    /**
     * Every row is the same included layout, so the edit field is looked up inside the given row;
     * searching the whole form by edit_input_content would return the first row's field.
     */
    private static EditText input(BindBankInfoActivity form, int row) {
        return form.findViewById(row).findViewById(R.id.edit_input_content);
    }

    /** Picks the bank from the popup of the bank list, and 广东省 深圳 in the area picker. */
    private static void pickBankAndArea(BindBankInfoActivity form, String bank) throws Exception {
        // Opens the bank list popup and waits until the wanted bank is among its rows.
        form.findViewById(R.id.rl_bank_name).performClick();
        assertTrue(waitFor(() -> MemberOrderDetailTest.isDialogShowing()
                && textOf(MemberOrderDetailTest.latestDialog()).contains(bank)));
        RecyclerView banks = MemberOrderDetailTest.latestDialog().findViewById(R.id.rv_dialog_bank);
        View row = null;
        // Scans only the rows the RecyclerView has laid out; if several match, the last one is
        // kept.
        for (int i = 0; i < banks.getChildCount(); i++) {
            if (textOf(banks.getChildAt(i)).contains(bank)) {
                row = banks.getChildAt(i);
            }
        }
        row.performClick();
        // The chosen bank must show on the form at once, with no wait.
        assertEquals(bank, ((TextView) form.findViewById(R.id.text_bank_bankName)).getText().toString());

        form.findViewById(R.id.rl_bank_address).performClick();
        // The area picker is a plain dialog, so the latest dialog from ShadowDialog is taken and
        // checked by its title text.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing() && textOf(picker.getWindow().getDecorView()).contains("城市选择"));
        List<NumberPicker> wheels = new ArrayList<>();
        // Collects the wheels depth-first in view order, so index 0 is the province wheel.
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(1); // 北京市, 广东省
        ArrayList<View> submit = new ArrayList<>();
        // The confirm button is found by its visible text because the picker gives it no id used
        // here.
        picker.getWindow().getDecorView().findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();
        // With the province wheel at index 1 and the city wheel left at its first entry, the form
        // shows the two names joined without a separator.
        assertEquals("广东省深圳", ((TextView) form.findViewById(R.id.text_bank_address)).getText().toString());
        // a user's next tap comes after the main thread turned (ButterKnife's debouncer re-enables then)
        waitFor(() -> true);
    }

    /**
     * Recursive walk: a NumberPicker is added and not searched further, any other ViewGroup has
     * each child visited in order, and plain views are ignored.
     */
    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void aPersonalCardIsBoundAndBecomesTheReceivingAccount() throws Exception {
        BindBankInfoActivity form = openBindForm("1011", "钱八", "钱八");
        // A personal holder's ID number is masked down to its first two and last two characters.
        assertEquals("11 ************** 34", input(form, R.id.layout_bank_idCard).getText().toString());
        pickBankAndArea(form, "中国工商银行");
        input(form, R.id.layout_bank_cardNo).setText("6222020200112233446");
        input(form, R.id.layout_bank_subbranch).setText("天河北支行");
        // A card that passes the check is approved on submit, and the result page opens directly.
        AuditResultActivity result = MemberOrderDetailTest.follow(form.findViewById(R.id.text_bank_submit), AuditResultActivity.class);
        assertTrue(textOf(result.getWindow().getDecorView()).contains("资金账户认证通过"));

        // the wallet is usable now, and its receiving account is the card
        HuijuWalletActivity wallet = Robolectric.buildActivity(HuijuWalletActivity.class).setup().get();
        assertTrue(waitFor(() -> wallet.findViewById(R.id.rl_wallet_account).isEnabled()));
        AccountManagerActivity account = MemberTest.tapAndFollow(wallet, R.id.rl_wallet_account, AccountManagerActivity.class);
        View page = account.getWindow().getDecorView();
        // The account page masks the card. For 6222020200112233446 it keeps the first four and
        // last three digits, which gives 6222 **** **** 446.
        assertTrue(waitFor(() -> textOf(page).contains("中国工商银行") && textOf(page).contains("6222 **** **** 446")));
    }

    @Test
    public void aCardNumberWithAWrongCheckDigitFailsTheAudit() throws Exception {
        BindBankInfoActivity form = openBindForm("1011", "钱八", "钱八");
        pickBankAndArea(form, "招商银行");
        // This number differs from the accepted one in its last digit only, and the audit fails on
        // it.
        input(form, R.id.layout_bank_cardNo).setText("6222020200112233440");
        input(form, R.id.layout_bank_subbranch).setText("天河北支行");
        AuditResultActivity result = MemberOrderDetailTest.follow(form.findViewById(R.id.text_bank_submit), AuditResultActivity.class);
        assertTrue(textOf(result.getWindow().getDecorView()).contains("认证失败"));
        // try again: back to the form
        MemberOrderDetailTest.follow(result.findViewById(R.id.text_personal_again), BindBankInfoActivity.class);
    }

    @Test
    public void aShortCardNumberIsRefusedBeforeAnyRequest() throws Exception {
        BindBankInfoActivity form = openBindForm("1011", "钱八", "钱八");
        pickBankAndArea(form, "招商银行");
        // Only 15 digits, against the 19 of the accepted number.
        input(form, R.id.layout_bank_cardNo).setText("622202020011223");
        input(form, R.id.layout_bank_subbranch).setText("天河北支行");
        form.findViewById(R.id.text_bank_submit).performClick();
        // Gives the main thread a turn so the click's toast is posted before it is read.
        waitFor(() -> true);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        // The form refuses the number locally: the bind request never reaches the backend.
        assertTrue(!backend.getRequests().contains("POST /openapi/V1/wallet/appBankcardInfo"));
    }

    /** A company account submitted for binding, then the wallet's form for the code of the transfer to it. */
    private static CompanyAuditSubmitActivity openTransferCodeForm() throws Exception {
        // User 1005 is a company, and its holder row is filled with the full registered name.
        BindBankInfoActivity form = openBindForm("1005", "赵六科技", "赵六科技有限公司");
        // Unlike the personal ID in the first test, the company's registration code is shown
        // unmasked.
        assertEquals("91440300MA5D000005", input(form, R.id.layout_bank_idCard).getText().toString());
        pickBankAndArea(form, "中国建设银行");
        input(form, R.id.layout_bank_cardNo).setText("6222020200112233446");
        input(form, R.id.layout_bank_subbranch).setText("深南支行");
        // Submitting a company account opens the submitted page instead of an audit result.
        CompanyAuditSubmitActivity submitted = MemberOrderDetailTest.follow(form.findViewById(R.id.text_bank_submit),
                CompanyAuditSubmitActivity.class);
        View page = submitted.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(page).contains("赵六科技有限公司") && textOf(page).contains("中国建设银行")));

        // back in the wallet: the transfer was made, the code of its note is asked for
        Robolectric.buildActivity(HuijuWalletActivity.class).setup();
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CompanyAuditSubmitActivity.class.getName(), next.getComponent().getClassName());
        CompanyAuditSubmitActivity verify = Robolectric.buildActivity(CompanyAuditSubmitActivity.class, next).setup().get();
        assertTrue(textOf(verify.getWindow().getDecorView()).contains("验证码"));
        // The pass layout holds the code entry on this page.
        assertEquals(View.VISIBLE, verify.findViewById(R.id.layout_audit_pass).getVisibility());
        assertTrue(waitFor(() -> textOf(verify.getWindow().getDecorView()).contains("赵六科技有限公司")));
        return verify;
    }

    @Test
    public void aCompanyAccountIsBoundWithTheCodeOfItsTransfer() throws Exception {
        CompanyAuditSubmitActivity verify = openTransferCodeForm();
        ((EditText) verify.findViewById(R.id.edit_submit_code)).setText("000000");
        verify.findViewById(R.id.text_audit_submit).performClick();
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) verify.findViewById(R.id.edit_submit_code)).setText("357913");
        // The right code completes the audit and leads to the same pass page as a personal card.
        AuditResultActivity result = MemberOrderDetailTest.follow(verify.findViewById(R.id.text_audit_submit), AuditResultActivity.class);
        assertTrue(textOf(result.getWindow().getDecorView()).contains("资金账户认证通过"));
        HuijuWalletActivity wallet = Robolectric.buildActivity(HuijuWalletActivity.class).setup().get();
        // The withdraw row is enabled only for a wallet whose account is bound.
        assertTrue(waitFor(() -> wallet.findViewById(R.id.rl_wallet_money).isEnabled()));
    }

    @Test
    public void aFailedCodeRequestTellsTheUserWhy() throws Exception {
        CompanyAuditSubmitActivity verify = openTransferCodeForm();
        // Ends the session at the backend only. The app still believes it is logged in and sends
        // the request, so the backend's refusal reaches the user as a toast.
        LoginTest.endSessionAtTheBackend();
        ((EditText) verify.findViewById(R.id.edit_submit_code)).setText("357913");
        verify.findViewById(R.id.text_audit_submit).performClick();
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/wallet/validateCard")));
        assertTrue(waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
    }
}
