/*
 * Connects NewInvoiceActivity's annotated fields to the views with matching ids. It also routes
 * clicks on the email tab, phone tab and confirm view to onViewClicked. unbind reverses both
 * steps. The lookups require the layout to be in place already, and a view that is missing or of
 * the wrong type makes binding fail at once rather than leaving a null field.
 */
package com.braderex.app.mall.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.mall.R;
import com.braderex.app.mall.views.ContainNoEmojiEditText;

public class NewInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private NewInvoiceActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View rlInvoiceEmailView;

  private View rlInvoicePhoneView;

  private View textConfirmInvoiceView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window content.
   */
  @UiThread
  public NewInvoiceActivity_ViewBinding(NewInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInvoiceActivity_ViewBinding(final NewInvoiceActivity target, View source) {
    this.target = target;

    // The quoted text names the field and appears in the error message if the lookup fails.
    target.textInvoiceType = Utils.findRequiredViewAsType(source, R.id.text_invoice_type, "field 'textInvoiceType'", TextView.class);
    target.textInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.text_invoice_title, "field 'textInvoiceTitle'", TextView.class);
    target.textInvoiceNum = Utils.findRequiredViewAsType(source, R.id.text_invoice_num, "field 'textInvoiceNum'", TextView.class);
    target.llInvoiceNum = Utils.findRequiredViewAsType(source, R.id.ll_invoice_num, "field 'llInvoiceNum'", LinearLayout.class);
    target.textInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.text_invoice_amount, "field 'textInvoiceAmount'", TextView.class);
    target.llInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.ll_invoice_amount, "field 'llInvoiceAmount'", LinearLayout.class);
    target.textEmailType = Utils.findRequiredViewAsType(source, R.id.text_email_type, "field 'textEmailType'", TextView.class);
    target.viewEmailLine = Utils.findRequiredView(source, R.id.view_email_line, "field 'viewEmailLine'");
    View view;
    // One lookup serves both the field and the click listener. The text names both uses for the
    // error message.
    view = Utils.findRequiredView(source, R.id.rl_invoice_email, "field 'rlInvoiceEmail' and method 'onViewClicked'");
    target.rlInvoiceEmail = Utils.castView(view, R.id.rl_invoice_email, "field 'rlInvoiceEmail'", RelativeLayout.class);
    rlInvoiceEmailView = view;
    // The debouncing listener collapses rapid repeated clicks, so a double tap on a view calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textPhoneType = Utils.findRequiredViewAsType(source, R.id.text_phone_type, "field 'textPhoneType'", TextView.class);
    target.viewPhoneLine = Utils.findRequiredView(source, R.id.view_phone_line, "field 'viewPhoneLine'");
    view = Utils.findRequiredView(source, R.id.rl_invoice_phone, "field 'rlInvoicePhone' and method 'onViewClicked'");
    target.rlInvoicePhone = Utils.castView(view, R.id.rl_invoice_phone, "field 'rlInvoicePhone'", RelativeLayout.class);
    rlInvoicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textEmailOrPhoneTitle = Utils.findRequiredViewAsType(source, R.id.text_emailOrPhone_title, "field 'textEmailOrPhoneTitle'", TextView.class);
    target.editEmailOrPhone = Utils.findRequiredViewAsType(source, R.id.edit_emailOrPhone, "field 'editEmailOrPhone'", ContainNoEmojiEditText.class);
    target.acceptContractName = Utils.findRequiredViewAsType(source, R.id.accept_contract_name, "field 'acceptContractName'", ContainNoEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.text_confirm_invoice, "field 'textConfirmInvoice' and method 'onViewClicked'");
    target.textConfirmInvoice = Utils.castView(view, R.id.text_confirm_invoice, "field 'textConfirmInvoice'", TextView.class);
    textConfirmInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null. Clearing the target
   * first makes the check work even if a later step fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer holds the views after unbinding.
    target.textInvoiceType = null;
    target.textInvoiceTitle = null;
    target.textInvoiceNum = null;
    target.llInvoiceNum = null;
    target.textInvoiceAmount = null;
    target.llInvoiceAmount = null;
    target.textEmailType = null;
    target.viewEmailLine = null;
    target.rlInvoiceEmail = null;
    target.textPhoneType = null;
    target.viewPhoneLine = null;
    target.rlInvoicePhone = null;
    target.textEmailOrPhoneTitle = null;
    target.editEmailOrPhone = null;
    target.acceptContractName = null;
    target.textConfirmInvoice = null;

    // The listeners hold a reference to the activity, so they are removed before the views are
    // dropped.
    rlInvoiceEmailView.setOnClickListener(null);
    rlInvoiceEmailView = null;
    rlInvoicePhoneView.setOnClickListener(null);
    rlInvoicePhoneView = null;
    textConfirmInvoiceView.setOnClickListener(null);
    textConfirmInvoiceView = null;
  }
}
