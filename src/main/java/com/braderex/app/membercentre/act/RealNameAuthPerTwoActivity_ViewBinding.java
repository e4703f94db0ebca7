/*
 * Binds RealNameAuthPerTwoActivity's views and clicks. The constructor looks up each required view
 * by id, stores it in the target's field, and routes the six clickable ones to target.onClick
 * through DebouncingOnClickListener. It keeps those six views so that unbind can detach their
 * listeners, null every bound field and drop the target; a second unbind throws.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;
import com.braderex.kdlibrary.View.NoScrollListView;

public class RealNameAuthPerTwoActivity_ViewBinding<T extends RealNameAuthPerTwoActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses its null value to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Each stored view is kept only so that unbind can remove the listener set on it.
   */
  private View view2131691472;

  private View view2131691466;

  private View view2131691474;

  private View view2131691477;

  private View view2131691478;

  private View view2131689751;

  /**
   * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw an exception
   * naming the field when an id is missing or the view has the wrong type, so the layout must
   * contain every id used here.
   */
  @UiThread
  public RealNameAuthPerTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_choose_type, "field 'tvChooseType' and method 'onClick'");
    target.tvChooseType = Utils.castView(view, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
    view2131691472 = view;
    // DebouncingOnClickListener forwards to doClick, which passes the clicked view to
    // target.onClick so that method can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", TextView.class);
    target.etAuthCompanyName = Utils.findRequiredViewAsType(source, R.id.et_auth_company_name, "field 'etAuthCompanyName'", ContainNoEmojiEditText.class);
    target.et_auth_detailed_address = Utils.findRequiredViewAsType(source, R.id.et_auth_detailed_address, "field 'et_auth_detailed_address'", ContainNoEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131691466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress' and method 'onClick'");
    target.tvChooseAddress = Utils.castView(view, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
    view2131691474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_yes, "field 'cbYes' and method 'onClick'");
    target.cbYes = Utils.castView(view, R.id.cb_yes, "field 'cbYes'", CheckBox.class);
    view2131691477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvUpLoad = Utils.findRequiredViewAsType(source, R.id.gv_upload, "field 'gvUpLoad'", NoScrollListView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    // The service agreement and back buttons have no field in the activity; only their click
    // handler is bound.
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onClick'");
    view2131691478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131689751 = view;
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
    // Guards against unbinding twice, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Field references are cleared so the activity no longer holds its views after unbinding.
    target.tvChooseType = null;
    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.tvComName = null;
    target.etAuthCompanyName = null;
    target.et_auth_detailed_address = null;
    target.tvSubmit = null;
    target.tvChooseAddress = null;
    target.cbYes = null;
    target.gvUpLoad = null;
    target.tvHeadTitle = null;

    // Listeners are removed before the stored views are dropped, so the views no longer call back
    // into the activity.
    view2131691472.setOnClickListener(null);
    view2131691472 = null;
    view2131691466.setOnClickListener(null);
    view2131691466 = null;
    view2131691474.setOnClickListener(null);
    view2131691474 = null;
    view2131691477.setOnClickListener(null);
    view2131691477 = null;
    view2131691478.setOnClickListener(null);
    view2131691478 = null;
    view2131689751.setOnClickListener(null);
    view2131689751 = null;

    this.target = null;
  }
}
