/*
 * Handler subclass that only stores the Context given to its constructor and overrides nothing.
 */
package com.braderex.app.act.fragment;

import android.content.Context;
import android.os.Handler;

/**
 * This用于轮播切换
 *
 */

public class CycleViewPagerHandler extends Handler {

    Context context;

    public CycleViewPagerHandler(Context context) {
        this.context = context;
    }

}
