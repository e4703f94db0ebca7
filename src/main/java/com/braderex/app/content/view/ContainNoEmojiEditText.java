/*
 * An EditText that rejects text containing characters outside an allowed set. A TextWatcher
 * remembers the text before each change. When the new text holds a disallowed char, it shows a
 * toast and restores the remembered text with the cursor at its end. The ignoreChange flag links
 * the callbacks so that the restoring setText is neither recorded nor rechecked.
 */
package com.braderex.app.content.view;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

public class ContainNoEmojiEditText extends EditText {
    private Context context;
    private boolean ignoreChange; // 标记用 忽略改变监听
    private String lastText; // 标记用 上次文本

    public ContainNoEmojiEditText(Context context) {
        super(context);
        this.context = context;
        setupTextWatcher();
    }

    public ContainNoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupTextWatcher();
    }

    public ContainNoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setupTextWatcher();
    }

    private void setupTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This is skipped while restoring, so lastText keeps the last accepted text rather
                // than the rejected one.
                if (!ignoreChange) {
                    lastText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ignoreChange) {
                    if (containsEmoji(s.toString())) {
                        // The flag is set before setText because setText runs these callbacks
                        // again. The next onTextChanged then clears the flag instead of checking.
                        ignoreChange = true;
                        Toast.makeText(context, "不支持键盘自带表情", Toast.LENGTH_SHORT).show();
                        setText(lastText);
                        CharSequence text = getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            // This places the cursor after the last character of the restored
                            // text.
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                } else {
                    ignoreChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Each UTF-16 char is tested on its own, so an emoji stored as a surrogate pair is caught at
     * its first unit. For example, "ab😀" returns true at index 2.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isAllowedChar(codePoint)) { // 如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    // 如果不是Emoji表情,就会返回正确
    private static boolean isAllowedChar(char codePoint) {
        // For a char, the allowed values are 0x0, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD. That
        // rejects every surrogate unit and control chars such as 0x1.
        return (codePoint == 0x0)
                || (codePoint == 0x9)
                || (codePoint == 0xA)
                || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }
}
