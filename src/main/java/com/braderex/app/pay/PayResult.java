/*
 * Splits the raw result on semicolons and keeps the value inside the braces of the resultStatus
 * item. getResultStatus returns null until parse finds one, and stays null if the input is empty.
 */
package com.braderex.app.pay;

import android.text.TextUtils;

/**
 * 支付宝 PayTask.pay 返回的结果串，形如 resultStatus={9000};memo={...};result={...}。
 * parse() 之后 getResultStatus() 给出状态码（9000 成功，8000 处理中，其余为失败或取消）。
 */
public class PayResult {

    private final String rawResult;
    private String resultStatus;

    public PayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus")) {
                resultStatus = valueOf(item, "resultStatus");
            }
        }
    }

    private static String valueOf(String item, String key) {
        String prefix = key + "={";
        int start = item.indexOf(prefix);
        if (start < 0) {
            return "";
        }
        int end = item.lastIndexOf("}");
        // Example: for "resultStatus={9000}" the prefix has length 14 and the last brace is at 18,
        // giving "9000"; a missing closing brace yields an empty string.
        return end < start + prefix.length() ? "" : item.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
