/*
 * Wires GoodsShelvesActivity's annotated view fields to views found by id under a source view, and
 * clears them again on unbind. The constructor looks up each of the eight required views and casts
 * it to the field's declared type. unbind nulls the same eight fields and then drops the target,
 * so the binding can be cleared only once.
 */
package com.braderex.app.store.manage.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.view.SwitchButton;

public class GoodsShelvesActivity_ViewBinding<T extends GoodsShelvesActivity> implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null, and a later unbind checks it.
   */
  protected T target;

  @UiThread
  public GoodsShelvesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // type. The quoted field name only feeds that error message.
    target.sbGoodsShelvesSwitch = Utils.findRequiredViewAsType(source, R.id.sb_goods_shelves_switch, "field 'sbGoodsShelvesSwitch'", SwitchButton.class);
    target.llGoodsShelvesCondition = Utils.findRequiredViewAsType(source, R.id.ll_goods_shelves_condition, "field 'llGoodsShelvesCondition'", LinearLayout.class);
    target.goodsShelvesSpecifications = Utils.findRequiredViewAsType(source, R.id.goods_shelves_specifications, "field 'goodsShelvesSpecifications'", EditText.class);
    target.goodsShelvesPrice = Utils.findRequiredViewAsType(source, R.id.goods_shelves_price, "field 'goodsShelvesPrice'", EditText.class);
    target.goodsShelvesNum = Utils.findRequiredViewAsType(source, R.id.goods_shelves_num, "field 'goodsShelvesNum'", EditText.class);
    target.goodsShelvesCompany = Utils.findRequiredViewAsType(source, R.id.goods_shelves_company, "field 'goodsShelvesCompany'", EditText.class);
    target.goodsShelvesConfirm = Utils.findRequiredViewAsType(source, R.id.goods_shelves_confirm, "field 'goodsShelvesConfirm'", TextView.class);
    target.llGoodsShelvesConditionAdd = Utils.findRequiredViewAsType(source, R.id.ll_goods_shelves_condition_add, "field 'llGoodsShelvesConditionAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sbGoodsShelvesSwitch = null;
    target.llGoodsShelvesCondition = null;
    target.goodsShelvesSpecifications = null;
    target.goodsShelvesPrice = null;
    target.goodsShelvesNum = null;
    target.goodsShelvesCompany = null;
    target.goodsShelvesConfirm = null;
    target.llGoodsShelvesConditionAdd = null;

    // Dropping the reference also lets the activity be collected even if this binding object is
    // still held.
    this.target = null;
  }
}
