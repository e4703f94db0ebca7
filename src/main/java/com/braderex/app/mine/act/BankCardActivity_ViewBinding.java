/*
 * Looks up the ListView with id lv_back_card in the source view and stores it in
 * BankCardActivity's lvBackCard field. unbind nulls that field and this binder's target, so a
 * second unbind throws.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class BankCardActivity_ViewBinding<T extends BankCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BankCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife fails here, naming the given field string, if source has no lv_back_card view or
    // that view is not a ListView.
    target.lvBackCard = Utils.findRequiredViewAsType(source, R.id.lv_back_card, "field 'lvBackCard'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvBackCard = null;

    this.target = null;
  }
}
