/*
 * Feeds the guide pager one page per drawable in pageImages, four in all. Each page inflates the
 * guide item layout, shows its image, and wires the enter and skip texts to the one shared click
 * listener.
 */
package com.braderex.app.boot.mvp.ui;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.boot.R;

public class GuidPageAdapter extends PagerAdapter {

    private int[] pageImages = new int[]{R.drawable.boot_page_one, R.drawable.boot_page_two, R.drawable.boot_page_thress,
            R.drawable.boot_page_four};
    /**
     * The listener is read when a page is created, so setClickListener must run before pages are
     * instantiated. Pages built earlier keep the listener they were given, which may be null.
     */
    private View.OnClickListener clickListener;

    @Override
    public int getCount() {
        return pageImages.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This identity check works because instantiateItem returns the inflated page itself as
        // the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //用自定义布局
        View guidView = View.inflate(container.getContext(), R.layout.boot_item_guide_view, null);
        ImageView imageView = guidView.findViewById(R.id.boot_page_image);
        imageView.setImageResource(pageImages[position]);

        TextView enterTv = guidView.findViewById(R.id.boot_page_enter);
        // Enter shows only on the last page: with four images, only position 3 shows it.
        enterTv.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
        enterTv.setOnClickListener(clickListener);

        TextView skipTv = guidView.findViewById(R.id.boot_page_skip);
        skipTv.setOnClickListener(clickListener);

        container.addView(guidView);
        return guidView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }


}
