/*
 * Holds an AES key and IV in static fields, keeping the arrays passed in as they are.
 */
package com.qualenor.androidutils;

/**
 * AES 加解密参数(KEY / IV)
 */
public class AESUtils {

    private static byte[] key;
    private static byte[] iv;

    public static void setKey(byte[] aesKey) {
        key = aesKey;
    }

    public static void setIV(byte[] aesIV) {
        iv = aesIV;
    }
}
