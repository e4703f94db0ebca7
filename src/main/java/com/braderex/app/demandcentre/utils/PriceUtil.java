/*
 * Formats a price for display: zero becomes 面议, amounts below 10000 get ¥ and two decimals, and
 * larger amounts are divided by 10000 and get a 万元 suffix.
 */
package com.braderex.app.demandcentre.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PriceUtil {
    private static DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    public static String getPrice(double price){
        String priceText;
        BigDecimal prices = new BigDecimal(price);
        BigDecimal item0 = new BigDecimal(0);
        BigDecimal item10000 = new BigDecimal(10000);
        if (item0.compareTo(prices) == 0) {
            priceText = "面议";
        }else if(item10000.compareTo(prices) == 1){
            priceText = "¥" + decimalFormat.format(prices);
        } else {
            // Dividing by 10000 always terminates, so this divide cannot throw; 25000 gives
            // ¥2.50万元.
            BigDecimal divide = prices.divide(item10000);
            priceText = "¥" + decimalFormat.format(divide) + "万元";
        }
        return priceText;
    }
}
