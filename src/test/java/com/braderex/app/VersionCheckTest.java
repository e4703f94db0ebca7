/*
 * Robolectric tests check the update prompt that MainActivity shows at start: the test backend's
 * latest version is set, the activity is built, and ShadowAlertDialog tells whether a dialog
 * appeared. The @After hook puts the latest version back to 3.0.0 so later tests see no offer.
 */
package com.braderex.app;

import android.app.AlertDialog;

import com.braderex.app.module.main.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest extends AppTestSupport {

    @After
    public void restoreVersion() {
        backend.setLatestVersion("3.0.0");
    }

    @Test
    public void newerVersionIsOfferedInADialog() throws Exception {
        backend.setLatestVersion("3.1.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getTitle()).contains("3.1.0"));
    }

    @Test
    public void currentVersionShowsNoDialog() throws Exception {
        backend.setLatestVersion("3.0.0");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the checkVersion request and then settling ensures the reply was handled, so
        // a null dialog means none was shown, not just none yet.
        assertTrue(waitFor(() -> backend.getRequests().contains("GET /openapi/app/v1/checkVersion")));
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
