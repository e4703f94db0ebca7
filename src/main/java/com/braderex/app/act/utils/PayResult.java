/*
 * Parses an Alipay result string of semicolon-separated key={value} items in the constructor and
 * keeps only resultStatus and result. Other keys such as memo are ignored. Empty or null input
 * leaves both fields null.
 */
package com.braderex.app.act.utils;

import android.text.TextUtils;

/**
 * 支付宝 PayTask.pay 返回的结果串 resultStatus={9000};memo={...};result={...}，构造时解析
 */
public class PayResult {
    private String resultStatus;
    private String result;


    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus")) {
                resultStatus = valueOf(item, "resultStatus");
            } else if (item.startsWith("result")) {
                result = valueOf(item, "result");
            }
        }
    }

    private static String valueOf(String item, String key) {
        String prefix = key + "={";
        int start = item.indexOf(prefix);
        int end = item.lastIndexOf("}");
        // Takes the text between the key's "={" and the last "}" of the item. For example,
        // "resultStatus={9000}" gives "9000", and an item lacking the prefix or a closing brace
        // after it gives "".
        return start < 0 || end < start + prefix.length() ? "" : item.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

}
