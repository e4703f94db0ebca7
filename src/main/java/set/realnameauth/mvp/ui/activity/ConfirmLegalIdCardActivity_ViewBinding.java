/*
 * Connects ConfirmLegalIdCardActivity to its inflated layout. The constructor looks up seventeen
 * views by resource id and stores them in the activity's fields. It attaches a debouncing click
 * listener to nine of those views, and all nine forward to the activity's single
 * onViewClicked(View), which has to tell them apart by id. The clickable views are also kept in
 * this object's own fields, so unbind can remove their listeners after it has cleared the
 * activity's fields. unbind may run only once; a second call throws.
 */
package set.realnameauth.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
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
import set.view.RoundAngleImageView;

/**
 * 实名认证确认法人身份证信息
 */
public class ConfirmLegalIdCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ConfirmLegalIdCardActivity target;

  /**
   * Each viewXxx field holds the same View as the activity's matching field, but it is owned here
   * so unbind can still reach it to clear its click listener.
   */
  private View viewTvStarttime;

  private View viewTvEndtime;

  private View viewTvToUpdatePhone;

  private View viewIvRealNamePositive;

  private View viewIvRealNameBack;

  private View viewTvDownloadMode;

  private View viewIvPowerOfAttorneyPhoto;

  private View viewIvPowerOfAttorneyPhotoAdd;

  private View viewTvRealNameNext;

  /**
   * This form binds against the window's decor view, so it has to run after the layout has been
   * set; otherwise every required lookup fails.
   */
  @UiThread
  public ConfirmLegalIdCardActivity_ViewBinding(ConfirmLegalIdCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Each findRequired call throws if the id is absent from source or
   * the view has the wrong class, so a layout change that drops or retypes a view fails here
   * rather than later as a null field.
   */
  @UiThread
  public ConfirmLegalIdCardActivity_ViewBinding(final ConfirmLegalIdCardActivity target, View source) {
    this.target = target;

    // A scratch variable reused for the nine clickable views. Each one is first found as a plain
    // View and then cast to its field type.
    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", CommonTitleBar.class);
    target.cbAllTime = Utils.findRequiredViewAsType(source, R.id.cb_all_time, "field 'cbAllTime'", CheckBox.class);
    // The description string names both the field and the method, so a failed lookup's error
    // message says which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onViewClicked'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    viewTvStarttime = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable step, so a fast double tap yields one onViewClicked call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    viewTvEndtime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are bound directly with findRequiredViewAsType. No reference
    // is kept here because there is no listener to remove later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etRealNameName = Utils.findRequiredViewAsType(source, R.id.et_real_name_name, "field 'etRealNameName'", ClearableEditText.class);
    target.etRealNameId = Utils.findRequiredViewAsType(source, R.id.et_real_name_id, "field 'etRealNameId'", ClearableEditText.class);
    target.etRealNameMobile = Utils.findRequiredViewAsType(source, R.id.et_real_name_mobile, "field 'etRealNameMobile'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_to_update_phone, "field 'tvToUpdatePhone' and method 'onViewClicked'");
    target.tvToUpdatePhone = Utils.castView(view, R.id.tv_to_update_phone, "field 'tvToUpdatePhone'", TextView.class);
    viewTvToUpdatePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_real_name_positive, "field 'ivRealNamePositive' and method 'onViewClicked'");
    target.ivRealNamePositive = Utils.castView(view, R.id.iv_real_name_positive, "field 'ivRealNamePositive'", ImageView.class);
    viewIvRealNamePositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_real_name_back, "field 'ivRealNameBack' and method 'onViewClicked'");
    target.ivRealNameBack = Utils.castView(view, R.id.iv_real_name_back, "field 'ivRealNameBack'", ImageView.class);
    viewIvRealNameBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_mode, "field 'tvDownloadMode' and method 'onViewClicked'");
    target.tvDownloadMode = Utils.castView(view, R.id.tv_download_mode, "field 'tvDownloadMode'", TextView.class);
    viewTvDownloadMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDownloadMode = Utils.findRequiredViewAsType(source, R.id.ll_download_mode, "field 'llDownloadMode'", LinearLayout.class);
    target.rlPowerOfAttorneyPhoto = Utils.findRequiredViewAsType(source, R.id.rl_power_of_attorney_photo, "field 'rlPowerOfAttorneyPhoto'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_power_of_attorney_photo, "field 'ivPowerOfAttorneyPhoto' and method 'onViewClicked'");
    // The expected class is RoundAngleImageView, so castView fails if the layout uses a plain
    // ImageView for this id.
    target.ivPowerOfAttorneyPhoto = Utils.castView(view, R.id.iv_power_of_attorney_photo, "field 'ivPowerOfAttorneyPhoto'", RoundAngleImageView.class);
    viewIvPowerOfAttorneyPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_power_of_attorney_photo_add, "field 'ivPowerOfAttorneyPhotoAdd' and method 'onViewClicked'");
    target.ivPowerOfAttorneyPhotoAdd = Utils.castView(view, R.id.iv_power_of_attorney_photo_add, "field 'ivPowerOfAttorneyPhotoAdd'", ImageView.class);
    viewIvPowerOfAttorneyPhotoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next button goes to the same onViewClicked handler as the other eight clickable views;
    // only its view id distinguishes it.
    view = Utils.findRequiredView(source, R.id.tv_real_name_next, "field 'tvRealNameNext' and method 'onViewClicked'");
    target.tvRealNameNext = Utils.castView(view, R.id.tv_real_name_next, "field 'tvRealNameNext'", TextView.class);
    viewTvRealNameNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Valid once per binding. CallSuper requires any overriding subclass to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmLegalIdCardActivity target = this.target;
    // After the first call target is null, so a second call throws IllegalStateException instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this object already reports as unbound while the
    // rest of the method runs.
    this.target = null;

    // Nulls the activity's view fields to release the view hierarchy. Any activity code that reads
    // these fields after unbind gets null.
    target.llTitle = null;
    target.cbAllTime = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tvName = null;
    target.etRealNameName = null;
    target.etRealNameId = null;
    target.etRealNameMobile = null;
    target.tvToUpdatePhone = null;
    target.ivRealNamePositive = null;
    target.ivRealNameBack = null;
    target.tvDownloadMode = null;
    target.llDownloadMode = null;
    target.rlPowerOfAttorneyPhoto = null;
    target.ivPowerOfAttorneyPhoto = null;
    target.ivPowerOfAttorneyPhotoAdd = null;
    target.tvRealNameNext = null;

    // Listeners are removed through the references held here, because the activity's fields were
    // nulled just above. Each reference is then dropped as well.
    viewTvStarttime.setOnClickListener(null);
    viewTvStarttime = null;
    viewTvEndtime.setOnClickListener(null);
    viewTvEndtime = null;
    viewTvToUpdatePhone.setOnClickListener(null);
    viewTvToUpdatePhone = null;
    viewIvRealNamePositive.setOnClickListener(null);
    viewIvRealNamePositive = null;
    viewIvRealNameBack.setOnClickListener(null);
    viewIvRealNameBack = null;
    viewTvDownloadMode.setOnClickListener(null);
    viewTvDownloadMode = null;
    viewIvPowerOfAttorneyPhoto.setOnClickListener(null);
    viewIvPowerOfAttorneyPhoto = null;
    viewIvPowerOfAttorneyPhotoAdd.setOnClickListener(null);
    viewIvPowerOfAttorneyPhotoAdd = null;
    viewTvRealNameNext.setOnClickListener(null);
    viewTvRealNameNext = null;
  }
}
