/*
 * Encrypts and decrypts strings with a DES cipher built fresh on each call; the encrypt output and
 * the decrypt input are Base64 text.
 */
package com.braderex.kdlibrary.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加解密 (DES/ECB/PKCS5Padding, 密钥取 UTF-8 字节, 密文 Base64)
 */
public class DESUtil {

    public static String encrypt(String text, String key) throws Exception {
        // NO_WRAP keeps the Base64 output on one line with no line breaks.
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String decrypt(String text, String key) throws Exception {
        // The input is trimmed first, so surrounding spaces or newlines are ignored.
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text.trim(), Base64.DEFAULT)), "UTF-8");
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // DESKeySpec uses the first 8 key bytes and throws InvalidKeyException when the key has
        // fewer than 8 bytes.
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
        return cipher;
    }
}
