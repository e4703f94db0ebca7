/*
 * Helpers around the calling Android process. They find its pid and name, decide whether it is the
 * main process by comparing its name with a class's package name, and kill processes by pid.
 */
package com.qualenor.androidutils.os;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

public class ProcessUtil {

	public static int getMyPid() {
		return android.os.Process.myPid();
	}

	@SuppressLint("NewApi")
	public static String getMyProcessName(Context context) {
		// Scans the running app processes for the entry with our pid. An empty string means no
		// entry matched.
		int pid = getMyPid();
		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
				.getRunningAppProcesses()) {
			if (appProcess.pid == pid) {
				return appProcess.processName;
			}
		}
		return "";
	}

	public static boolean isMainProcess(Context context, Class rClazz) {
		boolean isMain = false;
		try {
			String currentProcessName = getMyProcessName(context);
			// A secondary process whose name carries a :suffix differs from the package name and
			// gives false. Any exception thrown along the way also gives false.
			if (currentProcessName.equals(rClazz.getPackage().getName())) {
				isMain = true;
			}
		} catch (Exception e) {
		}
		return isMain;
	}

	public static void killMyCurrentProcess() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void kill(int pid) {
		android.os.Process.killProcess(pid);
	}
}
