/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as lowercase hex.
 */
package com.qualenor.androidutils;

import java.security.MessageDigest;

/**
 * MD5 摘要(小写十六进制)
 */
public class MD5 {

    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff gives 0 to 255 and %02x pads to two digits: byte -1 gives ff,
                // byte 10 gives 0a, so 16 bytes give 32 characters.
                out.append(String.format("%02x", b & 0xff));
            }
            return out.toString();
        } catch (Exception e) {
            // Any failure, a null text included, comes out as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
