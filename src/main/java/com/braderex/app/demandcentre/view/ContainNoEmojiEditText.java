/*
 * Thin subclass that only forwards the two standard view constructors to the content module's
 * ContainNoEmojiEditText, so it behaves exactly like that class and can be named under this
 * package in layouts.
 */
package com.braderex.app.demandcentre.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不能输入表情的输入框(发布需求的标题、描述、联系人、价格)：同 content.view.ContainNoEmojiEditText
 */
public class ContainNoEmojiEditText extends com.braderex.app.content.view.ContainNoEmojiEditText {

    public ContainNoEmojiEditText(Context context) {
        super(context);
    }

    public ContainNoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
