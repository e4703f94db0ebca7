/*
 * Checks that an order's prepaid agreement reaches its own tab on the contract screen. The test
 * opens order 6003 and waits for its contract link, then follows the link to AgreementActivity. It
 * waits until the PDF is complete in the screen's cache directory and the web view has loaded the
 * asset page with that file's path. It then switches tabs and checks that the agreement request
 * went out. Member data and the detail routes are reset before each test, and the user info is
 * cleared after it.
 */
package com.braderex.app;

import android.view.View;
import android.webkit.WebView;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.common.basic.util.FileHelper;

import backend.MemberDetailRoutes;

import member.mine.mvp.ui.activity.AgreementActivity;
import member.mine.mvp.ui.activity.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The prepaid account (Tong) agreement of an order: the contract screen fetches it as a PDF
 * (appOrderZSTApi/previewZSTAgreement) and shows it in its own tab through the asset page
 * show_pdf.html.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberTongAgreementTest extends AppTestSupport {

    @Before
    public void resetMemberData() throws Exception {
        // Both resets run before every test, so each test starts from the seeded data.
        MemberTest.freshState();
        MemberDetailRoutes.reset();
    }

    @After
    public void logOut() {
        // Clears the user info the test's login left on the UserInfoManager singleton, so the next
        // test does not start with it.
        UserInfoManager.getInstance().clearUserInfo();
    }

    @Test
    public void thePrepaidAgreementOfAnOrderIsShownInItsTab() throws Exception {
        OrderDetailActivity detail = MemberOrderDetailTest.openOrder(2, "6003");
        View screen = detail.getWindow().getDecorView();
        // Waits for the order's details and the contract link text, so the link exists before it
        // is tapped.
        assertTrue(waitFor(() -> textOf(screen).contains("创意设计工作室") && textOf(screen).contains("查看合同")));
        // follow is given the link view and the expected class, and it returns the
        // AgreementActivity that the tap opened.
        AgreementActivity contract = MemberOrderDetailTest.follow(detail.findViewById(R.id.tv_look_body), AgreementActivity.class);
        File pdf = new File(FileHelper.getCacheFile(contract), "ZSTcontract.pdf");
        View tabs = contract.findViewById(R.id.ll_ZST);
        // The file can exist before it is fully written, so the wait also needs the "%%EOF"
        // trailer that ends a PDF. ISO-8859-1 maps every byte to one char, so the binary content
        // decodes without loss or errors.
        assertTrue(waitFor(() -> tabs.getVisibility() == View.VISIBLE && pdf.isFile()
                && new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).contains("%%EOF")));
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        // The "%PDF" header and a text-show operator (Tj) carrying the agreement number show that
        // the served document was stored intact. On failure the assertion message is the whole
        // decoded file.
        assertTrue(content, content.startsWith("%PDF") && content.contains("(Prepaid account agreement ZST202511001) Tj"));
        WebView web = contract.findViewById(R.id.ZST_webview);
        // The cache path is appended raw as the query string of the asset page's URL, so the whole
        // URL must match exactly.
        assertTrue(waitFor(() -> ("file:///android_asset/show_pdf.html?" + pdf.getPath()).equals(shadowOf(web).getLastLoadedUrl())));
        // the page the web view opens is one of the app's assets
        try (InputStream page = contract.getAssets().open("show_pdf.html")) {
            // open throws if the asset is missing. A first byte greater than zero also rules out
            // an empty file, where read returns -1.
            assertTrue(page.read() > 0);
        }
        // the agreement's tab shows it in place of the service contract
        contract.findViewById(R.id.tv_tab_ZST).performClick();
        // After the tab click the agreement's web container is visible and the data panel is gone.
        assertEquals(View.VISIBLE, contract.findViewById(R.id.rl_ZSTweb).getVisibility());
        assertEquals(View.GONE, contract.findViewById(R.id.rl_data).getVisibility());
        // The exact method and path must be in the backend's request log, not just a request
        // ending with it.
        assertTrue(backend.getRequests().contains("GET /openapi/V1/appOrderZSTApi/previewZSTAgreement"));
    }
}
