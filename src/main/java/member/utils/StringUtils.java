/*
 * Static helpers with no shared state. They check string contents, trim and truncate text, strip
 * an image URL's query, and fill EditText and TextView widgets.
 */
package member.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.braderex.common.basic.util.EmptyUtils;

import java.util.regex.Pattern;

/**
 * 公共类
 */
public class StringUtils {
    /**
     * 判断字符串是否只包含字母或者数字或者中文
     * @param str   字符串
     */
    public static boolean isAlphanumeric(String str){
        // Accepts ASCII letters, digits and CJK characters from U+4E00 to U+9FA5, and the +
        // requires at least one character, so "" returns false. str must be non-null.
        String regex = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
        Pattern pattern = Pattern.compile(regex);
        return Pattern.matches(regex, str);
    }

    /**
     * 去掉空格后是否为空
     * @param str   原字段
     */
    public static boolean isBlankIgnoringSpaces(String str){
        // Removes only the plain space character: "   " gives true, while a tab alone gives false.
        // str must be non-null.
        String s1 = str.replace(" ","");
        if (s1.isEmpty()){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 截取字符串去掉.后面的字段
     * @param version
     */
    public static String getBeforeDot(String version) {
        // Keeps the text before the first dot, so "3.2.1" gives "3" and "abc" gives "abc". A null
        // or empty input gives "".
        if (!TextUtils.isEmpty(version)) {
            String[] split = version.split("\\.");
            return split[0];
        }else{
            return "";
        }
    }

    public static String truncateShort(String content) {
        // Inputs of 8 or more characters keep the first 7 plus "...", so "abcdefgh" becomes
        // "abcdefg...". Shorter or null input is returned unchanged.
        if (!TextUtils.isEmpty(content) && content.length()>=8){
            content = content.substring(0, 7) + "...";
        }
        return content;
    }

    public static String truncateAt(int length, String content) {
        // The threshold is fixed at 15 characters, whatever length is passed. content must be
        // non-null, and length must not exceed content's length or substring throws.
        if (content.length() > 15) {
            content = content.substring(0, length) + "...";
        }
        return content;
    }

    public static String truncateText(String content) {
        // A 16-character input becomes its first 15 characters plus "...". Exactly 15 characters,
        // or null, is returned unchanged.
        if (!TextUtils.isEmpty(content) && content.length() > 15) {
            content = content.substring(0, 15) + "...";
        }
        return content;
    }
    /*
* 将光标移到末尾
* editText.getText 返回的是 Editable，所以要自己创建
*/
    public static void moveCursorToEnd(EditText et) {
        Editable etable = et.getText();
        // Collapsing the selection at the text length puts the cursor after the last character.
        Selection.setSelection(etable, etable.length());
    }

    /**去除空格*/
    public static String removeSpaces(String resource) {
        if (resource.contains(" ")){
            resource = resource.replace(" ","");
        }
        return resource;
    }

    /**去除小图参数*/
    public static String removeImageQuery(String url) {
        // The "noImage" marker becomes "", and otherwise everything from the first "?" is dropped:
        // "a.png?w=80" gives "a.png". url must be non-null.
        if ("noImage".equals(url)){
            url = "";
        }else if(url.length() > 0){
            int end = url.indexOf("?");
            if (end >= 0) {
                url = url.substring(0,end);
            }
        }
        return url;
    }

    /**
     * 按照-分割字符串，取第二段
     * @param version   host_version
     */
    public static String getAfterDash(String version) {
        // "host-1.0" gives "1.0" and "a-b-c" gives "b". A non-empty input must contain a dash, or
        // split[1] throws ArrayIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(version)) {
            String[] split = version.split("-");
            return split[1];
        }else{
            return "";
        }
    }

    /**如果为空显示指定值*/
    public static void setTextOrDefault(String value,String defaultValue, TextView textView){
        // An empty default becomes a single space, so when both are empty the view shows " ".
        defaultValue = EmptyUtils.isEmpty(defaultValue)?" ":defaultValue;
        value = EmptyUtils.isEmpty(value)? defaultValue :value;
        textView.setText(value);
    }
}
