/*
 * Looks up EntrustPersonActivity's header, its four ContainNoEmojiEditText inputs and its status
 * views by id, and stores them in its fields. Four views get debounced listeners that call
 * onClick, and each listener view is also kept privately so that unbind can detach it.
 */
package com.braderex.app.servicemall.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * Binds the form fields of EntrustPersonActivity and routes its four clickable views to onClick.
 * ll_now_consult and ll_hot_mobile have no field, so only their listeners are kept.
 */
public class EntrustPersonActivity_ViewBinding<T extends EntrustPersonActivity> implements Unbinder {
  protected T target;

  /**
   * view2131299332 holds the back view, view2131299334 the header info view, and the last two the
   * field-less views, so that unbind can reach each one.
   */
  private View view2131299332;

  private View view2131299334;

  private View view2131299714;

  private View view2131299715;

  @UiThread
  public EntrustPersonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131299332 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a double tap submits the form only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // tvHeadInfor is both a field and a click target, so it is found once and then cast; a view
    // that is not a TextView throws.
    view = Utils.findRequiredView(source, R.id.tv_head_infor, "field 'tvHeadInfor' and method 'onClick'");
    target.tvHeadInfor = Utils.castView(view, R.id.tv_head_infor, "field 'tvHeadInfor'", TextView.class);
    view2131299334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a type check, so any view class at title_line is accepted.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    // The field name and the id differ; the view at tv_name must be a ContainNoEmojiEditText, or
    // this throws.
    target.etName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'etName'", ContainNoEmojiEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'etPhone'", ContainNoEmojiEditText.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.demand_description_tv, "field 'etDes'", ContainNoEmojiEditText.class);
    target.etBudgetPrice = Utils.findRequiredViewAsType(source, R.id.tv_budget_price, "field 'etBudgetPrice'", ContainNoEmojiEditText.class);
    target.tvCharNum = Utils.findRequiredViewAsType(source, R.id.tv_char_num, "field 'tvCharNum'", TextView.class);
    // The header must be a PercentRelativeLayout from the percent-support library, or castView
    // throws.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", PercentRelativeLayout.class);
    target.llSubmitOk = Utils.findRequiredViewAsType(source, R.id.ll_submit_ok, "field 'llSubmitOk'", RelativeLayout.class);
    // The description names only a method, because this view has no field; a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.ll_now_consult, "method 'onClick'");
    view2131299714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_mobile, "method 'onClick'");
    view2131299715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvHeadTitle = null;
    target.tvHeadInfor = null;
    target.titleLine = null;
    target.etName = null;
    target.etPhone = null;
    target.etDes = null;
    target.etBudgetPrice = null;
    target.tvCharNum = null;
    target.llTitle = null;
    target.llSubmitOk = null;

    // Detaches all four listeners, including the two field-less views that only these references
    // can reach.
    view2131299332.setOnClickListener(null);
    view2131299332 = null;
    view2131299334.setOnClickListener(null);
    view2131299334 = null;
    view2131299714.setOnClickListener(null);
    view2131299714 = null;
    view2131299715.setOnClickListener(null);
    view2131299715 = null;

    // Nulled last, which is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
