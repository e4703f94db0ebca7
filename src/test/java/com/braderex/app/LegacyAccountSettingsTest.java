/*
 * Covers two legacy member-centre settings screens against the test backend. Feedback long enough
 * is posted, the screen finishes and a thanks toast shows; text under the minimum is refused on
 * the screen. Company information is loaded for user 1001, edited, saved, and read back by a fresh
 * screen; user 1003's record is refused as incomplete. The tear-down clears the stored user.
 */
package com.braderex.app;

import android.widget.EditText;
import android.widget.TextView;

import com.braderex.app.membercentre.act.CompanyInformationActivity;
import com.braderex.app.membercentre.act.OpinionFeedBackActivity;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Legacy settings jobs (membercentre): feedback, company information. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountSettingsTest extends AppTestSupport {

    @After
    public void logOut() {
        // Clearing the stored user makes the next test start logged out.
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        LoginTest.logIn("1001");
        OpinionFeedBackActivity feedback = Robolectric.buildActivity(OpinionFeedBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.opinion_text)).setText("搜索结果页加载太慢了，希望能优化一下");
        feedback.findViewById(R.id.sure).performClick();
        // The screen closes only after the POST to /v1/feedback, which the last assertion finds in
        // the backend log.
        assertTrue(waitFor(feedback::isFinishing));
        assertEquals("感谢反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.getRequests().contains("POST /v1/feedback"));
    }

    @Test
    public void companyInformationIsLoadedAndSaved() throws Exception {
        LoginTest.logIn("1001");
        CompanyInformationActivity company = Robolectric.buildActivity(CompanyInformationActivity.class).setup().get();
        TextView type = company.findViewById(R.id.company_type);
        EditText people = company.findViewById(R.id.company_people);
        // Both fields come from the backend, so the loaded type text is waited for before the
        // people count is read.
        assertTrue(waitFor(() -> "知识产权 - 商标代理".equals(type.getText().toString())));
        assertEquals("20", people.getText().toString());

        people.setText("35");
        // The save is sent from the title bar's right-hand button.
        company.findViewById(R.id.tv_title_right).performClick();
        assertTrue(waitFor(company::isFinishing));

        // A second screen loads afresh, so the 35 it shows must come from what the backend stored,
        // not from the first screen.
        CompanyInformationActivity again = Robolectric.buildActivity(CompanyInformationActivity.class).setup().get();
        EditText peopleAgain = again.findViewById(R.id.company_people);
        assertTrue(waitFor(() -> "35".equals(peopleAgain.getText().toString())));
    }

    @Test
    public void incompleteCompanyInformationIsNotSaved() throws Exception {
        // User 1003's company record is the one this refusal relies on; with 1001 the same steps
        // save successfully.
        LoginTest.logIn("1003");
        CompanyInformationActivity company = Robolectric.buildActivity(CompanyInformationActivity.class).setup().get();
        // Typing starts only once the load request is in, so the check below sees the loaded
        // record plus the one typed field.
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/memberapi/memCompanyInformation")));
        ((EditText) company.findViewById(R.id.company_people)).setText("8");
        company.findViewById(R.id.tv_title_right).performClick();
        // The refusal is synchronous: the toast is read right after the tap, with no wait.
        assertEquals("请输入完整内容", ShadowToast.getTextOfLatestToast());
        assertFalse(company.isFinishing());
    }

    @Test
    public void tooShortFeedbackIsRefusedOnTheScreen() throws Exception {
        LoginTest.logIn("1001");
        OpinionFeedBackActivity feedback = Robolectric.buildActivity(OpinionFeedBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.opinion_text)).setText("太慢了");
        feedback.findViewById(R.id.sure).performClick();
        assertEquals("内容不能小于10个字符", ShadowToast.getTextOfLatestToast());
        // settle lets pending work run, so a screen that finished late would still fail the
        // assertion after it.
        settle();
        assertFalse(feedback.isFinishing());
    }
}
