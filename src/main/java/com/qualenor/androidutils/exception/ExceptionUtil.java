package com.qualenor.androidutils.exception;

/**
 * Central sink for exceptions the net helpers catch instead of rethrowing.
 */
public class ExceptionUtil {
	
	public static Boolean show = false;
	public static final String TAG = "AndroidRuntime";
	
	public static void showException(String tag,Exception e){
	}

	public static void showException(Exception e){
	}
	
}
