package com.braderex.app.view.Emoji;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 表情面板：旧页面用的名字，同 content.view.Emoji.EmojiGridView
 */
public class EmojiGridView extends com.braderex.app.content.view.Emoji.EmojiGridView {

    public EmojiGridView(Context context) {
        super(context);
    }

    public EmojiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
