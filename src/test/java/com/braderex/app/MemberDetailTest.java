/*
 * Robolectric tests of the jobs the buyer's order detail starts for an item. These are submitting
 * a subject and address, entrusting an agent, and opening an item's detail and progress or its
 * registration classes. A last group fetches the signed contract as a PDF into the cache and shows
 * it in a web view. openOrder builds the order detail from the same extras the order list uses and
 * waits for a given service number. The backend's stored results are then read back through
 * MemberDetailRoutes. ShadowPdfWebView records how long the PDF was when its page loaded, so a
 * test can prove the file was complete by then.
 */
package com.braderex.app;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.common.basic.util.FileHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.MemberDetailRoutes;
import member.mine.mvp.ui.activity.AgreementActivity;
import member.mine.mvp.ui.activity.EntrustPersonActivity;
import member.mine.mvp.ui.activity.LabelItemActivity;
import member.mine.mvp.ui.activity.OrderDetailActivity;
import member.mine.mvp.ui.activity.ServiceScheduleActivity;
import member.mine.mvp.ui.activity.ShopServiceDetailActivity;
import member.mine.mvp.ui.activity.SubmitMainBodyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs the order detail of the member centre starts for one item: subject, agent, contract file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberDetailTest extends AppTestSupport {

    @Before
    public void freshData() throws Exception {
        MemberTest.freshState();
        // Also clears the subjects and trusts the detail routes stored, so counts such as the
        // single trust below start from zero.
        MemberDetailRoutes.reset();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** The buyer's order detail of sub-order subOrderId, as the order list opens it. */
    private static OrderDetailActivity openOrder(String userId, String subOrderId, String shown) throws Exception {
        LoginTest.logIn(userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("sale", 1).putExtra("subOrderId", subOrderId);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        // Waits for the given service number, which shows the item the test taps next has loaded.
        assertTrue(waitFor(() -> textOf(screen).contains(shown)));
        return detail;
    }

    /**
     * Counts how many times a request appears in the backend's log. Tests compare the count before
     * and after a tap to prove a tap sent nothing.
     */
    private static int sent(String request) {
        return Collections.frequency(backend.getRequests(), request);
    }

    @Test
    public void theSubjectAndAddressOfATrademarkTransferAreSubmitted() throws Exception {
        OrderDetailActivity detail = openOrder("1013", "6013", "服务号：SV7013");
        SubmitMainBodyActivity submit = MemberOrderDetailTest.follow(detail.findViewById(R.id.tv_submit_body), SubmitMainBodyActivity.class);
        View page = submit.getWindow().getDecorView();
        // the user's default subject and address, the item and the subject it has now
        assertTrue(waitFor(() -> textOf(page).contains("浙江省杭州市西湖区文三路99号")));
        String text = textOf(page);
        assertTrue(text, text.contains("qianqi@example.com") && text.contains("个人主体") && text.contains("第35类商标转让-潮汐"));
        assertTrue(text, text.contains("服务号：SV7013") && text.contains("S6013") && text.contains("企业  潮汐品牌管理有限公司  孙经理"));
        submit.findViewById(R.id.tv_head_infor).performClick();
        assertTrue(waitFor(() -> submit.isFinishing()));
        // The backend's stored subject must carry the default subject's ids and the item's service
        // number.
        JsonObject saved = MemberDetailRoutes.savedSubject("1013", "7013");
        assertEquals("SUB1301", saved.get("subjectId").getAsString());
        assertEquals("31301", saved.get("linkManId").getAsString());
        assertEquals("SV7013", saved.get("serviceNo").getAsString());
    }

    @Test
    public void anAgentIsEntrustedOnlyWithAValidPhone() throws Exception {
        OrderDetailActivity detail = openOrder("1013", "6013", "服务号：SV7013");
        EntrustPersonActivity entrust = MemberOrderDetailTest.follow(detail.findViewById(R.id.tv_entrust_person), EntrustPersonActivity.class);
        ((EditText) entrust.findViewById(R.id.demand_description_tv)).setText("请代办潮汐商标的转让过户手续");
        ((EditText) entrust.findViewById(R.id.tv_name)).setText("钱七");
        ((EditText) entrust.findViewById(R.id.tv_phone)).setText("2380013");
        ((EditText) entrust.findViewById(R.id.et_budget_price)).setText("1500");
        int before = sent("POST /openapi/V1/orderapi/trustApply");
        // The description counter counts characters. The 14-character description gives 14/100.
        assertEquals("14/100", ((android.widget.TextView) entrust.findViewById(R.id.tv_char_num)).getText().toString());
        // a wrong phone: the code's message, nothing sent
        entrust.findViewById(R.id.tv_head_infor).performClick();
        waitFor(() -> true);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The phone check runs before any request.
        assertEquals(before, sent("POST /openapi/V1/orderapi/trustApply"));
        ((EditText) entrust.findViewById(R.id.tv_phone)).setText("13800000013");
        entrust.findViewById(R.id.tv_head_infor).performClick();
        assertTrue(waitFor(() -> entrust.isFinishing()));
        JsonArray trusts = MemberDetailRoutes.trusts("1013");
        // Exactly one trust is stored, because the reset cleared earlier ones. It carries the
        // item's order numbers and SKU.
        assertEquals(1, trusts.size());
        JsonObject trust = trusts.get(0).getAsJsonObject();
        assertEquals("13800000013", trust.get("linkPhone").getAsString());
        assertEquals("1500", trust.get("budget").getAsString());
        assertEquals("M5013", trust.get("mainOrderNo").getAsString());
        assertEquals("6013", trust.get("subOrderNo").getAsString());
        assertEquals("9713", trust.get("skuId").getAsString());
    }

    @Test
    public void aShortDescriptionIsRefusedBeforeAnyRequest() throws Exception {
        OrderDetailActivity detail = openOrder("1013", "6013", "服务号：SV7013");
        EntrustPersonActivity entrust = MemberOrderDetailTest.follow(detail.findViewById(R.id.tv_entrust_person), EntrustPersonActivity.class);
        ((EditText) entrust.findViewById(R.id.demand_description_tv)).setText("转让");
        ((EditText) entrust.findViewById(R.id.tv_name)).setText("钱七");
        ((EditText) entrust.findViewById(R.id.tv_phone)).setText("13800000013");
        ((EditText) entrust.findViewById(R.id.et_budget_price)).setText("1500");
        int before = sent("POST /openapi/V1/orderapi/trustApply");
        entrust.findViewById(R.id.tv_head_infor).performClick();
        waitFor(() -> true);
        // Two characters is below the five the page requires, so it is refused locally and the
        // page stays open.
        assertEquals("需求描述不能少于5个字", ShadowToast.getTextOfLatestToast());
        assertEquals(before, sent("POST /openapi/V1/orderapi/trustApply"));
        assertTrue(!entrust.isFinishing());
    }

    @Test
    public void aBrandTradeItemShowsItsDetailsSubjectAndProgress() throws Exception {
        OrderDetailActivity detail = openOrder("1013", "6013", "服务号：SV7013");
        android.widget.ListView goods = detail.findViewById(R.id.listview);
        // Clicks the first goods row at position 0 with id 0. The detail starts the item page
        // through an intent, read below from the application's started activities.
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        // A brand trade item is opened with shopType 3, which selects the brand trade part of the
        // item page.
        assertEquals(3, next.getIntExtra("shopType", 0));
        ShopServiceDetailActivity item = Robolectric.buildActivity(ShopServiceDetailActivity.class, next).setup().get();
        View page = item.getWindow().getDecorView();
        // the brand trade part: the mark's details, the buyer's subject and mailing address
        assertTrue(waitFor(() -> textOf(page).contains("商标名称：") && textOf(page).contains("钱七收件")));
        String text = textOf(page);
        assertTrue(text, text.contains("商品编号：9713") && text.contains("第35类 广告销售") && text.contains("31350013"));
        assertTrue(text, text.contains("330106199001011313") && text.contains("浙江省杭州市西湖区文三路99号") && text.contains("0571-88881313"));
        // a buyer of an order in progress: the progress only, no evaluation yet
        assertTrue(item.findViewById(R.id.tv_look_service).isShown());
        assertTrue(!item.findViewById(R.id.tv_evaluate).isShown());
        ServiceScheduleActivity progress = MemberOrderDetailTest.follow(item.findViewById(R.id.tv_look_service), ServiceScheduleActivity.class);
        View steps = progress.getWindow().getDecorView();
        boolean shown = waitFor(() -> textOf(steps).contains("卖家已提交商标转让申请书") && textOf(steps).contains("买家已付款，等待卖家提交转让材料"));
        assertTrue(textOf(steps) + backend.getRequests(), shown);
        // Each step's time is shown with the app's own date formatter, so the expected text is
        // built with the same call.
        assertTrue(textOf(steps).contains(member.utils.CommonUtil.formatDateTime(1764812800000L)));
    }

    @Test
    public void aTrademarkRegistrationShowsTheMarkItsHolderAndItsClasses() throws Exception {
        OrderDetailActivity detail = openOrder("1013", "6013", "服务号：SV7014");
        android.widget.ListView goods = detail.findViewById(R.id.listview);
        // The second goods row, at position 1, is a registration item, opened with shopType 4.
        goods.performItemClick(goods.getChildAt(1), 1, 1);
        assertTrue(waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("shopType", 0));
        ShopServiceDetailActivity item = Robolectric.buildActivity(ShopServiceDetailActivity.class, next).setup().get();
        View page = item.getWindow().getDecorView();
        // the registration part: the mark, its classes, the holder (a company) and the mailing address
        assertTrue(waitFor(() -> textOf(page).contains("潮汐图形") && textOf(page).contains("91330106MA2B001314")));
        String text = textOf(page);
        assertTrue(text, text.contains("商品编号：9714") && text.contains("黑白") && text.contains("潮汐 TIDE 图形") && text.contains("共3项"));
        assertTrue(text, text.contains("钱塘潮品牌策划有限公司") && text.contains("浙江省杭州市西湖区文二路18号") && text.contains("企业主体"));
        // The first more arrow lists the registered classes, each title with its code in brackets.
        LabelItemActivity classes = MemberOrderDetailTest.follow(item.findViewById(R.id.iv_more1), LabelItemActivity.class);
        View list = classes.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(list).contains("替他人推销(350039)")));
        assertTrue(textOf(list), textOf(list).contains("广告(350001)") && textOf(list).contains("商业橱窗布置(350004)") && textOf(list).contains("已选项目"));
        // the classes added to the application: their titles with the codes of the registered ones
        assertTrue(text, text.contains("共1项"));
        // The second more arrow lists the added classes.
        LabelItemActivity added = MemberOrderDetailTest.follow(item.findViewById(R.id.iv_more2), LabelItemActivity.class);
        View addedList = added.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(addedList).contains("户外广告(350001)")));
    }

    @Test
    public void theSignedContractIsFetchedAsAPdfAndShown() throws Exception {
        OrderDetailActivity detail = openOrder("1001", "6002", "服务号：SV7002");
        View screen = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("查看合同")));
        AgreementActivity contract = MemberOrderDetailTest.follow(detail.findViewById(R.id.tv_look_body), AgreementActivity.class);
        // The contract is downloaded to a fixed name in the app's cache directory.
        File pdf = new File(FileHelper.getCacheFile(contract), "contract.pdf");
        // The PDF trailer marker appears only once the file is fully written, so this waits for a
        // complete download, not just the file's creation.
        assertTrue(waitFor(() -> pdf.isFile() && new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).contains("%%EOF")));
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        // Checks the PDF header and the text-drawing operator that holds the contract's title.
        assertTrue(content, content.startsWith("%PDF") && content.contains("(Contract F6002) Tj"));
        android.webkit.WebView web = contract.findViewById(R.id.orderlist_webview);
        // The page is a bundled HTML viewer, and the PDF's path is passed after the question mark.
        assertTrue(waitFor(() -> ("file:///android_asset/show_pdf.html?" + pdf.getPath()).equals(shadowOf(web).getLastLoadedUrl())));
        assertTrue(backend.getRequests().contains("GET /openapi/V1/orderapi/previewContract"));
    }

    /** Robolectric's web view, noting the length of the file a page's address names as the page opens. */
    @Implements(WebView.class)
    public static class ShadowPdfWebView extends ShadowWebView {
        /**
         * Static, so it is shared by every test run with this shadow; the test that uses it clears
         * it first.
         */
        static final Map<String, Long> fileLengthAtLoad = new HashMap<>();

        @Implementation
        protected void loadUrl(String url) {
            // Takes the text after the first question mark as a file path and records that file's
            // length at the moment of loading. For the viewer URL that is the cached PDF's path.
            fileLengthAtLoad.put(url, new File(url.substring(url.indexOf('?') + 1)).length());
            super.loadUrl(url);
        }
    }

    @Test
    @Config(shadows = ShadowPdfWebView.class)
    public void theContractPageOpensOnceItsPdfIsWholeOnDisk() throws Exception {
        File pdf = new File(FileHelper.getCacheFile(RuntimeEnvironment.getApplication()), "contract.pdf");
        // Removes any PDF left by an earlier test, so only this test's download can satisfy the
        // wait.
        pdf.delete();
        ShadowPdfWebView.fileLengthAtLoad.clear();
        OrderDetailActivity detail = openOrder("1001", "6002", "服务号：SV7002");
        View screen = detail.getWindow().getDecorView();
        assertTrue(waitFor(() -> textOf(screen).contains("查看合同")));
        MemberOrderDetailTest.follow(detail.findViewById(R.id.tv_look_body), AgreementActivity.class);
        String page = "file:///android_asset/show_pdf.html?" + pdf.getPath();
        // Waits for the load to be recorded and for the file to end with its trailer line.
        assertTrue(waitFor(() -> ShadowPdfWebView.fileLengthAtLoad.containsKey(page) && pdf.isFile()
                && new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).endsWith("%%EOF\n")));
        // the page reads the file as it opens: the whole contract is written by then
        assertEquals(pdf.length(), (long) ShadowPdfWebView.fileLengthAtLoad.get(page));
    }

    @Test
    public void tappingTheTypeOfAContractWithoutTypesKeepsItsPage() throws Exception {
        // This order's contract has no types to choose from.
        OrderDetailActivity detail = openOrder("1001", "6005", "服务号：SV202612150021");
        AgreementActivity contract = MemberOrderDetailTest.follow(detail.findViewById(R.id.tv_look_body), AgreementActivity.class);
        android.widget.TextView type = contract.findViewById(R.id.hetong_type);
        assertTrue(waitFor(() -> type.isShown() && "合同".equals(type.getText().toString())));
        type.performClick();
        // The contract text is loaded into the web view as data, not from a URL, so the last
        // loaded data is read.
        String html = shadowOf((WebView) contract.findViewById(R.id.orderlist_webview)).getLastLoadDataWithBaseURL().data;
        // Tapping the type label must leave the same contract shown and the page open.
        assertTrue(html, html.contains("商标注册服务合同") && !contract.isFinishing());
    }
}
