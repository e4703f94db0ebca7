/*
 * Binds ChooseAddressActivity's views and click handlers from a root view. The constructor looks
 * up each required view by id, stores it in the activity's fields, and sends tv_location and
 * iv_back clicks to target.onClick through debouncing listeners. unbind undoes all of this and can
 * be called only once.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollViewPager;

public class ChooseAddressActivity_ViewBinding<T extends ChooseAddressActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The two clicked views are kept so unbind can remove their listeners; this one is tv_location
   * and the next is iv_back.
   */
  private View view2131820957;

  private View view2131820673;

  @UiThread
  public ChooseAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with the description string naming the field and
    // method in the message. The same view then serves as both the tvLocation field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131820957 = view;
    // The debouncing listener suppresses rapid repeated clicks before target.onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.history_clear = Utils.findRequiredViewAsType(source, R.id.history_clear, "field 'history_clear'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", RelativeLayout.class);
    target.historyLv = Utils.findRequiredViewAsType(source, R.id.history_lv, "field 'historyLv'", ListView.class);
    target.history_title = Utils.findRequiredViewAsType(source, R.id.history_title, "field 'history_title'", RelativeLayout.class);
    target.history_ll = Utils.findRequiredViewAsType(source, R.id.history_ll, "field 'history_ll'", RelativeLayout.class);
    target.et_search_key = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'et_search_key'", EditText.class);
    target.no_scroll_viewPager = Utils.findRequiredViewAsType(source, R.id.no_scroll_viewPager, "field 'no_scroll_viewPager'", NoScrollViewPager.class);
    // iv_back has no field in the activity, so only this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820673 = view;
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
    // Calling unbind a second time throws instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.tvLocation = null;
    target.history_clear = null;
    target.no_data = null;
    target.historyLv = null;
    target.history_title = null;
    target.history_ll = null;
    target.et_search_key = null;
    target.no_scroll_viewPager = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131820957.setOnClickListener(null);
    view2131820957 = null;
    view2131820673.setOnClickListener(null);
    view2131820673 = null;

    this.target = null;
  }
}
