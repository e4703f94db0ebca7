/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes such text back, using the
 * A-Z, a-z, 0-9, '+', '/' alphabet.
 */
package com.braderex.app.lib.pub.http.encryp;

public class Base64Util {

	public static String encode(byte[] plainTextArr) {
		if (plainTextArr == null) {
			return null;
		}
		int plainTextLen = plainTextArr.length;
		// 多留两个字节，保证按3字节分组时不会越界
		byte newPlainTextArr[] = new byte[plainTextLen + 2];
		System.arraycopy(plainTextArr, 0, newPlainTextArr, 0, plainTextLen);
		// (n+2)/3*4 rounds the length up to whole 4-character groups: n = 1 gives 4, n = 3 gives
		// 4, and n = 0 gives an empty string.
		byte base64Arr[] = new byte[newPlainTextArr.length / 3 * 4];
		// Each 3-byte group splits into four 6-bit indices. For "Man" (77, 97, 110) they are 19,
		// 22, 5 and 46, which the next loop maps to "TWFu".
		for (int i = 0, index = 0; i < plainTextArr.length; i = i + 3, index = index + 4) {
			base64Arr[index] = (byte) ((newPlainTextArr[i] >>> 2) & 63);
			base64Arr[index + 1] = (byte) (((newPlainTextArr[i] << 4) & 63) | ((newPlainTextArr[i + 1] >>> 4) & 15));
			base64Arr[index + 2] = (byte) (((newPlainTextArr[i + 1] << 2) & 63) | ((newPlainTextArr[i + 2] >>> 6) & 3));
			base64Arr[index + 3] = (byte) (newPlainTextArr[i + 2] & 63);
		}
		for (int i = 0; i < base64Arr.length; i++) {
			if (base64Arr[i] < 26) {
				base64Arr[i] = (byte) ('A' + base64Arr[i]);
			} else if (base64Arr[i] < 52) {
				base64Arr[i] = (byte) ('a' + (base64Arr[i] - 26));
			} else if (base64Arr[i] < 62) {
				base64Arr[i] = (byte) ('0' + (base64Arr[i] - 52));
			} else if (base64Arr[i] < 63) {
				base64Arr[i] = (byte) '+';
			} else {
				base64Arr[i] = (byte) '/';
			}
		}
		// Positions past n*4/3 become padding, so n = 1 gives "xx==" and n = 2 gives "xxx=".
		for (int i = base64Arr.length - 1; i > plainTextLen * 4 / 3; i--) {
			base64Arr[i] = (byte) '=';
		}
		return new String(base64Arr);
	}

	public static String encode(String text) {
		// The String overloads convert through getBytes(), which uses the platform default
		// charset.
		return Base64Util.encode(text.getBytes());
	}

	public static byte[] decode(String str) {
		if (str == null) {
			return null;
		}
		byte[] base64Arr = str.getBytes();
		return Base64Util.decode(base64Arr);
	}


	public static byte[] decode(byte[] base64Arr) {
		int paddingCount = 0;
		int startIndex = base64Arr.length - 1;
		// Counts trailing '=' to size the output. Length L gives L - L/4 - padding bytes, so
		// "TWE=" gives 4 - 1 - 1 = 2.
		for (int i = startIndex; base64Arr[i] == '='; i--) {
			paddingCount++;
		}
		byte[] plainTextArr = new byte[base64Arr.length - (base64Arr.length / 4) - paddingCount];

		// Rewrites the passed array in place: each character becomes its 6-bit index, and '='
		// becomes 0.
		for (int i = 0; i < base64Arr.length; i++) {
			if (base64Arr[i] == '=') {
				base64Arr[i] = 0;
			} else {
				if (base64Arr[i] == '/') {
					base64Arr[i] = 63;
				} else if (base64Arr[i] == '+') {
					base64Arr[i] = 62;
				} else if (base64Arr[i] >= 48 & base64Arr[i] <= 57) { // 0-9
					base64Arr[i] = (byte) (base64Arr[i] + 4);
				} else if (base64Arr[i] >= 97 & base64Arr[i] <= 122) { // a-z
					base64Arr[i] = (byte) (base64Arr[i] - 71);
				} else if (base64Arr[i] >= 65 & base64Arr[i] <= 90) { // A-Z
					base64Arr[i] = (byte) (base64Arr[i] - 65);
				}
			}
		}
		int j = 0;
		int index = 0;
		// Fills whole 3-byte groups while at least three output bytes remain. The two checks below
		// fill the last one or two bytes of a padded group. For "TWE=" this loop is skipped and
		// both checks run.
		for (index = 0; j < plainTextArr.length - 2; j += 3, index += 4) {
			plainTextArr[j] = (byte) (((base64Arr[index] << 2) & 255) | ((base64Arr[index + 1] >>> 4) & 3));
			plainTextArr[j + 1] = (byte) (((base64Arr[index + 1] << 4) & 255) | ((base64Arr[index + 2] >>> 2) & 15));
			plainTextArr[j + 2] = (byte) (((base64Arr[index + 2] << 6) & 255) | (base64Arr[index + 3] & 63));
		}
		if (j < plainTextArr.length) {
			plainTextArr[j] = (byte) (((base64Arr[index] << 2) & 255) | ((base64Arr[index + 1] >>> 4) & 3));
		}
		j++;
		if (j < plainTextArr.length) {
			plainTextArr[j] = (byte) (((base64Arr[index + 1] << 4) & 255) | ((base64Arr[index + 2] >>> 2) & 15));
		}
		return plainTextArr;
	}
}
