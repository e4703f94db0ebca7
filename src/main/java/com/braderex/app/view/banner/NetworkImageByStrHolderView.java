/*
 * Creates a stretched image view for each page and loads the page's address into it through
 * ImageUtil.
 */
package com.braderex.app.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.braderex.app.view.BraderexImageView;
import com.braderex.kdlibrary.utils.ImageUtil;

/**
 * One holder per page, for banners given as plain image addresses.
 */
public class NetworkImageByStrHolderView implements Holder<String> {
    /**
     * Set in createView and used by UpdateUI, so createView must run first for this holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new BraderexImageView(context);
        // FIT_XY fills the page and ignores the image's aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageUtil.loadPicByIv(context, data, imageView);
    }
}
