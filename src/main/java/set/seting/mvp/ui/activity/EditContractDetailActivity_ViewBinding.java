/*
 * ButterKnife binding for EditContractDetailActivity. The constructor finds each view by id under
 * a source view and stores it in the activity's matching field, and unbind clears those fields
 * again. It uses R ids, the runtime values behind the R2 ids in the field annotations.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fields are assigned directly, so the activity's bound fields must not be private.
 */
public class EditContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind; null means unbind has already run.
   */
  private EditContractDetailActivity target;

  @UiThread
  public EditContractDetailActivity_ViewBinding(EditContractDetailActivity target) {
    // With no explicit source, the window's whole decor view is searched, so the content view must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditContractDetailActivity_ViewBinding(EditContractDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not of the given class,
    // and the quoted field description appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadInfor = Utils.findRequiredViewAsType(source, R.id.tv_head_infor, "field 'tvHeadInfor'", TextView.class);
    target.contractType = Utils.findRequiredViewAsType(source, R.id.contract_type, "field 'contractType'", TextView.class);
    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
    target.contractName = Utils.findRequiredViewAsType(source, R.id.contract_name_item, "field 'contractName'", EditText.class);
    target.tvContractLicense = Utils.findRequiredViewAsType(source, R.id.tv_contract_license, "field 'tvContractLicense'", TextView.class);
    target.contractLicense = Utils.findRequiredViewAsType(source, R.id.contract_license_item, "field 'contractLicense'", EditText.class);
    target.contractAddress = Utils.findRequiredViewAsType(source, R.id.contract_address, "field 'contractAddress'", TextView.class);
    target.contractDetailAddress = Utils.findRequiredViewAsType(source, R.id.contract_detail_address_item, "field 'contractDetailAddress'", EditText.class);
    target.contractPerson = Utils.findRequiredViewAsType(source, R.id.contract_person, "field 'contractPerson'", EditText.class);
    target.contractPersonPhone = Utils.findRequiredViewAsType(source, R.id.contract_person_phone, "field 'contractPersonPhone'", EditText.class);
    target.contractPersonTel = Utils.findRequiredViewAsType(source, R.id.contract_person_tel, "field 'contractPersonTel'", EditText.class);
    target.contractEmail = Utils.findRequiredViewAsType(source, R.id.contract_email, "field 'contractEmail'", EditText.class);
    target.llParentBody = Utils.findRequiredViewAsType(source, R.id.ll_parent_body, "field 'llParentBody'", LinearLayout.class);
    target.tvLicenseOther = Utils.findRequiredViewAsType(source, R.id.tv_license_other, "field 'tvLicenseOther'", TextView.class);
    target.contractLicenseIsUpload = Utils.findRequiredViewAsType(source, R.id.contract_license_is_upload, "field 'contractLicenseIsUpload'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.llParentHint = Utils.findRequiredViewAsType(source, R.id.ll_parent_hint, "field 'llParentHint'", LinearLayout.class);
    target.llParentKlg = Utils.findRequiredViewAsType(source, R.id.ll_parent_klg, "field 'llParentKlg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so the check, the clearing and the nulling all use one
    // reference.
    EditContractDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view drops the activity's references to them once bindings end.
    target.ivBack = null;
    target.tvHeadTitle = null;
    target.tvHeadInfor = null;
    target.contractType = null;
    target.tvContractName = null;
    target.contractName = null;
    target.tvContractLicense = null;
    target.contractLicense = null;
    target.contractAddress = null;
    target.contractDetailAddress = null;
    target.contractPerson = null;
    target.contractPersonPhone = null;
    target.contractPersonTel = null;
    target.contractEmail = null;
    target.llParentBody = null;
    target.tvLicenseOther = null;
    target.contractLicenseIsUpload = null;
    target.tips = null;
    target.llParentHint = null;
    target.llParentKlg = null;
  }
}
