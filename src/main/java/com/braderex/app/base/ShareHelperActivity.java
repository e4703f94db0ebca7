/*
 * Plain Activity whose onCreate, onStart and onStop each call
 * MobileDispatcher.enterActivityLifeCycleMethod before super and then
 * insertActivityLifeCycleMethod with this activity, false and the method's name.
 */
package com.braderex.app.base;

import android.app.Activity;
import android.os.Bundle;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;

public class ShareHelperActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onCreate(savedInstanceState);
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onCreate");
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
