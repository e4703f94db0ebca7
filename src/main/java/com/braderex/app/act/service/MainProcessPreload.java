/*
 * Started service that watches whether the app is in the foreground and stops itself once it is
 * not. onStartCommand starts one polling thread, which checks the foreground state once a second
 * and calls stopService when no process named after the package has foreground importance.
 * onDestroy clears the shared volatile flag, and the loop ends at its next check. The inherited
 * onCreate also starts the base class's sleeping pool task.
 */
package com.braderex.app.act.service;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

public class MainProcessPreload extends BaseProcessPreload {


    private static final String TAG = "MainProcessPreload";

    /**
     * Volatile so that the polling thread sees onDestroy's write.
     */
    private volatile boolean isRunning = true;
    private Thread pollingThread;
    private ActivityManager activityManager;

    private String packageName;


    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Refreshed on every start command before the polling thread, which reads these fields,
        // can be created.
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        packageName = getPackageName();
        // A repeated start command leaves a live poller running instead of adding a second one.
        if (pollingThread != null && pollingThread.isAlive()) {
            return START_STICKY;
        }
        pollingThread = new Thread() {
            @Override
            public void run() {
                try {
                    while (isRunning) {
                        // The check runs about once a second. sleep throws if the thread is
                        // interrupted, and the catch below then ends the loop.
                        sleep(1000);
                        if (isAppOnBackground()) {
                            KillBackendProcess();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        pollingThread.start();
        isRunning = true;
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
    }

    //判断应用程序是否是运行在后台
    public boolean isAppOnBackground() {
        // The default is background. With a null process list, or with no matching foreground
        // entry, this returns true.
        boolean isAppRunningBackground = true;

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // A process must match both the package name and IMPORTANCE_FOREGROUND. A
                // secondary process named package:push never counts.
                if (appProcess.processName.equals(packageName)) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isAppRunningBackground = false;
                        break;
                    }
                }
            }
        }
        return isAppRunningBackground;
    }

    private void KillBackendProcess() {

        stopService(new Intent(this, MainProcessPreload.class));
    }
}
