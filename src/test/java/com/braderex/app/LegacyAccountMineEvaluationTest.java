package com.braderex.app;

import android.view.View;

import com.braderex.app.mine.act.MyEvaluationActivity;
import com.braderex.app.utils.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** The member's evaluations (mine/act/MyEvaluationActivity): its content and trade pages. */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountMineEvaluationTest extends AppTestSupport {

    @After
    public void logOut() {
        UserInfo.getUserInfo(LegacyAccountNoticeTest.app()).clear();
    }

    @Test
    public void theReceivedEvaluationsOfTheMemberAreListed() throws Exception {
        LoginTest.logIn("1001");
        MyEvaluationActivity evaluations = Robolectric.buildActivity(MyEvaluationActivity.class).setup().get();
        View screen = evaluations.getWindow().getDecorView();
        // the content page: a comment another member left on the member's news
        assertTrue(waitFor(() -> textOf(screen).contains("评价页里的这篇商标解读很实用")));
        assertTrue(textOf(screen).contains("收到的评价"));
        // the trade page: the evaluation the member received as seller (the member part's data)
        assertTrue(waitFor(() -> textOf(screen).contains("办理很快")));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/evalapi/iordevals"));
        assertTrue(backend.getRequests().contains("POST /openapi/V1/infoapi/myconteval"));
    }
}
