/*
 * Fragment that shows a list of prepared image views in a pager, with optional looping and
 * automatic paging. In loop mode the page list is expected to carry a copy of the last item first
 * and of the first item last. When paging comes to rest on either copy, the pager jumps without
 * animation to the matching real page, and click positions are shifted back by one. Automatic
 * paging is a Handler message that moves one page forward and re-posts itself every time
 * milliseconds. onCreateView must run before setData or setNewData, since both use the views it
 * creates.
 */
package com.braderex.app.act.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braderex.android.core.net.api.bean.Banner;
import com.braderex.app.act.custom.BaseViewPager;
import com.braderex.app.home.bean.NewHomeInformationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：循环模式下视图首尾各多一页（C, A, B, C, A），滑到首尾时跳回对应的真实页；
 * 轮播开启时每隔一段时间切到下一页。
 */
public class CycleViewPager extends Fragment {

    /**
     * 轮播切换消息
     */
    public static final int WHEEL = 100;

    private BaseViewPager viewPager;
    private LinearLayout indicatorLayout;
    /**
     * Pages shared by the adapter, the auto-pager and the loop jump; setData and setNewData refill
     * this list in place.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private List<NewHomeInformationBean.BannerBean> infos;
    private NewHomeImageCycleViewListener mNewHomeImageCycleViewListener;
    private List<Banner> banners;
    private ImageCycleViewListener mImageCycleViewListener;
    private boolean isCycle = false;
    private boolean isWheel = false;
    private int time = 5000;
    /**
     * Page last selected by the pager, updated from onPageSelected and read by the auto-pager and
     * the loop jump.
     */
    private int currentPosition = 0;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Auto-paging needs at least two pages and the wheel switch on. Otherwise the message
            // is dropped without re-posting, so paging stops until setWheel(true).
            if (msg.what == WHEEL && imageViews.size() > 1 && isWheel) {
                // In loop mode with more than two pages it always moves forward, since the jump
                // back handles the end; otherwise it wraps from the last page to 0. With three
                // plain pages, position 2 goes to 0; with five looped pages, 3 goes to 4, which
                // the jump then resets to 1.
                int next = isCycle && imageViews.size() > 2 || currentPosition + 1 < imageViews.size() ? currentPosition + 1 : 0;
                viewPager.setCurrentItem(next, true);
                // Removing pending messages before re-posting leaves a single message in the
                // queue.
                removeMessages(WHEEL);
                sendEmptyMessageDelayed(WHEEL, time);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        viewPager = new BaseViewPager(getActivity());
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(getActivity());
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        root.addView(indicatorLayout, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 循环模式下停在首尾的多余页时，无动画跳回对应的真实页
                if (state == ViewPager.SCROLL_STATE_IDLE && isCycle && imageViews.size() > 2) {
                    // With five looped pages max is 4: resting on 0 jumps to 3 and resting on 4
                    // jumps to 1. Waiting for the idle state lets the slide animation finish
                    // first.
                    int max = imageViews.size() - 1;
                    if (currentPosition == 0) {
                        viewPager.setCurrentItem(max - 1, false);
                    } else if (currentPosition == max) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        return root;
    }

    /**
     * 设置轮播数据
     */
    public void setNewData(List<ImageView> views, List<NewHomeInformationBean.BannerBean> list,
                           NewHomeImageCycleViewListener listener) {
        this.mNewHomeImageCycleViewListener = listener;
        this.infos = list;
        this.imageViews.clear();
        this.imageViews.addAll(views);
        indicatorLayout.removeAllViews();
        // A new adapter makes the pager rebuild all pages from the refilled list.
        viewPager.setAdapter(new ViewPagerAdapter());
        // Loop mode starts on page 1, the first real page, so setCycle must be called before this
        // for it to apply.
        currentPosition = isCycle && imageViews.size() > 2 ? 1 : 0;
        viewPager.setCurrentItem(currentPosition, false);
    }

    /**
     * 设置轮播数据（着陆页的 Banner）
     */
    public void setData(List<ImageView> views, List<Banner> list, ImageCycleViewListener listener) {
        this.mImageCycleViewListener = listener;
        this.banners = list;
        this.imageViews.clear();
        this.imageViews.addAll(views);
        indicatorLayout.removeAllViews();
        // Same rebuild and starting page as setNewData.
        viewPager.setAdapter(new ViewPagerAdapter());
        currentPosition = isCycle && imageViews.size() > 2 ? 1 : 0;
        viewPager.setCurrentItem(currentPosition, false);
    }

    /**
     * 指示器居中
     */
    public void setIndicatorCenter() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) indicatorLayout.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorLayout.setLayoutParams(lp);
    }

    public void setCycle(boolean cycle) {
        this.isCycle = cycle;
    }

    public boolean isCycle() {
        return isCycle;
    }

    /**
     * 是否自动轮播
     */
    public void setWheel(boolean wheel) {
        this.isWheel = wheel;
        // Pending messages are cleared first, so repeated calls never leave two timers running.
        handler.removeMessages(WHEEL);
        if (wheel) {
            handler.sendEmptyMessageDelayed(WHEEL, time);
        }
    }

    /**
     * 轮播间隔（毫秒）
     */
    public void setHandleTime(int time) {
        // Both interval setters only change the stored value, which is used when the next message
        // is posted.
        this.time = time;
    }

    /**
     * 轮播间隔（毫秒）
     */
    public void setTime(int time) {
        this.time = time;
    }

    public Handler getViewHandler() {
        return handler;
    }

    public BaseViewPager getViewPager() {
        return viewPager;
    }

    /**
     * 停止轮播
     */
    public void removeHandle() {
        // Clears pending messages but leaves isWheel as it is, so a later setWheel(true) restarts
        // paging.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        // Pending messages are removed so none reaches the pager after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The same ImageView objects are reused on every instantiation, so each is first
            // detached from any old parent, since adding a view that still has a parent throws.
            final ImageView v = imageViews.get(position);
            // With three items looped over five pages, page 0 maps to item 2, pages 1 to 3 map to
            // items 0 to 2, and page 4 maps to item 0.
            if (mNewHomeImageCycleViewListener != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (infos == null || infos.isEmpty()) {
                            return;
                        }
                        // 循环模式下第 position 页对应第 position - 1 条数据
                        int index = isCycle && imageViews.size() > 2 ? (position - 1 + infos.size()) % infos.size() : position % infos.size();
                        mNewHomeImageCycleViewListener.onNewImageClick(infos.get(index), index, v);
                    }
                });
            }
            // A view holds a single click listener, so when both listeners are set this one
            // replaces the handler set above.
            if (mImageCycleViewListener != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (banners == null || banners.isEmpty()) {
                            return;
                        }
                        int index = isCycle && imageViews.size() > 2 ? (position - 1 + banners.size()) % banners.size() : position % banners.size();
                        mImageCycleViewListener.onImageClick(banners.get(index), index, v);
                    }
                });
            }
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            container.addView(v);
            return v;
        }
    }

    /**
     * 首页轮播图点击
     */
    public interface NewHomeImageCycleViewListener {
        void onNewImageClick(NewHomeInformationBean.BannerBean info, int postion, View imageView);
    }

    /**
     * 着陆页轮播图点击
     */
    public interface ImageCycleViewListener {
        void onImageClick(Banner banners, int position, View imageView);
    }
}
