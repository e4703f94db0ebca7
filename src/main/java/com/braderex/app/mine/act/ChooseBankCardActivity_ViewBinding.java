/*
 * Finds the ListView with id lv_choose_bank_card under the source view and assigns it to
 * ChooseBankCardActivity's lvCard. unbind nulls that field and the target reference, and a
 * repeated unbind throws.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class ChooseBankCardActivity_ViewBinding<T extends ChooseBankCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseBankCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvCard = Utils.findRequiredViewAsType(source, R.id.lv_choose_bank_card, "field 'lvCard'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so this guard lets unbind succeed only once per
    // binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCard = null;

    this.target = null;
  }
}
