/*
 * ScrollViewExtend that reports pull availability from its scroll offset. It can be pulled down at
 * scrollY 0 and pulled up once it is scrolled to the bottom, and each direction can be disabled.
 */
package com.braderex.app.act.custom;

import android.content.Context;
import android.util.AttributeSet;

public class PullableScrollView extends ScrollViewExtend implements Pullable {
  public PullableScrollView(Context context) {
    super(context);
  }

  public PullableScrollView(Context context, AttributeSet attrs) {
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
      // The bottom is reached when scrollY is at least the single child's height minus the view's
      // height. For example, a child of 1500 in a view of 600 returns true from scrollY 900.
      if (getScrollY() >= (getChildAt(0).getHeight() - getMeasuredHeight())) return true;
      else return false;
    } else {
      return false;
    }
  }

}
