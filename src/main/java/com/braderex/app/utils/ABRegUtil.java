/*
 * Static input checks for forms. Most take an Activity, test a value against a regex, a length or
 * a placeholder string, and show a short toast when it fails. Nearly all the check methods return
 * true for valid input. The isEmptyStr overloads and checkCityStr invert this and return true when
 * the input is missing. Pattern-only helpers such as phoneFormat and isNumeric return the match
 * result without any toast.
 */
package com.braderex.app.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.braderex.app.R;
import com.braderex.kdlibrary.utils.T;

import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description： 正则表达式加toast统一调用 [正则各种验证]
 */

public class ABRegUtil {

    /**
     * 正则匹配字符串-身份证号）
     */
    public final static String REGEX_ID_CARD = "(^\\d{18}$)|(^\\d{15}$)";

    /**
     * One or more characters in the range U+4E00 to U+9FA5; nameFormat matches the whole string,
     * so any Latin letter or space fails.
     */
    public static final String REG_STRING = "([\u4E00-\u9FA5]+)";

    /**
     * Exactly 15, 18 or 20 ASCII letters or digits; this field is not final, so it can be
     * reassigned at runtime.
     */
    public static String SHI_BIE_HAO = "^[A-Za-z0-9]{15}$|^[A-Za-z0-9]{18}$|^[A-Za-z0-9]{20}$";

    //     [0-9\\.]+:表示数字+点
    public static final String REG_INTEGER = "[0-9\\.]+";


    //        手机号码
    public static final String REG_PHONE_CHINA = "^[1][3-8]\\d{9}";
    public static final String REG_EMAIL = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
    /**
     * The lookahead needs some letter directly next to a digit somewhere in the string, and the
     * body allows 8 to 15 letters or digits. "abc12345" matches; "abcdefgh" does not.
     */
    public static final String REG_EPASS = "^(?=[a-zA-Z0-9]*(?:[a-zA-Z][0-9]|[0-9][a-zA-Z]))[a-zA-Z0-9]{8,15}$";


    /**
     * Accepts only 15 or 18 digits, so any letter fails. The toast shows on a mismatch, and the
     * pattern is evaluated a second time for the return value.
     */
    public static boolean isIDCard(Activity context, String idc) {
        if (!Pattern.matches(REGEX_ID_CARD, idc)) {
            T.showShort(context, "请输入正确的身份证号");
        }
        return Pattern.matches(REGEX_ID_CARD, idc);
    }


