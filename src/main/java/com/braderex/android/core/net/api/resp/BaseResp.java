/*
 * Generic envelope that Gson fills from each reply. A subclass fixes T, which lets Gson resolve
 * the data type through the superclass, since a bare BaseResp loses its type argument at runtime.
 * The setters let code build local error envelopes.
 */
package com.braderex.android.core.net.api.resp;

/**
 * 旧接口层的响应外壳：code("200" 为成功)、message、data。各接口的 XxxResp 以 data 的类型继承它。
 */
public class BaseResp<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
