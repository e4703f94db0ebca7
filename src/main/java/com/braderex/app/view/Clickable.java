package com.braderex.app.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link span inside a text (agreement links on the login screen) that passes the click on to a
 * listener.
 */
public class Clickable extends ClickableSpan {

    private final Context context;
    private final View.OnClickListener listener;

    public Clickable(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
