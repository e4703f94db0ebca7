/*
 * Blocks edits that would add a disallowed character, such as emoji beyond the Basic Multilingual
 * Plane. A text watcher saves the text before each change and tests the full text afterwards; on a
 * hit it shows a toast, restores the saved text and moves the cursor to the end. Its logic matches
 * ContainNoEmojiEditText apart from field order.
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
 * 禁止表情输入
 */

public class ContainsEmojiEditText extends EditText {

    private Context context;

    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        addEmojiWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addEmojiWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addEmojiWatcher();
    }

    private int cursorPosition;
    private String previousText;
    /**
     * The restore fires the watcher again; this flag makes that nested call skip saving and
     * checking and then resets it.
     */
    private boolean ignoreChange;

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
                    // Pasting a face emoji into "ab" brings in a surrogate char, so the field
                    // reverts to "ab" with the cursor after "b".
                    if (containsEmoji(s.toString())) {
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
     * Public and static, so it can check any string; it scans char by char, stops at the first
     * disallowed one, and returns false for an empty string.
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

    /**
     * 判断是否为允许输入的字符
     *
     * @return true表示不是特殊字符
     */
    private static boolean isAllowedChar(char c) {
        // 0x1F is rejected while 0x20, the space, passes; surrogate halves 0xD800 to 0xDFFF and
        // the chars 0xFFFE and 0xFFFF are rejected too.
        return ((c == 0x0) || (c == 0x9) || (c == 0xA) || (c == 0xD)
                || ((c >= 0x20) && (c <= 0xD7FF))
                || ((c >= 0xE000) && (c <= 0xFFFD)) || ((c >= 0x10000) && (c <= 0x10FFFF)));
    }
}
