/*
 * ListView that reports to a pull-to-refresh container whether it can be pulled down (scrolled to
 * the top) or pulled up (scrolled to the last row). Each direction has a setter that turns it off
 * so its check returns false, and a list with no items allows both directions.
 */
package com.braderex.app.act.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListViewDomain extends ListView implements Pullable {

    public MyListViewDomain(Context context) {
        super(context);
    }

    public MyListViewDomain(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListViewDomain(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean isCanPuDown = true;
    private boolean isCanPullUp = true;

    public boolean isCanPuDown() {
        return isCanPuDown;
    }

    public void setCanPuDown(boolean canPuDown) {
        isCanPuDown = canPuDown;
    }

    public boolean isCanPullUp() {
        return isCanPullUp;
    }

    public void setCanPullUp(boolean canPullUp) {
        isCanPullUp = canPullUp;
    }

    @Override
    public boolean canPullDown() {
        boolean flag = false;
        if (isCanPuDown) {
            if (getCount() == 0) {
                flag = true;
            } else if (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0) {
                flag = true;
            } else
                flag = false;
        } else {
            flag = false;
        }

        return flag;
    }

    @Override
    public boolean canPullUp() {
        boolean flag = false;
        if (isCanPullUp) {
            flag = false;
            if (getCount() == 0) {
                // 没有item的时候也可以上拉加载
                flag = true;
            } else if (getLastVisiblePosition() == (getCount() - 1)) {
                // 滑到底部了
                if (getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null) {
                    // Converts the last adapter position to a child index, for example 30 minus a
                    // first visible 25 gives child 5, then requires that row's bottom to lie
                    // inside the measured height. A null child leaves the result false.
                    if (getChildAt(
                        getLastVisiblePosition() - getFirstVisiblePosition()).getBottom() <= getMeasuredHeight()) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                }

            }
        } else {
            flag = false;
        }

        return flag;
    }

}
