/*
 * Checks an identity number in a fixed order: length, digits, birth date, province code and, for
 * 18 characters, the check character. The message of the first rule that fails is returned, and ""
 * means every rule passed. A 15-digit number is widened to the 18-digit layout first, so one set
 * of offsets serves both lengths.
 */
package com.braderex.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号码校验 (GB 11643: 15 or 18 characters, a real birth date, the check character)
 */
public class IDCardValidate {

    /**
     * One weight for each of the 17 body digits; they are used with CHECK_CODES in the checksum.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * @return "" when the number is valid, else the message telling what is wrong
     */
    public static String IDCardValidate(String idCard) throws ParseException {
        if (idCard == null || (idCard.length() != 15 && idCard.length() != 18)) {
            return "身份证号码长度应该为15位或18位";
        }
        // For 15 digits, "19" goes after the six area digits: a birth part of 850101 becomes
        // 19850101 at offsets 6 to 13.
        String body = idCard.length() == 18 ? idCard.substring(0, 17) : idCard.substring(0, 6) + "19" + idCard.substring(6);
        if (!body.matches("\\d+")) {
            return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字";
        }
        String birth = body.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects a date such as 19990230 instead of rolling it over into March.
        format.setLenient(false);
        Date date;
        try {
            date = format.parse(birth);
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        // A birth date after the current moment, or a year before 1900, is refused.
        if (date.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
            return "身份证生日不在有效范围";
        }
        // The first two digits must lie between 11 and 91.
        int province = Integer.parseInt(body.substring(0, 2));
        if (province < 11 || province > 91) {
            return "身份证地区编码错误";
        }
        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            // Each digit is multiplied by its weight and the sum taken modulo 11 indexes
            // CHECK_CODES. A sum of 100 gives 1, so the last character must be '0'. A lower-case x
            // passes through toUpperCase.
            if (Character.toUpperCase(idCard.charAt(17)) != CHECK_CODES.charAt(sum % 11)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }
}
