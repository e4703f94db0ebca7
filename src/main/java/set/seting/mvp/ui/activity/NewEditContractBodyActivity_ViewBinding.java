/*
 * Connects NewEditContractBodyActivity's view fields to views found in a layout, and sends clicks
 * on seven of those views to the activity's single onViewClicked method. The constructor looks up
 * each view by resource id under the given root, casts it to the field's declared type and assigns
 * it to the activity. It also keeps its own reference to each clickable view. unbind reverses all
 * of this: it nulls the activity's fields and detaches the seven listeners. It may run only once
 * per binding object, because a second call throws.
 */
package set.seting.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

import set.view.ContainNoEmojiEditText;
import set.view.RoundAngleImageView;

public class NewEditContractBodyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; set to null by unbind, and that null is what marks the binding
   * as already cleared.
   */
  private NewEditContractBodyActivity target;

  /**
   * These seven fields hold the same views that carry click listeners. They are kept here because
   * unbind nulls the activity's fields first and still needs these views to detach the listeners.
   */
  private View contractBodyTypeView;

  private View checkView;

  private View contractAddressView;

  private View businessLicensePhotoView;

  private View businessLicensePhotoAddView;

  private View contractAddressPersonView;

  private View saveContractBodyView;

  @UiThread
  public NewEditContractBodyActivity_ViewBinding(NewEditContractBodyActivity target) {
    // Uses the window's decor view as the search root, so every view id is looked up across the
    // whole window. The activity's content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEditContractBodyActivity_ViewBinding(final NewEditContractBodyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with this id exists under source, or if the view is
    // not a CommonTitleBar. The quoted description is only used in that error message.
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
    // Clickable views are found once as a plain View and then cast, so the same object is stored
    // in the activity field, stored in contractBodyTypeView, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_contract_body_type, "field 'tvContractBodyType' and method 'onViewClicked'");
    target.tvContractBodyType = Utils.castView(view, R.id.tv_contract_body_type, "field 'tvContractBodyType'", TextView.class);
    contractBodyTypeView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled in the same frame. This stops a double tap from calling onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.tvTipName = Utils.findRequiredViewAsType(source, R.id.tv_tip_name, "field 'tvTipName'", TextView.class);
    target.etContractBodyName = Utils.findRequiredViewAsType(source, R.id.et_contract_body_name, "field 'etContractBodyName'", ContainNoEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
    target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The separator views are kept as plain View with no cast, so any view type with this id is
    // accepted.
    target.vSpCompanyName = Utils.findRequiredView(source, R.id.v_sp_company_name, "field 'vSpCompanyName'");
    target.tvTipLicense = Utils.findRequiredViewAsType(source, R.id.tv_tip_license, "field 'tvTipLicense'", TextView.class);
    target.etEditContractBodyLicensenumber = Utils.findRequiredViewAsType(source, R.id.et_edit_contract_body_licensenumber, "field 'etEditContractBodyLicensenumber'", ContainNoEmojiEditText.class);
    target.vSpLicense = Utils.findRequiredView(source, R.id.v_sp_license, "field 'vSpLicense'");
    view = Utils.findRequiredView(source, R.id.tv_contract_address, "field 'tvContractAddress' and method 'onViewClicked'");
    target.tvContractAddress = Utils.castView(view, R.id.tv_contract_address, "field 'tvContractAddress'", TextView.class);
    contractAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContractBodyAddress = Utils.findRequiredViewAsType(source, R.id.et_contract_body_address, "field 'etContractBodyAddress'", ContainNoEmojiEditText.class);
    target.etContractBodyLinkman = Utils.findRequiredViewAsType(source, R.id.et_contract_body_linkman, "field 'etContractBodyLinkman'", ContainNoEmojiEditText.class);
    target.etContractBodyPhone = Utils.findRequiredViewAsType(source, R.id.et_contract_body_phone, "field 'etContractBodyPhone'", ContainNoEmojiEditText.class);
    target.etContractBodyTel = Utils.findRequiredViewAsType(source, R.id.et_contract_body_tel, "field 'etContractBodyTel'", ContainNoEmojiEditText.class);
    target.etContractBodyEmail = Utils.findRequiredViewAsType(source, R.id.et_contract_body_email, "field 'etContractBodyEmail'", ContainNoEmojiEditText.class);
    // The business licence photo and its add button are two separate views, and each one gets its
    // own listener below.
    view = Utils.findRequiredView(source, R.id.iv_businessLicense_photo, "field 'ivBusinessLicensePhoto' and method 'onViewClicked'");
    target.ivBusinessLicensePhoto = Utils.castView(view, R.id.iv_businessLicense_photo, "field 'ivBusinessLicensePhoto'", RoundAngleImageView.class);
    businessLicensePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_businessLicense_photo_add, "field 'ivBusinessLicensePhotoAdd' and method 'onViewClicked'");
    target.ivBusinessLicensePhotoAdd = Utils.castView(view, R.id.iv_businessLicense_photo_add, "field 'ivBusinessLicensePhotoAdd'", ImageView.class);
    businessLicensePhotoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ll_businessLicense, "field 'llBusinessLicense'", LinearLayout.class);
    target.llCompanyTypeCheckAfter = Utils.findRequiredViewAsType(source, R.id.ll_company_type_check_after, "field 'llCompanyTypeCheckAfter'", LinearLayout.class);
    target.llCompanyType = Utils.findRequiredViewAsType(source, R.id.ll_company_type, "field 'llCompanyType'", LinearLayout.class);
    target.etContractBodyPersonName = Utils.findRequiredViewAsType(source, R.id.et_contract_body_person_name, "field 'etContractBodyPersonName'", ContainNoEmojiEditText.class);
    target.etEditContractBodyPersonId = Utils.findRequiredViewAsType(source, R.id.et_edit_contract_body_person_id, "field 'etEditContractBodyPersonId'", ContainNoEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_contract_address_person, "field 'tvContractAddressPerson' and method 'onViewClicked'");
    target.tvContractAddressPerson = Utils.castView(view, R.id.tv_contract_address_person, "field 'tvContractAddressPerson'", TextView.class);
    contractAddressPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContractBodyAddressPerson = Utils.findRequiredViewAsType(source, R.id.et_contract_body_address_person, "field 'etContractBodyAddressPerson'", ContainNoEmojiEditText.class);
    target.etContractBodyLinkmanPerson = Utils.findRequiredViewAsType(source, R.id.et_contract_body_linkman_person, "field 'etContractBodyLinkmanPerson'", ContainNoEmojiEditText.class);
    target.etContractBodyPhonePerson = Utils.findRequiredViewAsType(source, R.id.et_contract_body_phone_person, "field 'etContractBodyPhonePerson'", ContainNoEmojiEditText.class);
    target.etContractBodyWeChatNo = Utils.findRequiredViewAsType(source, R.id.et_contract_body_wechatno, "field 'etContractBodyWeChatNo'", ContainNoEmojiEditText.class);
    target.etContractBodyWeChatNoPerson = Utils.findRequiredViewAsType(source, R.id.et_contract_body_wechatno_person, "field 'etContractBodyWeChatNoPerson'", ContainNoEmojiEditText.class);
    target.etContractBodyTelPerson = Utils.findRequiredViewAsType(source, R.id.et_contract_body_tel_person, "field 'etContractBodyTelPerson'", ContainNoEmojiEditText.class);
    target.etContractBodyEmailPerson = Utils.findRequiredViewAsType(source, R.id.et_contract_body_email_person, "field 'etContractBodyEmailPerson'", ContainNoEmojiEditText.class);
    target.llPersonType = Utils.findRequiredViewAsType(source, R.id.ll_person_type, "field 'llPersonType'", LinearLayout.class);
    // The save button is bound last, but order does not matter here, because each lookup is
    // independent and everything completes before the constructor returns.
    view = Utils.findRequiredView(source, R.id.tv_save_contract_body, "field 'tvSaveContractBody' and method 'onViewClicked'");
    target.tvSaveContractBody = Utils.castView(view, R.id.tv_save_contract_body, "field 'tvSaveContractBody'", TextView.class);
    saveContractBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEditContractBodyActivity target = this.target;
    // A second unbind, or an unbind after a failed construction that left target unset, ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as spent even if a later step
    // throws.
    this.target = null;

    target.barCommon = null;
    target.tvContractBodyType = null;
    target.tvTipName = null;
    target.etContractBodyName = null;
    target.tvCheck = null;
    target.vSpCompanyName = null;
    target.tvTipLicense = null;
    target.etEditContractBodyLicensenumber = null;
    target.vSpLicense = null;
    target.tvContractAddress = null;
    target.etContractBodyAddress = null;
    target.etContractBodyLinkman = null;
    target.etContractBodyPhone = null;
    target.etContractBodyTel = null;
    target.etContractBodyEmail = null;
    target.ivBusinessLicensePhoto = null;
    target.ivBusinessLicensePhotoAdd = null;
    target.llBusinessLicense = null;
    target.llCompanyTypeCheckAfter = null;
    target.llCompanyType = null;
    target.etContractBodyPersonName = null;
    target.etEditContractBodyPersonId = null;
    target.tvContractAddressPerson = null;
    target.etContractBodyAddressPerson = null;
    target.etContractBodyLinkmanPerson = null;
    target.etContractBodyPhonePerson = null;
    target.etContractBodyWeChatNo = null;
    target.etContractBodyWeChatNoPerson = null;
    target.etContractBodyTelPerson = null;
    target.etContractBodyEmailPerson = null;
    target.llPersonType = null;
    target.tvSaveContractBody = null;

    // Removing each listener drops the anonymous listener that captured the activity, so the views
    // no longer keep the activity reachable. These fields must be non-null here, which holds only
    // when the constructor finished.
    contractBodyTypeView.setOnClickListener(null);
    contractBodyTypeView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    contractAddressView.setOnClickListener(null);
    contractAddressView = null;
    businessLicensePhotoView.setOnClickListener(null);
    businessLicensePhotoView = null;
    businessLicensePhotoAddView.setOnClickListener(null);
    businessLicensePhotoAddView = null;
    contractAddressPersonView.setOnClickListener(null);
    contractAddressPersonView = null;
    saveContractBodyView.setOnClickListener(null);
    saveContractBodyView = null;
  }
}
