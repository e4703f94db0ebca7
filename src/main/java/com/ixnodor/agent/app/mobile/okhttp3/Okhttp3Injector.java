/*
 * Static hooks that route OkHttp calls and URL connections through monitoring wrappers and record
 * how each request ended. newCall and open hand back wrapped objects. When a response arrives,
 * inspectAndInstrumentResponse copies its trace flag, app data, byte count and status code into
 * the TransactionState, ends it and passes it to MobileDispatcher. okhttpError does the same for a
 * failed request. getCall unwraps an IxnodorCall3 and passes any other call through unchanged.
 */
package com.ixnodor.agent.app.mobile.okhttp3;

import com.ixnodor.agent.app.log.CLog;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.ixnodor.agent.app.mobile.g2.HttpUrlConnectionDelegate;
import com.ixnodor.agent.app.mobile.g2.TransactionState;
import com.ixnodor.agent.app.mobile.g2.TransactionStateUtil;

import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Okhttp3Injector {
    public static Call newCall(OkHttpClient client, Request request) {
        return new IxnodorCall3(client, request);
    }

    public static HttpURLConnection open(OkUrlFactory okUrlFactory, URL url) {
        return new HttpUrlConnectionDelegate(okUrlFactory.open(url));
    }

    public static Response inspectAndInstrumentResponse(TransactionState transactionState, Response response) {
        try {
            String appData;
            String request;
            // Trace headers are read only for requests that were flagged to carry the header, and
            // the first trace header takes precedence over the second.
            if(transactionState.isAddHeader){
                request = response.header("IXNODOR_TRACE");
                if(request == null || request.equals("")){
                    request = response.header("CLOUDWISETRACE");
                    if (request != null && !request.equals("")) {
                        // Only the exact text "true" gives 1, so any other non-empty value, such
                        // as "TRUE", records 0.
                        transactionState.setRequestTrace(request.equals("true") ? 1 : 0);
                    }
                }else{
                    transactionState.setRequestTrace(request.equals("true") ? 1 : 0);
                }
            }
            appData = response.header("X-ixnodor-App-Data");
            if (appData != null && !"".equals(appData)) {
                transactionState.setAppData(appData);
            }
            long responseBody =0;
            try {
                if(response.body()!=null){
                    responseBody = response.body().contentLength();
                    // contentLength() is -1 when the length is unknown, so this branch also covers
                    // chunked bodies.
                    if(responseBody<=0){
                        // Length unknown: read the body to measure it, then hand on a fresh copy
                        final ResponseBody body = response.body();
                        String rev = body.string();
                        if(rev == null)responseBody = 0;
                        else responseBody = rev.getBytes().length;
                        // string() consumes the body stream, so a new body is built from the text
                        // that was read, and the response that is returned can still be read by
                        // the caller.
                        ResponseBody responseBody2 = ResponseBody.create(body.contentType(), rev);
                        response = response.newBuilder().body(responseBody2).build();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
           // If the body read fails after contentLength() returned -1, the value stays at -1 and
           // no byte count is recorded.
           if(responseBody>=0){
                transactionState.setBytesReceived(responseBody);
            }
            transactionState.setStatusCode(response.code());
            transactionState.end();
            MobileDispatcher.insertHttpEvent(transactionState);
        } catch (Exception e) {
            // A failure here skips ending and dispatching the event, but the response is still
            // returned.
            CLog.e("[IXNODOR]", "-------" + e.toString());
        }
        return response.newBuilder().build();
    }

    public static void okhttpError(TransactionState transactionState, Exception e) {
        try {
            TransactionStateUtil.setErrorCodeFromException(transactionState, e);
            transactionState.end();
            // Any exception raised while recording the error is swallowed, so the caller's own
            // exception handling is not disrupted.
            MobileDispatcher.insertHttpEvent(transactionState, e);
         } catch (Exception ex) {
        }
    }

    public static Call getCall(Call call) {
        if (call instanceof IxnodorCall3) {
            return ((IxnodorCall3) call).getCall();
        }
        return call;
    }
}
