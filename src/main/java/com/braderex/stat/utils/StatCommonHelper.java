/*
 * Stateless static helpers for the stat code: thread and permission checks, context and class-name
 * lookups, JSON put and parse that swallow errors, and device, version and time formatting.
 * getUuid needs StatConfigProvider to hold a context; the other helpers take what they need as
 * arguments or read Build fields. Most failures are logged through StatLog and turned into a
 * default result, such as false, null or "", instead of being thrown.
 */
package com.braderex.stat.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.braderex.stat.StatConfigProvider;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.json.JSONObject;

/**
 * @Description 辅助类
 */
public class StatCommonHelper {

	public static boolean isInMainThread(long threadId){

		// Compares against the thread that owns the main Looper, so callers pass an id such as
		// Thread.currentThread().getId().
		Thread mainThread = Looper.getMainLooper().getThread();

		if (mainThread.getId() == threadId) {

			return true;
		}

		return false;
	}

	/**
	 * @Description 判断应用程序中真否拥有该权限
	 * @param context
	 * @param permission
	 * @return true:拥有 false:无
	 */
	public static boolean checkPermission(Context context, String permission){

		// Stays false when the check throws, so an error reads the same as a denied permission.
		boolean result = false;

		try {

			PackageManager localPackageManager = context.getPackageManager();

			if (localPackageManager.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				result = true;
			}

		} catch (Throwable e) {
			StatLog.error("checkPermission error");
		}
		return result;
	}

	public static Context getContextSelf(Context ctx){

		// Null input returns null; otherwise the application context is returned when present,
		// falling back to ctx itself.
		if (ctx == null) {
			return ctx;
		}


		if(ctx.getApplicationContext() == null){

			return ctx;
		}

		return ctx.getApplicationContext();

	}

	/**
	 * @Description 获取类名
	 * @param obj
	 * @return
	 */
	public static String getActivityName(Context obj){

		String className = null ;

		if (null == obj) {
			return className;
		}

		className = obj.getClass().getName();

		return className;
	}


	/**
	 *@Description 获取当前场景名(Activity类名&Fragment类名)
	 *@param activity
	 *@param fragment
	 *@return
	 */
	public static String getSceneForString(Activity activity,Fragment fragment){

		if (null == activity) {
			return "null";
		}

		// An Activity com.a.Main with a fragment com.a.Tab gives "com.a.Main&com.a.Tab"; with no
		// fragment, only the activity class name is returned. A null activity gives the literal
		// text "null".
		return activity.getClass().getName() + ((null != fragment) ? ("&"+fragment.getClass().getName()) : "");
	}

	public static String getTimeFormat(long millis){

		// A new formatter is built on each call and uses the device's default time zone, so the
		// same millis can print differently on devices in other zones.
		Format format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		Date date = new Date(millis);

		return format.format(date);

	}

	/**
	 * @Description put key-value into json
	 * @param json
	 * @param key
	 * @param value
	 */
	public static void jsonPut(JSONObject json,String key, Object value){
		// A null value is skipped, so the key stays absent rather than being set.
		if (value != null) {
			try {
				json.put(key, value);
			} catch (Throwable e) {
				StatLog.error("AnalyticesService.StatCommonHelper.jsonPut() error,key:"+ key);
			}
		}
	}

	/**
	 * @Description convert String value to JSONObject
	 * @param json
	 * @return
	 */
	public static JSONObject jsonGet(String json){

		JSONObject object = null;

		try {

			// Null or malformed JSON text yields null, so callers must check the result.
			object = new JSONObject(json);

		} catch (Exception e) {

			StatLog.error("AnalyticesService.StatCommonHelper.jsonGet() error");
		}

		return object;
	}

	/**
	 * Get current version name inside AndroidManifest.xml, which android:versionName will be returned.
	 * @return
	 */
	public static String getVersion(Context mContext) {
		try {
			PackageInfo manager = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
			return manager.versionName;
		} catch (Exception e) {
			StatLog.error("AnalyticesService.StatCommonHelper.getVersion() error", e);
			return "";
		}
	}

	/**
	 *@Description 唯一识别符
	 *@return
	 */
	public static String getUuid(){
		StatConfigProvider provider = StatConfigProvider.instance();
		Context context = provider.getContext();
		String imei = Settings.Secure.getString(
				context.getContentResolver(), Settings.Secure.ANDROID_ID);

		// The ANDROID_ID setting and Build.SERIAL are concatenated with no separator.
		return imei + Build.SERIAL;
	}


	/**
	 *@Description 手机系统版本号
	 *@return
	 */
	public static String getMobileOS(){

		return "" + Build.VERSION.SDK_INT;
	}

	/**
	 *@Description 获取设备
	 *@return
	 */
	public static String getDevice(){

		return Build.MODEL;
	}


	public static Properties addCommonProperties(String... args){

		Properties properties = new Properties();

		if (null != args && args.length > 0) {

			for (int i = 0, n = args.length; i < n; i++) {
				// Each argument is stored under "arg" plus its index: ("a","b") gives arg0=a and
				// arg1=b. Properties rejects null values, so a null element throws
				// NullPointerException.
				properties.put("arg" + i, args[i]);
			}
		}

		return properties;
	}

	public static String getFormatString(double longitude) {

		// Always prints two fraction digits, rounded HALF_EVEN by default: 3.14159 gives "3.14",
		// and 0.5 gives ".50" because the integer digit is optional.
		Format  format=new DecimalFormat("#.00");

		return format.format(longitude);

	}

	/**
	 * 判断App是否在后台运行
	 * @param context
	 * @return true：后台运行，false：前台运行
	 */
	public static boolean isBackgroundRunning(Context context) {


		if(context == null){
			return false;
		}

		ActivityManager activityManager = (ActivityManager) context.getSystemService(
				Context.ACTIVITY_SERVICE);

		if(activityManager == null){
			return false;
		}

		String pkgName = context.getPackageName();

		List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

		if(appProcesses == null){
			return false;
		}

		// The first process whose name starts with the package name decides the result, and it
		// counts as background only when its importance equals IMPORTANCE_BACKGROUND exactly. A
		// null context, manager or process list, or no matching process, all give false.
		for (RunningAppProcessInfo appProcess : appProcesses) {

			if (appProcess.processName.startsWith(pkgName)) {

				if (appProcess.importance ==
						RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
					return true;
				} else {
					return false;
				}
			}
		}

		return false;
	}
}
