/*
 * Connects MainBodyInfoActivity's annotated fields to views found under a given root view, and
 * routes clicks on the add row to the activity's onClick. The constructor looks up each required
 * view by id and uses the quoted field name in the failure it reports when a view is absent or of
 * the wrong type. unbind clears those fields and the click listener, and it can succeed only once.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * 一级主体
 */

public class MainBodyInfoActivity_ViewBinding<T extends MainBodyInfoActivity> implements Unbinder {
  protected T target;

  private View view2131691159;

  @UiThread
  public MainBodyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.lvMainBodyInfo = Utils.findRequiredViewAsType(source, R.id.lv_receive_address, "field 'lvMainBodyInfo'", ListView.class);
    target.tvAddMainBodyInfo = Utils.findRequiredViewAsType(source, R.id.tv_receive_address_add, "field 'tvAddMainBodyInfo'", TextView.class);
    View view;
    // The add row both fills a field and receives the click handler, so it is also kept in
    // view2131691159 for unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_receive_address_add, "field 'rlAddMainBodyInfo' and method 'onClick'");
    target.rlAddMainBodyInfo = Utils.castView(view, R.id.rl_receive_address_add, "field 'rlAddMainBodyInfo'", RelativeLayout.class);
    view2131691159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call sets target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMainBodyInfo = null;
    target.tvAddMainBodyInfo = null;
    target.rlAddMainBodyInfo = null;

    view2131691159.setOnClickListener(null);
    view2131691159 = null;

    this.target = null;
  }
}
