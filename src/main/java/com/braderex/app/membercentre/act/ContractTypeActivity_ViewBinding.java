/*
 * Binds ContractTypeActivity's header (back image, title, header action text) and its two choice
 * rows. The back image, the header action text and both rows forward their clicks to onClick(View)
 * with the clicked view. The four private fields hold these clickable views for unbind, which
 * clears the activity fields first, then detaches the listeners, then drops the target. Construct
 * once on the UI thread; a second unbind throws.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * Owns no views. It only writes references into target's fields and removes them again.
 */
public class ContractTypeActivity_ViewBinding<T extends ContractTypeActivity> implements Unbinder {
  protected T target;

  /**
   * The four view2131700200 to view2131700203 fields hold, in order, the back image, the header
   * action text, and the add_company and add_person rows.
   */
  private View view2131700200;

  private View view2131700201;

  private View view2131700202;

  private View view2131700203;

  @UiThread
  public ContractTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws IllegalStateException with the quoted description if the id is
    // missing or the view's class does not match.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131700200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is a plain field with no listener, so it has no private copy.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // The header action text is clickable as well, so onClick(View) receives four different views
    // and must branch on their ids.
    view = Utils.findRequiredView(source, R.id.tv_head_infor, "field 'tvHeadInfor' and method 'onClick'");
    target.tvHeadInfor = Utils.castView(view, R.id.tv_head_infor, "field 'tvHeadInfor'", TextView.class);
    view2131700201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The choice rows are LinearLayouts. A click anywhere in a row's area reaches this listener
    // unless a child view consumes it.
    view = Utils.findRequiredView(source, R.id.add_company, "field 'addCompany' and method 'onClick'");
    target.addCompany = Utils.castView(view, R.id.add_company, "field 'addCompany'", LinearLayout.class);
    view2131700202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_person, "field 'addPerson' and method 'onClick'");
    target.addPerson = Utils.castView(view, R.id.add_person, "field 'addPerson'", LinearLayout.class);
    view2131700203 = view;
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
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvHeadTitle = null;
    target.tvHeadInfor = null;
    target.addCompany = null;
    target.addPerson = null;

    // Listeners are removed through the private copies because the matching activity fields were
    // nulled just above.
    view2131700200.setOnClickListener(null);
    view2131700200 = null;
    view2131700201.setOnClickListener(null);
    view2131700201 = null;
    view2131700202.setOnClickListener(null);
    view2131700202 = null;
    view2131700203.setOnClickListener(null);
    view2131700203 = null;

    // Clearing target last is what makes any later unbind call fail.
    this.target = null;
  }
}
