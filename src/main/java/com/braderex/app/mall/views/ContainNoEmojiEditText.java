/*
 * An EditText that rolls back any edit that adds a character outside the accepted ranges, showing
 * a toast each time. A TextWatcher takes a snapshot of the text before each change. If the new
 * text fails containsEmoji, the watcher restores the snapshot and moves the cursor to the end. The
 * ignoreChange flag stops the same watcher from checking the restore or taking a snapshot of it.
 */
package com.braderex.app.mall.views;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import com.braderex.app.mall.R;

/**
 * 支持屏蔽表情的EditText
 */

public class ContainNoEmojiEditText extends EditText {

    private Context context;

    private int selectionIndex;
    /**
     * True only between the restoring setText and the watcher callback that setText triggers.
     */
    private boolean ignoreChange;
    private String lastText;


    public ContainNoEmojiEditText(Context context) {
        super(context);
        this.context = context;
        initEmojiFilter();
    }

    public ContainNoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initEmojiFilter();
    }

    public ContainNoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initEmojiFilter();
    }

    private void initEmojiFilter(){
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Skipped during the restore, so the snapshot stays the last accepted text.
                if (!ignoreChange){
                    selectionIndex = getSelectionEnd();
                    lastText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ignoreChange){
                    if (containsEmoji(s.toString())) {
                        // Set before setText because setText re-enters this watcher. The nested
                        // onTextChanged then goes to the else branch and clears the flag.
                        ignoreChange = true;
                        Toast.makeText(context, R.string.no_support_emoji, Toast.LENGTH_SHORT).show();
                        setText(lastText);//重新设置上次正常的文本
                        Editable etable = getText();
                        if (etable instanceof Spannable) {
                            // The cursor goes to the end, not back to the saved position.
                            Selection.setSelection((Spannable) etable, etable.length());
                        }
                    }
                }else {
                    ignoreChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    public static boolean containsEmoji(String source) {
        int len = source.length();
        // Scans UTF-16 units, so a character outside the basic plane is caught by its surrogate
        // halves. For example, an emoji stored as two units in 0xD800–0xDFFF fails at its first
        // unit.
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isValidChar(codePoint))
                return true;
        }
        return false;
    }

    private static boolean isValidChar(char chr) {
        // Also rejects control characters other than tab, line feed and carriage return, and the
        // values 0xFFFE and 0xFFFF.
        return (chr == 0x0 ||
                chr == 0x9 ||
                chr == 0xA ||
                chr == 0xD ||
                (chr >= 0x20 && chr <= 0xD7FF) ||
                (chr >= 0xE000 && chr <= 0xFFFD) ||
                (chr >= 0x10000 && chr <= 0x10FFFF));
    }
}
