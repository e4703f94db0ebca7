/*
 * Formats a double as "¥" plus exactly two decimals with a leading zero, for example 0.5 gives
 * "¥0.50".
 */
package com.braderex.app.servicemall.utils;

import java.text.DecimalFormat;

/**
 * 格式化价格
 */

public class PriceUtil {
    private static DecimalFormat decimalFormat = new DecimalFormat("#0.00"); //构造方法的字符格式这里如果小数不足2位,会以0补足.

    public static String getPrice(double price) {
        return "¥" + decimalFormat.format(price); //format 返回的是字符串
    }

}
