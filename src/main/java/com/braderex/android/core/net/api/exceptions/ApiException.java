/*
 * Checked exception that carries the whole response envelope, so handlers can read its code and
 * data as well as its message.
 */
package com.braderex.android.core.net.api.exceptions;

import com.braderex.android.core.net.api.resp.BaseResp;

/**
 * 旧接口请求失败：带着解析出的响应外壳(code、message、data)；网络或解析错误时外壳的 code 为 "-1"。
 */
public class ApiException extends Exception {
    private final BaseResp baseResp;

    public ApiException(BaseResp baseResp) {
        // The exception message is the envelope's message, which is null when a network error had
        // no message.
        super(baseResp.getMessage());
        this.baseResp = baseResp;
    }

    public BaseResp getBaseResp() {
        return baseResp;
    }

    public Object getData() {
        return baseResp.getData();
    }
}
