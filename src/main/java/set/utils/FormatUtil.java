/*
 * Formats amounts, dates and file sizes for display, returning unparsable text input unchanged.
 * Each date call builds its own SimpleDateFormat, so no formatter is shared between threads.
 */
package set.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 金额、日期、时间和文件大小的显示格式。
 */
public class FormatUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 文件大小（字节数的文本）转成可读的大小，如 "12.34 MB"；不是数字时原样返回。
     */
    public static String formatStorageSize(Context context, String sizeInBytes) {
        try {
            // formatFileSize picks the unit from the byte count and the context's locale.
            return Formatter.formatFileSize(context, Long.parseLong(sizeInBytes.trim()));
        } catch (NumberFormatException e) {
            return sizeInBytes;
        }
    }

    /** 金额保留两位小数 */
    public static String formatMoney(double money) {
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds half up to 2.68
        // instead of following its binary value.
        return BigDecimal.valueOf(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** 金额文本保留两位小数；空或不是数字时原样返回 */
    public static String formatMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return money;
        }
        try {
            // For example, " 3.005" trims to 3.005 and rounds to 3.01, while "1e3" becomes 1000.00
            // through toPlainString.
            return new BigDecimal(money.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /** 日期：yyyy-MM-dd */
    public static String formatDate(Date date) {
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(date);
    }

    /** 毫秒时间戳：yyyy-MM-dd HH:mm:ss */
    public static String formatTime(long millis) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 两个 yyyy-MM-dd 日期，开始不晚于结束时返回 true；无法解析时返回 false。
     */
    public static boolean isBeforeDate(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
        try {
            // Equal dates count as in order, because false comes only from a start after the end.
            return !format.parse(start).after(format.parse(end));
        } catch (ParseException e) {
            return false;
        }
    }
}
