package com.braderex.app;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.braderex.app.content.R;
import com.braderex.app.content.activity.CustomWebActivity;
import com.braderex.app.content.activity.VerificationPhoneActivity;
import com.braderex.app.content.view.CheckDialog;
import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.content.bean.InformationBean;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.login.bean.UserInfo;
import com.braderex.common.ui.dialog.CheckCodeDialog;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.LoginRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentVerifyPhoneTest extends AppTestSupport {

    private static final String PHONE = "13800000003";

    private static boolean phoneVerified() {
        com.braderex.app.lib.pub.http.result.HttpRespResult<com.braderex.app.lib.common.module.content.bean.CheckPhoneBean> r =
                ServiceManager.getContentModule().checkUserContactAppeal().blockingFirst();
        assertEquals(r.getMessage(), 200, r.getCode());
        return r.getData().isFlag();
    }

    @Test
    public void unverifiedUserVerifiesThePhoneWithTheSmsCode() throws Exception {
        String token = backend.logIn("1003");
        UserInfoManager.getInstance().setUserInfo(new Gson().fromJson("{\"token\":\"" + token + "\"}", UserInfo.class));
        assertFalse(phoneVerified());
        // a comment on an article asks the unverified user to verify the phone first
        Application app = RuntimeEnvironment.getApplication();
        InformationBean.ArtListBean article = new Gson().fromJson("{\"artId\":\"1003\",\"title\":\"高新企业认定政策解读\",\"summary\":\"s\","
                + "\"action\":{\"httpsurl\":\"" + backend.getBaseUrl() + "/static/article/1003.html\",\"type\":\"3\"}}",
                InformationBean.ArtListBean.class);
        ContentModuleManager.openCustomWebWithData(app, null, 3, article);
        CustomWebActivity detail = ContentWebTest.follow(app, CustomWebActivity.class);
        detail.findViewById(R.id.tv_info_comment_block).performClick();
        assertTrue(waitFor(() -> shadowOf(app).getLatestPopupWindow() != null));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.tv_popup_info_comment_content)).setText("评论");
        waitFor(() -> true);
        popup.getContentView().findViewById(R.id.tv_popup_info_comment_submit).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_auth).performClick();
        VerificationPhoneActivity verify = ContentWebTest.follow(app, VerificationPhoneActivity.class);

        // the SMS code goes out after the image code
        ((EditText) verify.findViewById(R.id.et_moblie)).setText(PHONE);
        verify.findViewById(R.id.tv_get_code).performClick();
        CheckCodeDialog dialog = (CheckCodeDialog) ShadowDialog.getLatestDialog();
        assertTrue(waitFor(() -> LoginRoutes.lastImageCode(backend) != null));
        ViewGroup codeView = (ViewGroup) dialog.findViewById(R.id.verify_code_view);
        ((EditText) codeView.getChildAt(0)).setText(LoginRoutes.lastImageCode(backend));
        assertTrue(waitFor(() -> LoginRoutes.sentSmsCode(backend, PHONE) != null));
        String sent = LoginRoutes.sentSmsCode(backend, PHONE);

        // a wrong SMS code: refused, the screen stays and the phone is not verified
        ((EditText) verify.findViewById(R.id.et_checked_code)).setText("000000".equals(sent) ? "111111" : "000000");
        View submit = verify.findViewById(R.id.submit);
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertTrue(waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(verify.isFinishing());
        assertFalse(phoneVerified());

        // the right one: verified, the screen closes
        ((EditText) verify.findViewById(R.id.et_checked_code)).setText(sent);
        submit.performClick();
        assertTrue(waitFor(verify::isFinishing));
        assertTrue(phoneVerified());
    }
}
