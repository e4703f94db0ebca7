/*
 * MyScrollview with Pullable checks: it can be pulled down at scroll offset 0 and pulled up at the
 * bottom of its first child, unless the matching setter has turned that direction off.
 */
package com.braderex.app.act.custom;

import android.content.Context;
import android.util.AttributeSet;

public class PullableScrollViewForRecycleView extends MyScrollview implements Pullable {
  public PullableScrollViewForRecycleView(Context context) {
    super(context);
  }

  public PullableScrollViewForRecycleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private boolean isCanPullUp = true;
  private boolean isCanPullDown = true;

  public void setIsCanPullUp(boolean isCanPullUp) {
    this.isCanPullUp = isCanPullUp;
  }

  public void setIsCanPullDown(boolean isCanPullDown) {
    this.isCanPullDown = isCanPullDown;
  }

  @Override
  public boolean canPullDown() {
    if (isCanPullDown && getScrollY() == 0) return true;
    else return false;
  }

  @Override
  public boolean canPullUp() {
    if (isCanPullUp) {
      // Reads only the first child, so the content must sit in one wrapper. With a 2000 child and
      // an 800 view, pull-up is allowed from scrollY 1200 onward.
      if (getScrollY() >= (getChildAt(0).getHeight() - getMeasuredHeight())) return true;
      else return false;
    } else {
      return false;
    }
  }
}
