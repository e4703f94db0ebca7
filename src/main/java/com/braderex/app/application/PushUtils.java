/*
 * Sets up the push client and links the device's push id to the logged-in user's token. initPush
 * builds the static ProxyClient. Once it connects, the client tags the device with the app version
 * and, if a token is stored, unbinds and then binds that token. The bind itself is an asynchronous
 * HTTP GET carrying the push id and token. The bindUidUtils and unBindUtils helpers do nothing
 * until initPush has set proxyClient, which only happens in the main process.
 */
package com.braderex.app.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.ixnodor.agent.app.mobile.okhttp3.Okhttp3Injector;
import com.braderex.app.utils.UserInfo;
import com.braderex.kdlibrary.utils.L;
import com.yy.httpproxy.Config;
import com.yy.httpproxy.ProxyClient;
import com.yy.httpproxy.service.DefaultDnsHandler;
import com.yy.httpproxy.service.DefaultNotificationHandler;
import com.yy.httpproxy.subscribe.ConnectCallback;
import com.yy.httpproxy.subscribe.PushCallback;
import com.yy.httpproxy.util.Logger;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PushUtils {
    /**
     * Stays null in processes where initPush never ran. Every helper below checks for that.
     */
    public static ProxyClient proxyClient;
    /**
     * Becomes true after the first successful connect and is never reset by this code.
     */
    public static Boolean pushSuccess = false;
    //初始化推送
    public static void initPush(final Context mContext) {
        proxyClient = new ProxyClient(
                new Config(mContext)
                        .setHost("https://push-connect.example:10440")
                        .setNotificationHandler(DefaultNotificationHandler.class)
                        .setDnsHandler(DefaultDnsHandler.class)
                        .setConnectCallback(new ConnectCallback() {
                            @Override
                            public void onConnect(String pushId) {
                                //此处设定的tag,在服务端可以按照 tag推送
                                Set<String> tags = new HashSet<>(1);
                                // The tag is the version name with a prefix. For example,
                                // versionName 2.3.1 gives the tag android_2.3.1, and a failed
                                // lookup gives android_.
                                tags.add("android_"+PushUtils.getVersion(mContext));
                                proxyClient.setTags(tags);

                                //特别注意：如果用到绑定,再次登录的时候,要提前解绑
                                String token = UserInfo.getUserInfo(mContext).getToken();
                                // An empty or missing token skips binding, so a logged-out device
                                // only gets the version tag.
                                if (!TextUtils.isEmpty(token)) {
                                    proxyClient.unbindUid();
                                    bindUid(token);
                                }

                                // Set after the tags and binding have been requested, not after
                                // the bind request completes.
                                pushSuccess = true;
                            }
                            @Override
                            public void onDisconnect() {
                            }
                        })
                        .setPushCallback(new PushCallback() {
                            @Override
                            public void onPush(String data) {
                                L.e("--------透传数据：",data);

                            }
                        })
                        .setLogger(DemoLogger.class)
        );
    }

    public static void bindUid(String token) {
        if (proxyClient != null) {
            System.out.println("proxyClient.getPushId()==>>"+proxyClient.getPushId());

            // The push id is inserted as is, while the token is URI-encoded because it may hold
            // reserved characters. token_version is fixed at 1.
            String url = "https://push-gate.example/bind" + "?pushId=" + proxyClient.getPushId() + "&token=" + android.net.Uri.encode(token) + "&token_version=" + "1" + "&platform=android";
            Request request = new Request.Builder().url(url).get().build();
            // 日志中不输出token
            System.out.println("绑定的url==>>"+url.substring(0, url.indexOf("&token=")));
            // A new client is built for each bind, so the cookie jar and timeouts from the
            // application's shared client do not apply.
            OkHttpClient okHttpClient = new OkHttpClient();

            // The call is created through Okhttp3Injector rather than okHttpClient.newCall, and
            // then queued asynchronously.
            Call call = Okhttp3Injector.newCall(okHttpClient,request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("-------", "---fail", e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read once here and only logged. The outcome of the bind does not
                    // change any state.
                    L.e("注册状态==>>",response.body().string());
                }
            });
        }
    }


    public static class DemoLogger implements Logger {
        @Override
        public void log(int level, String message, Throwable extra) {
            Log.d("DemoLogger", "demo " + message, extra);
        }
    }

    /**
     * Returns the app's versionName, or "" if the package lookup throws.
     */
    public static String getVersion(Context context) {
        String version = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Unbinds before rebinding, so a new login replaces the earlier user's binding.
     */
    public static void bindUidUtils(String token) {
        if (proxyClient != null) {
            //如果用到绑定,再次开启的时候,要提前解绑
            proxyClient.unbindUid();
            bindUid(token);
        }
    }

    public static void unBindUtils(){
        if (proxyClient != null) {
            proxyClient.unbindUid();
        }
    }

}
