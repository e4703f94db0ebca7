/*
 * Binds the legal ID card activity's fifteen view fields by id under a root view and routes clicks
 * on the two status texts to onViewClicked. unbind undoes both steps. Each lookup is required, so
 * a missing id or a different widget class throws at bind time with a message naming the field
 * and, for the clickable ones, the method. Clicks go through DebouncingOnClickListener, which
 * suppresses rapid repeat clicks before they reach the activity.
 */
package set.realnameauth.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

import set.view.ClearableEditText;

public class CheckCompanyLegalIdCardActivity_ViewBinding implements Unbinder {
  private CheckCompanyLegalIdCardActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields have been set to null.
   */
  private View viewContactNameStatus;

  private View viewContactPhoneStatus;

  @UiThread
  public CheckCompanyLegalIdCardActivity_ViewBinding(CheckCompanyLegalIdCardActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCompanyLegalIdCardActivity_ViewBinding(final CheckCompanyLegalIdCardActivity target,
      View source) {
    this.target = target;

    // Reused for both clickable views: find the raw view, cast it into the field, remember it,
    // then attach the listener.
    View view;
    target.ctbRealName = Utils.findRequiredViewAsType(source, R.id.ctb_real_name, "field 'ctbRealName'", CommonTitleBar.class);
    target.llIdcardDate = Utils.findRequiredViewAsType(source, R.id.ll_idcard_date, "field 'llIdcardDate'", LinearLayout.class);
    target.tvIdcardDate = Utils.findRequiredViewAsType(source, R.id.tv_idcard_date, "field 'tvIdcardDate'", TextView.class);
    target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tvNameType'", TextView.class);
    target.etCompanyContactName = Utils.findRequiredViewAsType(source, R.id.et_company_contact_name, "field 'etCompanyContactName'", ClearableEditText.class);
    // The find and the cast are split so the same View object serves both the field and the
    // listener. The message names the field and the method, since both need this id.
    view = Utils.findRequiredView(source, R.id.tv_company_contact_name_status, "field 'tvCompanyContactNameStatus' and method 'onViewClicked'");
    target.tvCompanyContactNameStatus = Utils.castView(view, R.id.tv_company_contact_name_status, "field 'tvCompanyContactNameStatus'", TextView.class);
    viewContactNameStatus = view;
    // The anonymous listener holds the final target, so the activity stays reachable through the
    // view until unbind removes this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvCompanyContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_contact_phone, "field 'tvCompanyContactPhone'", TextView.class);
    // The phone status text follows the same find, cast, remember and listen steps, and reaches
    // the same handler.
    view = Utils.findRequiredView(source, R.id.tv_company_contact_phone_status, "field 'tvCompanyContactPhoneStatus' and method 'onViewClicked'");
    target.tvCompanyContactPhoneStatus = Utils.castView(view, R.id.tv_company_contact_phone_status, "field 'tvCompanyContactPhoneStatus'", TextView.class);
    viewContactPhoneStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.ivIdPositive = Utils.findRequiredViewAsType(source, R.id.iv_id_positive, "field 'ivIdPositive'", ImageView.class);
    target.ivIdBack = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'ivIdBack'", ImageView.class);
    target.tvPowerOfAttorneyPhoto = Utils.findRequiredViewAsType(source, R.id.tv_power_of_attorney_photo, "field 'tvPowerOfAttorneyPhoto'", TextView.class);
    target.ivPowerOfAttorneyPhoto = Utils.findRequiredViewAsType(source, R.id.iv_power_of_attorney_photo, "field 'ivPowerOfAttorneyPhoto'", ImageView.class);
    target.rlPowerOfAttorneyPhoto = Utils.findRequiredViewAsType(source, R.id.rl_power_of_attorney_photo, "field 'rlPowerOfAttorneyPhoto'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCompanyLegalIdCardActivity target = this.target;
    // A second unbind throws rather than silently succeeding, so double unbinding shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding counts as released before the field resets run.
    this.target = null;

    target.ctbRealName = null;
    target.llIdcardDate = null;
    target.tvIdcardDate = null;
    target.tvNameType = null;
    target.etCompanyContactName = null;
    target.tvCompanyContactNameStatus = null;
    target.tvIdNumber = null;
    target.tvCompanyContactPhone = null;
    target.tvCompanyContactPhoneStatus = null;
    target.tvPic = null;
    target.ivIdPositive = null;
    target.ivIdBack = null;
    target.tvPowerOfAttorneyPhoto = null;
    target.ivPowerOfAttorneyPhoto = null;
    target.rlPowerOfAttorneyPhoto = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // at this point. Dropping them also breaks the listener's reference to the activity.
    viewContactNameStatus.setOnClickListener(null);
    viewContactNameStatus = null;
    viewContactPhoneStatus.setOnClickListener(null);
    viewContactPhoneStatus = null;
  }
}
