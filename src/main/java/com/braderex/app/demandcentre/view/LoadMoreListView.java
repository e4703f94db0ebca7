/*
 * ListView that asks a listener for more rows when scrolling stops, or a fling starts, with the
 * last position visible. A footer is added once and kept collapsed by a negative top padding equal
 * to its measured height; reaching the end opens it, sets isLoadMore and calls onLoadMore. The
 * caller must then call loadMoreFinished, which clears the flag and collapses the footer; until
 * then no further request is made.
 */
package com.braderex.app.demandcentre.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braderex.app.R;

public class LoadMoreListView extends ListView {

    private View footer;
    private int footerHeight;
    private int measuredHeight;
    private int downY = -1;
    private static final int PULLDOWN_STATE = 0; //下拉刷新状态
    private static final int RELEASE_STATE = 1;  //松开刷新状态
    private static final int REFRESHING_STATE = 2; //正在刷新状态
    private int current_state = PULLDOWN_STATE;
    private ImageView iv_refresh_arrow;
    private ProgressBar pb_refresh_progress;
    private TextView tv_refresh_state;
    private TextView tv_refresh_time;
    private RotateAnimation up;   //向上转动
    private RotateAnimation down; //向下转动
    private OnRefreshingListener listener;
    private boolean isLoadMore = false;

    /**
     * Only this two-argument constructor is declared, so creating the view needs an AttributeSet,
     * as layout inflation supplies.
     */
    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter();
        initAnimation();
    }


    private void initFooter() {
        footer = View.inflate(getContext(), R.layout.refresh_footer, null);
        // Passing 0 for both specs means UNSPECIFIED, so the footer reports its natural height
        // before it is attached.
        footer.measure(0, 0);
        footerHeight = footer.getMeasuredHeight();
        // A footer 120 pixels tall gets top padding -120, collapsing it to no visible height.
        footer.setPadding(0, -footerHeight, 0, 0); //设置底部隐藏
        // The footer counts in getCount, so the last position checked on scroll is the footer's
        // own.
        addFooterView(footer);
        // Load-more relies on this listener; a later setOnScrollListener call replaces it and
        // stops load-more.
        this.setOnScrollListener(new MyOnScrollListener());
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        //旋转动画
        up = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        up.setDuration(500);
        up.setFillAfter(true);

        // fillAfter keeps the arrow at its end angle; down turns on from -180 to -360, so up and
        // down together make one full turn.
        down = new RotateAnimation(-180f, -360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        down.setDuration(500);
        down.setFillAfter(true);
    }

    /**
     * 根据状态改变ui
     */
    private void changeState(int state) {
        switch (state) {
            case PULLDOWN_STATE:
                iv_refresh_arrow.setVisibility(View.VISIBLE);
                pb_refresh_progress.setVisibility(View.INVISIBLE);
                tv_refresh_state.setText("下拉刷新");
                iv_refresh_arrow.startAnimation(down);
                break;
            case RELEASE_STATE:
                tv_refresh_state.setText("松开刷新");
                iv_refresh_arrow.startAnimation(up);
                break;
            case REFRESHING_STATE:
                iv_refresh_arrow.clearAnimation();
                iv_refresh_arrow.setVisibility(View.INVISIBLE);
                pb_refresh_progress.setVisibility(View.VISIBLE);
                tv_refresh_state.setText("正在刷新");
                break;
        }
    }

    //给刷新控件添加刷新的事件
    public void setOnRefreshingListener(OnRefreshingListener listener) {
        this.listener = listener;
    }

    //刷新回调的接口
    public interface OnRefreshingListener {
        void onRefreshing();

        void onLoadMore();
    }

    //加载更多结束后隐藏底部
    public void loadMoreFinished() {
        isLoadMore = false;
        // Same collapsing padding as initFooter.
        footer.setPadding(0, -footerHeight, 0, 0);
    }

    //添加滑动到底部加载更多的功能
    private class MyOnScrollListener implements OnScrollListener {
        /**
         * 滑动状态改变时回调的方法
         */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            //空闲状态与快速滑动的状态
            if (SCROLL_STATE_IDLE == scrollState || SCROLL_STATE_FLING == scrollState) {
                //判断当前的状态是否显示了所有item条目  当前最后一个显示条目的位置
                int lastIndex = getLastVisiblePosition();
                // With 20 rows plus the footer, getCount is 21 and index is 20.
                int index = getCount() - 1;
                //判断是否在加载更多
                if (lastIndex == index && !isLoadMore) {
                    // The flag is set before the callback so further idle or fling events do not
                    // request again; with no listener the footer stays open until
                    // loadMoreFinished.
                    isLoadMore = true;
                    footer.setPadding(0, 0, 0, 0);
                    //将listview显示到最后一样的位置
                    setSelection(getCount());
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
            }
        }

        /**
         * 滑动的时候回调的方法
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }


    }

}
