/*
 * Static holder for app-wide HTTP settings: the application context, a token provider, the
 * production flag and the last Set-Cookie value. It also has device and app version readers used
 * as request parameters. init must run before anything reads appContext or the token.
 */
package com.braderex.app.lib.pub.http;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.braderex.common.basic.util.AppInfo;
import com.braderex.common.basic.util.DebugUtils;
import com.braderex.common.basic.util.DeviceUtil;

public class HJHttpManager {

	public static String cookie;

	public interface ConfigProvider {
		String getToken();

		boolean hasToken();
	}

	private static ConfigProvider configProvider;

	public static Context appContext;

	public static void init(@NonNull Context appContext, ConfigProvider configProvider) {
		// Keeps the application context, so a passed Activity is not held by this static field.
		HJHttpManager.appContext = appContext.getApplicationContext();
		HJHttpManager.configProvider = configProvider;
	}

	public static String getToken() {
		return configProvider == null ? "" : configProvider.getToken();
	}

	public static boolean hasToken() {
		// True only when a provider is set and its token is neither null nor empty.
		return configProvider != null && !TextUtils.isEmpty(getToken());
	}

	public static boolean isDebug() {
		return DebugUtils.isDebug();
	}
	/**
	 * Volatile and true by default. It selects whether responses are decrypted, whether request
	 * payloads are encrypted, and which appName value is sent.
	 */
	public static volatile boolean production = true;
	public static boolean isProduction() {
		return production;
	}

	public static void setProduction(boolean production) {
		HJHttpManager.production = production;
	}

	public static String getSystemVersion() {
		return DeviceUtil.getSysVersionName();
	}

	public static String getAppVersion() {
		return AppInfo.getVersionName();
	}

	public static String getDeviceModel(){
		return Build.MODEL;
	}
}
