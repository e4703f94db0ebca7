/*
 * A ViewPager whose swipe paging is off by default and can be switched on with setNoScroll.
 * Changing pages through setCurrentItem(int) jumps without animation.
 */
package member.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不可滑动的 Viewpager
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Starts true, so swiping stays disabled until setNoScroll(false) is called.
     */
    private boolean noScroll = true;
    public NoScrollViewPager(Context context) {
        super(context);
    }
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll){
        this.noScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }


    /**
     * return false 表示执行点击事件,不执行滑动事件, true 相反
     * */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false from this method and from onInterceptTouchEvent means the pager neither
        // consumes nor intercepts touches, so children still receive taps.
        if (noScroll){
            return false;
        }else{
            return super.onTouchEvent(ev);
        }
    }



    /**
     * return false 表示执行点击事件,不执行滑动事件
     * */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll){
            return false;
        }else{
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument form always forces smoothScroll to false, while the two-argument form
        // keeps the caller's choice.
        super.setCurrentItem(item, false);
    }
}
