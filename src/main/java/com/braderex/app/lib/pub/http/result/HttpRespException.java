/*
 * An unchecked exception that carries a message, an HTTP status code and the API result code; only
 * the API code has a getter.
 */
package com.braderex.app.lib.pub.http.result;

/**
 * <p>Description: 请求失败时交给观察者的异常, 带有 http 状态码和接口返回码<p>
 */
public class HttpRespException extends RuntimeException {

    private int httpCode;
    private int code;

    public HttpRespException(String message, int httpCode, int code) {
        super(message);
        this.httpCode = httpCode;
        this.code = code;
    }

    /**
     * 接口返回码
     */
    public int getCode() {
        return code;
    }
}
