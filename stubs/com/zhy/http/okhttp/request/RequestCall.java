// Stand-in for zhy okhttputils' RequestCall: runs one built request on OkHttpUtils' client and
// hands the parsed result (or the failure) to the Callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.Request;

public class RequestCall {
    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public static Request.Builder withHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
        }
        return builder;
    }

    public Request getRequest() {
        return request;
    }

    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(this, callback == null ? Callback.CALLBACK_DEFAULT : callback);
    }

    public int getId() {
        return id;
    }
}
