/*
 * Reformats an EditText's text into space-separated groups of four after every edit; bind is the
 * only way to attach it.
 */
package com.braderex.app.pay.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡号输入：边输入边按每4位一组加空格显示，例如 "6222020200001234" 显示为 "6222 0202 0000 1234"。
 * 取值时由调用方去掉空格。
 */
public class BankCardTextWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * True while this watcher sets the text itself, so the nested afterTextChanged returns at
     * once.
     */
    private boolean formatting;

    private BankCardTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void bind(EditText editText) {
        editText.addTextChangedListener(new BankCardTextWatcher(editText));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        // Only spaces are removed; other characters are kept and counted, e.g. "12345" becomes
        // "1234 5".
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // Writing only when the text differs stops an endless setText loop.
        if (!grouped.toString().equals(s.toString())) {
            formatting = true;
            editText.setText(grouped.toString());
            // The cursor always goes to the end, even after an edit in the middle.
            editText.setSelection(grouped.length());
            formatting = false;
        }
    }
}
