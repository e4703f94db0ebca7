/*
 * Binds MemberActivity's annotated fields. The constructor looks up the pager and tab strip in the
 * given view and resolves the orange, gray and black colours through the context's theme. unbind
 * drops the view references and the target, so bound views must not be used after it runs.
 */
package com.braderex.app.home.act;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

public class MemberActivity_ViewBinding<T extends MemberActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MemberActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different type, and the message
    // names the field.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_member_content, "field 'vpContent'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'mTabs'", PagerSlidingTabStrip.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.orange = Utils.getColor(res, theme, R.color.orange);
    target.gray = Utils.getColor(res, theme, R.color.gray_66);
    target.black = Utils.getColor(res, theme, R.color.black_font);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws. The colour ints are left as they are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpContent = null;
    target.mTabs = null;

    this.target = null;
  }
}
