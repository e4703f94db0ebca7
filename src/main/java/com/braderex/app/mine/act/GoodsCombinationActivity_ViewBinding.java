/*
 * Binds the list view of a GoodsCombinationActivity and routes its item clicks. Each click's four
 * arguments are gathered into a list and handed to MobileDispatcher.monitorListener along with
 * this class and the method signature. The arguments are then forwarded unchanged to the
 * activity's OnItemClick. unbind clears the field and the listener, and fails if called twice.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class GoodsCombinationActivity_ViewBinding<T extends GoodsCombinationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the item click listener from the list view.
   */
  private View view2131690718;

  @UiThread
  public GoodsCombinationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goods_combination_lv, "field 'goodsCombinationLv' and method 'OnItemClick'");
    target.goodsCombinationLv = Utils.castView(view, R.id.goods_combination_lv, "field 'goodsCombinationLv'", NoScrollListView.class);
    view2131690718 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        List<Object> list = new ArrayList<>();
        list.add(p0);
        list.add(p1);
        list.add(p2);
        list.add(p3);
        // The monitor call runs before the activity handler and receives the parent, row view,
        // position and id in that order.
        MobileDispatcher.monitorListener(list, "com/braderex/app/mine/act/GoodsCombinationActivity_ViewBinding$1", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        target.OnItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsCombinationLv = null;

    ((AdapterView<?>) view2131690718).setOnItemClickListener(null);
    view2131690718 = null;

    this.target = null;
  }
}
