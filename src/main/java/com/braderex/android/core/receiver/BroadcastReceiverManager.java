package com.braderex.android.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BroadcastReceiverManager {

	private static Class rClass;

    /**
     * 注册广播
     *
     * @param context
     * @param action
     * @param myReceiver
     */
	public static void registerReceiver(Context context, String action,
			BroadcastReceiver myReceiver) {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("com.braderex.android.core" + action);
		context.registerReceiver(myReceiver, myIntentFilter);
	}

    /**
     * 注册广播
     *
     * @param context
     * @param action
     * @param myReceiver
     */
	public static void registerReceiver(Context context, Action action,
			BroadcastReceiver myReceiver) {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("com.braderex.android.core" + action.toString());
		context.registerReceiver(myReceiver, myIntentFilter);
	}

    /**
     * 解除广播
     *
     * @param context
     * @param myReceiver
     */
	public static void unRegisterReceiver(Context context,
			BroadcastReceiver myReceiver) {
		try {
			context.unregisterReceiver(myReceiver);
		} catch (Exception e) {
		}
	}

    /**
     * 发送广播
     *
     * @param context
     * @param action
     * @param intent
     */
	public static void sendBroadcast(Context context, Action action,
			Intent intent) {
		if (intent == null) {
			intent = new Intent("com.braderex.android.core" + action.toString());
		} else {
			intent.setAction("com.braderex.android.core" + action.toString());
		}
		context.sendBroadcast(intent);
	}

    /**
     * 发送广播
     *
     * @param context
     * @param action
     */
	public static void sendBroadcast(Context context, Action action) {
		sendBroadcast(context, action, null);
	}

    /**
     * 发送广播
     *
     * @param context
     * @param action
     * @param intent
     */
	public static void sendBroadcast(Context context, String action,
			Intent intent) {
		if (intent == null) {
			intent = new Intent("com.braderex.android.core" + action);
		} else {
			intent.setAction("com.braderex.android.core" + action);
		}
		context.sendBroadcast(intent);
	}

	public static enum Action {
		ACTION_UPDATE_APPLICATION_CONTEXT,//更新全局变量
		ACTION_RELOAD_APPLICATION_CONTEXT,//加载全局变量
		ACTION_TOKEN_EXPIRES,//刷新Cookie
		ACTION_AUTHENTICATION_FAILED,//验证失败
		ACTION_LOGIN_IN_OTHER_DEVICE,//异地登录
		ACTION_ENTER_CART,//进入购物车
		ACTION_ENTER_HOME,//进入主页
		ACTION_REFRESH_CART,//更新购物车
		ACTION_ENTER_ORDER,//进入订单
		ACTION_COMMEND,//进入评论
		ACTION_FINISH_ACTIVITY,//关闭该Activity
		ACTION_ENTER_TRADEMARK_SEARCH,//进入商标搜索主页
		ACTION_ENTER_CATEGORY,//进入商品分类
		ACTION_REFRESH_ORDERS,//刷新订单页面
		ACTION_REFRESH_MERCHANT_ORDERS,//刷新商家订单中心订单列表
		ACTION_REFRESH_MERCHANT_MEMBER_ICON;//刷新订单页面商家会员标识
	}

}
