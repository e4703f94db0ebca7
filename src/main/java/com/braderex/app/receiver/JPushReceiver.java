/*
 * Handles JPush broadcasts. Every intent first has its EXTRA_EXTRA JSON parsed into a string map,
 * and if that map holds a "data" key it is replaced by the map parsed from that value. The
 * intent's action then decides what happens. Most actions are only logged. When a notification is
 * opened, resType and url are copied from the map into the type and webUrl fields, and
 * selGoActivity starts a notification-center screen or a web view. Those fields are instance state
 * rather than locals, so a key missing from one payload leaves whatever this instance held before.
 */
package com.braderex.app.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braderex.app.mine.act.NotifyCenterMyPriLetterActivity;
import com.braderex.app.mine.act.NotifyCenterSystemActivity;
import com.braderex.app.mine.act.NotifyCenterTransActivity;
import com.braderex.app.mine.act.WebViewContentActivity;
import com.braderex.kdlibrary.utils.L;

import java.util.Map;

public class JPushReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";
	private NotificationManager nm;
	private String type;
	private String webUrl;
	private Context mContext;

	@Override
	public void onReceive(Context context, Intent intent) {
		mContext = context;
		if (null == nm) {
			nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		Bundle bundle = intent.getExtras();

		String jsonData = bundle.getString(JPushInterface.EXTRA_EXTRA);
		L.e("JPush",
				"Jpush EXTRA_EXTRA: " + jsonData);
		Gson gson = new Gson();
		// Gson returns null for null input, so jsonMap is null when the extra is absent; the null
		// checks below handle that case.
		Map<String,String> jsonMap = gson.fromJson(jsonData, new TypeToken<Map<String,String>>(){}.getType());

		// 附加字段中的 data 本身也是一段 JSON
		if(jsonMap != null) {
			if (jsonMap.containsKey("data")) {
				// Replaces the outer map, so any keys beside data are dropped and only the inner
				// keys reach the branch for opened notifications.
				jsonMap = gson.fromJson(jsonMap.get("data"), new TypeToken<Map<String,String>>(){}.getType());
			}
		}

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.e(TAG, "[MyReceiver] 接收到推送下来的通知");
			// Bundle.getInt gives 0 when the notification id extra is absent.
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.e(TAG, "[MyReceiver] 用户点击打开了通知");
			if (jsonMap != null) {
				if (jsonMap.containsKey("resType")) {
					type = jsonMap.get("resType");
				}

				if (jsonMap.containsKey("url")) {
					webUrl = jsonMap.get("url");
				}
				// type may still be null here if neither this payload nor an earlier one had
				// resType; selGoActivity ignores that case.
				selGoActivity(type);
			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			Log.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 按类型前两位跳转：81-系统消息；82-交易；83-私信；其他打开网页
	private void selGoActivity(String s) {
		// Only the first two characters decide the target: "8105" goes to the system screen and
		// "8302" to private letters. "90" opens the web view, while null or "8" does nothing.
		if (s != null && s.length() >= 2) {
			String firstS = s.substring(0, 2);
			if (firstS.equals("81")) {
				goActivity(NotifyCenterSystemActivity.class);
			} else if (firstS.equals("82")) {
				goActivity(NotifyCenterTransActivity.class);
			} else if (firstS.equals("83")) {
				goActivity(NotifyCenterMyPriLetterActivity.class);
			} else {
				Intent intent = new Intent(mContext, WebViewContentActivity.class);
				// NEW_TASK is required because a receiver's context is not an Activity, and
				// startActivity from a non-Activity context needs a task to start in.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putInt("web_view_content_key", 21);
				// webUrl is null if no opened notification handled by this instance carried a url
				// key.
				bundle.putString("web_view_content_url", webUrl);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		}
	}

	/**
	 * Starts cls with the same clear-top and new-task flags as the web view branch, and for the
	 * same reason.
	 */
	private void goActivity(Class<?> cls) {
    	Intent intentJ = new Intent(mContext, cls);
		intentJ.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intentJ);
	}
}
