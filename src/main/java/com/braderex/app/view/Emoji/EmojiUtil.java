/*
 * Keeps the older call names working by forwarding every argument unchanged to the emoji helper in
 * content.view.Emoji. Nothing here holds state or logic, so behaviour changes belong in that
 * class.
 */
package com.braderex.app.view.Emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 表情：旧版界面用的方法名，做法同 content.view.Emoji.EmojiUtil
 */
public class EmojiUtil {

    /** 在输入框光标处插入第 position 个表情 */
    public static void ET_addEmoji(EditText editText, Context context, int position) {
        com.braderex.app.content.view.Emoji.EmojiUtil.insertEmoji(editText, context, position);
    }

    /** 显示带表情的文字 */
    public static void handlerEmojiText(TextView textView, String text, Context context) {
        com.braderex.app.content.view.Emoji.EmojiUtil.showEmojiText(textView, text, context);
    }

    /**
     * Returns the built text without setting it on any view.
     */
    public static SpannableStringBuilder getEmojiText(String text, Context context) {
        return com.braderex.app.content.view.Emoji.EmojiUtil.buildEmojiText(text, context);
    }
}
