/*
 * ButterKnife binding for EditMainBodyActivity: both radio buttons are found, cast to RadioButton,
 * stored on the activity and routed to its onClick(View), and the pager is bound as a
 * CusNoScrollViewPager. unbind clears the three fields and the two listeners and may run only
 * once.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.view.CusNoScrollViewPager;

public class EditMainBodyActivity_ViewBinding<T extends EditMainBodyActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listeners set on these views.
   */
  private View rbCompanyTitleView;
  private View rbPersonTitleView;

  @UiThread
  public EditMainBodyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_mbody_company_title, "field 'rbCompanyTitle' and method 'onClick'");
    target.rbCompanyTitle = Utils.castView(view, R.id.rb_mbody_company_title, "field 'rbCompanyTitle'", RadioButton.class);
    rbCompanyTitleView = view;
    // The debounced listener passes the tapped view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mbody_person_title, "field 'rbPersonTitle' and method 'onClick'");
    target.rbPersonTitle = Utils.castView(view, R.id.rb_mbody_person_title, "field 'rbPersonTitle'", RadioButton.class);
    rbPersonTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws if the id is absent or the view is not a CusNoScrollViewPager.
    target.vpEditMainBody = Utils.findRequiredViewAsType(source, R.id.vp_edit_main_body, "field 'vpEditMainBody'", CusNoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbCompanyTitle = null;
    target.rbPersonTitle = null;
    target.vpEditMainBody = null;

    rbCompanyTitleView.setOnClickListener(null);
    rbCompanyTitleView = null;
    rbPersonTitleView.setOnClickListener(null);
    rbPersonTitleView = null;

    this.target = null;
  }
}
