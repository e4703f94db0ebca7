/*
 * Base activity that records the screen size in pixels into width and height for subclasses,
 * filling them at the start of onCreate. Lifecycle methods are wrapped in MobileDispatcher calls,
 * and onResume only delegates.
 */
package com.braderex.app.im.chat;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;

public class MyBaseActivity extends Activity {
	protected int width;
	protected int height;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MobileDispatcher.enterActivityLifeCycleMethod(this);
		// Filled before super.onCreate, so a subclass that calls super first can read width and
		// height in its own onCreate.
		getDisplay_2();
		super.onCreate(savedInstanceState);
		MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onCreate");
	}
	
	/**
	 * 通过DisplayMetrics类获得屏幕宽高
	 */
	private void getDisplay_2() {
		DisplayMetrics dm = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The values reflect the orientation at the time onCreate runs and are not updated later
		// in this class.
		width = dm.widthPixels;
		height = dm.heightPixels;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {  
		MobileDispatcher.enterActivityLifeCycleMethod(this);
		super.onStart();
		MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStart");
	}

	@Override
	public void onStop() {
		MobileDispatcher.enterActivityLifeCycleMethod(this);
		super.onStop();
		MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStop");
	}

	
}
