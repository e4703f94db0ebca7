/*
 * Holds one response body's code, message and typed data behind getters only. isSuccess treats a
 * code of exactly 200 as success and every other value as failure.
 */
package com.braderex.app.lib.pub.http.result;

/**
 * <p>Description: 接口返回数据的统一外层结构 (code / message / data)<p>
 */
public class HttpRespResult<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
