/*
 * Binds the views of a real-name authentication form to the fields of a RealNameAuthPerFragment
 * and sends clicks on six of those views to the fragment's onClick. The constructor finds each
 * view by id in the source view, casts it to the field's type and stores it on the target. For
 * each clickable view it also keeps the view in a private field and attaches a
 * DebouncingOnClickListener. unbind undoes all of this: it nulls every target field, detaches each
 * stored listener and then clears the target, so unbind must not be called twice.
 */
package com.braderex.app.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

public class RealNameAuthPerFragment_ViewBinding<T extends RealNameAuthPerFragment> implements Unbinder {
  /**
   * Stays set from construction until unbind; unbind sets it back to null, which is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Each of these view fields holds one clickable view, kept only so that unbind can remove its
   * listener; there is one per view that forwards to onClick.
   */
  private View view2131691591;

  private View view2131691593;

  private View view2131691598;

  private View view2131691602;

  private View view2131691605;

  private View view2131691607;

  @UiThread
  public RealNameAuthPerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rlCompanyName = Utils.findRequiredViewAsType(source, R.id.rl_rname_auten_company_name,
        "field 'rlCompanyName'", RelativeLayout.class);
    target.rlIndustry = Utils.findRequiredViewAsType(source, R.id.rname_auten_location_industry_rl,
        "field 'rlIndustry'", RelativeLayout.class);
    target.tvPersonNameLeft = Utils.findRequiredViewAsType(source, R.id.rname_auten_person_name, "field 'tvPersonNameLeft'", TextView.class);
    // The lookup and the cast are separate steps because the same view is also needed for the
    // listener; the description names both the field and the method so that a lookup failure
    // reports both.
    View view = Utils.findRequiredView(source, R.id.et_rname_auten_person_name, "field 'tvPersonName' and method 'onClick'");
    target.tvPersonName = Utils.castView(view, R.id.et_rname_auten_person_name, "field 'tvPersonName'", EditText.class);
    view2131691591 = view;
    // The debouncing listener filters rapid repeated clicks before handing them to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, so the fragment must tell the clicked
        // views apart by their ids.
        target.onClick(p0);
      }
    });
    target.tvGenderLeft = Utils.findRequiredViewAsType(source, R.id.rname_auten_location_city, "field 'tvGenderLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rname_auten_location_city, "field 'tvGender' and method 'onClick'");
    target.tvGender = Utils.castView(view, R.id.tv_rname_auten_location_city, "field 'tvGender'", TextView.class);
    view2131691593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIdCardNumLeft = Utils.findRequiredViewAsType(source, R.id.rname_auten_license_num, "field 'tvIdCardNumLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_rname_auten_license_num, "field 'tvIdCardNum' and method 'onClick'");
    target.tvIdCardNum = Utils.castView(view, R.id.et_rname_auten_license_num, "field 'tvIdCardNum'", EditText.class);
    view2131691598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPapersInfo = Utils.findRequiredViewAsType(source, R.id.rname_auten_license_scan, "field 'tvPapersInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rname_auten_license_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_rname_auten_license_upload, "field 'tvUpload'", TextView.class);
    view2131691602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLicenseHint = Utils.findRequiredViewAsType(source, R.id.tv_rname_auten_license_hint, "field 'tvLicenseHint'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_rname_auten_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rname_auten_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_rname_auten_submit, "field 'tvSubmit'", TextView.class);
    view2131691605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRnameAutenState = Utils.findRequiredViewAsType(source, R.id.tv_rname_auten_state, "field 'tvRnameAutenState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rname_auten_refill, "field 'tvRnameAutenRefill' and method 'onClick'");
    target.tvRnameAutenRefill = Utils.castView(view, R.id.tv_rname_auten_refill, "field 'tvRnameAutenRefill'", TextView.class);
    view2131691607 = view;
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
    // Copied to a local so the null check and all the writes below use the same reference.
    T target = this.target;
    // Reached on a second unbind, because the last step of a successful unbind nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlCompanyName = null;
    target.rlIndustry = null;
    target.tvPersonNameLeft = null;
    target.tvPersonName = null;
    target.tvGenderLeft = null;
    target.tvGender = null;
    target.tvIdCardNumLeft = null;
    target.tvIdCardNum = null;
    target.tvPapersInfo = null;
    target.tvUpload = null;
    target.tvLicenseHint = null;
    target.tvHint = null;
    target.tvSubmit = null;
    target.tvRnameAutenState = null;
    target.tvRnameAutenRefill = null;

    // The anonymous listeners capture target, so each listener is removed to stop these views from
    // keeping the fragment reachable.
    view2131691591.setOnClickListener(null);
    view2131691591 = null;
    view2131691593.setOnClickListener(null);
    view2131691593 = null;
    view2131691598.setOnClickListener(null);
    view2131691598 = null;
    view2131691602.setOnClickListener(null);
    view2131691602 = null;
    view2131691605.setOnClickListener(null);
    view2131691605 = null;
    view2131691607.setOnClickListener(null);
    view2131691607 = null;

    // Cleared last, so an exception above leaves target set and the bindings are not reported as
    // cleared.
    this.target = null;
  }
}
