/*
 * Tests the member centre of the newer MainActivity under Robolectric against the test backend. It
 * also provides helpers the other member tests reuse: freshState re-seeds the backend and the
 * EventBus, openPersonalTab opens the personal tab, tapAndFollow taps a view and builds the screen
 * started, and openWallet logs in and walks to the wallet. Each test logs a seeded user in, or
 * none for the guest case, and opens the personal tab. It then follows one entry to orders,
 * evaluations, the wallet, withdrawal, records or demands, and checks the text shown and the
 * backend requests made. The main-tab test checks that pages dropped by the pager are built again
 * on return.
 */
package com.braderex.app;

import backend.MemberRoutes;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.view.View;
import android.widget.RadioButton;

import com.braderex.app.demandcentre.activity.DemandActivity;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.module.main.mvp.ui.activity.MainActivity;
import com.braderex.app.module.main.mvp.ui.fragment.ToolsFragment;

import member.mine.mvp.ui.activity.EvaluateDetailsActivity;
import member.mine.mvp.ui.activity.FundsManagementActivity;
import member.mine.mvp.ui.activity.MyEvaluateActivity;
import member.minewallet.mvp.ui.activity.MineWalletActivity;
import member.minewallet.mvp.ui.activity.WithdrawalActivity;
import member.minewallet.mvp.ui.activity.WithdrawalResultActivity;
import member.transactionrecord.mvp.ui.activity.TransactionRecordDetailActivity;
import member.wallet.mvp.ui.activity.HuijuWalletActivity;
import member.mine.mvp.ui.activity.OrderListActivity;
import member.mine.mvp.ui.fragment.AllOrdersFragment;
import member.mine.mvp.ui.fragment.EvaluateListFragment;
import member.mine.mvp.ui.fragment.PersonFragment;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member centre: the personal tab of MainActivity and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that the lists lay out all their rows
@Config(qualifiers = "w360dp-h2400dp")
public class MemberTest extends AppTestSupport {

