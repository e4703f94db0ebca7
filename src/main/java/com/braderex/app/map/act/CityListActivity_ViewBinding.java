/*
 * Binds CityListActivity's list and letter-bar fields to views from the layout and sends taps on
 * the search view, through a debouncing listener, to the activity's onClick. unbind clears these
 * references again.
 */
package com.braderex.app.map.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.kdlibrary.View.MyLetterListView;

public class CityListActivity_ViewBinding<T extends CityListActivity> implements Unbinder {
  protected T target;

  private View tvCitySearch;

  @UiThread
  public CityListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
    target.lvCode = Utils.findRequiredViewAsType(source, R.id.llv_city_code, "field 'lvCode'", MyLetterListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_city_search, "method 'onClick'");
    tvCitySearch = view;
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
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvCity = null;
    target.lvCode = null;

    // Removing the listener drops the anonymous class's reference to the target along with the
    // view reference.
    tvCitySearch.setOnClickListener(null);
    tvCitySearch = null;

    this.target = null;
  }
}
