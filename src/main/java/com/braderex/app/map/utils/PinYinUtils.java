/*
 * Converts Chinese text to pinyin with the pinyin4j library in three forms: a full lowercase
 * toneless spelling, a string of uppercase initials, or the initial of just the first character.
 * Each method builds its own output format, so they share no state and can be called in any order.
 */
package com.braderex.app.map.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {

    /**
     * 汉字转化为汉语拼音
     */
    public static String toPinYin(String name) {
        //创建输出拼音本身格式的类
        HanyuPinyinOutputFormat outputFormat = new HanyuPinyinOutputFormat();
        //输出设置，大小写，音标方式
        outputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // Tones are dropped so each syllable is plain letters, and ü is written as v.
        outputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        outputFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
        //创建正则类对象
        Pattern pattern = Pattern.compile("");
        //创建匹配对象
        Matcher matcher = pattern.matcher(name.substring(0, 1));
        // The pattern test looks only at the first character and decides whether any conversion
        // happens at all; when it fails the result is an empty string.
        if (matcher.find()) {
            char[] chars = name.trim().toCharArray();
            String pinyin = "";
            int i = 0;
            // A format error from pinyin4j ends the loop early, and the pinyin gathered up to that
            // point is still returned.
            try{
                for(; i < chars.length; i++){
                    if(Character.toString(chars[i]).matches("")){
                        //按设定好的outputFormat格式将字符转化为拼音数组
                        String[] strings = PinyinHelper.toHanyuPinyinStringArray(chars[i],outputFormat);
                        //默认取strings的第一项为转化后的拼音
                        pinyin += strings[0];
                    } else {
                        //其他字符直接拼接
                        pinyin += Character.toString(chars[i]);
                    }
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            return pinyin;
        }else{
            return "";
        }
    }

    /**
     * 汉字转换为汉语拼音首字母，英文字符不变
     */
    public static String toPinYinHeadChars(String chines){
        String pinyin = "";
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < nameChar.length; i++) {
            // Characters above code 128 are looked up and all others, such as ASCII letters and
            // digits, are appended unchanged. For example, "北京A" gives "BJA": 北 yields BEI and 京
            // yields JING, and each contributes its first letter.
            if (nameChar[i] > 128) {
                // If the format is rejected, this character is dropped entirely, because the
                // append sits inside the try.
                try {
                    // A character with no pinyin (full-width punctuation, a middle dot) stays as it is.
                    String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
                    // A character with several readings uses the first reading pinyin4j returns.
                    pinyin += pinyins != null ? pinyins[0].charAt(0) : nameChar[i];
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyin += nameChar[i];
            }
        }
        return pinyin;
    }
    /**
     * 获取单个字符首字母
     */
    public static char getPinYinHeadChar(String str) {

        // Only the first character counts; an empty string throws StringIndexOutOfBoundsException.
        char recode = str.charAt(0);

        // This uses pinyin4j's default format, so the initial comes back lowercase, unlike in
        // toPinYinHeadChars.
        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(recode);

        if(pinyins!=null){
            return pinyins[0].charAt(0);
        }
        // A character with no pinyin, such as a Latin letter, is returned as it is.
        return recode;
    }

}
