/*
 * Binds the four @BindView fields of CityFragment. The constructor finds each view in source by id
 * and casts it, and unbind sets those fields back to null. findRequiredViewAsType throws when a
 * view is missing or has another type, and its message names the field.
 */
package com.braderex.app.membercentre.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.MyLetterListView;

public class CityFragment_ViewBinding<T extends CityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CityFragment_ViewBinding(T target, View source) {
    // Kept so that unbind can clear the fields of the same fragment later.
    this.target = target;

    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
    target.llvCityCode = Utils.findRequiredViewAsType(source, R.id.llv_city_code, "field 'llvCityCode'", MyLetterListView.class);
    target.locationLv = Utils.findRequiredViewAsType(source, R.id.location_lv, "field 'locationLv'", ListView.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCity = null;
    target.llvCityCode = null;
    target.locationLv = null;
    target.ll_show = null;

    this.target = null;
  }
}
