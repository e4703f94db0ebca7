/*
 * Connects the views of the company real-name authentication screen to fields of a
 * RealNameAuthComFragment and routes their clicks to its onClick method. The constructor looks up
 * each view by id under the given root view and assigns it to the matching fragment field, cast to
 * the expected widget type. Eight of these views also get a click listener. The binding keeps
 * those eight views so that unbind can later detach their listeners. The constructor runs once,
 * then unbind runs once: unbind clears the fragment's fields and the listeners and fails if it is
 * called again.
 */
package com.braderex.app.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * Description：企业实名认证
 * PackageName:com.braderex.app.mine.fragment
 */

public class RealNameAuthComFragment_ViewBinding<T extends RealNameAuthComFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These eight fields hold only the views that got click listeners, so unbind can remove those
   * listeners after the fragment's own fields are nulled.
   */
  private View etCompanyNameView;
  private View etPersonNameView;
  private View tvLocationCityView;
  private View tvLicenseNumView;
  private View tvSubmitView;
  private View industryRlView;
  private View tvRnameAutenLicenseUploadRlView;
  private View tvRnameAutenRefillView;

  /**
   * Every id must exist under source. In ButterKnife, a missing id makes findRequiredView throw,
   * and its message names the field or method from the description string. A view of the wrong
   * class makes castView throw.
   */
  @UiThread
  public RealNameAuthComFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_rname_auten_company_name, "field 'etCompanyName' and method 'onClick'");
    target.etCompanyName = Utils.castView(view, R.id.et_rname_auten_company_name, "field 'etCompanyName'", EditText.class);
    etCompanyNameView = view;
    // Each listener calls the same target.onClick with the clicked view, so onClick must use that
    // view, such as its id, to tell the eight sources apart. DebouncingOnClickListener drops a
    // further click that arrives before the earlier click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_rname_auten_person_name, "field 'etPersonName' and method 'onClick'");
    target.etPersonName = Utils.castView(view, R.id.et_rname_auten_person_name, "field 'etPersonName'", EditText.class);
    etPersonNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rname_auten_location_city, "field 'tvLocationCity' and method 'onClick'");
    target.tvLocationCity = Utils.castView(view, R.id.tv_rname_auten_location_city, "field 'tvLocationCity'", TextView.class);
    tvLocationCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_rname_auten_license_num, "field 'tvLicenseNum' and method 'onClick'");
    target.tvLicenseNum = Utils.castView(view, R.id.et_rname_auten_license_num, "field 'tvLicenseNum'", EditText.class);
    tvLicenseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference is kept here
    // because unbind has no listener to remove from them.
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_rname_auten_license_upload, "field 'tvUpload'", TextView.class);
    target.tvLicenseHint = Utils.findRequiredViewAsType(source, R.id.tv_rname_auten_license_hint, "field 'tvLicenseHint'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_rname_auten_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rname_auten_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_rname_auten_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The industry text is bound without a listener, while its container row, industryRl below,
    // receives the clicks.
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_rname_auten_location_industry, "field 'tvIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rname_auten_location_industry_rl, "field 'industryRl' and method 'onClick'");
    target.industryRl = Utils.castView(view, R.id.rname_auten_location_industry_rl, "field 'industryRl'", PercentRelativeLayout.class);
    industryRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The upload row, not the tvUpload text inside it, is the clickable part of the licence upload
    // area.
    view = Utils.findRequiredView(source, R.id.tv_rname_auten_license_upload_rl, "field 'tvRnameAutenLicenseUploadRl' and method 'onClick'");
    target.tvRnameAutenLicenseUploadRl = Utils.castView(view, R.id.tv_rname_auten_license_upload_rl, "field 'tvRnameAutenLicenseUploadRl'", PercentRelativeLayout.class);
    tvRnameAutenLicenseUploadRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRnameAutenState = Utils.findRequiredViewAsType(source, R.id.tv_rname_auten_state, "field 'tvRnameAutenState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rname_auten_refill, "field 'tvRnameAutenRefill' and method 'onClick'");
    target.tvRnameAutenRefill = Utils.castView(view, R.id.tv_rname_auten_refill, "field 'tvRnameAutenRefill'", TextView.class);
    tvRnameAutenRefillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rnameAutenLicenseScanIv = Utils.findRequiredViewAsType(source, R.id.rname_auten_license_scan_iv, "field 'rnameAutenLicenseScanIv'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it, or the fragment's fields and the listeners stay
   * set.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etCompanyName = null;
    target.etPersonName = null;
    target.tvLocationCity = null;
    target.tvLicenseNum = null;
    target.tvUpload = null;
    target.tvLicenseHint = null;
    target.tvHint = null;
    target.tvSubmit = null;
    target.tvIndustry = null;
    target.industryRl = null;
    target.tvRnameAutenLicenseUploadRl = null;
    target.tvRnameAutenState = null;
    target.tvRnameAutenRefill = null;
    target.rnameAutenLicenseScanIv = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // that stays alive would keep the fragment reachable.
    etCompanyNameView.setOnClickListener(null);
    etCompanyNameView = null;
    etPersonNameView.setOnClickListener(null);
    etPersonNameView = null;
    tvLocationCityView.setOnClickListener(null);
    tvLocationCityView = null;
    tvLicenseNumView.setOnClickListener(null);
    tvLicenseNumView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    industryRlView.setOnClickListener(null);
    industryRlView = null;
    tvRnameAutenLicenseUploadRlView.setOnClickListener(null);
    tvRnameAutenLicenseUploadRlView = null;
    tvRnameAutenRefillView.setOnClickListener(null);
    tvRnameAutenRefillView = null;

    // Target is cleared last, after all fields and listeners, so a later unbind call is rejected
    // by the null check above.
    this.target = null;
  }
}
