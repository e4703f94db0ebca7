/*
 * Finds the pager, the title bar and the tab layout in the result activity's view tree and stores
 * them in its fields. unbind nulls the fields and makes the binding unusable afterwards.
 */
package com.braderex.app.patent.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.braderex.app.patent.R;
import com.braderex.common.ui.widget.CommonTitleBar;

public class PatentSearchResultActivity_ViewBinding implements Unbinder {
  private PatentSearchResultActivity target;

  @UiThread
  public PatentSearchResultActivity_ViewBinding(PatentSearchResultActivity target) {
    // The decor view is used as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatentSearchResultActivity_ViewBinding(PatentSearchResultActivity target, View source)
  {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class. Fields assigned
    // before a failing lookup keep their values.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.rl_common_title,"field 'mCommonTitle'", CommonTitleBar.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_patent_type,"field 'mSlidingTabLayout'", SlidingTabLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PatentSearchResultActivity target = this.target;
    // Only the first unbind succeeds, because this.target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mCommonTitle = null;
    target.mSlidingTabLayout = null;

  }
}
