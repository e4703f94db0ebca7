/*
 * Shows one center-cropped image per url through an inner PagerAdapter. While auto paging is on,
 * it posts a self-repeating Runnable on the view's message queue that advances one page every
 * three seconds. restart always cancels before posting, so at most one page change is pending.
 * Detaching from the window cancels it, and reattaching restarts it when auto paging is on.
 */
package com.braderex.common.ui.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a ViewPager of images from urls that turns to the next page every few seconds while
 * auto paging is on, and starts again at the first after the last.
 */
public class AutoChangeViewPager extends ViewPager {

    /**
     * Milliseconds between automatic page turns, and also the wait before the first turn.
     */
    private static final long CHANGE_DELAY = 3000;

    private final List<String> urls = new ArrayList<>();
    private OnClickListener onImageClickListener;
    private boolean autoChangePage;

    private final Runnable changePage = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // Wraps to the first page: with 3 pages, current page 2 gives (2 + 1) % 3 = 0;
                // with fewer than two pages nothing moves.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            // Reschedules itself on every run, even when nothing moved, so paging resumes by
            // itself once more pages arrive; only removeCallbacks stops it.
            postDelayed(this, CHANGE_DELAY);
        }
    };

    public AutoChangeViewPager(Context context) {
        super(context);
    }

    public AutoChangeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows one page per url, from the first.
     */
    public void initView(List<String> imageUrls) {
        // The urls are copied into the view's own list, so later changes to the caller's list do
        // not reach the adapter.
        urls.clear();
        if (imageUrls != null) {
            urls.addAll(imageUrls);
        }
        // A new adapter is set on every call so the pager rebuilds all pages for the new list.
        setAdapter(new ImageAdapter());
        setCurrentItem(0, false);
        // Restarting here also places the next automatic turn a full delay after the new pages
        // appear.
        if (autoChangePage) {
            restart();
        }
    }

    /**
     * Turns auto paging on or off.
     */
    public void setAutoChangePage(boolean autoChangePage) {
        this.autoChangePage = autoChangePage;
        if (autoChangePage) {
            restart();
        } else {
            removeDelay();
        }
    }

    /**
     * Cancels the pending page change.
     */
    public void removeDelay() {
        removeCallbacks(changePage);
    }

    public void setOnImageClickListener(OnClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    private void restart() {
        removeCallbacks(changePage);
        postDelayed(changePage, CHANGE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeDelay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoChangePage) {
            restart();
        }
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A fresh ImageView is made for each page; that view is also the object the pager keys
            // the page by, which isViewFromObject compares and destroyItem removes.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onImageClickListener != null) {
                        // The position is captured when the page is created, so it is the page's
                        // index into urls.
                        onImageClickListener.onClick(v, position);
                    }
                }
            });
            container.addView(imageView, new LayoutParams());
            AppContext.imageLoader().loadImage(container.getContext(), ImageConfigImpl.builder()
                    .imageView(imageView)
                    .url(urls.get(position))
                    .isCenterCrop(true)
                    .build());
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
