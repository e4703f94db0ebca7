/*
 * Turns a count into display text, truncating it: 999.9 gives 999, while 1000 or more gives 1000+.
 */
package com.braderex.app.demandcentre.utils;

public class StringUtil {
    public static String setSourceNum(double matchCount) {
        String matchCountText = "";
        if((int) matchCount < 1000) {
            matchCountText = (int) matchCount + "";
        } else {
            matchCountText = "1000+";
        }
        return matchCountText;
    }
}