    /**
     * ARouter keeps the context of its first init for the whole JVM: the screens it opens without
     * a context (openEvaluateDetails ...) must start from this test's application.
     */
    @org.junit.Before
    public void routeFromThisApplication() throws Exception {
        // Resets backend data and the EventBus before the ARouter context is replaced.
        freshState();
        // The context is a private static field of ARouter's internal class, so it is found by
        // name and made accessible; the static field takes null as its target.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        context.setAccessible(true);
        // Without this, routes opened with no context would start from the application of the
        // first test in the JVM, and this test's queue would never see them.
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * A test starts from the seeded member data, and with a new default EventBus: the screens of
     * the tests before stay registered on the old one (as in a new process on a device).
     */
    static void freshState() throws Exception {
        // Re-seeds the member data, so balances, passwords and phones changed by earlier tests are
        // back to their starting values.
        MemberRoutes.reset();
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Setting the static instance to null makes the next EventBus.getDefault() build a fresh
        // bus, so the old screens' subscribers no longer receive events.
        bus.set(null, null);
    }

    @After
    public void logOut() {
        // Clears the logged-in user, so the next test, or the guest test, starts logged out.
        UserInfoManager.getInstance().clearUserInfo();
    }

    /**
     * The MainActivity of the latest openPersonalTab call, which the waits inside that method
     * read; each call replaces it.
     */
    private static MainActivity main;

    /** Opens MainActivity and its personal tab; returns the screen. */
    static View openPersonalTab() throws Exception {
        // setup() runs the activity through create, start and resume, and its first tab starts
        // loading.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the other tabs join the pager once the home page is up
        assertTrue(waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ToolsFragment && f.getView() != null)));
        ((RadioButton) main.findViewById(R.id.rb_personal)).performClick();
        // The personal tab counts as open once its fragment exists and has a view; checking
        // existence alone could pass before its views are inflated.
        assertTrue(waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof PersonFragment && f.getView() != null)));
        // The decor view covers the whole window, so textOf sees every fragment's text.
        return main.getWindow().getDecorView();
    }

    @Test
    public void personalTabShowsTheLoggedInUsersDetails() throws Exception {
        // User 1001 has a nickname and a growth value of 120 in the seeded data.
        LoginTest.logIn("1001");
        View screen = openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("张三的店") && textOf(screen).contains("成长值：120")));
        // The personal details come from userDetailV2, so the shown text is backend data, not a
        // cached value.
        assertTrue(backend.getRequests().contains("POST /openapi/V1/memberapi/userDetailV2"));
        // the logged-in page hides the log-in and register links
        assertTrue(!textOf(screen).contains("hi！欢迎您～"));
    }

    @Test
    public void personalTabFallsBackToTheLoginNameWithoutANickname() throws Exception {
        // User 1003 has no nickname, so the login name is shown instead, with a growth value of 0.
        LoginTest.logIn("1003");
        View screen = openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("wang_wu") && textOf(screen).contains("成长值：0")));
    }

    @Test
    public void personalTabOfAGuestOffersLogInAndRegister() throws Exception {
        // With no one logged in, the tab shows the log-in and register links and no growth value.
        View screen = openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("登录") && textOf(screen).contains("注册")));
        assertTrue(!textOf(screen).contains("成长值"));
    }

    /** Taps a view of the personal tab and starts the screen it asks for. */
    static <T extends Activity> T tapAndFollow(Activity host, int id, Class<T> expected) throws Exception {
        // Searches the host's whole window for the view, by way of the View overload.
        return tapAndFollow(host.getWindow().getDecorView(), id, expected);
    }

    static <T extends Activity> T tapAndFollow(View screen, int id, Class<T> expected) throws Exception {
        // The click may start the next screen only after an answer arrives, so the following wait
        // polls the application's queue.
        screen.findViewById(id).performClick();
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity below removes
        // it, so a later call sees only newer starts.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Compares class names, so the test fails plainly when the tap opens the wrong screen.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The screen is built from the started intent, so it receives the extras the tap put on
        // it.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void myOrdersListsTheBuyersOrdersAndFiltersByTab() throws Exception {
        LoginTest.logIn("1001");
        View screen = openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("张三的店")));
        // rl_mine_order is the buyer's order entry; ll_order in the seller test opens the same
        // list for the shop.
        OrderListActivity orders = tapAndFollow(screen, R.id.rl_mine_order, OrderListActivity.class);
        View list = orders.getWindow().getDecorView();
        // tab "全部": every order of the user, each with its state and total
        boolean shown = waitFor(() -> textOf(list).contains("商标注册申请") && textOf(list).contains("发明专利代理"));
        // The text and the request list form the failure message, so a missing row shows what was
        // loaded.
        assertTrue(textOf(list) + backend.getRequests(), shown);
        assertTrue(textOf(list).contains("待支付") && textOf(list).contains("进行中") && textOf(list).contains("¥1200.00"));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/orderapi/orderBuyerList"));
        // tab "已取消" (status 5) shows the cancelled order only
        ViewPager pager = orders.findViewById(R.id.vp_content);
        // Index 4 is the fifth tab; its fragment is identified by the requestType argument 5, not
        // by position.
        pager.setCurrentItem(4);
        // The right fragment is chosen by its requestType argument, because the pager keeps
        // several list fragments alive at once.
        assertTrue(waitFor(() -> orders.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AllOrdersFragment && f.getArguments().getInt("requestType") == 5 && f.getView() != null
                        && textOf(f.getView()).contains("名片设计") && !textOf(f.getView()).contains("发明专利代理"))));
        assertTrue(backend.getRequests().size() > 0);
    }

    @Test
    public void anUnpaidOrderPastItsDayOffersNoPayment() throws Exception {
        LoginTest.logIn("1001");
        View screen = openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("张三的店")));
        OrderListActivity orders = tapAndFollow(screen, R.id.rl_mine_order, OrderListActivity.class);
        View list = orders.getWindow().getDecorView();
        // the unpaid order was placed more than 24 hours ago
        assertTrue(waitFor(() -> textOf(list).contains("支付剩余时间：订单已过期!")));
        assertTrue(textOf(list), !textOf(list).contains("去支付"));
    }

    @Test
    public void sellerOrdersListTheOrdersOfTheUsersShop() throws Exception {
        LoginTest.logIn("1001");
        View screen = openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("张三的店")));
        // ll_order opens the seller's list of orders placed with the user's shop, loaded from
        // sellerListOrders.
        OrderListActivity orders = tapAndFollow(screen, R.id.ll_order, OrderListActivity.class);
        View list = orders.getWindow().getDecorView();
        boolean shown = waitFor(() -> textOf(list).contains("版权登记服务") && textOf(list).contains("商标续展"));
        assertTrue(textOf(list) + backend.getRequests(), shown);
        // "王五" is the buyer of the shop's orders and is shown on the rows.
        assertTrue(textOf(list).contains("王五"));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/orderapi/sellerListOrders"));
    }

    @Test
    public void aUserWithoutOrdersSeesTheEmptyList() throws Exception {
        LoginTest.logIn("1003");
        View screen = openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("wang_wu")));
        OrderListActivity orders = tapAndFollow(screen, R.id.rl_mine_order, OrderListActivity.class);
        View list = orders.getWindow().getDecorView();
        // User 1003 has no buyer orders, so the list shows its empty text.
        assertTrue(waitFor(() -> textOf(list).contains("暂无订单")));
    }

    @Test
    public void myEvaluationsShowTheBuyersEvaluationWithTheSellersReply() throws Exception {
        LoginTest.logIn("1001");
        View screen = openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("张三的店")));
        MyEvaluateActivity evaluations = tapAndFollow(screen, R.id.rl_mine_evaluate, MyEvaluateActivity.class);
        View list = evaluations.getWindow().getDecorView();
        // The buyer's own evaluation text, the seller's reply and the goods name all come from
        // myCommentCenter.
        assertTrue(waitFor(() -> textOf(list).contains("设计很用心，修改及时")));
        assertTrue(textOf(list).contains("感谢您的认可") && textOf(list).contains("商品名称：LOGO设计"));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/commentapi/myCommentCenter"));
    }

    @Test
    public void evaluationsReceivedAsSellerHideAMissingReply() throws Exception {
        LoginTest.logIn("1001");
        View screen = openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("张三的店")));
        // the resource page's evaluation entry opens the seller's evaluations
        MyEvaluateActivity evaluations = tapAndFollow(screen, R.id.ll_evaluate, MyEvaluateActivity.class);
        View list = evaluations.getWindow().getDecorView();
        ViewPager pager = evaluations.findViewById(R.id.vp_content);
        // Index 1 is the second tab, which lists evaluations received as seller.
        pager.setCurrentItem(1);
        // tab "我收到的" (type 3): the evaluation of the user's shop, not yet replied to
        assertTrue(waitFor(() -> textOf(list).contains("办理很快")));
        // The seeded evaluation has no reply, so the reply label must not show at all.
        assertTrue(textOf(list).contains("收到评价") && !textOf(list).contains("我的回复"));
    }

    /** Personal tab -> funds management -> wallet. */
    static HuijuWalletActivity openWallet(String userId, String name) throws Exception {
        LoginTest.logIn(userId);
        View screen = openPersonalTab();
        // The name is awaited before tapping, so the personal tab has its logged-in data.
        assertTrue(waitFor(() -> textOf(screen).contains(name)));
        FundsManagementActivity funds = tapAndFollow(screen, R.id.text_mine_bankcard, FundsManagementActivity.class);
        // The wallet is reached through funds management, the only route from the personal tab.
        return tapAndFollow(funds, R.id.ll_funds_wallet, HuijuWalletActivity.class);
    }

    @Test
    public void anActiveWalletOpensTheBalancesOfBothAccountsAndTheLatestRecords() throws Exception {
        HuijuWalletActivity wallet = openWallet("1001", "张三的店");
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/wallet/getWalletStatus")
                && wallet.findViewById(R.id.rl_wallet_money).isEnabled()));
        MineWalletActivity balances = tapAndFollow(wallet, R.id.rl_wallet_money, MineWalletActivity.class);
        View screen = balances.getWindow().getDecorView();
        // knowledge account: 100.00 withdrawable + 50.00 pending (item 13) = 150.00
        assertTrue(waitFor(() -> textOf(screen).contains("知商账户") && textOf(screen).contains("150.00")));
        // Both parts of the 150.00 total, 100.00 and 50.00, are shown as well as the sum.
        assertTrue(textOf(screen).contains("50.00") && textOf(screen).contains("100.00"));
        RecyclerView records = balances.findViewById(R.id.rv_mine_wallet_tr);
        boolean shown = waitFor(() -> textOf(records).contains("版权登记服务") && textOf(records).contains("-500.00")
                && textOf(records).contains("+88.00"));
        // The row count, height and text are the failure message, to tell unlaid rows from missing
        // data.
        assertTrue(records.getChildCount() + " " + records.getHeight() + " " + textOf(records), shown);
        // resource account, the second card: 300.00 + 20.00 pending (item 12)
        RecyclerView cards = balances.findViewById(R.id.rv_wallet_account);
        // The second account card may not be laid out yet, so it is scrolled into place before its
        // text is read.
        cards.scrollToPosition(1);
        assertTrue(waitFor(() -> textOf(cards).contains("资源商账户") && textOf(cards).contains("320.00")));
    }

    @Test
    public void aWalletWithoutRealNameDisablesItsEntriesAndAsksForIt() throws Exception {
        HuijuWalletActivity wallet = openWallet("1003", "wang_wu");
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/wallet/getWalletStatus")
                && !wallet.findViewById(R.id.rl_wallet_money).isEnabled()));
        assertTrue(!wallet.findViewById(R.id.rl_wallet_safe).isEnabled());
    }

    @Test
    public void aWithdrawalNeedsTheSmsCodeAndLowersTheBalance() throws Exception {
        HuijuWalletActivity wallet = openWallet("1001", "张三的店");
        assertTrue(waitFor(() -> wallet.findViewById(R.id.rl_wallet_money).isEnabled()));
        MineWalletActivity balances = tapAndFollow(wallet, R.id.rl_wallet_money, MineWalletActivity.class);
        View screen = balances.getWindow().getDecorView();
        RecyclerView cards = balances.findViewById(R.id.rv_wallet_account);
        // Waits for the balance and at least one account card, since the withdraw button is inside
        // the first card.
        assertTrue(waitFor(() -> textOf(screen).contains("150.00") && cards.getChildCount() > 0));
        // the knowledge account's withdraw button
        WithdrawalActivity withdrawal = tapAndFollow(cards.getChildAt(0), R.id.tv_wallet_account_withdrawal_confirm,
                WithdrawalActivity.class);
        View form = withdrawal.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(form).contains("招商银行（**** **** **** 1234）") && textOf(form).contains("138****0001")));
        assertTrue(textOf(form).contains("\u00a5100.0"));
        withdrawal.findViewById(R.id.tv_withdrawal_verification_code).performClick();
        // The code button shows a countdown ending in "s重发" once the code request has gone out.
        assertTrue(waitFor(() -> textOf(form).contains("s重发")));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/wallet/sendSmsCode"));
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_amount)).setText("30");
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_pay_password)).setText("123456");
        withdrawal.findViewById(R.id.iv_withdrawal_rule).performClick();
        // ButterKnife's click listeners take one click a frame
        waitFor(() -> true);
        // a wrong code: the server refuses and the form stays
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_verification_code)).setText("111111");
        withdrawal.findViewById(R.id.tv_withdrawal_confirm).performClick();
        // the backend lists a request before the app has its answer: the refusal is in once its message shows
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/wallet/applyOnlineWithDraw")
                && "短信验证码错误".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))));
        // A refused withdrawal starts no result screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        // The form is not finishing, so the user can enter the right code and try again.
        assertTrue(!withdrawal.isFinishing());
        // the code sent
        ((EditText) withdrawal.findViewById(R.id.et_withdrawal_verification_code)).setText("246810");
        // The right code withdraws 30; the form starts the result screen and finishes itself.
        WithdrawalResultActivity result = tapAndFollow(withdrawal, R.id.tv_withdrawal_confirm, WithdrawalResultActivity.class);
        assertTrue(withdrawal.isFinishing());
        // back to the wallet, which reloads: 70.00 withdrawable, 120.00 with the pending 50.00
        result.findViewById(R.id.tv_withdrawal_result_back).performClick();
        // 100.00 − 30 = 70.00 withdrawable; 70.00 + 50.00 pending = 120.00 total.
        assertTrue(waitFor(() -> textOf(screen).contains("120.00") && textOf(screen).contains("70.00")));
        RecyclerView records = balances.findViewById(R.id.rv_mine_wallet_tr);
        // The withdrawal is recorded as a new entry of −30.00.
        assertTrue(waitFor(() -> textOf(records).contains("-30.00")));
    }

    @Test
    public void aWalletRecordOpensItsDetail() throws Exception {
        HuijuWalletActivity wallet = openWallet("1001", "张三的店");
        assertTrue(waitFor(() -> wallet.findViewById(R.id.rl_wallet_money).isEnabled()));
        MineWalletActivity balances = tapAndFollow(wallet, R.id.rl_wallet_money, MineWalletActivity.class);
        RecyclerView records = balances.findViewById(R.id.rv_mine_wallet_tr);
        // The seeded user has exactly two records; waiting for both keeps the index-0 tap on a
        // laid-out row.
        assertTrue(waitFor(() -> records.getChildCount() == 2));
        // the newest record first: the payment of 500.00 for order S8001
        records.getChildAt(0).performClick();
        // The detail screen is started with the record's intent and is built from it, so its id
        // reaches getWalletRecDeltail.
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TransactionRecordDetailActivity detail = Robolectric.buildActivity(TransactionRecordDetailActivity.class, next).setup().get();
        View screen = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("支付详情") && textOf(screen).contains("支付成功")));
        // The detail shows the payment number, amount and order number of the record tapped.
        assertTrue(textOf(screen).contains("P9002") && textOf(screen).contains("500.00") && textOf(screen).contains("S8001"));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/wallet/getWalletRecDeltail"));
    }

    @Test
    public void anEvaluationOpensItsDetailWithRatingsAndGoods() throws Exception {
        LoginTest.logIn("1001");
        View screen = openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("张三的店")));
        MyEvaluateActivity evaluations = tapAndFollow(screen, R.id.rl_mine_evaluate, MyEvaluateActivity.class);
        // the row is tapped on the page whose list shows it, once its rows are laid out
        java.util.function.Supplier<ListView> shown = () -> evaluations.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EvaluateListFragment && f.getView() != null)
                .map(f -> (ListView) f.getView().findViewById(R.id.listview))
                .filter(l -> l.getChildCount() > 0 && textOf(l).contains("设计很用心，修改及时")).findFirst().orElse(null);
        assertTrue(waitFor(() -> shown.get() != null));
        ListView rows = shown.get();
        // performItemClick fires the list's item listener for position 0, as a tap on that row
        // would.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EvaluateDetailsActivity detail = Robolectric.buildActivity(EvaluateDetailsActivity.class, next).setup().get();
        View page = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(page).contains("服务编号：SV7003") && textOf(page).contains("感谢您的认可")));
        assertTrue(textOf(page).contains("类别：设计服务") && textOf(page).contains("构成：标志设计"));
        // The efficiency rating bar shows 4, read through getProgress.
        assertEquals(4, ((android.widget.RatingBar) detail.findViewById(R.id.rb_buss_efficiency)).getProgress());
        assertTrue(backend.getRequests().contains("POST /openapi/V1/commentapi/qComment"));
    }

    @Test
    public void myDemandsOpensTheDemandCentreOnItsMinePage() throws Exception {
        LoginTest.logIn("1001");
        View screen = openPersonalTab();
        assertTrue(waitFor(() -> textOf(screen).contains("张三的店")));
        DemandActivity demands = tapAndFollow(screen, R.id.ll_demand, DemandActivity.class);
        // The demand centre opens on pager index 4, the user's own demands.
        assertEquals(4, ((ViewPager) demands.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void theMainTabsShowTheirPagesAgainAfterThePagerRebuildsThem() throws Exception {
        LoginTest.logIn("1001");
        // The launcher intent comes from the package manager, so the test starts at whatever
        // activity the manifest declares as launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Activity splash = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                launcher.getComponent().getClassName()), launcher).setup().get();
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        // MainActivity is built from the splash's own start intent, carrying whatever extras it
        // added.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Predicate<View> home = page -> textOf(page).contains("交易专区");
        Predicate<View> person = page -> textOf(page).contains("张三的店") && textOf(page).contains("成长值：120");
        // The home page must show and the tools fragment must have a view before tabs are
        // switched, since those tabs join the pager after the home page is up.
        assertTrue(waitFor(() -> shown(main, home) && main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ToolsFragment && f.getView() != null)));
        // 我的 drops the home page's view and 首页 the personal page's: each is built again on its next visit
        tab(main, R.id.rb_personal, person);
        // The nearby tab counts as shown once its list has rows.
        tab(main, R.id.rb_nearby, page -> ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildCount() > 0);
        tab(main, R.id.rb_home, home);
        tab(main, R.id.rb_personal, person);
        // Going back to home and personal a second time checks that each page is built again after
        // the pager dropped it.
        tab(main, R.id.rb_home, home);
    }

    /**
     * Taps a tab of the main screen and waits until the pager's current page shows what it should,
     * and its other answers are in before the next tab drops its view.
     */
    private void tab(MainActivity main, int id, Predicate<View> content) throws Exception {
        ((RadioButton) main.findViewById(id)).performClick();
        // The page is found by user-visible hint, so only the pager's current page can satisfy the
        // check.
        assertTrue(waitFor(() -> shown(main, content)));
        // Draining the tab's remaining requests keeps their answers from arriving after the next
        // tab has dropped this view.
        finishWork();
    }

    private static boolean shown(MainActivity main, Predicate<View> content) {
        // The page counts as shown only if it is visible to the user, has a view, and that view
        // passes the predicate.
        return main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getUserVisibleHint() && f.getView() != null && content.test(f.getView()));
    }
}
