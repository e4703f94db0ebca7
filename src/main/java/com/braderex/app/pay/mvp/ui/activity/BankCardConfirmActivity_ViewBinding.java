/*
 * ButterKnife binding that finds each annotated view of BankCardConfirmActivity under a root view
 * and assigns it to the matching field. It also routes the three clickable views to onViewClicked.
 * unbind undoes this: it clears every field and detaches the listeners, and it may run only once.
 */
package com.braderex.app.pay.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.pay.R;
import com.braderex.common.ui.widget.CommonTitleBar;

public class BankCardConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity. It is nulled there, which also marks the binding as
   * spent.
   */
  private BankCardConfirmActivity target;

  /**
   * The three click sources are kept only so unbind can remove their listeners.
   */
  private View getCodeClickView;
  private View serviceAgreeClickView;
  private View okClickView;

  @UiThread
  public BankCardConfirmActivity_ViewBinding(BankCardConfirmActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardConfirmActivity_ViewBinding(final BankCardConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in the message, if the
    // id is missing or the view has another type.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonTitleBar.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_personName, "field 'tvPersonName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tvCardNumber'", TextView.class);
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'tvCardType'", TextView.class);
    target.tvIdCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_IdCardNumber, "field 'tvIdCardNumber'", TextView.class);
    target.tvIdCardValidate = Utils.findRequiredViewAsType(source, R.id.tv_IdCardValidate, "field 'tvIdCardValidate'", TextView.class);
    target.tvCardSafetyCode = Utils.findRequiredViewAsType(source, R.id.tv_cardSafetyCode, "field 'tvCardSafetyCode'", TextView.class);
    target.llExtensionPart = Utils.findRequiredViewAsType(source, R.id.ll_extension_part, "field 'llExtensionPart'", LinearLayout.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // Clickable views are found first, then cast, so the same View can be both assigned and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_getValidateCode, "field 'tvGetValidateCode' and method 'onViewClicked'");
    target.tvGetValidateCode = Utils.castView(view, R.id.tv_getValidateCode, "field 'tvGetValidateCode'", TextView.class);
    getCodeClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being dispatched, which limits double taps before onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMobileValidateCode = Utils.findRequiredViewAsType(source, R.id.et_mobileValidateCode, "field 'etMobileValidateCode'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_serviceagree, "field 'tvServiceagree' and method 'onViewClicked'");
    target.tvServiceagree = Utils.castView(view, R.id.tv_serviceagree, "field 'tvServiceagree'", TextView.class);
    serviceAgreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardConfirmActivity target = this.target;
    // A second unbind finds target null and throws here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity instance outlives its
    // layout.
    target.commonTitle = null;
    target.tvPersonName = null;
    target.tvCardNumber = null;
    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvCardType = null;
    target.tvIdCardNumber = null;
    target.tvIdCardValidate = null;
    target.tvCardSafetyCode = null;
    target.llExtensionPart = null;
    target.tvMobile = null;
    target.tvGetValidateCode = null;
    target.etMobileValidateCode = null;
    target.cbAgree = null;
    target.tvServiceagree = null;
    target.btnOk = null;

    // The anonymous listeners capture target, so removing them ends the views' reference to the
    // activity.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    serviceAgreeClickView.setOnClickListener(null);
    serviceAgreeClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
  }
}
