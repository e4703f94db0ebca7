/*
 * Every broadcast delivered here calls onNetworkChanged without checking the intent's action or
 * extras, so whatever filter registers it decides which broadcasts count.
 */
package com.braderex.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braderex.kdlibrary.message.MessageListener;

/**
 * 系统广播：网络变化（manifest 里声明的 CONNECTIVITY_CHANGE）交给 onNetworkChanged。
 */
public abstract class ListenerReceiver extends BroadcastReceiver implements MessageListener {

    @Override
    public void onReceive(Context context, Intent intent) {
        onNetworkChanged();
    }
}
