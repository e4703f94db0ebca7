/*
 * Feeds a ViewPager a fixed number of pages, one per entry in titles, each inflated from
 * item_all_lifecycle_recommend. A page is added to the container when it is created and removed
 * when it is destroyed. The object returned for a page is its root view itself, which is why
 * isViewFromObject compares by identity.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.app.module.main.R;

public class AllLifecycleRecommendTypeAdapter extends PagerAdapter {

    private Context context;
    /**
     * The eight titles fix the page count and give each page's title by index.
     */
    private String[] titles = {"商标服务","专利服务","版权服务","科技项目","商标服务1","专利服务1","版权服务1","科技项目1"};

    public AllLifecycleRecommendTypeAdapter(Context context){
        this.context =context;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View rootview = LayoutInflater.from(context).inflate(R.layout.item_all_lifecycle_recommend, null);

        container.addView(rootview);
        return rootview;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
