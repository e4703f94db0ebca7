/*
 * Connects ShopChannelActivity to its layout. The constructor finds the tab strip, the pager and
 * the title views in source and stores them on the target. It sets debouncing listeners on the
 * back, message and search icons that pass clicks to target.onClick. unbind clears the fields and
 * the listeners and can run only once.
 */
package com.braderex.app.serviceshop.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;

/**
 * Binds the tab strip, pager and title views of ShopChannelActivity, and its back, message and
 * search clicks to onClick.
 */
public class ShopChannelActivity_ViewBinding<T extends ShopChannelActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable icons get no target fields. These references are the only ones held for
   * them, and unbind uses them to remove the listeners.
   */
  private View view_iv_search_back;

  private View view_iv_search_message;

  private View view_iv_search_right;

  @UiThread
  public ShopChannelActivity_ViewBinding(T target) {
    // The decor view is the default root, so the layout must be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopChannelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pstsTabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'pstsTabs'", PagerSlidingTabStrip.class);
    target.shopChannelVp = Utils.findRequiredViewAsType(source, R.id.shop_channel_vp, "field 'shopChannelVp'", ViewPager.class);
    target.tvInfoTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_titlebar_title, "field 'tvInfoTitlebarTitle'", TextView.class);
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", EditText.class);
    // Only the click handler is bound here. The activity reaches this view through onClick's
    // argument, not through a field.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onClick'");
    view_iv_search_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_message, "method 'onClick'");
    view_iv_search_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_right, "method 'onClick'");
    view_iv_search_right = view;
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
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pstsTabs = null;
    target.shopChannelVp = null;
    target.tvInfoTitlebarTitle = null;
    target.tvInfoTitle = null;

    // Listeners are removed after the target's fields have been cleared. The order does not
    // matter, because the saved view references are separate from the target's fields.
    view_iv_search_back.setOnClickListener(null);
    view_iv_search_back = null;
    view_iv_search_message.setOnClickListener(null);
    view_iv_search_message = null;
    view_iv_search_right.setOnClickListener(null);
    view_iv_search_right = null;

    this.target = null;
  }
}
