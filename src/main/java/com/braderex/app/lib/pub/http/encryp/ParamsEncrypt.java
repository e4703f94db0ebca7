/*
 * Encrypts request parameter text with DES and Base64-encodes the result, and reverses that by
 * Base64-decoding and then DES-decrypting, with one fixed key for both directions.
 */
package com.braderex.app.lib.pub.http.encryp;

public class ParamsEncrypt {
    private final static String DES_KEY = "DES_KEY_PLACEHOLDER";

    public static String encrypt(String paramsBody) {
        try {
            return Base64Util.encode(DESUtil.encrypt(paramsBody, DES_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception is printed and swallowed, so callers get an empty string instead of an
        // error.
        return "";
    }

    public static String decrypt(String paramsBody) {
        try {
            return DESUtil.decrypt(Base64Util.decode(paramsBody), DES_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
