/*
 * ButterKnife binding for ConsumeMemberActivity: it assigns the number and safety text views, the
 * progress bar and the pager, and binds the two tab layouts and the back icon both to fields and
 * to the shared onClick(View). The three clickable views are also kept in private fields so unbind
 * can remove their listeners before clearing the target's references.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class ConsumeMemberActivity_ViewBinding<T extends ConsumeMemberActivity> implements Unbinder {
  protected T target;

  private View llMyEquityView;
  private View llCompareView;
  private View ivBackView;

  @UiThread
  public ConsumeMemberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCmemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_cmember_number, "field 'tvCmemberNumber'", TextView.class);
    target.tvCmemberUserSafe = Utils.findRequiredViewAsType(source, R.id.tv_cmember_user_safe, "field 'tvCmemberUserSafe'", TextView.class);
    // The field named ivCmemberUserSafe receives a ProgressBar found by the pb_cmember_user_safe
    // id.
    target.ivCmemberUserSafe = Utils.findRequiredViewAsType(source, R.id.pb_cmember_user_safe, "field 'ivCmemberUserSafe'", ProgressBar.class);
    target.vpCmember = Utils.findRequiredViewAsType(source, R.id.vp_cmember, "field 'vpCmember'", ViewPager.class);
    // findRequiredView fetches the view once for both uses; castView then checks that it is a
    // LinearLayout, failing with the description string if not.
    view = Utils.findRequiredView(source, R.id.ll_cmember_my_equity, "field 'llMyEquity' and method 'onClick'");
    target.llMyEquity = Utils.castView(view, R.id.ll_cmember_my_equity, "field 'llMyEquity'", LinearLayout.class);
    llMyEquityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cmember_compare, "field 'llCompare' and method 'onClick'");
    target.llCompare = Utils.castView(view, R.id.ll_cmember_compare, "field 'llCompare'", LinearLayout.class);
    llCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cmember_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_cmember_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; a repeated call throws because target was set to null at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCmemberNumber = null;
    target.tvCmemberUserSafe = null;
    target.ivCmemberUserSafe = null;
    target.vpCmember = null;
    target.llMyEquity = null;
    target.llCompare = null;
    target.ivBack = null;

    // Listeners are cleared so these views no longer call into an unbound activity.
    llMyEquityView.setOnClickListener(null);
    llMyEquityView = null;
    llCompareView.setOnClickListener(null);
    llCompareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
