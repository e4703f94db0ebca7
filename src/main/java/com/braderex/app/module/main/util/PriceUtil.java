/*
 * Turns a price into display text. Empty, unparseable or zero values become the negotiable label
 * "面议". Any other value becomes "¥" + the parsed double + "元".
 */
package com.braderex.app.module.main.util;

import android.text.TextUtils;

public class PriceUtil {

    public static String formatPrice(double price){
        String s = "";
        // String concatenation of a double always gives a decimal form, e.g. 0 becomes "0.0",
        // which parses back to 0 and yields "面议".
        s += price;
        return formatPriceText(s);
    }


    /**
     * 格式化价格，为空或为0时返回面议
     * @param price 价格
     * @return
     */
    public static String formatPriceText(String price){
        final String TEXT = "面议";

        if(TextUtils.isEmpty(price)){
            return TEXT;
        }

        double d = parsePrice(price);

        if(d == 0 ){
            return TEXT;
        }

        // The parsed double is printed, not the input, so "12" gives "¥12.0元".
        return "¥" + d + "元";
    }

    /**
     * 把String价格转化成数字，如果失败则返回0
     * @param price
     * @return
     */
    public static double parsePrice(String price){
        // Any parse failure (null, "abc") leaves 0, which formatPriceText then treats as
        // negotiable.
        double d = 0.00;
        try{
            d = Double.parseDouble(price);
        }catch(Exception e){
            e.printStackTrace();
        }
        return d;
    }
}
