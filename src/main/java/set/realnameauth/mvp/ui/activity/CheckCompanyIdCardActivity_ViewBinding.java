/*
 * Binds the activity's ten view fields to views found by id under a root view, and sets them back
 * to null in unbind. The one-argument constructor uses the window's decor view as that root, so
 * the content view must already be set. Each lookup is required: a missing id or a different
 * widget class throws at bind time, with a message naming the field.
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
import butterknife.internal.Utils;

public class CheckCompanyIdCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the binding as already cleared.
   */
  private CheckCompanyIdCardActivity target;

  @UiThread
  public CheckCompanyIdCardActivity_ViewBinding(CheckCompanyIdCardActivity target) {
    // Searching from the decor view covers the whole window hierarchy, including the layout from
    // getContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCompanyIdCardActivity_ViewBinding(CheckCompanyIdCardActivity target, View source) {
    this.target = target;

    // The string argument only feeds the error message, so a failed lookup reports which field it
    // was for.
    target.tvCardDate = Utils.findRequiredViewAsType(source, R.id.tv_card_date, "field 'tvCardDate'", TextView.class);
    target.llCardDate = Utils.findRequiredViewAsType(source, R.id.ll_card_date, "field 'llCardDate'", LinearLayout.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.ivIdPositive = Utils.findRequiredViewAsType(source, R.id.iv_id_positive, "field 'ivIdPositive'", ImageView.class);
    target.tvInsitutionIdPic = Utils.findRequiredViewAsType(source, R.id.tv_insitution_id_pic, "field 'tvInsitutionIdPic'", TextView.class);
    target.ivInsitutionIdPicPositive = Utils.findRequiredViewAsType(source, R.id.iv_insitution_id_pic_positive, "field 'ivInsitutionIdPicPositive'", ImageView.class);
    target.rlInsitutionIdPic = Utils.findRequiredViewAsType(source, R.id.rl_insitution_id_pic, "field 'rlInsitutionIdPic'", RelativeLayout.class);
    target.tvAdministrationIdPic = Utils.findRequiredViewAsType(source, R.id.tv_administration_id_pic, "field 'tvAdministrationIdPic'", TextView.class);
    target.ivAdministrationIdPicPositive = Utils.findRequiredViewAsType(source, R.id.iv_administration_id_pic_positive, "field 'ivAdministrationIdPicPositive'", ImageView.class);
    target.rlAdministrationIdPic = Utils.findRequiredViewAsType(source, R.id.rl_administration_id_pic, "field 'rlAdministrationIdPic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCompanyIdCardActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, which exposes double-unbind bugs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as released even while the
    // field resets run.
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any later use of these
    // fields in the activity then sees null.
    target.tvCardDate = null;
    target.llCardDate = null;
    target.tvPic = null;
    target.ivIdPositive = null;
    target.tvInsitutionIdPic = null;
    target.ivInsitutionIdPicPositive = null;
    target.rlInsitutionIdPic = null;
    target.tvAdministrationIdPic = null;
    target.ivAdministrationIdPicPositive = null;
    target.rlAdministrationIdPic = null;
  }
}
