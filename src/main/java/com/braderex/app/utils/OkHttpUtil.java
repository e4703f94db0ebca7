/*
 * Builds form requests for the older endpoints. Each public method resolves its URL with getUrl,
 * turns the parameters into a string map with toStringMap or withToken, and hands them to post or
 * get, which log the request and tag the builder with the context. The loading variants open the
 * shared LoadingDialog before the builder exists, and nothing in this class closes it. Both hosts
 * are fixed when the class loads, from the api.domain system property.
 */
package com.braderex.app.utils;

import android.content.Context;

import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 旧版接口请求：相对路径拼上接口域名("openapi/..." 走 API 域名, "v1/..." 等走 M 站域名)，
 * 表单参数原样提交(列表与对象为其 json 文本)，ByToken 的请求带上登录 token 参数，AndShowLoading 的请求先显示加载框
 * (BeanCallback/MBaseCallback 收到结果后关闭)。返回的 builder 由调用方 build().execute(callback)。
 */
public class OkHttpUtil {

    private static final String TAG = "OkHttpUtil";

    /**
     * The one setting of the legacy hosts: the system property api.domain (the same one
     * lib.pub.http.Api.defaultGlobalDomain reads). When it is set, every legacy request, relative or
     * absolute, goes to that origin.
     */
    private static final String DOMAIN = System.getProperty("api.domain");
    /** 接口域名 */
    public static final String API_HOST = DOMAIN != null ? DOMAIN + "/" : "http://api.example/";
    /** M 站域名 (v1/..., v3/... 路径) */
    public static final String M_HOST = DOMAIN != null ? DOMAIN + "/" : "https://m.shop.example/app/";

    /** 带 token 的 POST */
    public static PostFormBuilder postByToken(Context context, String url) {
        // The null map becomes an empty map in toStringMap, so only the token is sent.
        return postByToken(context, url, null);
    }

    public static PostFormBuilder postByToken(Context context, String url, Map<String, ?> params) {
        return post(context, getUrl(url), withToken(context, params));
    }

    /** 带 token 的 POST，先显示加载框 */
    public static PostFormBuilder postByTokenAndShowLoading(Context context, String url) {
        return postByTokenAndShowLoading(context, url, null);
    }

    public static PostFormBuilder postByTokenAndShowLoading(Context context, String url, Map<String, ?> params) {
        // The dialog appears before the request is built, so the caller must execute the returned
        // builder with a callback that dismisses it.
        showLoading(context);
        return postByToken(context, url, params);
    }

    /** M 站的 POST：showLoading 时先显示加载框，byToken 时带 token */
    public static PostFormBuilder postByTokenAndShowLoadingToM(Context context, String url, Map<String, ?> params,
                                                               boolean showLoading, boolean byToken) {
        if (showLoading) {
            showLoading(context);
        }
        // The path is always put under M_HOST after its leading slashes are dropped; getUrl's
        // openapi/ and absolute-URL handling does not apply here.
        return post(context, M_HOST + trimSlash(url), byToken ? withToken(context, params) : toStringMap(params));
    }

    /** 不带 token 的 POST */
    public static PostFormBuilder postNoToken(Context context, String url) {
        return postNoToken(context, url, null);
    }

    public static PostFormBuilder postNoToken(Context context, String url, Map<String, ?> params) {
        return post(context, getUrl(url), toStringMap(params));
    }

    public static PostFormBuilder postNoTokenEncy(String url, Map<String, ?> params) {
        // With no context the builder gets no tag, so the request is tied to no screen.
        return post(null, getUrl(url), toStringMap(params));
    }

    /** 绝对地址的 POST，不带 token；busiCode 作为参数一并提交 */
    public static PostFormBuilder postNoHeadToken(Context context, String url, String busiCode, Map<String, ?> params) {
        Map<String, String> map = toStringMap(params);
        // busiCode is put after the caller's entries, so it replaces any busiCode key they held
        // and comes last in the map.
        map.put("busiCode", busiCode);
        return post(context, getUrl(url), map);
    }

