// Stand-in for the ixnodor APM agent's IxnodorCall3: the Call that Okhttp3Injector.newCall hands
// out. No agent times the call here; every method goes to the client's own call.
package com.ixnodor.agent.app.mobile.okhttp3;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

public class IxnodorCall3 implements Call {
    private final OkHttpClient client;
    private final Call call;

    public IxnodorCall3(OkHttpClient client, Request request) {
        this.client = client;
        this.call = client.newCall(request);
    }

    public Call getCall() {
        return call;
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public Response execute() throws IOException {
        return call.execute();
    }

    @Override
    public void enqueue(Callback responseCallback) {
        call.enqueue(responseCallback);
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }

    @Override
    public Call clone() {
        return new IxnodorCall3(client, call.request());
    }
}
