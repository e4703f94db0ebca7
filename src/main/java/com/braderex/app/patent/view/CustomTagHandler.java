/*
 * Html.fromHtml calls handleTag for each tag it does not handle itself. The handler remembers
 * where an opening tag began in the output and, at the closing tag, colors everything appended
 * since then.
 */
package com.braderex.app.patent.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

/**
 * 搜索结果里 Html 不认识的标签（关键词高亮标签）：标签内的文字标成高亮色，其余文字保持 TextView 原来的颜色
 */
public class CustomTagHandler implements Html.TagHandler {
    private static final int HIGHLIGHT = Color.parseColor("#FF7A1A");
    private final Context context;
    private final ColorStateList textColor;
    /**
     * Holds the output length at the last opening tag, or -1 after a closing tag; a nested opening
     * tag overwrites it.
     */
    private int start;

    public CustomTagHandler(Context context, ColorStateList textColor) {
        this.context = context;
        this.textColor = textColor;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // The parser also reports the html and body wrappers it adds around every text; only the
        // keyword tag is highlighted.
        if ("html".equalsIgnoreCase(tag) || "body".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            start = output.length();
        } else {
            if (start >= 0 && output.length() > start) {
                // Example: the output is "ab" and the tag opens, so start is 2; "cd" is appended
                // and the tag closes at length 4, so the span 2..4 covers "cd". Exclusive bounds
                // leave text inserted later at either edge uncolored.
                output.setSpan(new ForegroundColorSpan(HIGHLIGHT), start, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = -1;
        }
    }
}