    /** 绝对地址的 POST，带 token */
    public static PostFormBuilder postNoHeadByToken(Context context, String url, Map<String, ?> params) {
        return post(context, getUrl(url), withToken(context, params));
    }

    /** 不带 token 的 GET */
    public static GetBuilder getNoTokenEncy(Context context, String url, Map<String, ?> params) {
        return get(context, getUrl(url), toStringMap(params));
    }

    public static GetBuilder getNoTokenEncyAndShowLoading(Context context, String url, Map<String, ?> params) {
        showLoading(context);
        return getNoTokenEncy(context, url, params);
    }

    /** 带 token 的 GET，先显示加载框 */
    public static GetBuilder getTokenEncyAndShowLoading(Context context, String url, Map<String, ?> params) {
        showLoading(context);
        return get(context, getUrl(url), withToken(context, params));
    }

    /** 不带 token 的 GET */
    public static GetBuilder getNoHeadToken(Context context, String url, Map<String, ?> params) {
        return get(context, getUrl(url), toStringMap(params));
    }

    /**
     * 完整地址："openapi/..." 拼接口域名，其余相对路径拼 M 站域名；绝对地址在设了 api.domain 时换成该域名。
     */
    public static String getUrl(String url) {
        // An absolute URL is kept as it is unless api.domain is set; then only its path and query
        // are kept.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            if (DOMAIN == null) {
                return url;
            }
            int pathAt = url.indexOf('/', url.indexOf("://") + 3);
            return DOMAIN + (pathAt < 0 ? "/" : url.substring(pathAt));
        }
        String path = trimSlash(url);
        // The openapi/ check ignores case, but the path keeps its own case: "/OpenApi/x" gives
        // API_HOST + "OpenApi/x".
        if (path.toLowerCase().startsWith("openapi/")) {
            return API_HOST + path;
        }
        return M_HOST + path;
    }

    private static String trimSlash(String url) {
        // Every leading slash is removed, so "//v1/a" becomes "v1/a" and is not doubled after the
        // host's trailing slash.
        while (url.startsWith("/")) {
            url = url.substring(1);
        }
        return url;
    }

    private static PostFormBuilder post(Context context, String url, Map<String, String> params) {
        L.e(TAG, "POST " + url + " " + params);
        PostFormBuilder builder = OkHttpUtils.post().url(url).params(params);
        // The context serves as the request's tag, which groups requests by the screen that made
        // them; a null context leaves the request untagged.
        if (context != null) {
            builder.tag(context);
        }
        return builder;
    }

    private static GetBuilder get(Context context, String url, Map<String, String> params) {
        L.e(TAG, "GET " + url + " " + params);
        GetBuilder builder = OkHttpUtils.get().url(url).params(params);
        if (context != null) {
            builder.tag(context);
        }
        return builder;
    }

    private static Map<String, String> withToken(Context context, Map<String, ?> params) {
        Map<String, String> map = toStringMap(params);
        // The token is put after the caller's entries, so it overwrites any token key the caller
        // passed; UserInfo is read again on every call.
        map.put("token", UserInfo.getUserInfo(context).getToken());
        return map;
    }

    private static Map<String, String> toStringMap(Map<String, ?> params) {
        // LinkedHashMap keeps the entries in the caller's insertion order.
        Map<String, String> map = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // A null value becomes "". Text, numbers and booleans become their plain text (3
                // gives "3", true gives "true"). Anything else becomes Gson json, so a list of 1
                // and 2 gives "[1,2]".
                Object v = e.getValue();
                // a list or bean (goodsItems, skuIds...) goes as its json text
                map.put(e.getKey(), v == null ? "" : v instanceof CharSequence || v instanceof Number
                        || v instanceof Boolean ? String.valueOf(v) : new Gson().toJson(v));
            }
        }
        return map;
    }

    private static void showLoading(Context context) {
        // A null context shows no dialog instead of failing.
        if (context != null) {
            LoadingDialog.getInstance(context).showDialog();
        }
    }
}
