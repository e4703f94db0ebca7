/*
 * Encrypts a string to bytes and decrypts bytes back to a string with DES, building the key again
 * from the UTF-8 bytes of a text key on each call. Both directions must use the same key text, and
 * any failure reaches the caller as a checked Exception.
 */
package com.braderex.app.lib.pub.http.encryp;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 请求参数与返回数据的 DES 加解密 (DES/ECB/PKCS5Padding, 密钥取 UTF-8 字节)
 */
public class DESUtil {

    private static final String ALGORITHM = "DES";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    public static byte[] encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
        return cipher.doFinal(text.getBytes("UTF-8"));
    }

    public static String decrypt(byte[] data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
        return new String(cipher.doFinal(data), "UTF-8");
    }

    private static SecretKey secretKey(String key) throws Exception {
        // DESKeySpec uses only the first 8 bytes, so a longer key is cut short and a key under 8
        // UTF-8 bytes throws InvalidKeyException.
        DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF-8"));
        return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(keySpec);
    }
}
