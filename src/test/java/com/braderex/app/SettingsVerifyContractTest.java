/*
 * Walks from the settings menu to the contract-subject list, then on to the form for a new
 * subject. It checks that the form's enterprise check fills the credit code and address from the
 * backend and locks the code field. Each screen is built from the intent its predecessor started,
 * and its class is asserted first. The logged-in user is cleared after the test.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.braderex.app.lib.common.manager.UserInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import set.seting.mvp.ui.activity.NewContractBodyActivity;
import set.seting.mvp.ui.activity.NewEditContractBodyActivity;
import set.seting.mvp.ui.activity.SetActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contract subjects: the enterprise check of a new company subject. */
@RunWith(RobolectricTestRunner.class)
public class SettingsVerifyContractTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        SettingsTest.pointARouterAtTheApp();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    private static String text(Activity a, int id) {
        // Casts to EditText, so it serves only the edit fields this test reads.
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theEnterpriseCheckFillsTheCreditCodeAndAddress() throws Exception {
        LoginTest.logIn("1013");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        LoginTest.click(set, R.id.set_hetong);
        Intent next = SettingsTest.nextStarted(set);
        assertEquals(NewContractBodyActivity.class.getName(), next.getComponent().getClassName());
        NewContractBodyActivity subjects = Robolectric.buildActivity(NewContractBodyActivity.class, next).setup().get();
        LoginTest.click(subjects, R.id.tv_add_contract_body);
        // The add row starts the form for a result, so the form is taken from the for-result queue
        // and built from that intent.
        ShadowActivity.IntentForResult add = shadowOf(subjects).getNextStartedActivityForResult();
        assertEquals(NewEditContractBodyActivity.class.getName(), add.intent.getComponent().getClassName());
        NewEditContractBodyActivity form = Robolectric.buildActivity(NewEditContractBodyActivity.class, add.intent).setup().get();

        ((EditText) form.findViewById(R.id.et_contract_body_name)).setText("深圳示例电子有限公司");
        // Typing the name sends a lookup to the backend. The check is tapped only after that
        // request appears in the log.
        assertTrue(waitFor(() -> backend.getRequests().contains("GET /openapi/V1/memberapi/findInformation")));
        LoginTest.click(form, R.id.tv_check);
        // The credit code arrives after the check's answer, so it is waited on. The address is
        // read once the code is there.
        assertTrue(waitFor(() -> "91440300MA03JKLM3Z".equals(text(form, R.id.et_edit_contract_body_licensenumber))));
        assertEquals("深圳市南山区科技园2号", text(form, R.id.et_contract_body_address));
        // the code found is not to be typed over
        assertFalse(form.findViewById(R.id.et_edit_contract_body_licensenumber).isEnabled());
    }
}
