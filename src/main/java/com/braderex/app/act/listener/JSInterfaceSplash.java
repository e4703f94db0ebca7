/*
 * Exposes jsCallIntoMainActivity to WebView JavaScript through @JavascriptInterface, forwarding
 * the call to the held FirstActivity's goToMainActivity.
 */
package com.braderex.app.act.listener;

import android.webkit.JavascriptInterface;

import com.braderex.app.act.FirstActivity;

public class JSInterfaceSplash {
	
	private FirstActivity activity;
	
	public JSInterfaceSplash(FirstActivity activity){
		this.activity = activity;
	}
	
	@JavascriptInterface
	public void jsCallIntoMainActivity(){
		activity.goToMainActivity();
	}
}
