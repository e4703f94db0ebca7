// Stand-in for the yy push SDK's Config: the settings a ProxyClient is built from. There is no
// push server here; it only keeps what it is given.
package com.yy.httpproxy;

import android.content.Context;

import com.yy.httpproxy.subscribe.ConnectCallback;
import com.yy.httpproxy.subscribe.PushCallback;
import com.yy.httpproxy.util.Logger;

public class Config {
    Context context;
    String host;
    Class<?> notificationHandler;
    Class<?> dnsHandler;
    ConnectCallback connectCallback;
    PushCallback pushCallback;
    Class<? extends Logger> logger;

    public Config(Context context) {
        this.context = context;
    }

    public Config setHost(String host) {
        this.host = host;
        return this;
    }

    public Config setNotificationHandler(Class<?> notificationHandler) {
        this.notificationHandler = notificationHandler;
        return this;
    }

    public Config setDnsHandler(Class<?> dnsHandler) {
        this.dnsHandler = dnsHandler;
        return this;
    }

    public Config setConnectCallback(ConnectCallback connectCallback) {
        this.connectCallback = connectCallback;
        return this;
    }

    public Config setPushCallback(PushCallback pushCallback) {
        this.pushCallback = pushCallback;
        return this;
    }

    public Config setLogger(Class<? extends Logger> logger) {
        this.logger = logger;
        return this;
    }
}
