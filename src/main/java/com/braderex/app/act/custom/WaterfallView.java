/*
 * Lays out products in two equal-width vertical columns inside a scrolling container, adding each
 * product's inflated cell to whichever column is shorter. Every cell is bound through
 * OnWaterfallBindData twice. The first bind has no bitmap and a height equal to the column width,
 * and the second comes after the first image loads, with a height that keeps the image's aspect
 * ratio. A running count gives each product its position across pages.
 */
package com.braderex.app.act.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 商品瀑布流：两列，每个商品一格(product_grid_item)，放进当前较矮的一列；格子由 OnWaterfallBindData
 * 填写，先按列宽的方形占位，图片到了再按图片比例定高。可下拉刷新、上拉加载(PullToRefreshLayout)。
 */
public class WaterfallView extends PullableScrollView {

    /** 填写一格：parent 为格子，bitmap 为商品图(未到时为 null)，height 为图片应占的高度 */
    public interface OnWaterfallBindData {
        void bindData(View parent, Bitmap bitmap, int height, Product data, int position);
    }

    private final LinearLayout[] columns = new LinearLayout[2];
    private OnWaterfallBindData bindData;
    /**
     * Position handed to the next added product; it keeps growing across appended pages and
     * returns to 0 only on clear.
     */
    private int count;

    public WaterfallView(Context context) {
        this(context, null);
    }

    public WaterfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new LinearLayout(context);
            columns[i].setOrientation(LinearLayout.VERTICAL);
            row.addView(columns[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setWaterfallBindData(OnWaterfallBindData bindData) {
        this.bindData = bindData;
    }

    /** clear 为 true 时换成这些商品(第一页)，否则接在后面(下一页) */
    public void setProducts(List<Product> products, boolean clear) {
        if (clear) {
            for (LinearLayout column : columns) {
                column.removeAllViews();
            }
            count = 0;
        }
        // bindData must be set before products are added, since each cell is bound straight away.
        for (Product product : products) {
            addItem(product, count++);
        }
    }

    private int heightOf(LinearLayout column) {
        // Before layout getWidth is 0, so the floor of 1 keeps the column measure and the later
        // height formula from using a zero width.
        int width = Math.max(getWidth() / columns.length, 1);
        column.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return column.getMeasuredHeight();
    }

    private void addItem(final Product product, final int position) {
        // Both columns are measured on each add and ties go to the left column, so the first
        // product lands left and the second right.
        LinearLayout column = heightOf(columns[0]) <= heightOf(columns[1]) ? columns[0] : columns[1];
        final View item = View.inflate(getContext(), R.layout.product_grid_item, null);
        column.addView(item);
        final int width = Math.max(getWidth() / columns.length, 1);
        // The first bind passes the column width as the height, giving a square placeholder until
        // the image arrives.
        bindData.bindData(item, null, width, product, position);
        List<String> images = product.getImageUrls();
        // A product without images keeps its placeholder binding.
        if (images == null || images.isEmpty()) {
            return;
        }
        ImageLoader.getInstance().loadImage(images.get(0), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // The width check guards the division below.
                if (bitmap != null && bitmap.getWidth() > 0) {
                    // Scales the image to the column width: a 360 px column and a 600 x 800 bitmap
                    // give 360 * 800 / 600 = 480 px, with integer division rounding down.
                    bindData.bindData(item, bitmap, width * bitmap.getHeight() / bitmap.getWidth(), product, position);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }
}
