/*
 * Sets the offsets of each grid cell in a RecyclerView so that spanCount columns are split by
 * spacing pixels and keep nearly equal widths.
 */
package com.braderex.app.mall.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        /**
         * @param spanCount   行或列的数量
         * @param spacing     间隔的宽度（px）
         * @param includeEdge 是否添加边距
         */
        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Assumes that each item fills one cell, so its column is simply position modulo
            // spanCount.
            int column = position % spanCount; // item column
            //includeEdge为true表示第一列左边和最后一列右边需要空间
            if (includeEdge) {
                // With spanCount 3 and spacing 30, the left/right offsets are 30/10, 20/20 and
                // 10/30, which gives a 30 px gap everywhere, the outer edges included.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Same numbers without edges: 0/20, 10/10, 20/0, so only the inner gaps are 30 px,
                // and rows after the first get a top offset.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }

}
