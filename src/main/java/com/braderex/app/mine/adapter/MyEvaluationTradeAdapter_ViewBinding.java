/*
 * Fills the four annotated view fields of a MyEvaluationTradeAdapter from a source view and clears
 * them again on unbind. Each view is looked up by id and expected type, and the quoted field names
 * go into the lookup's error message.
 */
package com.braderex.app.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.view.SquareImageView;

public class MyEvaluationTradeAdapter_ViewBinding<T extends MyEvaluationTradeAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public MyEvaluationTradeAdapter_ViewBinding(T target, View source) {
    this.target = target;

    target.ivEvaluationFoodIcon = Utils.findRequiredViewAsType(source, R.id.iv_evaluation_food_icon, "field 'ivEvaluationFoodIcon'", SquareImageView.class);
    target.tvEvaluationContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_content, "field 'tvEvaluationContent'", TextView.class);
    target.tvEvaluationPrice = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_price, "field 'tvEvaluationPrice'", TextView.class);
    target.tvMyevaluationTradeUsername = Utils.findRequiredViewAsType(source, R.id.tv_myevaluation_trade_username, "field 'tvMyevaluationTradeUsername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null only after the first one has nulled
    // every field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivEvaluationFoodIcon = null;
    target.tvEvaluationContent = null;
    target.tvEvaluationPrice = null;
    target.tvMyevaluationTradeUsername = null;

    this.target = null;
  }
}
