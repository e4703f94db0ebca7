/*
 * Checks two home-screen paths against the test backend. Starting MemberService must fill three
 * wait-time preferences, the MapTypeDaoTwo table and the cached promotions and hot-info entries in
 * LocalDao. AppPointHelpr.upAppPoint must send those stored timings, with a render time and a
 * business code, as one point report. Because results arrive later, each test polls with waitFor.
 * Report counts are read before the call so that reports from other tests don't matter. A report
 * with an empty business code must come back as error 400 with a toast, and must add no report.
 */
package com.braderex.app;

import android.app.Application;

import com.braderex.app.base.MBaseCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.model.LocalBean;
import com.braderex.app.orm.dao.LocalDao;
import com.braderex.app.orm.dao.MapTypeDaoTwo;
import com.braderex.app.service.MemberService;
import com.braderex.app.utils.AppPointHelpr;
import com.braderex.app.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.SharedRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Legacy home preload (MemberService) and the home-load timing report (AppPointHelpr). */
@RunWith(RobolectricTestRunner.class)
public class SharedPreloadTest extends AppTestSupport {

    @Test
    public void homeAndMapDataArePreloadedAndTimed() throws Exception {
        // startCommand(0, 1) runs onStartCommand with no flags and start id 1, as a startService
        // call would; the assertions below then poll because the service's results arrive later.
        Robolectric.buildService(MemberService.class).create().startCommand(0, 1);
        // All four conditions must hold at once; an empty string means that timing has not been
        // stored yet.
        assertTrue(waitFor(() -> !SPUtils.getString(MemberService.HomePromotionsWaitTime).isEmpty()
                && !SPUtils.getString(MemberService.HomehotWaitTime).isEmpty()
                && !SPUtils.getString(MemberService.HomehotInfoWaitTime).isEmpty()
                && !new MapTypeDaoTwo(app()).queryAll().isEmpty()));
        // These two timings must not be -1, the value the report test stores as port2_time;
        // HomehotWaitTime only has to be non-empty.
        assertFalse("-1".equals(SPUtils.getString(MemberService.HomePromotionsWaitTime)));
        assertFalse("-1".equals(SPUtils.getString(MemberService.HomehotInfoWaitTime)));

        LocalDao local = new LocalDao(app());
        // The cached content is written to LocalDao apart from the timings, so it is polled again
        // rather than read straight away.
        assertTrue(waitFor(() -> local.getValueByKey(LocalBean.LocalStoreEnum.HOME_HOT_INFO.getValue()) != null
                && local.getValueByKey(LocalBean.LocalStoreEnum.HOME_PROMOTIONS.getValue()) != null));
        // The text checks tie each cached entry to the body the backend serves for its endpoint.
        assertTrue(local.getValueByKey(LocalBean.LocalStoreEnum.HOME_PROMOTIONS.getValue()).getValue().contains("商标注册流程"));
        assertTrue(local.getValueByKey(LocalBean.LocalStoreEnum.HOME_HOT_INFO.getValue()).getValue().contains("知识产权快讯"));
        assertTrue(backend.getRequests().contains("GET /v3/homePromotions"));
    }

    @Test
    public void homeLoadTimesAreReported() throws Exception {
        // Seeds the stored timings; the report is expected to carry them unchanged, e.g. 120, -1
        // and 95 as port1_time, port2_time and port3_time.
        SPUtils.put(MemberService.HomePromotionsWaitTime, "120");
        SPUtils.put(MemberService.HomehotWaitTime, "-1");
        SPUtils.put(MemberService.HomehotInfoWaitTime, "95");
        // Counted before the call so the size check below stays right whatever earlier tests
        // reported.
        int before = SharedRoutes.pointReports(backend).size();
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda can
        // read, since captured locals must be effectively final.
        boolean[] done = new boolean[1];
        AppPointHelpr.upAppPoint(app(), "850", "homePage", new MBaseCallback<BaseBean>(app()) {
            @Override
            public void onSuccess(BaseBean response) {
                done[0] = true;
            }
        });
        assertTrue(waitFor(() -> done[0]));
        List<Map<String, String>> reports = SharedRoutes.pointReports(backend);
        assertEquals(before + 1, reports.size());
        // The newest report is the last entry in the list.
        Map<String, String> report = reports.get(reports.size() - 1);
        assertEquals("850", report.get("render_time"));
        assertEquals("homePage", report.get("busiCode"));
        assertEquals("120", report.get("port1_time"));
        assertEquals("-1", report.get("port2_time"));
        assertEquals("95", report.get("port3_time"));
        assertEquals("android", report.get("deviceSystem"));
    }

    @Test
    public void aReportWithoutItsBusinessCodeIsRefused() throws Exception {
        int before = SharedRoutes.pointReports(backend).size();
        // Zero means no error has arrived yet, so the poll below ends at the first nonzero code.
        int[] code = new int[1];
        AppPointHelpr.upAppPoint(app(), "850", "", new MBaseCallback<BaseBean>(app()) {
            @Override
            public void onSuccess(BaseBean response) {
            }

            @Override
            public void onError(int errorCode, String message) {
                code[0] = errorCode;
                // super still runs the callback's default error handling, which the toast
                // assertion below expects to have run.
                super.onError(errorCode, message);
            }
        });
        assertTrue(waitFor(() -> code[0] != 0));
        assertEquals(400, code[0]);
        assertEquals("render_time and busiCode are required", ShadowToast.getTextOfLatestToast());
        // The refused report must not have been stored.
        assertEquals(before, SharedRoutes.pointReports(backend).size());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
