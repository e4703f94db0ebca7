/*
 * Looks up the four views in which PersonCheckIdCardActivity shows the ID card record and writes
 * them into the activity's fields. None of them has a click handler, so unbind only needs to null
 * those fields. unbind is valid once; a second call throws.
 */
package set.realnameauth.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * 实名认证查看身份证信息
 */
public class PersonCheckIdCardActivity_ViewBinding implements Unbinder {
  private PersonCheckIdCardActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this runs.
   */
  @UiThread
  public PersonCheckIdCardActivity_ViewBinding(PersonCheckIdCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view is not of the stated class.
   */
  @UiThread
  public PersonCheckIdCardActivity_ViewBinding(PersonCheckIdCardActivity target, View source) {
    this.target = target;

    target.tvCardDate = Utils.findRequiredViewAsType(source, R.id.tv_card_date, "field 'tvCardDate'", TextView.class);
    target.llCardDate = Utils.findRequiredViewAsType(source, R.id.ll_card_date, "field 'llCardDate'", LinearLayout.class);
    target.ivIdPositive = Utils.findRequiredViewAsType(source, R.id.iv_id_positive, "field 'ivIdPositive'", ImageView.class);
    target.ivIdBack = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'ivIdBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCheckIdCardActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardDate = null;
    target.llCardDate = null;
    target.ivIdPositive = null;
    target.ivIdBack = null;
  }
}
