/*
 * Binds IndustryTypeActivity's list and confirm button by view id and wires their listeners, and
 * unbind clears both. The list's item listener packs its four arguments into a list and passes
 * them, with this listener's class and method signature strings, to
 * MobileDispatcher.monitorListener before forwarding to target.OnItemClick. The confirm button
 * uses ButterKnife's DebouncingOnClickListener, which calls target.onClick. The view ids, field
 * names and method names here must match the activity.
 */
package com.braderex.app.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.kdlibrary.View.NoScrollListView;

import java.util.ArrayList;

public class IndustryTypeActivity_ViewBinding<T extends IndustryTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the item listener.
   */
  private View lvView;

  private View confirmView;

  @UiThread
  public IndustryTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string
    // appears in that error.
    view = Utils.findRequiredView(source, R.id.choose_industry_type_lv, "field 'chooseChildTypeLv' and method 'OnItemClick'");
    target.chooseChildTypeLv = Utils.castView(view, R.id.choose_industry_type_lv, "field 'chooseChildTypeLv'", NoScrollListView.class);
    lvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        ArrayList<Object> mArrayList = new ArrayList<>();
        mArrayList.add(parent);
        mArrayList.add(itemView);
        mArrayList.add(position);
        mArrayList.add(id);
        MobileDispatcher.monitorListener(mArrayList, "com/braderex/app/mine/act/IndustryTypeActivity_ViewBinding$1", "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        target.OnItemClick(parent, itemView, position, id);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_industry_type_confirm, "field 'chooseChildTypeConfirm' and method 'onClick'");
    target.chooseChildTypeConfirm = Utils.castView(view, R.id.choose_industry_type_confirm, "field 'chooseChildTypeConfirm'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so a double tap
    // on confirm calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are cleared as well as the listeners, so the activity must not use
    // these views after unbind.
    target.chooseChildTypeLv = null;
    target.chooseChildTypeConfirm = null;

    ((AdapterView<?>) lvView).setOnItemClickListener(null);
    lvView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
