/*
 * Logs exceptions at error level only while show is Boolean.TRUE; the one-argument form uses the
 * AndroidRuntime tag.
 */
package com.qualenor.androidutils.exception;

import android.util.Log;

public class ExceptionUtil {
	
	public static Boolean show = false;
	public static final String TAG = "AndroidRuntime";
	
	public static void showException(String tag,Exception e){
		if (Boolean.TRUE.equals(show)) {
			Log.e(tag, "", e);
		}
	}

	public static void showException(Exception e){
		showException(TAG, e);
	}
	
}
