/*
 * Pages a fixed list of ready-made ImageViews. instantiateItem adds the view at a position to the
 * container and destroyItem removes it again, so each view also serves as its page's key.
 */
package com.braderex.app.act.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 商品详情顶部的图片翻页
 */
public class DetailsBannerAdapter extends PagerAdapter {
    private final List<ImageView> views;

    public DetailsBannerAdapter(List<ImageView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only the exact view instance returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = views.get(position);
        // A view can have only one parent, so each list entry must be a distinct ImageView.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
