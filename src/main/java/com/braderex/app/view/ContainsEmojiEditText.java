package com.braderex.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 禁止表情输入的输入框：旧版界面用的名字，做法同 set.view.ContainsEmojiEditText
 */
public class ContainsEmojiEditText extends set.view.ContainsEmojiEditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
