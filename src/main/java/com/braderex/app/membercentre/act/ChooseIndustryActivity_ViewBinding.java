/*
 * Binds ChooseIndustryActivity's container, three list views, divider line and confirm and reset
 * buttons. Both buttons forward their clicks, with the clicked view, to onClick(View). The two
 * private view fields keep the buttons so unbind can detach their listeners after the activity's
 * fields are nulled. Construct once on the UI thread, and call unbind only once.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * Pairs a single ChooseIndustryActivity with its views for the lifetime of one inflated layout.
 */
public class ChooseIndustryActivity_ViewBinding<T extends ChooseIndustryActivity> implements Unbinder {
  protected T target;

  /**
   * view2131700100 holds the confirm button and view2131700101 holds the reset button. They are
   * read only by unbind.
   */
  private View view2131700100;

  private View view2131700101;

  @UiThread
  public ChooseIndustryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view's type does not match.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", PercentRelativeLayout.class);
    target.lvTypeOne = Utils.findRequiredViewAsType(source, R.id.lv_type_one, "field 'lvTypeOne'", ListView.class);
    target.lvTypeTwo = Utils.findRequiredViewAsType(source, R.id.lv_type_two, "field 'lvTypeTwo'", ListView.class);
    target.lvTypeThree = Utils.findRequiredViewAsType(source, R.id.lv_type_three, "field 'lvTypeThree'", ListView.class);
    // The button is found as a plain View, cast into tvConfirm, and kept in view2131700100 for
    // later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131700100 = view;
    // Both buttons share onClick(View), so the activity must distinguish tv_confirm from tv_reset
    // by id. Rapid repeat clicks are dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view2131700101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vLine is requested as a plain View, so any view type with id v_line is accepted.
    target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llParent = null;
    target.lvTypeOne = null;
    target.lvTypeTwo = null;
    target.lvTypeThree = null;
    target.tvConfirm = null;
    target.tvReset = null;
    target.vLine = null;

    // Removing the listeners frees the anonymous instances that capture the activity.
    view2131700100.setOnClickListener(null);
    view2131700100 = null;
    view2131700101.setOnClickListener(null);
    view2131700101 = null;

    this.target = null;
  }
}
