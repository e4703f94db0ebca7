package com.braderex.app.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /** 长度：汉字(U+4E00 至 U+9FA5)算2个字符，其它算1个 */
    public static int getAbStrLength(String str) {
        if (str == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            length += (c >= '\u4e00' && c <= '\u9fa5') ? 2 : 1;
        }
        return length;
    }

    /** 截取到长度 length 以内(汉字算2个字符，同 getAbStrLength)，截掉了就加 "..." */
    public static String getLengthAbChinese(String str, int length) {
        if (str == null || getAbStrLength(str) <= length) {
            return str;
        }
        int used = 0;
        int end = 0;
        while (end < str.length()) {
            char c = str.charAt(end);
            int w = (c >= '\u4e00' && c <= '\u9fa5') ? 2 : 1;
            if (used + w > length) {
                break;
            }
            used += w;
            end++;
        }
        return str.substring(0, end) + "...";
    }

    /** true when the text holds only letters, digits and Chinese characters (no marks, no spaces) */
    public static boolean checkAccountMark(String str) {
        return member.utils.StringUtils.isAlphanumeric(str);
    }

    /** true when the text is empty or only spaces */
    public static boolean isEmptyContent(String str) {
        return member.utils.StringUtils.isBlankIgnoringSpaces(str);
    }

    /** 光标移到末尾 */
    public static void setCursorEnd(android.widget.EditText et) {
        member.utils.StringUtils.moveCursorToEnd(et);
    }

    /** Over 15 characters: the first length characters and "..." (a category name in a list row) */
    public static String getSort(int length, String str) {
        return member.utils.StringUtils.truncateAt(length, str);
    }

    /** the text without its spaces (a phone number typed with spaces) */
    public static String getNoSpaceStr(String str) {
        return member.utils.StringUtils.removeSpaces(str);
    }

    /** true when the text is only Chinese characters */
    public static boolean checkChinese(String str) {
        return str != null && str.matches("^[\\u4e00-\\u9fa5]+$");
    }

    /** true when the text is only Chinese characters and letters (a name) */
    public static boolean checkChineseAndLetter(String str) {
        return str != null && str.matches("^[a-zA-Z\\u4e00-\\u9fa5]+$");
    }

    /** true when the text is a price: digits with at most two decimals ("50", "9.5", "12.00") */
    public static boolean parsePriceStyle(String str) {
        return str != null && str.matches("^\\d+(\\.\\d{1,2})?$");
    }

    /** A price with two decimals: 5 gives "¥5.00" */
    public static String getPrice(double price) {
        return com.braderex.app.servicemall.utils.PriceUtil.getPrice(price);
    }

    private android.content.Context context;

    /** The helper for formatting resource strings of the context. */
    public static StringUtils getStringUtils(android.content.Context context) {
        StringUtils utils = new StringUtils();
        utils.context = context.getApplicationContext();
        return utils;
    }

    /** The resource string resId, formatted with args. */
    public String getRString(int resId, Object... args) {
        return context.getString(resId, args);
    }

    /**
     * The object key of a stored file: the path of its OSS url without the leading slash and the
     * query (https://bucket.oss-cn-hangzhou.aliyuncs.com/a/b.img?Expires=... gives a/b.img); a
     * text that is no url is returned as it is.
     */
    public static String getOssObjectKey(String url) {
        if (url == null) {
            return null;
        }
        String s = url;
        int query = s.indexOf('?');
        if (query >= 0) {
            s = s.substring(0, query);
        }
        int scheme = s.indexOf("://");
        if (scheme < 0) {
            return s;
        }
        int path = s.indexOf('/', scheme + 3);
        return path < 0 ? "" : s.substring(path + 1);
    }

    /** The bucket of an OSS url: the first label of its host (https://bucket.oss-cn-hangzhou.aliyuncs.com gives bucket). */
    public static String getOssBucket(String url) {
        String host = url.substring(url.indexOf("://") + 3);
        int dot = host.indexOf('.');
        return dot < 0 ? host : host.substring(0, dot);
    }
}
