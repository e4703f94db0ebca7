/*
 * Formats amounts with at least one integer digit and exactly two decimals, so 3.456 gives 3.46
 * and 0.5 gives 0.50; formatYuan adds ¥.
 */
package com.braderex.app.lib.pub.utils;

import java.text.DecimalFormat;

public class PriceUtil {

    private static DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    public static String formatYuan(double yuan) {
        return "¥" + decimalFormat.format(yuan);
    }

    public static String formatPrice(double yuan) {
        return "" + decimalFormat.format(yuan);
    }


}
