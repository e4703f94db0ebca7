/*
 * Binds the list, news icon and cart icon of a PersonFragment layout into its fields. Each lookup
 * throws if the id is missing or the view has another type. unbind clears the three fields and the
 * target, and throws if the bindings were already cleared, so it must run once per bind.
 */
package com.braderex.app.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class PersonFragment_ViewBinding<T extends PersonFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PersonFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvMine = Utils.findRequiredViewAsType(source, R.id.lv_person, "field 'lvMine'", ListView.class);
    target.ivNews = Utils.findRequiredViewAsType(source, R.id.iv_person_news, "field 'ivNews'", ImageView.class);
    target.shopcart = Utils.findRequiredViewAsType(source, R.id.shopcart, "field 'shopcart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvMine = null;
    target.ivNews = null;
    target.shopcart = null;

    this.target = null;
  }
}
