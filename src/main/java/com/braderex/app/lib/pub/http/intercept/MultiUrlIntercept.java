/*
 * Rewrites outgoing OkHttp requests that carry a single Domain-Name header. The header value is
 * looked up through Api.getInstance().getDomain, and the request URL's scheme, host and port are
 * replaced with those of the returned URL, keeping path and query. The header is always stripped
 * before the request proceeds. Registered listeners are copied under the list's lock, then told
 * first about the domain name and then, if a replacement URL was found, about the rewritten URL.
 * Requests without the header pass through untouched, and a request with more than one such header
 * throws IllegalArgumentException.
 */
package com.braderex.app.lib.pub.http.intercept;

import android.text.TextUtils;

import com.braderex.app.lib.pub.http.Api;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.util.DebugUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 通过找Header-name 切换服务器
 */

public class MultiUrlIntercept implements Interceptor {


    public interface onUrlChangeListener {
        /**
         * Called with the request's current URL and the raw Domain-Name header value, before the
         * lookup runs.
         */
        void onDomainChanged(HttpUrl newHttpUrl, String oldDomain);

        /**
         * Called with the rewritten URL and the request's original URL, only when the lookup
         * returned a URL.
         */
        void onUrlChanged(HttpUrl newHttpUrl, HttpUrl oldHttpUrl);
    }

    private final static String DOMAIN_NAME_HEADER = "Domain-Name";
    /**
     * The log tag comes from the okhttp3 Interceptor interface name, not from this class.
     */
    private static String TAG = Interceptor.class.getCanonicalName();
    /**
     * Guarded by its own monitor; the rewrite path reads it only through snapshotListeners.
     */
    private final List<onUrlChangeListener> listeners = new ArrayList<>();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Request newRequest = rewriteRequest(oldRequest);
        return chain.proceed(newRequest);
    }

    /**
     * Public so a request can be rewritten outside a chain; a null request is returned as null.
     */
    public Request rewriteRequest(Request oldRequest) {
        if (oldRequest == null) return oldRequest;

        String domainName = extractDomainName(oldRequest);
        if (TextUtils.isEmpty(domainName))
            return oldRequest;

        Request.Builder builder = oldRequest.newBuilder();
        HttpUrl oldHttpUrl = oldRequest.url();
        HttpUrl pastHttpUrl = oldHttpUrl;
        HttpUrl newHttpUrl = oldHttpUrl;
        Object[] listenerArr = null;
        if (!TextUtils.isEmpty(domainName)) {
            listenerArr = snapshotListeners();
            notifyDomainChanged(oldRequest, domainName, listenerArr);
            // A null result means the name is unknown, and the request then falls to the branch
            // that only drops the header.
            pastHttpUrl = Api.getInstance().getDomain(domainName);
            builder.removeHeader(DOMAIN_NAME_HEADER);
        }
        // For example, a request with scheme https, host a, port 443 and path /v1/user, mapped to
        // scheme http, host b, port 8080, becomes http, b, 8080 with the same path /v1/user.
        if (pastHttpUrl != null) {
            newHttpUrl = oldRequest.url().newBuilder()
                    .scheme(pastHttpUrl.scheme())
                    .host(pastHttpUrl.host())
                    .port(pastHttpUrl.port())
                    .build();
            if(DebugUtils.isDebug()){
                AppContext.logger().d(TAG,"The new url is { "+newHttpUrl.toString()
                        + " }, old url is { "+oldRequest.url().toString()+" }");
            }

            if (listenerArr != null) {
                for (int i = 0; i < listenerArr.length; i++) {
                    ((onUrlChangeListener) listenerArr[i]).onUrlChanged(newHttpUrl, oldRequest.url());
                }
            }

            return builder.url(newHttpUrl).build();
        } else {
            // The Domain-Name header is still removed, but the URL is kept as sent.
            return builder.build();
        }
    }

    /**
     * 当Domain 改变时的回调
     */
    private void notifyDomainChanged(Request oldRequest, String domainName, Object[] listenerArr) {
        if (listenerArr != null) {
            for (int i = 0; i < listenerArr.length; i++) {
                ((onUrlChangeListener) listenerArr[i]).onDomainChanged(oldRequest.url(), domainName);
            }
        }
    }

    /**
     * 获取回调的快照
     *
     * @return 监听回调数据
     */
    private Object[] snapshotListeners() {
        Object[] listenerArr = null;
        synchronized (listeners) {
            //快照 回调拷贝数组
            if (listeners.size() > 0) {
                // Listeners are copied so their callbacks run outside the lock. A null result
                // means none are registered, and both notify loops then skip.
                listenerArr = listeners.toArray();
            }
        }
        return listenerArr;
    }

    /**
     * 提取Header的domain 参数
     */
    private String extractDomainName(Request oldRequest) {
        List<String> headers = oldRequest.headers(DOMAIN_NAME_HEADER);
        // No header at all means no rewrite, while two or more headers are rejected rather than
        // guessing which one to use.
        if (headers == null || headers.size() == 0) return null;
        if (headers.size() > 1)
            throw new IllegalArgumentException("Only one Domain-Name in the headers");
        return oldRequest.header(DOMAIN_NAME_HEADER);
    }
}
