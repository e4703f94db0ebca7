/*
 * Checks an 18-character ID number in stages: format, then birth date, then weighted checksum,
 * returning the first error message found or an empty string.
 */
package member.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 居民身份证号码校验（18 位，GB 11643：出生日期与校验码）。
 */
public class CheckIDCard {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 校验身份证号码，有效时返回空字符串，否则返回错误提示。
     */
    public static String validate(String idCard) {
        if (idCard == null || idCard.trim().isEmpty()) {
            return "身份证号码不能为空";
        }
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        // Upper-casing first lets a trailing lowercase x pass; only the last character may be X.
        if (!id.matches("\\d{17}[\\dX]")) {
            return "身份证号码应为18位";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects impossible dates such as 19990230 instead of rolling them into
        // March.
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            if (birth.after(new Date())) {
                return "身份证出生日期无效";
            }
        } catch (ParseException e) {
            return "身份证出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 189 gives 189 % 11 = 2, so the last character must be 'X'.
        if (CHECK_CODES[sum % 11] != id.charAt(17)) {
            return "身份证号码校验码错误";
        }
        return "";
    }
}
