package com.braderex.app.search.helper;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing between RecyclerView items: below each item for a vertical list (orientation 1), to
 * the right of each item for a horizontal one (orientation 0).
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int space;

    public MyItemDecoration(Context context, int orientation, int space) {
        this.orientation = orientation;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 1) {
            outRect.set(0, 0, 0, space);
        } else {
            outRect.set(0, 0, space, 0);
        }
    }
}
