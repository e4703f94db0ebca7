/*
 * Walks the company information screen through its industry picker. The screen loads the member's
 * company data, and a click starts a type list for a result. The chosen type starts a list of its
 * sub-industries, and confirming shows the joined names on the company screen before the form is
 * saved. Each hop goes through next, which waits for the intent started for a result, checks its
 * target and request code, and builds that activity. The backend's request log confirms the load
 * and save calls.
 */
package com.braderex.app;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.lib.common.manager.UserInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import set.activity.CompanyInformationActivity;
import set.seting.mvp.ui.activity.ChooseTypeActivity;
import set.seting.mvp.ui.activity.IndustryTypeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company information screen (set) picking its industry through ChooseType and IndustryType. */
@RunWith(RobolectricTestRunner.class)
public class SettingsIndustryTest extends AppTestSupport {

    @Before
    public void pointARouter() throws Exception {
        SettingsTest.pointARouterAtTheApp();
        // Reset before each test along with ARouter. No result is ever handed back to the company
        // screen here, yet its type text changes, so the pick reaches that screen without activity
        // results.
        SettingsTest.freshEventBus();
    }

    @After
    public void logOut() {
        UserInfoManager.getInstance().clearUserInfo();
    }

    /** The screen the activity started for a result (through ARouter), built; the request code checked. */
    private static <T extends Activity> T next(Activity from, Class<T> type, int requestCode) throws Exception {
        // A one-element array lets the lambda keep the intent it found, since a lambda can capture
        // only effectively final locals. Each poll takes the next started intent, so the wait
        // stops on the first non-null one.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        assertTrue(waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null));
        assertEquals(type.getName(), started[0].intent.getComponent().getClassName());
        assertEquals(requestCode, started[0].requestCode);
        return Robolectric.buildActivity(type, started[0].intent).setup().get();
    }

    @Test
    public void companyIndustryIsPickedAndSaved() throws Exception {
        LoginTest.logIn("1009");
        CompanyInformationActivity company = Robolectric.buildActivity(CompanyInformationActivity.class).setup().get();
        // The load request must reach the backend before the picking starts.
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/memberapi/memCompanyInformation")));
        TextView type = company.findViewById(R.id.company_type);
        company.findViewById(R.id.detail_address_click).performClick();

        // The company screen starts the type list with request code 8.
        ChooseTypeActivity choose = next(company, ChooseTypeActivity.class, 8);
        ListView types = choose.findViewById(R.id.choose_type_lv);
        assertTrue(waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2));
        assertEquals("科技服务", textOf(types.getAdapter().getView(1, null, types)).trim());
        // performItemClick with a null view fires the list's item listener for position 1 and id
        // 1. Choosing a type finishes this screen and starts the next one.
        types.performItemClick(null, 1, 1);
        assertTrue(choose.isFinishing());

        // The request code for the sub-industry screen is ChooseTypeActivity.MODE_LEVEL_THREE, so
        // the test checks against that constant rather than a literal.
        IndustryTypeActivity industry = next(choose, IndustryTypeActivity.class, ChooseTypeActivity.MODE_LEVEL_THREE);
        ListView children = industry.findViewById(R.id.choose_industry_type_lv);
        assertEquals(1, children.getAdapter().getCount());
        children.performItemClick(null, 0, 0);
        industry.findViewById(R.id.choose_industry_type_confirm).performClick();
        assertTrue(industry.isFinishing());
        // The company screen joins the type name and the sub-industry name with " - ".
        assertEquals("科技服务 - 技术转让", type.getText().toString());

        ((EditText) company.findViewById(R.id.company_people)).setText("46");
        ((EditText) company.findViewById(R.id.company_information)).setText("技术转让撮合平台九号");
        // The title bar's right button saves. The save request appearing and the screen finishing
        // together show the save went through.
        company.findViewById(R.id.tv_title_bar_right).performClick();
        assertTrue(waitFor(() -> backend.getRequests().contains("POST /openapi/V1/memberapi/addCompanyInformation")));
        assertTrue(waitFor(company::isFinishing));
    }
}
