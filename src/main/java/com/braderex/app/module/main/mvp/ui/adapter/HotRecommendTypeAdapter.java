/*
 * Pages a fixed set of four titled tabs, each page an inflated copy of the same recommendation
 * item layout with no data bound to it. The title array drives both the page count and
 * getPageTitle, and each inflated view is also the key that identifies its page.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.app.module.main.R;

public class HotRecommendTypeAdapter extends PagerAdapter {

    private String[] titles = new String[]{"商标服务","专利服务","版权服务","科技项目"};
    private Context context;

    public HotRecommendTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflating with a null parent leaves the view without layout params from a parent until
        // addView attaches it to the pager.
        View view = layoutInflater.inflate(R.layout.item_hot_service_recommend,
                null);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the View that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // An identity match is enough because instantiateItem returns the page view itself as its
        // key.
        return view == o;
    }
}
