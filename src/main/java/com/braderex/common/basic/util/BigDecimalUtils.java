/*
 * Adds, subtracts or rounds decimal numbers with BigDecimal and returns plain strings rounded
 * half-up to the given scale.
 */
package com.braderex.common.basic.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额的精确计算 (BigDecimal)，结果按给定小数位四舍五入后以字符串返回
 */
public class BigDecimalUtils {

    public static String add(String v1, String v2, int scale) {
        // For example, add("1.005", "2", 2) gives 3.005, which rounds to "3.01". A non-numeric
        // string throws NumberFormatException.
        return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String sub(String v1, String v2, int scale) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 保留两位小数
     */
    public static String numberFormat(double value) {
        // Going through String.valueOf avoids the binary expansion of the double: 2.675 becomes
        // "2.675" and rounds to "2.68".
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
