/*
 * Robolectric tests of the app's start. The first checks that the MyApplication instance
 * Robolectric created is the one exposed by the app and by the framework's AppContext, and that
 * the framework's repository manager, the HTTP manager's context and ARouter's route tables are
 * ready. The second launches the manifest's launcher activity, waits until it starts MainActivity
 * and finishes, and checks that the splash request reached the backend.
 */
package com.braderex.app;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braderex.app.application.MyApplication;
import com.braderex.app.lib.pub.http.HJHttpManager;
import com.braderex.app.module.main.mvp.ui.activity.MainActivity;
import com.braderex.common.basic.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void applicationRunsItsOwnAndTheFrameworkStartSteps() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Robolectric creates the application named in the manifest, so the cast holds and its
        // static instance has to be this same object.
        assertSame(app, MyApplication.getApplicationInstance());
        // the framework: AppContext set up, the ConfigModules' options and lifecycles applied
        assertSame(app, AppContext.getApplicationInstance());
        assertNotNull(AppContext.repositoryManager());
        assertNotNull(HJHttpManager.appContext);
        // ARouter started with the route tables
        assertNotNull(ARouter.getInstance().build("/main/HomeFragment").navigation());
    }

    @Test
    public void splashOpensMainActivity() throws Exception {
        // The launcher intent comes from the package manager, so the test follows whatever
        // activity the manifest marks as launcher instead of naming the splash class.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = Robolectric.buildActivity(launcherClass(launcher), launcher).setup().get();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // take it afterwards.
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(waitFor(splash::isFinishing));
        assertTrue(backend.getRequests().contains("GET /openapi/app/v1/splash"));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent launcher) throws Exception {
        // The launcher's class name is turned into a Class through reflection, so that Robolectric
        // can build it.
        return (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
