/*
 * Built in code from a content view and a menu view. The menu is laid out just off the right edge,
 * and the whole layout scrolls horizontally to reveal it. Touch moves set the scroll offset
 * directly, and on release a Scroller animates to fully open or fully closed.
 */
package com.braderex.app.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * 可左滑的列表条目：内容 View 在上，左滑露出右侧的菜单 View(如"删除")，右滑收起
 */
public class SwipeItemLayout extends FrameLayout {

    private final View mContentView;
    private final View mMenuView;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private float mDownX;
    private boolean mDragging;
    private int mDownScrollX;

    public SwipeItemLayout(View contentView, View menuView, Interpolator closeInterpolator, Interpolator openInterpolator) {
        super(contentView.getContext());
        Context context = contentView.getContext();
        mContentView = contentView;
        mMenuView = menuView;
        mScroller = new Scroller(context, openInterpolator);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The menu is added first, so the content added after it draws on top.
        addView(mMenuView, menuParams);
        addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        // Both children take the content's measured height.
        int height = mContentView.getMeasuredHeight();
        mContentView.layout(0, 0, width, height);
        // The menu sits just right of the content and comes into view as the layout scrolls.
        mMenuView.layout(width, 0, width + mMenuView.getMeasuredWidth(), height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownScrollX = getScrollX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel past the touch slop claims the gesture. The parent list
                // is then told not to intercept, so this row keeps the moves that follow.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownScrollX = getScrollX();
                // Taking DOWN makes sure the later MOVE and UP events come here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // dx is positive as the finger moves left. The offset is clamped to the range 0 to
                // the menu width: with a 200 px menu, moving 80 px left from closed gives 80, and
                // moving 250 px gives 200.
                int dx = (int) (mDownX - ev.getX());
                scrollTo(Math.max(0, Math.min(dx + mDownScrollX, getMenuWidth())), 0);
                mDragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past half the menu width it snaps open, otherwise closed. With a 200 px menu,
                // 120 opens (80 px more over 250 ms) and 90 closes.
                if (getScrollX() > getMenuWidth() / 2) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                }
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOpen() {
        return getScrollX() >= getMenuWidth() && getMenuWidth() > 0;
    }

    private void smoothOpenMenu() {
        mScroller.startScroll(getScrollX(), 0, getMenuWidth() - getScrollX(), 0, 250);
        // invalidate starts the draw pass whose computeScroll drives the animation.
        invalidate();
    }

    private void smoothCloseMenu() {
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's position and asks for another frame until the
        // scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    private int getMenuWidth() {
        // This is the menu's laid-out width, so it is 0 before layout, and dragging then stays at
        // 0.
        return mMenuView.getWidth();
    }
}
