/*
 * Wraps DESUtil in URL encoding using one shared static key. encrypt URL-encodes the text as UTF-8
 * and then encrypts it, and decrypt runs the same steps in reverse order.
 */
package com.braderex.kdlibrary.utils;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class APIUtil {
    private static String key = "YOUR_DES_KEY";

    public static String decrypt(String text) {
        String data = "";
        try {
            String result = DESUtil.decrypt(text,key);
            data = URLDecoder.decode(result, "utf-8");
        } catch (Exception e) {

        }
        // Any exception in either step leaves data as its starting empty string, so callers get ""
        // instead of an exception.
        return data;
    }


    public static String encrypt(String text) {
        String data = "";
        try {
            String urlEncode = URLEncoder.encode(text, "utf-8");
            data = DESUtil.encrypt(urlEncode, key);
        } catch (Exception e) {

        }
        // A failure in either step likewise returns the starting empty string.
        return data;
    }

}
