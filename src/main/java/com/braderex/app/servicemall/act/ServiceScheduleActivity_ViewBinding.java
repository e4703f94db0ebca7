/*
 * Attaches the schedule screen's five view fields to the inflated layout and detaches them again.
 * The constructor finds each id in source, checks its type and stores the view on target. unbind
 * nulls those fields and the stored target, and it throws IllegalStateException if called a second
 * time.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class ServiceScheduleActivity_ViewBinding<T extends ServiceScheduleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceScheduleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.nodata_text = Utils.findRequiredViewAsType(source, R.id.nodata_text, "field 'nodata_text'", TextView.class);
    target.nodata_pic = Utils.findRequiredViewAsType(source, R.id.nodata_pic, "field 'nodata_pic'", ImageView.class);
    target.orderlist_bt_more = Utils.findRequiredViewAsType(source, R.id.orderlist_bt_more, "field 'orderlist_bt_more'", Button.class);
    // orderlist_nodata is declared as a plain View, so it is looked up without a type check.
    target.orderlist_nodata = Utils.findRequiredView(source, R.id.orderlist_nodata, "field 'orderlist_nodata'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv = null;
    target.nodata_text = null;
    target.nodata_pic = null;
    target.orderlist_bt_more = null;
    target.orderlist_nodata = null;

    this.target = null;
  }
}
