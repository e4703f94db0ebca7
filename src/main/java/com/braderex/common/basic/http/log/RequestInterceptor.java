/*
 * Wraps each OkHttp call so that an optional GlobalHttpHandler can replace the outgoing request
 * and the returned response, and logs both to logcat according to the Level. The request passes
 * through the handler first, and only that possibly changed request is logged and sent. The
 * response body is read from a cloned buffer and unzipped when needed, so the caller can still
 * read it. That text then feeds both the handler's decoded log output and its chance to return a
 * different Response.
 */
package com.braderex.common.basic.http.log;

import android.support.annotation.Nullable;
import android.util.Log;

import com.braderex.common.basic.http.GlobalHttpHandler;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * OkHttp interceptor of the Retrofit client: passes each request and response through the
 * GlobalHttpHandler and logs them as far as the Level allows.
 */
@Singleton
public class RequestInterceptor implements Interceptor {

    private static final String TAG = "RequestInterceptor";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * When null, requests and responses pass through unchanged and logged bodies appear as
     * received.
     */
    @Nullable
    private final GlobalHttpHandler mHandler;
    private final Level printLevel;

    public enum Level {
        /** No log. */
        NONE,
        /** Requests only. */
        REQUEST,
        /** Responses only. */
        RESPONSE,
        /** Requests and responses. */
        ALL
    }

    @Inject
    public RequestInterceptor(@Nullable GlobalHttpHandler handler, Level printLevel) {
        this.mHandler = handler;
        this.printLevel = printLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // From here on, the handler's returned request is the one that is logged, sent and named
        // in failure messages.
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }

        // The request body is read only for logging, and only when its media type counts as text.
        boolean logRequest = printLevel == Level.ALL || printLevel == Level.REQUEST;
        if (logRequest) {
            String body = "";
            if (request.body() != null && isParseable(request.body().contentType())) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                body = buffer.readString(charsetOf(request.body().contentType()));
            }
            Log.d(TAG, "--> " + request.method() + " " + request.url() + "\n" + request.headers() + body);
        }

        // The measured time covers chain.proceed only, which returns once headers arrive;
        // buffering the body below is not counted.
        long t1 = System.nanoTime();
        Response originalResponse;
        try {
            originalResponse = chain.proceed(request);
        } catch (IOException e) {
            // Failures are logged at any level except NONE, even REQUEST-only or RESPONSE-only,
            // then rethrown unchanged.
            if (printLevel != Level.NONE) {
                Log.w(TAG, "<-- HTTP FAILED: " + request.url() + " " + e);
            }
            throw e;
        }
        long t2 = System.nanoTime();

        boolean logResponse = printLevel == Level.ALL || printLevel == Level.RESPONSE;
        ResponseBody responseBody = originalResponse.body();
        // The body is read even when the response is not logged, because the handler's
        // onHttpResultResponse below needs the text; it stays null for non-text or missing bodies.
        String bodyString = null;
        if (responseBody != null && isParseable(responseBody.contentType())) {
            // Read from a copy of the buffer, so the body stays readable for the caller. A body still
            // marked gzip (okhttp unzips only what it asked for itself) is unzipped here.
            BufferedSource source = responseBody.source();
            // Pulls the whole body into the source's buffer so the clone below holds all of it.
            source.request(Long.MAX_VALUE);
            // Cloning leaves the original buffer's bytes in place for whoever reads the body after
            // this interceptor.
            Buffer buffer = source.buffer().clone();
            if ("gzip".equalsIgnoreCase(originalResponse.header("Content-Encoding"))) {
                Buffer unzipped = new Buffer();
                GzipSource gzipSource = new GzipSource(buffer);
                try {
                    unzipped.writeAll(gzipSource);
                } finally {
                    gzipSource.close();
                }
                buffer = unzipped;
            }
            // For example, "text/html; charset=ISO-8859-1" decodes as ISO-8859-1, while
            // "application/json" falls back to UTF-8.
            bodyString = buffer.readString(charsetOf(responseBody.contentType()));
        }
        if (logResponse) {
            String text = bodyString;
            // The handler's decoded text is used only for the log line; the response itself is
            // unchanged here.
            if (mHandler != null && bodyString != null) {
                text = mHandler.onDecodeHttpResult(bodyString, chain, originalResponse);
            }
            Log.d(TAG, "<-- " + originalResponse.code() + " " + request.url() + " ("
                    + TimeUnit.NANOSECONDS.toMillis(t2 - t1) + "ms)\n" + originalResponse.headers() + text);
        }

        // Without a handler or without text, the response from the chain is returned as is.
        if (mHandler != null && bodyString != null) {
            return mHandler.onHttpResultResponse(bodyString, chain, originalResponse);
        }
        return originalResponse;
    }

    /**
     * contentType.charset(UTF8) already returns UTF-8 when no charset is declared, and the outer
     * check covers a null media type.
     */
    private static Charset charsetOf(@Nullable MediaType contentType) {
        Charset charset = contentType == null ? null : contentType.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }

    /**
     * True for text bodies (text, json, xml, html, form).
     */
    public static boolean isParseable(@Nullable MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        // For example, "application/json" contains "json" and is parseable, while "image/png"
        // matches nothing and returns false.
        String type = (mediaType.type() + "/" + mediaType.subtype()).toLowerCase();
        return type.startsWith("text") || type.contains("json") || type.contains("xml")
                || type.contains("html") || type.contains("plain") || type.contains("x-www-form-urlencoded");
    }
}