    /**
     * Null or empty input returns false before reg is applied; otherwise the whole sequence must
     * match reg.
     */
    public static boolean isRegiest(CharSequence mobiles, String reg) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        } else {
            return Pattern.matches(reg, mobiles);
        }
    }

    /**
     * The empty test runs first, so phoneFormat never sees a null.
     */
    public static boolean checkPhone(Activity context, String phone) {
        boolean flag = true;
        if (TextUtils.isEmpty(phone) || !phoneFormat(phone)) {
            flag = false;
            T.showShort(context, context.getString(R.string.inout_right_phone_number));
        }

        return flag;
    }

    /**
     * The toast goes through ToastUtil, which takes no context, unlike the T.showShort calls
     * elsewhere.
     */
    public static boolean checkShiBieHao(String phone) {
        boolean flag = true;
        if (!shiBieHaoFormat(phone)) {
            flag = false;
            ToastUtil.showToast("请输入正确的识别号");
        }
        return flag;
    }

    public static boolean checkEmail(Activity context, String email) {
        boolean flag = true;
        if (TextUtils.isEmpty(email) || !emailFormat(email)) {
            flag = false;
            T.showShort(context, context.getString(R.string.inout_right_mail_box));
        }
        return flag;
    }

    /**
     * Only passwordFormat's length rule is applied here, so "aaaaaa" passes.
     */
    public static boolean checkPassword(Activity context, String password) {
        boolean flag = true;
        if (TextUtils.isEmpty(password) || !passwordFormat(password)) {
            flag = false;
            T.showShort(context, context.getString(R.string.inout_right_password));
        } else {
            Log.i("LoginActivity", "checkPassword");
        }

        return flag;
    }

    /**
     * The equality test runs only after the first check passed, so password is non-empty there; a
     * null Repassword just makes equals return false.
     */
    public static boolean checkPassword(Activity context, String password, String Repassword) {
        boolean flag = true;
        flag = checkPassword(context, password);
        if (flag) {
            if (!password.equals(Repassword)) {
                T.showShort(context, context.getString(R.string.password_no_consistent));
                flag = false;
            }
        }
        return flag;
    }

    public static boolean checkName(Activity context, String name) {
        boolean flag = true;
        if (TextUtils.isEmpty(name) || !nameFormat(name)) {
            flag = false;
            T.showShort(context, context.getString(R.string.names_can_only_be_chinese_characters));
        }

        return flag;
    }

    /**
     * Pattern is 1, then one of 3 to 8, then 9 digits. For example, "13912345678" matches.
     */
    public static boolean phoneFormat(String name) {
        Pattern pattern = Pattern.compile(REG_PHONE_CHINA);
        Matcher mc = pattern.matcher(name);
        return mc.matches();
    }

    public static boolean shiBieHaoFormat(String name) {
        Pattern pattern = Pattern.compile(SHI_BIE_HAO);
        Matcher mc = pattern.matcher(name);
        return mc.matches();
    }

    public static boolean emailFormat(String name) {
        Pattern pattern = Pattern.compile(REG_EMAIL);
        Matcher mc = pattern.matcher(name);
        return mc.matches();
    }

    public static boolean passwordFormat(String name) {
        // Six or more characters of any kind pass; "abc123" is the shortest kind of accepted
        // value.
        return name.length() >= 6;
    }

    public static boolean nameFormat(String name) {
        Pattern pattern = Pattern.compile(REG_STRING);
        Matcher mc = pattern.matcher(name);
        return mc.matches();
    }


    /**
     * Returns true when msg is null or empty, after showing keyStr followed by the "cannot be
     * empty" resource text.
     */
    public static boolean isEmptyStr(Activity context, String msg, String keyStr) {
        if (msg == null || msg.isEmpty()) {
            T.showShort(context, keyStr + context.getString(R.string.no_empty));
        }
        return msg == null || msg.isEmpty();
    }


    /**
     * 手机
     * 目前验证手机规则： 只要满足是一位一位的11位数字
     */
    public static boolean isMobileNO(Activity context, String mobiles, String msg) {
        // Looser than REG_PHONE_CHINA: any 1 followed by ten digits passes, so "12000000000" is
        // accepted here but rejected by phoneFormat.
        Pattern p = Pattern.compile("^(1)\\d{10}$");
        Matcher m = p.matcher(mobiles);
        if (!m.matches()) {
            T.showShort(context, "请输入正确的手机号码");
        }

        return m.matches();
    }


    /**
     * Empty input counts as valid. Otherwise the trimmed text must be 7 characters: an H or h and
     * then six digits. "H123456" passes; "H12345" and "X123456" fail.
     */
    public static boolean isRightStr(Activity context, String msg, String keyStr) {
        boolean isOk = true;
        if (msg == null || msg.isEmpty()) {
            isOk = true;
            return isOk;
        }

        String s = msg.trim();


        // Input made only of whitespace trims to empty and skips both branches, so it returns
        // true.
        if (!TextUtils.isEmpty(s)) {
            if (s.length() == 7 && (s.startsWith("H") || s.startsWith("h"))) {
                if (!isNumeric(s.substring(1))) {
                    isOk = false;
                    T.showShort(context, context.getString(R.string.input_number_hint));
                }
            } else {
                isOk = false;
                T.showShort(context, context.getString(R.string.input_number_hint));
            }
        }

        return isOk;
    }

    public static boolean isNumeric(String str) {
        // The star also matches the empty string, so isNumeric("") is true.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);

        return isNum.matches();

    }


    /**
     * Same as the string overload, but the field label comes from a string resource id.
     */
    public static boolean isEmptyStr(Activity context, String msg, int keyStr) {
        if (msg == null || msg.isEmpty()) {
            T.showShort(context, context.getString(keyStr) + context.getString(R.string.no_empty));
        }
        return msg == null || msg.isEmpty();
    }

    /**
     * Returns true, meaning invalid, for null, empty, or the city placeholder text. Any other
     * non-empty text returns false with no toast.
     */
    public static boolean checkCityStr(Activity context, String msg, int keyStr) {
        if (msg != null && !msg.isEmpty()) {
            if (msg.equals("选择城市")) {
                ToastUtil.showToast(context.getString(R.string.select_city));
                return true;
            }
        } else {
            T.showShort(context, context.getString(keyStr) + context.getString(R.string.no_empty));
        }
        return msg == null || msg.isEmpty();
    }

    public static boolean checkIDCard(Activity context, String tips) {
        String content;
        try {
            // IDCardValidate returns an empty string for a valid number and an error message
            // otherwise; that message is shown as the toast.
            content = IDCardValidate.IDCardValidate(tips);
            if (!"".equals(content)) {//这里有提示文本，说明是错误信息
                T.showShort(context, content);
                return false;
            }
        } catch (ParseException e) {
            // A ParseException is only printed, and the method falls through to return true.
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 判断营业制证的编号输入错误
     */
    public static boolean checkIdentity(Activity mContext, String content) {
        if (TextUtils.isEmpty(content)) {
            T.showShort(mContext, "营业制证编号不能为空");
            return false;
        } else if (content.length() < 5) {
            T.showShort(mContext, "您输入的营业制证编号不对");
            return false;

        }
        return true;
    }


    /**
     * 判断城区输入错误
     */
    public static boolean checkArea(Activity context, String tips) {
        // The field fails only while it still shows the "please select" text, so the placeholder
        // string must match that resource exactly.
        if (context.getString(R.string.please_select).equals(tips)) {
            T.showShort(context, context.getString(R.string.area_empty_tips));
            return false;
        }

        return true;
    }

    /**
     * 判断性别输入错误
     */
    public static boolean checkSex(Activity context, String tips) {
        if (context.getString(R.string.please_select).equals(tips)) {
            T.showShort(context, context.getString(R.string.sex_empty_tips));
            return false;
        }

        return true;
    }

    /**
     * 判断行业输入错误
     */
    public static boolean checkIndustry(Activity context, String tips) {
        if (context.getString(R.string.please_select).equals(tips)) {
            T.showShort(context, context.getString(R.string.industry_empty_tips));
            return false;
        }

        return true;
    }

    public static boolean checkPic(Activity context, String tips) {
        if (context.getString(R.string.click_upload).equals(tips)) {
            T.showShort(context, R.string.please_upload_pic);
            return false;
        }

        return true;
    }

    public static boolean checkCharNum(Activity context, String tips) {
        // 36 or more characters fail, so titles may have at most 35; the next method allows at
        // most 19.
        if (tips.length() >= 36) {
            T.showShort(context, R.string.long_title);
            return false;
        }

        return true;
    }
    public static boolean checkContentsChar(Activity context, String tips) {
        if (tips.length() >= 20) {
            T.showShort(context, R.string.long_contents_name);
            return false;
        }

        return true;
    }

    public static boolean checkCityID(Activity context, String id) {
        // "-1" means no city chosen; a null id would throw here.
        if (id.equals("-1")) {
            T.showShort(context, R.string.please_choose_city);
            return false;
        }
        return true;
    }

    public static boolean checkAccountMarkLine(Activity context, String account) {
        // Length is checked first, so "ab_1" gets the too-short toast. Five or more characters
        // must then be only letters, digits or underscores.
        if (account.length() < 5) {
            T.showShort(context, R.string.username_too_short);
            return false;
        }
        Pattern pattern = Pattern.compile("^[0-9a-zA-Z_]{1,}$");
        Matcher m = pattern.matcher(account);

        if (!m.matches()) {
            T.showShort(context, "用户名格式不正确");
            return false;
        }
        return true;
    }

    public static boolean isTelephone(Activity context, String telephone) {
        // Only length is tested; any string of seven or more characters passes.
        if (telephone.length() < 7) {
            T.showShort(context, "固定电话格式不正确");
            return false;
        }
        return true;
    }


}
