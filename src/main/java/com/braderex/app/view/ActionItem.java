package com.braderex.app.view;

import android.graphics.drawable.Drawable;

/**
 * One entry of {@link SnsPopupWindow}: its title and icon, changed in place by the feed adapter.
 */
public class ActionItem {
    public Drawable mDrawable;
    public CharSequence mTitle;

    public ActionItem(Drawable drawable, CharSequence title) {
        this.mDrawable = drawable;
        this.mTitle = title;
    }
}
