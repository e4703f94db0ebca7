/*
 * Sends a request object to the server and hands a typed response back on the main thread. request
 * looks up the request class in ServerUrlMapping to get a URI, a method and an optional host
 * override. It merges the request's public fields, its params list and the stored token into one
 * map, and builds a multipart, query-string or form request from it. OkHttp runs the call
 * asynchronously and Gson parses the body into respClass; the code field then picks onComplete or
 * onFail. A mapping, network or parse error goes through fail as a code "-1" envelope.
 */
package com.braderex.android.core.net.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.braderex.android.core.context.ApplicationContext;
import com.braderex.android.core.net.RequestMethod;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.req.BaseReq;
import com.braderex.android.core.net.api.resp.BaseResp;
import com.braderex.android.core.receiver.BroadcastReceiverManager;
import com.google.gson.Gson;

import org.apache.http.NameValuePair;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 旧接口层的请求引擎：按请求类的简单类名在 ServerUrlMapping(res/raw/server.xml)中找到地址和方法，
 * 把请求类的公有字段、putParam 的参数和 token 作为表单(GET 时为查询串)发出，把应答 json 解析成
 * 响应类；code "200" 回调 onComplete，其余回调 onFail。回调都在主线程。
 */
public class BaseAPI {
    /**
     * Compared as a string with the response envelope's code field.
     */
    private static final String CODE_SUCCESS = "200";
    /** 登录失效：通知各页面(BaseActivity)清除 token 并按需重新登录 */
    private static final String CODE_AUTHENTICATION_FAILED = "201";

    /**
     * One client and one main-thread handler are shared by every BaseAPI instance.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected Context context;
    protected Gson gson = new Gson();

    public BaseAPI(Context context) {
        this.context = context;
    }

    protected <T> void request(BaseReq req, final APIListener<T> listener, final Class<T> respClass) {
        request(req, null, null, listener, respClass);
    }

    /** 连同一个文件(表单字段 file)上传，如头像 */
    protected <T> void request(BaseReq req, String filePath, final APIListener<T> listener, final Class<T> respClass) {
        request(req, filePath, null, listener, respClass);
    }

    /**
     * filePath: 一并上传的文件(表单字段 file)，可为 null；addUrlPath: 接在地址后面的路径(如订单号)，可为 null
     */
    protected <T> void request(BaseReq req, String filePath, String addUrlPath, final APIListener<T> listener,
                               final Class<T> respClass) {
        // Captured here so the callback sends its broadcast with the context this request started
        // with.
        final Context requestContext = context;
        // onStart runs synchronously on the caller's thread, before the URL lookup, so it fires
        // even when the lookup fails.
        listener.onStart();
        DinoURI uri = ServerUrlMapping.getUrl(req.getClass());
        if (uri == null) {
            fail(listener, "no server entry for " + req.getClass().getSimpleName());
            return;
        }
        String host = TextUtils.isEmpty(uri.cover_host) ? ServerUrlMapping.getHost() : uri.cover_host;
        String address = host + uri.uri + (addUrlPath == null ? "" : addUrlPath);
        Map<String, String> params = params(req);
        Request request;
        // A file path forces a multipart POST whatever method the mapping names, and each
        // parameter is sent as a text part.
        if (filePath != null) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue());
            }
            File file = new File(filePath);
            // The part is named file, takes the file's own name as its filename, and is sent with
            // a generic binary content type.
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            request = new Request.Builder().url(address).post(body.build()).build();
        } else if (uri.requestMethod == RequestMethod.GET) {
            // Parameters are appended as encoded query pairs, and the GET carries no body.
            HttpUrl.Builder url = HttpUrl.parse(address).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
            request = new Request.Builder().url(url.build()).get().build();
        } else {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.add(e.getKey(), e.getValue());
            }
            // Every other method sends the map as a url-encoded form under the method name from
            // the mapping.
            request = new Request.Builder().url(address)
                    .method(uri.requestMethod.name(), body.build()).build();
        }
        // enqueue runs the call on OkHttp's worker threads, and both callbacks below run there, so
        // every listener call is posted to the main handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final T resp;
                try {
                    // The whole body is read into a string and parsed into respClass. A read or
                    // parse error becomes a code "-1" failure carrying the exception message.
                    resp = gson.fromJson(response.body().string(), respClass);
                } catch (Exception e) {
                    fail(listener, e.getMessage());
                    return;
                } finally {
                    // Closing in finally releases the connection whether or not parsing succeeded.
                    response.close();
                }
                // Gson returns null for an empty body, so that case becomes a failure as well.
                if (resp == null) {
                    fail(listener, "empty response");
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // respClass must be a BaseResp subclass, as each XxxResp is; T itself has
                        // no such bound.
                        BaseResp baseResp = (BaseResp) resp;
                        if (CODE_SUCCESS.equals(baseResp.getCode())) {
                            listener.onComplete(resp);
                        } else {
                            // Code "201" also broadcasts the authentication-failed action, which
                            // happens before onFail is called.
                            if (CODE_AUTHENTICATION_FAILED.equals(baseResp.getCode())) {
                                BroadcastReceiverManager.sendBroadcast(requestContext,
                                        BroadcastReceiverManager.Action.ACTION_AUTHENTICATION_FAILED);
                            }
                            listener.onFail(new ApiException(baseResp));
                        }
                    }
                });
            }
        });
    }

    /** 请求类的公有字段(params 以外)、putParam 的参数，以及已登录时的 token */
    private Map<String, String> params(BaseReq req) {
        // Builds the map in insertion order: public instance fields first, then params pairs, then
        // the token. A later entry with the same name overwrites an earlier one; for example, a
        // params pair "page" replaces a field named page.
        Map<String, String> params = new LinkedHashMap<>();
        // getFields returns public fields, inherited ones included. Static fields and the params
        // list itself are skipped, and null values are left out.
        for (Field field : req.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || "params".equals(field.getName())) {
                continue;
            }
            try {
                Object value = field.get(req);
                if (value != null) {
                    // String.valueOf turns numbers and booleans into text, so an int 3 becomes
                    // "3".
                    params.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        for (NameValuePair pair : req.params) {
            if (pair.getValue() != null) {
                params.put(pair.getName(), pair.getValue());
            }
        }
        // The token is added only when one is stored, and it overwrites any field or pair named
        // token.
        String token = ApplicationContext.getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        return params;
    }

    /**
     * Wraps a local error in a BaseResp with code "-1" and the given message, which may be null,
     * and delivers onFail on the main thread.
     */
    private <T> void fail(final APIListener<T> listener, String message) {
        final BaseResp baseResp = new BaseResp();
        baseResp.setCode("-1");
        baseResp.setMessage(message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFail(new ApiException(baseResp));
            }
        });
    }
}
