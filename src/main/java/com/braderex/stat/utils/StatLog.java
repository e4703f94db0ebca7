/*
 * Static logging wrappers that write under one tag, and only when StatConfigProvider reports debug
 * mode, so the provider must be available before any call.
 */
package com.braderex.stat.utils;

import android.text.TextUtils;
import android.util.Log;

import com.braderex.stat.StatConfigProvider;

/**
 * @Description Log帮助类
 */
public class StatLog {

	private static final String LOG_TAG = "Analytices Service--->";

	private StatLog(){}

	public static void error(String msg){

		// Null or empty messages are dropped here, unlike the two-argument error, which still logs
		// a null msg with its exception.
		if(StatConfigProvider.instance().isDebug() && !TextUtils.isEmpty(msg)){
			Log.e(LOG_TAG, ""+ msg);
		}
	}

	public static void error(String msg,Exception e){

		if(StatConfigProvider.instance().isDebug()){
			Log.e(LOG_TAG, msg, e);
		}
	}

	public static void log(String msg){

		if(StatConfigProvider.instance().isDebug() && !TextUtils.isEmpty(msg)){

			Log.i(LOG_TAG, msg);
		}
	}

	public static void warn(String msg){

		if(StatConfigProvider.instance().isDebug() && !TextUtils.isEmpty(msg)){

			Log.w(LOG_TAG, msg);

		}
	}

}
