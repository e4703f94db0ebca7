/*
 * Banner carousel that, once given a parent ViewGroup, asks that parent to stop intercepting
 * touches on every event except ACTION_UP, in all three touch paths: dispatch, intercept and
 * handling. This keeps swipes with the banner rather than a scrolling parent, and with no parent
 * set it behaves like ConvenientBanner.
 */
package com.braderex.app.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class CusConvenientBanner<T> extends ConvenientBanner {
    /**
     * Stays null until setParentView is called, and while it is null no interception is blocked.
     */
    private ViewGroup mView;
    public void setParentView(ViewGroup view){
        this.mView = view;
    }
    public CusConvenientBanner(Context context) {
        super(context);
    }

    public CusConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mView!=null && ev.getAction() != MotionEvent.ACTION_UP) {
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mView!=null && ev.getAction() != MotionEvent.ACTION_UP) {
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mView!=null && ev.getAction() != MotionEvent.ACTION_UP) {
            mView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
