/*
 * Static wrappers that read and write typed values in one private SharedPreferences file named by
 * SP_NAME. The long and int accessors fetch their Context from StatConfigProvider, so that
 * provider must already hold a context when they are called. The string, boolean and float
 * accessors take the Context from the caller instead. Every setter uses commit, which writes to
 * disk synchronously and blocks the calling thread until the write finishes.
 */
package com.braderex.stat.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.braderex.stat.StatConfigProvider;

/**
 * @Description SharedPreferene Utils
 */
public class PreferenceUtils {

	// SharedPreferene文件名
	public static final String SP_NAME = "sp_braderex_stat_sdk";

	// 上次上传时间
	public static final String SP_KEY_LAST_UPLOAD_TIME = "sp_key_last_upload_time";

	//上次内存更新时间
	public  static final String SP_KEY_LAST_MEMORY_TIME = "sp_key_last_memory_time";

	//上次Service启动时间
	public static final String SP_KEY_LAST_SERVICE_TIME = "sp_key_last_service_time";

	/**
	 * val is unboxed for putLong, so it must not be null.
	 */
	public static void setLong(String key, Long val) {

		StatConfigProvider provider = StatConfigProvider.instance();

		Context context = provider.getContext();

		SharedPreferences preference = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

		preference.edit().putLong(key, val).commit();

	}

	/**
	 * Returns defval when the key has never been stored.
	 */
	public static long getLong(String key, long defval) {

		StatConfigProvider provider = StatConfigProvider.instance();

		Context context = provider.getContext();

		SharedPreferences preference = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

		return preference.getLong(key, defval);
	}

	/**
	 * The passed context only locates the file, so any context of the same app reaches the same
	 * preferences.
	 */
	public static void setString(Context context, String key, String value) {

		SharedPreferences preference = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

		preference.edit().putString(key, value).commit();
	}

	public static String getString(Context context, String key, String defval) {

		SharedPreferences preference = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

		// A null or empty defval is replaced by "", so a missing key yields "" rather than null
		// when no real default is given.
		if (TextUtils.isEmpty(defval)) {

			return  preference.getString(key, "");

		} else {

			return preference.getString(key, defval);
		}
	}

	/**
	 * Shares the file with the Context-taking accessors, so a key written here is visible to them
	 * and the reverse.
	 */
	public static void setInt(String key, int value)
	{
		StatConfigProvider provider = StatConfigProvider.instance();

		Context context = provider.getContext();

		SharedPreferences preference = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

		preference.edit().putInt(key, value).commit();
	}

	public static int getInt(String key, int value)
	{
		StatConfigProvider provider = StatConfigProvider.instance();

		Context context = provider.getContext();

		SharedPreferences preference = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

		return  preference.getInt(key, value);
	}

	public static boolean getBoolean(Context context, String key, boolean defaultValue) {
		SharedPreferences preference = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		return preference.getBoolean(key, defaultValue);
	}

	public static void setBoolean(Context context, String key, boolean value) {
		SharedPreferences preference = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		preference.edit().putBoolean(key, value).commit();
	}

	public static void setFloat(Context context, String key, float value) {
		SharedPreferences preference = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		preference.edit().putFloat(key, value).commit();
	}

	public static float getFloat(Context context, String key, float defaultValue) {
		SharedPreferences preference = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		return preference.getFloat(key, defaultValue);
	}
}
