/*
 * Parses the raw authorisation map once, in the constructor, into three read-only fields.
 * resultStatus is copied straight from the map, while resultCode and authCode are cut from the
 * '&'-separated result string by getValue. Each field stays null when the map, the result string
 * or its matching pair is absent.
 */
package com.braderex.app.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * Result map of an Alipay authorisation (keys resultStatus, result): the result string carries
 * result_code and auth_code as key=value pairs joined by '&'. removeBrackets strips the quotes
 * around each value.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Each piece looks like result_code="200"; if a key appears twice, the later piece
        // overwrites the earlier value.
        for (String value : result.split("&")) {
            if (value.startsWith("result_code")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            } else if (value.startsWith("auth_code")) {
                authCode = getValue("auth_code=", value, removeBrackets);
            }
        }
    }

    private String getValue(String header, String data, boolean removeBrackets) {
        // The header is assumed to begin data, so its length is simply skipped; with
        // removeBrackets, "abc" in quotes becomes abc.
        String value = data.substring(header.length());
        // The length check stops a lone quote character from counting as both the opening and the
        // closing quote.
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
