/*
 * Wires the VAT invoice editor's layout into the fragment in one pass. Six views are only assigned
 * to fields, nine are assigned and given click listeners, and the confirm button gets a listener
 * with no field. A missing id or a wrong view type stops the constructor with an exception and
 * leaves the fragment partly bound. unbind clears the fifteen fields, removes the ten listeners
 * through the views kept here, then drops the target.
 */
package com.braderex.app.servicemall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.braderex.app.demandcentre.view.ContainNoEmojiEditText;

/**
 * Binds the fragment's annotated fields to views in source and sends clicks on the nine picture
 * views and the confirm button to onViewClicked. Those ten views are also kept here so unbind can
 * detach their listeners.
 */
public class AddedValueTaxFragment_ViewBinding<T extends AddedValueTaxFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled last in unbind; a null here makes a second unbind throw.
   */
  protected T target;

  /**
   * Each kept view mirrors one click-bound view so unbind can detach its listener; the first three
   * belong to the business licence picture: choose, show and reload.
   */
  private View ivChooseBusinessLicenseView;

  private View ivShowBusinessLicenseView;

  private View tvReloadBusinessLicenseView;

  private View ivChooseTaxpayerView;

  private View ivShowTaxpayerView;

  private View tvReloadTaxpayerView;

  /**
   * The three views of the lfoa picture, following the same choose, show and reload pattern as the
   * two pictures above.
   */
  private View ivChooseLfoaView;

  private View ivShowLfoaView;

  private View tvReloadLfoaView;

  /**
   * The confirm button has no field in the fragment, so this is the only reference unbind can use
   * to remove its listener.
   */
  private View tvConfirmAddedvaluetaxInvoiceView;

  /**
   * Must run on the main thread after source holds the fragment's layout, since every lookup is
   * required and throws when its id is absent.
   */
  @UiThread
  public AddedValueTaxFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks up and type-checks in one call; these six views carry no listener, so nothing of
    // theirs is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_addedvaluetax_invoice_title, "field 'tvTitle'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_addedvaluetax_invoice_num, "field 'etNum'", ContainNoEmojiEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_addedvaluetax_invoice_address, "field 'etAddress'", ContainNoEmojiEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_addedvaluetax_invoice_phone, "field 'etPhone'", ContainNoEmojiEditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_addedvaluetax_invoice_bank, "field 'etBank'", ContainNoEmojiEditText.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_addedvaluetax_invoice_bank_num, "field 'etBankNum'", ContainNoEmojiEditText.class);
    // For clickable views the lookup and the cast are split, so the same untyped view can be
    // stored below and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_choose_business_license, "field 'ivChooseBusinessLicense' and method 'onViewClicked'");
    target.ivChooseBusinessLicense = Utils.castView(view, R.id.iv_choose_business_license, "field 'ivChooseBusinessLicense'", ImageView.class);
    ivChooseBusinessLicenseView = view;
    // DebouncingOnClickListener drops a further click that arrives before the current one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same handler, so onViewClicked has to branch on the view's id
        // to know which picture or button was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_business_license, "field 'ivShowBusinessLicense' and method 'onViewClicked'");
    target.ivShowBusinessLicense = Utils.castView(view, R.id.iv_show_business_license, "field 'ivShowBusinessLicense'", ImageView.class);
    ivShowBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload_business_license, "field 'tvReloadBusinessLicense' and method 'onViewClicked'");
    target.tvReloadBusinessLicense = Utils.castView(view, R.id.tv_reload_business_license, "field 'tvReloadBusinessLicense'", TextView.class);
    tvReloadBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_taxpayer, "field 'ivChooseTaxpayer' and method 'onViewClicked'");
    target.ivChooseTaxpayer = Utils.castView(view, R.id.iv_choose_taxpayer, "field 'ivChooseTaxpayer'", ImageView.class);
    ivChooseTaxpayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_taxpayer, "field 'ivShowTaxpayer' and method 'onViewClicked'");
    target.ivShowTaxpayer = Utils.castView(view, R.id.iv_show_taxpayer, "field 'ivShowTaxpayer'", ImageView.class);
    ivShowTaxpayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload_taxpayer, "field 'tvReloadTaxpayer' and method 'onViewClicked'");
    target.tvReloadTaxpayer = Utils.castView(view, R.id.tv_reload_taxpayer, "field 'tvReloadTaxpayer'", TextView.class);
    tvReloadTaxpayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_lfoa, "field 'ivChooseLfoa' and method 'onViewClicked'");
    target.ivChooseLfoa = Utils.castView(view, R.id.iv_choose_lfoa, "field 'ivChooseLfoa'", ImageView.class);
    ivChooseLfoaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_lfoa, "field 'ivShowLfoa' and method 'onViewClicked'");
    target.ivShowLfoa = Utils.castView(view, R.id.iv_show_lfoa, "field 'ivShowLfoa'", ImageView.class);
    ivShowLfoaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload_lfoa, "field 'tvReloadLfoa' and method 'onViewClicked'");
    target.tvReloadLfoa = Utils.castView(view, R.id.tv_reload_lfoa, "field 'tvReloadLfoa'", TextView.class);
    tvReloadLfoaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description mentions only the method, since this button is found and listened to without
    // being cast or stored in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_confirm_addedvaluetax_invoice, "method 'onViewClicked'");
    tvConfirmAddedvaluetaxInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, as CallSuper marks, or the fields and listeners
   * bound here stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the fifteen fields the constructor assigned, so the fragment keeps none of
    // the views bound here.
    target.tvTitle = null;
    target.etNum = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBank = null;
    target.etBankNum = null;
    target.ivChooseBusinessLicense = null;
    target.ivShowBusinessLicense = null;
    target.tvReloadBusinessLicense = null;
    target.ivChooseTaxpayer = null;
    target.ivShowTaxpayer = null;
    target.tvReloadTaxpayer = null;
    target.ivChooseLfoa = null;
    target.ivShowLfoa = null;
    target.tvReloadLfoa = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // anonymous listener that captured target; then the kept reference is dropped.
    ivChooseBusinessLicenseView.setOnClickListener(null);
    ivChooseBusinessLicenseView = null;
    ivShowBusinessLicenseView.setOnClickListener(null);
    ivShowBusinessLicenseView = null;
    tvReloadBusinessLicenseView.setOnClickListener(null);
    tvReloadBusinessLicenseView = null;
    ivChooseTaxpayerView.setOnClickListener(null);
    ivChooseTaxpayerView = null;
    ivShowTaxpayerView.setOnClickListener(null);
    ivShowTaxpayerView = null;
    tvReloadTaxpayerView.setOnClickListener(null);
    tvReloadTaxpayerView = null;
    ivChooseLfoaView.setOnClickListener(null);
    ivChooseLfoaView = null;
    ivShowLfoaView.setOnClickListener(null);
    ivShowLfoaView = null;
    tvReloadLfoaView.setOnClickListener(null);
    tvReloadLfoaView = null;
    tvConfirmAddedvaluetaxInvoiceView.setOnClickListener(null);
    tvConfirmAddedvaluetaxInvoiceView = null;

    // Marks the binding as cleared for the check at the start of unbind.
    this.target = null;
  }
}
