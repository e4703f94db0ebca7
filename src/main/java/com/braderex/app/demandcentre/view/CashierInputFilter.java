/*
 * Input filter for money amounts: it accepts only digits and one decimal point, blocks a leading
 * point and a digit after a lone 0, limits input past two decimal places and rejects values above
 * 100000000. Android calls filter for each edit; returning an empty string drops the inserted
 * text, and returning the replaced part of dest keeps the field unchanged.
 */
package com.braderex.app.demandcentre.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

        Pattern   mPattern;
        /**
         * Only values above this are rejected; exactly 100000000 passes.
         */
        private static final int MAX_VALUE = 100000000;
        private static final int POINTER_LENGTH = 2;
        private static final String POINTER = ".";
        private static final String ZERO = "0";

        public CashierInputFilter() {
            // Matches any run of digits and points, so a pasted 1.2.3 passes here and is caught
            // later when parseDouble fails.
            mPattern=Pattern.compile("([0-9]|\\.)*");
        }

        /**
         * @param source     新输入的字符串
         * @param start      新输入的字符串起始下标
         * @param end        新输入的字符串终点下标
         * @param dest       输入之前文本框内容
         * @param dstart     原内容起始坐标
         * @param dend       原内容终点坐标
         * @return 输入内容
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String sourceText = source.toString();
            String destText = dest.toString();
            //验证删除等按键
            if (TextUtils.isEmpty(sourceText)) {
                // A deletion arrives with an empty source, so returning an empty string here lets
                // it through.
                return "";
            }
            //验证输入金额的大小
            Matcher matcher=mPattern.matcher(source);
            if(destText.contains(POINTER)){
                if(!matcher.matches()){
                    return "";
                } else {
                    if(POINTER.equals(source.toString())){  //已经存在小数点的情况下，不能输入小数点
                        return "";
                    }
                }
                int index = destText.indexOf(POINTER);
                // Counts from the point to the edit end: in 12.3 an insert at the end gives 2 and
                // is allowed, giving 12.34, while in 12.34 it gives 3 and is refused.
                int length = dend - index;
                if(length > POINTER_LENGTH){  //验证小数点精度，保证小数点后只能输入两位
                    return dest.subSequence(dstart, dend);
                }

            } else {
                if(!matcher.matches()){
                    return "";
                } else {
                    if(POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)){  //第一个不能输入小数点
                        return "";
                    }
                    if(!POINTER.equals(source.toString()) && ZERO.equals(destText)){ //第一个输入数字不能是“0”
                        return "";
                    }
                }
            }
            // The cap is checked on the text as it would read after this edit.
            String resultText = destText.substring(0, dstart) + sourceText + destText.substring(dend);
            double value;
            try {
                value = Double.parseDouble(resultText);
            } catch (NumberFormatException e) {
                return "";
            }
            if(value > MAX_VALUE){  //输入的金额不能超过一个亿
                return dest.subSequence(dstart, dend);
            } else {
                return dest.subSequence(dstart, dend) + sourceText;
            }
        }


}
