/*
 * Produces an uppercase hex MD5 digest of a string with the SLAT constant appended, used as a
 * value for server-side verification.
 */
package com.braderex.stat.utils;

import java.security.MessageDigest;

public class MD5EncyptHelper {

    private static final String MD5 = "MD5";

    public static final String SLAT = "YOUR_MD5_SALT";

    /**
     * 生成服务端验证所需串
     * @param body 待加密数据
     * @return 加密后字符串
     */
    public static String encodBody(String body) {
        String result = "";

        try {

            MessageDigest md = MessageDigest.getInstance(MD5);

            // The salt goes after the body, and both are hashed as UTF-8 bytes; if anything
            // throws, the empty string is returned.
            md.update((body + SLAT).getBytes("UTF-8"));

            result = encodeHex(md.digest());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static String encodeHex(byte[] data) {

        int l = data.length;

        char[] out = new char[l << 1];//16*2

        // two characters form the hex value.

        for (int i = 0, j = 0; i < l; i++) {

            // Each byte gives two characters, high nibble first: 0x3C gives '3' then 'c', and
            // toUpperCase turns the 32-character result into uppercase hex such as "3C".
            out[j++] = HEX_CHARS[(0xF0 & data[i]) >>> 4];

            out[j++] = HEX_CHARS[0x0F & data[i]];

        }
        return new String(out).toUpperCase();
    }

    private static final char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7','8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
}
