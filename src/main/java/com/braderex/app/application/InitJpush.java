/*
 * Wraps JPush setup and alias registration for one Context. initJpush turns on debug logging and
 * starts the SDK. setAlias posts the user id to a Handler, which passes it to JPush with no tags
 * and the shared callback. The callback logs the outcome. For code 6002 it posts the same alias
 * again after 60 seconds, so retries repeat until another code comes back.
 */
package com.braderex.app.application;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

public class InitJpush {

    private Context context;
    private String TAG = "InitJpush";

    public InitJpush(Context context){
        this.context = context;
    }

    public void initJpush(){
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
    }

    public void setAlias(String userId){
        // Going through the handler puts the first attempt and every delayed retry on the same
        // path and thread.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, userId));
    }

    /**
     * 处理tag alias结果
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                    logs = "Jpush 设置别名成功！";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Jpush 设置别名失败！60秒后重试！";
                    Log.i(TAG, logs);
                    // 延迟60秒来调用Handler 设置别名
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS,alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
                    break;
            }
        }
    };

    private static final int MSG_SET_ALIAS = 1001;

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * InitJpush; that thread must have one.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // 调用JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(context,
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
}
