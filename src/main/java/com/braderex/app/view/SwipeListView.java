package com.braderex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The cart list: a plain ListView whose rows are {@link SwipeItemLayout}s. Each row handles its own
 * swipe (it asks the list not to intercept once the finger moves sideways), so the list needs no
 * touch handling of its own.
 */
public class SwipeListView extends ListView {

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
