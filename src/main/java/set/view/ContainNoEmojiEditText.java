/*
 * An input field that rejects any edit producing a disallowed character. A text watcher saves the
 * text before each change and checks the whole text after it; on a hit it shows a toast, restores
 * the saved text and puts the cursor at the end. The ignoreChange flag lets the watcher skip the
 * change its own restore causes. containsEmoji and isAllowedChar do the character test and can be
 * used on any string.
 */
package set.view;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import app.braderex.com.module_mine.R;

/**
 * 禁止表情输入的输入框
 */

public class ContainNoEmojiEditText extends EditText {

    private String previousText;

    private int cursorPosition;

    /**
     * Set just before restoring; the nested watcher call sees it, skips saving and checking, and
     * clears it, so exactly one nested change is absorbed.
     */
    private boolean ignoreChange;
    private Context context;

    public ContainNoEmojiEditText(Context context) {
        super(context);
        this.context = context;
        addEmojiWatcher();
    }

    public ContainNoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addEmojiWatcher();
    }

    public ContainNoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addEmojiWatcher();
    }

    private void addEmojiWatcher() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!ignoreChange) {
                    cursorPosition = getSelectionEnd();
                    // 这里用s.toString()而不直接用s是因为如果用s，
                    // 那么，previousText和s在内存中指向的是同一个地址，
                    // 所以s改变了，previousText也就改变了
                    previousText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ignoreChange) {
                    // Checks the whole text, not only the inserted range, before deciding to
                    // restore.
                    if (ContainNoEmojiEditText.containsEmoji(s.toString())) {
                        ignoreChange = true;
                        //禁止表情的toast提示
                        Toast.makeText(context, R.string.no_support_emoji, Toast.LENGTH_SHORT).show();
                        setText(previousText);
                        CharSequence text = getText();
                        if (text instanceof Spannable) {
                            Selection.setSelection((Spannable) text, text.length());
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
     * 检测是否有emoji字符
     *
     * @return 含有时返回true
     */
    public static boolean containsEmoji(String source) {
        // An empty string returns false; the first disallowed char ends the scan.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isAllowedChar(codePoint)) { // 如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否为允许输入的字符
     *
     * @return true表示不是特殊字符
     */
    private static boolean isAllowedChar(char c) {
        // Allows NUL, tab, line feed, carriage return and the ranges 0x20 to 0xD7FF and 0xE000 to
        // 0xFFFD. Surrogate chars fall outside, so any code point beyond the Basic Multilingual
        // Plane, where most emoji sit, is rejected, as are other control chars such as 0x1B.
        return ((c == 0x0) || (c == 0x9) || (c == 0xA) || (c == 0xD)
                || ((c >= 0x20) && (c <= 0xD7FF))
                || ((c >= 0xE000) && (c <= 0xFFFD)) || ((c >= 0x10000) && (c <= 0x10FFFF)));
    }
}
