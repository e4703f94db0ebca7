package com.braderex.app;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend replacement on a free loopback port, with the app pointed at it through the
 * api.domain setting, and waiting on the main looper while requests run.
 */
public abstract class AppTestSupport {

    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // each test class starts from the seed data, on the port the app was pointed at
        int port = backend == null ? 0 : backend.getPort();
        if (backend != null) {
            backend.stop();
        }
        backend = BackendServer.start(port);
        System.setProperty("api.domain", backend.getBaseUrl());
        System.setProperty("stat.domain", backend.getBaseUrl());
    }

    @Before
    public void prepareDevice() {
        // frames run only as the clock moves: the app's frame monitor asks for one every frame
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        // each test is a new process on a device: static state of the app and its libraries
        // starts over, and a crash in one test does not end the JVM of the others
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", app);
        setStatic("com.braderex.app.lib.pub.utils.SimpleToast", "toast", null);
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        setStatic("com.braderex.app.orm.DatabaseHelper", "instance", null);
        setStatic("com.braderex.app.home.act.MainActivity", "appShow", false);
        for (String c : new String[]{"com.braderex.app.utils.CommonUtil", "member.utils.CommonUtil",
                "set.utils.CommentUtil", "com.braderex.app.mine.act.EditAddressActivity"}) {
            setStatic(c, "lastClickTime", 0L);
        }
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void setStatic(String className, String field, Object value) {
        try {
            java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, time going on, until the condition holds or ten seconds pass; then, the
     * clock standing, for thirty seconds more on the machine's own clock, as a slow or busy machine
     * answers late.
     */
    protected static boolean waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 800; i++) {
            if (i < 200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (condition.call()) {
                return true;
            }
            Thread.sleep(i < 200 ? 20 : 50);
        }
        return false;
    }

    /** Runs the main looper for ten seconds of device time, for what the code does with no sign. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * The work a test started ends in that test: requests still on their way are answered and
     * handled, and pending frames drawn, before the next test resets the main looper.
     */
    public void finishWork() throws Exception {
        for (int i = 0; i < 300 && (i < 3 || requestsRunning()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * A test ends as its process would: its work finishes, then its windows close, so an answer
     * that still comes later changes no screen while the next test is set up.
     */
    @After
    public void endTest() throws Exception {
        finishWork();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            try {
                if (root != null) {
                    windows.removeView(root, true);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True while a thread of the app's background work (Rx, OkHttp, Glide, the backend) is running. */
    private static boolean requestsRunning() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey() == Thread.currentThread() || e.getKey().getState() != Thread.State.RUNNABLE) {
                continue;
            }
            String name = e.getKey().getName();
            if (name.startsWith("Rx") || name.startsWith("glide") || name.startsWith("backend")) {
                return true;
            }
            for (StackTraceElement frame : e.getValue()) {
                String c = frame.getClassName();
                if (c.startsWith("okhttp3.") || c.startsWith("com.android.okhttp.") || c.startsWith("backend.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Every text shown in a view tree, one line each. */
    protected static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
