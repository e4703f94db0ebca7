/*
 * Binds the views of the CompanyRealNameUpdatePicActivity layout to the activity's fields and
 * sends clicks on six of them to the activity's single onViewClicked method. The constructor looks
 * up each view by id, casts it and assigns it. For clickable views it also adds a debouncing
 * listener and keeps the view in a private field of its own. unbind later clears the activity's
 * fields and removes those listeners through the kept views, and it may succeed only once for each
 * binding.
 */
package set.realnameauth.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

import set.view.RoundAngleImageView;

public class CompanyRealNameUpdatePicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign it has already run.
   */
  private CompanyRealNameUpdatePicActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners after it has cleared those fields.
   */
  private View ivBusinessLicensePhotoView;

  private View ivOrganizationCodePhotoView;

  private View ivTaxRegistrationPhotoView;

  private View tvEndtimeView;

  private View tvRealNameNextView;

  private View tvStarttimeView;

  @UiThread
  public CompanyRealNameUpdatePicActivity_ViewBinding(CompanyRealNameUpdatePicActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity;
    // otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyRealNameUpdatePicActivity_ViewBinding(final CompanyRealNameUpdatePicActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view has the wrong
    // type; the quoted description is used in that error message.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", CommonTitleBar.class);
    target.cbAllTime = Utils.findRequiredViewAsType(source, R.id.cb_all_time, "field 'cbAllTime'", CheckBox.class);
    // Clickable views are found first and cast in a separate step, so the same untyped reference
    // can be stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onViewClicked'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    tvStarttimeView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method; the activity tells them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivIcon and the three add icons are bound as fields only and get no click listener here.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_businessLicense_photo, "field 'ivBusinessLicensePhoto' and method 'onViewClicked'");
    target.ivBusinessLicensePhoto = Utils.castView(view, R.id.iv_businessLicense_photo, "field 'ivBusinessLicensePhoto'", RoundAngleImageView.class);
    ivBusinessLicensePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBusinessLicensePhotoAdd = Utils.findRequiredViewAsType(source, R.id.iv_businessLicense_photo_add, "field 'ivBusinessLicensePhotoAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_organizationCode_photo, "field 'ivOrganizationCodePhoto' and method 'onViewClicked'");
    target.ivOrganizationCodePhoto = Utils.castView(view, R.id.iv_organizationCode_photo, "field 'ivOrganizationCodePhoto'", RoundAngleImageView.class);
    ivOrganizationCodePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrganizationCodePhotoAdd = Utils.findRequiredViewAsType(source, R.id.iv_organizationCode_photo_add, "field 'ivOrganizationCodePhotoAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_taxRegistration_photo, "field 'ivTaxRegistrationPhoto' and method 'onViewClicked'");
    target.ivTaxRegistrationPhoto = Utils.castView(view, R.id.iv_taxRegistration_photo, "field 'ivTaxRegistrationPhoto'", RoundAngleImageView.class);
    ivTaxRegistrationPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTaxRegistrationPhotoAdd = Utils.findRequiredViewAsType(source, R.id.iv_taxRegistration_photo_add, "field 'ivTaxRegistrationPhotoAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_real_name_next, "field 'tvRealNameNext' and method 'onViewClicked'");
    target.tvRealNameNext = Utils.castView(view, R.id.tv_real_name_next, "field 'tvRealNameNext'", TextView.class);
    tvRealNameNextView = view;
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
    CompanyRealNameUpdatePicActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated or nested call hits the guard above.
    this.target = null;

    // After this point the activity's view fields are null, and any code that still uses them gets
    // a NullPointerException.
    target.llTitle = null;
    target.cbAllTime = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.ivIcon = null;
    target.ivBusinessLicensePhoto = null;
    target.ivBusinessLicensePhotoAdd = null;
    target.ivOrganizationCodePhoto = null;
    target.ivOrganizationCodePhotoAdd = null;
    target.ivTaxRegistrationPhoto = null;
    target.ivTaxRegistrationPhotoAdd = null;
    target.tvRealNameNext = null;

    // Each anonymous listener holds the target activity, so removing it breaks the link from the
    // view back to the activity.
    tvStarttimeView.setOnClickListener(null);
    tvStarttimeView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    ivBusinessLicensePhotoView.setOnClickListener(null);
    ivBusinessLicensePhotoView = null;
    ivOrganizationCodePhotoView.setOnClickListener(null);
    ivOrganizationCodePhotoView = null;
    ivTaxRegistrationPhotoView.setOnClickListener(null);
    ivTaxRegistrationPhotoView = null;
    tvRealNameNextView.setOnClickListener(null);
    tvRealNameNextView = null;
  }
}
