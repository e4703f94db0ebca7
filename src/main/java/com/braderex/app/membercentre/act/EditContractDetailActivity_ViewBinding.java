/*
 * Binds EditContractDetailActivity's contract form: header, body container, name, license,
 * address, contact and email inputs, labels, hint areas and an upload link. Four views (back,
 * header action, address and upload link) forward their clicks, with the clicked view, to
 * onClick(View). The private fields hold only those four clickable views, so unbind can detach
 * their listeners after nulling all twenty activity fields. Construct once on the UI thread with
 * the activity's root view; unbind may run once.
 */
package com.braderex.app.membercentre.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.app.R;

/**
 * Binds one EditContractDetailActivity. The fields it sets in the constructor are exactly the ones
 * unbind clears.
 */
public class EditContractDetailActivity_ViewBinding<T extends EditContractDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The four fields view2131700400 to view2131700403 hold, in order, the back image, the header
   * action text, the address text and the upload text.
   */
  private View view2131700400;

  private View view2131700401;

  private View view2131700402;

  private View view2131700403;

  @UiThread
  public EditContractDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view is not of the expected class. A layout edit that removes any of these form views
    // therefore fails at binding time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131700400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Non-clickable views are bound with a single typed lookup and get no private copy.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_infor, "field 'tvHeadInfor' and method 'onClick'");
    target.tvHeadInfor = Utils.castView(view, R.id.tv_head_infor, "field 'tvHeadInfor'", TextView.class);
    view2131700401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llParentBody, llParentKlg and llParentHint are LinearLayouts, and the lookup throws if the
    // layout uses another container type.
    target.llParentBody = Utils.findRequiredViewAsType(source, R.id.ll_parent_body, "field 'llParentBody'", LinearLayout.class);
    // Name and license are EditText inputs, while tvContractName and tvContractLicense below are
    // separate TextViews with their own ids.
    target.contractName = Utils.findRequiredViewAsType(source, R.id.contract_name, "field 'contractName'", EditText.class);
    target.contractLicense = Utils.findRequiredViewAsType(source, R.id.contract_license, "field 'contractLicense'", EditText.class);
    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
    target.tvContractLicense = Utils.findRequiredViewAsType(source, R.id.tv_contract_license, "field 'tvContractLicense'", TextView.class);
    // contractAddress is a TextView, not an EditText. Its value is not typed in, and its clicks go
    // to onClick(View).
    view = Utils.findRequiredView(source, R.id.contract_address, "field 'contractAddress' and method 'onClick'");
    target.contractAddress = Utils.castView(view, R.id.contract_address, "field 'contractAddress'", TextView.class);
    view2131700402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The detail-address, contact, phone, telephone and email fields are plain EditTexts bound
    // without listeners.
    target.contractDetailAddress = Utils.findRequiredViewAsType(source, R.id.contract_detail_address, "field 'contractDetailAddress'", EditText.class);
    target.contractPerson = Utils.findRequiredViewAsType(source, R.id.contract_person, "field 'contractPerson'", EditText.class);
    target.contractPersonPhone = Utils.findRequiredViewAsType(source, R.id.contract_person_phone, "field 'contractPersonPhone'", EditText.class);
    target.contractPersonTel = Utils.findRequiredViewAsType(source, R.id.contract_person_tel, "field 'contractPersonTel'", EditText.class);
    target.contractEmail = Utils.findRequiredViewAsType(source, R.id.contract_email, "field 'contractEmail'", EditText.class);
    target.tvLicenseOther = Utils.findRequiredViewAsType(source, R.id.tv_license_other, "field 'tvLicenseOther'", TextView.class);
    // contractType and tips are TextViews, so only text set by code appears in them.
    target.contractType = Utils.findRequiredViewAsType(source, R.id.contract_type, "field 'contractType'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // The upload link is the fourth clickable view, and onClick(View) must distinguish it by the
    // contract_license_is_upload id.
    view = Utils.findRequiredView(source, R.id.contract_license_is_upload, "field 'contractLicenseIsUpload' and method 'onClick'");
    target.contractLicenseIsUpload = Utils.castView(view, R.id.contract_license_is_upload, "field 'contractLicenseIsUpload'", TextView.class);
    view2131700403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llParentKlg = Utils.findRequiredViewAsType(source, R.id.ll_parent_klg, "field 'llParentKlg'", LinearLayout.class);
    target.llParentHint = Utils.findRequiredViewAsType(source, R.id.ll_parent_hint, "field 'llParentHint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the activity drop its references to the views even if the activity
    // object outlives its layout.
    target.ivBack = null;
    target.tvHeadTitle = null;
    target.tvHeadInfor = null;
    target.llParentBody = null;
    target.contractName = null;
    target.contractLicense = null;
    target.tvContractName = null;
    target.tvContractLicense = null;
    target.contractAddress = null;
    target.contractDetailAddress = null;
    target.contractPerson = null;
    target.contractPersonPhone = null;
    target.contractPersonTel = null;
    target.contractEmail = null;
    target.tvLicenseOther = null;
    target.contractType = null;
    target.tips = null;
    target.contractLicenseIsUpload = null;
    target.llParentKlg = null;
    target.llParentHint = null;

    // Listener removal uses the private copies because the activity fields were nulled just above.
    view2131700400.setOnClickListener(null);
    view2131700400 = null;
    view2131700401.setOnClickListener(null);
    view2131700401 = null;
    view2131700402.setOnClickListener(null);
    view2131700402 = null;
    view2131700403.setOnClickListener(null);
    view2131700403 = null;

    // Clearing target last makes a repeated unbind fail at the null check.
    this.target = null;
  }
}
