/*
 * Connects ChooseTypeOneActivity's annotated list and title fields and its back-button handler to
 * the views of an inflated layout, and undoes that in unbind. The constructor must run before the
 * activity touches listview or tvHeadTitle, and unbind may run only once.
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

public class ChooseTypeOneActivity_ViewBinding<T extends ChooseTypeOneActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can remove the listener set on it.
   */
  private View view2131689751;

  @UiThread
  public ChooseTypeOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.choose_type_lv, "field 'listview'", ListView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // A required lookup fails when the id is absent from the layout, rather than leaving a field
    // null.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131689751 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onClick.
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
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.tvHeadTitle = null;

    view2131689751.setOnClickListener(null);
    view2131689751 = null;

    this.target = null;
  }
}
