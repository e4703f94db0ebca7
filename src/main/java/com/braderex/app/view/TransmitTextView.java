/*
 * A TextView that shows a colored prefix followed by emoji text. setText builds "@" + trans + ":"
 * and colors all of it, while setText2 keeps trans unchanged and colors only part of it. Both
 * rebuild buffer, make the span through setColor or setColor2, then append emojiText.
 */
package com.braderex.app.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.braderex.app.R;

/**
 * 心情 转发后 评论 和@的作者
 */
public class TransmitTextView extends TextView {

    private Context context;

    private StringBuffer buffer;
    /**
     * new TextView() 方式创建控件
     */
    public TransmitTextView(Context context) {
        super(context);

    }
    /**
     * xml中创建控件
     * 一般创建控件通过此构造方法
     */
    public TransmitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    /**
     * xml中指定默认style属性方式创建控件
     */
    public TransmitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setText(CharSequence trans, SpannableStringBuilder emojiText){
        buffer = new StringBuffer();
        int end = 0;
        if(trans!=null&&trans.length()>0) {
            buffer.append("@").append(trans).append(":");
             end = buffer.length();
        }
        // For trans "Bob" the prefix is "@Bob:" and end is 5, so all five characters get the
        // color.
        final SpannableStringBuilder ss = setColor(buffer.toString(),end);
        ss.append(emojiText);
        // This resolves to TextView.setText(CharSequence, BufferType) rather than to this
        // overload, so it does not recurse.
        setText(ss, BufferType.NORMAL);
    }

    public void setText2(CharSequence trans, SpannableStringBuilder emojiText){
        buffer = new StringBuffer();
        int end = 0;
        if(trans!=null&&trans.length()>0) {
            buffer.append(trans);
            end = buffer.length();
        }
        // The colored range stops two characters before the end: a trans of length 10 gives end 8,
        // coloring indexes 4 to 7.
        final SpannableStringBuilder ss = setColor2(buffer.toString(),end-2);
        ss.append(emojiText);
        setText(ss, BufferType.NORMAL);
    }

    /**
     * 转发相关者 设置颜色
     */
    private SpannableStringBuilder setColor(String name,int end){
        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        ForegroundColorSpan redSpan;
        redSpan = new ForegroundColorSpan(getResources().getColor(R.color.mood_remark_article));
        builder.setSpan(redSpan, 0 , end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 转发相关者 设置颜色（跳过前4个字符）
     */
    private SpannableStringBuilder setColor2(String name,int end){
        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        ForegroundColorSpan redSpan;
        redSpan = new ForegroundColorSpan(getResources().getColor(R.color.mood_remark_article));
        // Ranges ending at 4 or below get no color. This covers a null trans, where end is -2, and
        // a length-6 trans, where end is 4.
        if (end > 4) {
            builder.setSpan(redSpan, 4 , end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
