/*
 * Sets up the push client and links its push ID to a user token. initPush builds a ProxyClient
 * from manifest metadata and stores it in a shared static field. Once the connection succeeds, the
 * callback tags the device with the app version, rebinds the token if one was given, and sets
 * pushSuccess. Each bind helper does nothing while proxyClient is null, so initPush must run
 * first. Binding is an asynchronous GET whose result is only logged.
 */
package com.yy.httpproxy.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.yy.httpproxy.Config;
import com.yy.httpproxy.ProxyClient;
import com.yy.httpproxy.service.DefaultDnsHandler;
import com.yy.httpproxy.service.DefaultNotificationHandler;
import com.yy.httpproxy.subscribe.ConnectCallback;
import com.yy.httpproxy.subscribe.PushCallback;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PushSetManager {

    /**
     * Shared by every static method here; null until initPush runs, and replaced on each later
     * call.
     */
    public static ProxyClient proxyClient;
    /**
     * Set true only in the connect callback after tags are applied, and it stays true after a
     * disconnect because onDisconnect is empty.
     */
    public static Boolean pushSuccess = false;

    public static void initPush(final Context mContext, final String token) {
        //获取pushID
        proxyClient = new ProxyClient(new Config(mContext)
                .setHost(MetaDataUtil.getMetaDataValue(mContext, "PUSH_INIT_HOST"))
                .setNotificationHandler(DefaultNotificationHandler.class)
                .setDnsHandler(DefaultDnsHandler.class)
                .setConnectCallback(new ConnectCallback() {
                    @Override
                    public void onConnect(String url) {
                        //监听push长连接状态
                        android.util.Log.e("访问成功", "成功");
                        //添加tag标签
                        Set<String> tags = new HashSet<>(1);
                        // One tag per connection, e.g. versionName 2.3.1 gives android_2.3.1; if
                        // the version lookup fails, the tag is just android_.
                        tags.add("android_" + getVersion(mContext));
                        //设置tag
                        if (proxyClient != null) {
                            proxyClient.setTags(tags);
                            //设置push uid
                            if (!TextUtils.isEmpty(token)) {
                                // Unbinding first leaves the push ID tied to this token alone; a
                                // null or empty token skips both unbind and bind.
                                proxyClient.unbindUid();
                                bindUid(token, mContext);
                            }
                            pushSuccess = true;
                        }
                    }

                    @Override
                    public void onDisconnect() {
                    }
                })
                .setPushCallback(new PushCallback() {
                    @Override
                    public void onPush(String content) {
                        android.util.Log.e("--------透传数据：", content);
                    }
                })
                .setLogger(DemoLogger.class)
        );
        // Logs the push ID right after construction, before any connection callback has run.
        android.util.Log.e("proxyClient.getPushId()", proxyClient.getPushId());
    }

    public static void bindUid(String token, Context context) {
        if (proxyClient != null) {
            android.util.Log.e("proxyClient.getPushId==", proxyClient.getPushId());
            // Built from manifest metadata, e.g. push ID p1 and token a b give
            // base?pushId=p1&token=a%20b&token_version=1&platform=android; only the token is
            // percent-encoded.
            String apiUrl = MetaDataUtil.getMetaDataValue(context, "PUSH_INIT_UID")
                    + "?pushId=" + proxyClient.getPushId()
                    + "&token=" + android.net.Uri.encode(token) + "&token_version=1&platform=android";
            Request request = new Request.Builder()
                    .url(apiUrl)
                    .get()
                    .build();//这是一个GET请求
            // A new OkHttpClient is made for each call, and enqueue runs the request on OkHttp's
            // background threads, so bindUid returns before the server replies.
            OkHttpClient okHttpClient = new OkHttpClient();
            okHttpClient
                    .newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            android.util.Log.e("-------", "---fail", e);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Reading the body as a string consumes it, and the reply is only
                            // logged, whatever its status code.
                            android.util.Log.e("注册状态==>>", response.body().string());
                        }
                    });

        }
    }

    /**
     * Passed to Config as a class; it writes every line at debug level with a demo prefix,
     * whatever level the caller gave.
     */
    public static class DemoLogger implements Logger {
        @Override
        public void log(int logFun, String content, Throwable t) {
            android.util.Log.d("DemoLogger", "demo " + content, t);
        }
    }

    /**
     * Returns the installed versionName, or an empty string if the package lookup throws.
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same unbind-then-bind sequence as the connect callback, but without the empty-token check.
     */
    public static void bindUidUtils(String token, Context context) {
        if (proxyClient != null) {
            proxyClient.unbindUid();
            bindUid(token, context);
        }
    }

    /**
     * Removes the token link without rebinding, and has no effect before initPush.
     */
    public static void unBindUtils() {
        if (proxyClient != null) {
            proxyClient.unbindUid();
        }
    }
}
