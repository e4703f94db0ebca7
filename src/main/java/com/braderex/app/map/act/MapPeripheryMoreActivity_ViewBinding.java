/*
 * Butter Knife binding for MapPeripheryMoreActivity. The constructor finds the search EditText and
 * the delete ImageView in the source view, stores them in the activity's fields and routes
 * delete-icon clicks to onClick. unbind nulls those fields and detaches the click listener.
 */
package com.braderex.app.map.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

// Generated code from Butter Knife. Do not modify!
public class MapPeripheryMoreActivity_ViewBinding<T extends MapPeripheryMoreActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been cleared.
   */
  private View ivDeleteView;

  @UiThread
  public MapPeripheryMoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_map_periphery_more, "field 'etSearch'", EditText.class);
    // findRequiredView fails when the id is absent; the description string names both the field
    // and the method for that error.
    view = Utils.findRequiredView(source, R.id.iv_map_periphery_more_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_map_periphery_more_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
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
    // A second unbind throws instead of doing nothing, because target is null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.ivDelete = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;

    this.target = null;
  }
}
