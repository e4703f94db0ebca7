package com.braderex.common.basic.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hooks into every HTTP call of the Retrofit client; RequestInterceptor calls them.
 */
public interface GlobalHttpHandler {

    /**
     * Gets the response body text before the caller does; returns the response to hand on.
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /**
     * Turns the raw body text into the plain text (e.g. decrypts it).
     */
    String onDecodeHttpResult(String httpResult, Interceptor.Chain chain, Response response);

    /**
     * Gets the request before it is sent; returns the request to send (e.g. with common params).
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
