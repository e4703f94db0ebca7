/*
 * Binds every @BindView field of TwoLevelClassificationActivity by looking up its id under the
 * given source view. It attaches click listeners to the three row layouts and the confirm button,
 * and each listener forwards to the activity's single onClick(View). unbind undoes this, so it
 * must follow the constructor and may run only once.
 */
package com.braderex.app.mine.act;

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

public class TwoLevelClassificationActivity_ViewBinding<T extends TwoLevelClassificationActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners even after the
   * activity's fields are nulled.
   */
  private View typ2RlView;

  private View typ2Rl2View;

  private View typ2Rl3View;

  private View type2ConfirmBtnView;

  @UiThread
  public TwoLevelClassificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that includes the description string if the id is
    // missing or the view has the wrong type, so a layout change surfaces at bind time.
    target.rlType2BigText = Utils.findRequiredViewAsType(source, R.id.rl_type2_big_text, "field 'rlType2BigText'", TextView.class);
    target.rlType2Type = Utils.findRequiredViewAsType(source, R.id.rl_type2_type, "field 'rlType2Type'", TextView.class);
    target.rlTvType2Type3 = Utils.findRequiredViewAsType(source, R.id.rl_tv_type2_type3, "field 'rlTvType2Type3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.typ2_rl, "field 'typ2Rl' and method 'onClick'");
    target.typ2Rl = Utils.castView(view, R.id.typ2_rl, "field 'typ2Rl'", RelativeLayout.class);
    typ2RlView = view;
    // A DebouncingOnClickListener suppresses clicks that arrive in quick succession before passing
    // the view on, so the activity switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl2Type2BigText = Utils.findRequiredViewAsType(source, R.id.rl2_type2_big_text, "field 'rl2Type2BigText'", TextView.class);
    target.rl2Type2Type = Utils.findRequiredViewAsType(source, R.id.rl2_type2_type, "field 'rl2Type2Type'", TextView.class);
    target.rl2TvType2Type3 = Utils.findRequiredViewAsType(source, R.id.rl2_tv_type2_type3, "field 'rl2TvType2Type3'", TextView.class);
    target.rl2EtType2Type3 = Utils.findRequiredViewAsType(source, R.id.rl2_et_type2_type3, "field 'rl2EtType2Type3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.typ2_rl2, "field 'typ2Rl2' and method 'onClick'");
    target.typ2Rl2 = Utils.castView(view, R.id.typ2_rl2, "field 'typ2Rl2'", RelativeLayout.class);
    typ2Rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl3Type2BigText = Utils.findRequiredViewAsType(source, R.id.rl3_type2_big_text, "field 'rl3Type2BigText'", TextView.class);
    target.rl3Type2Type = Utils.findRequiredViewAsType(source, R.id.rl3_type2_type, "field 'rl3Type2Type'", TextView.class);
    target.rl3TvType2Type3 = Utils.findRequiredViewAsType(source, R.id.rl3_tv_type2_type3, "field 'rl3TvType2Type3'", TextView.class);
    // The layout id typ2_r3 is bound to the field named typ2Rl3; the activity's switch uses the
    // same typ2_r3 id.
    view = Utils.findRequiredView(source, R.id.typ2_r3, "field 'typ2Rl3' and method 'onClick'");
    target.typ2Rl3 = Utils.castView(view, R.id.typ2_r3, "field 'typ2Rl3'", RelativeLayout.class);
    typ2Rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2_confirm_btn, "field 'type2ConfirmBtn' and method 'onClick'");
    target.type2ConfirmBtn = Utils.castView(view, R.id.type2_confirm_btn, "field 'type2ConfirmBtn'", TextView.class);
    type2ConfirmBtnView = view;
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
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlType2BigText = null;
    target.rlType2Type = null;
    target.rlTvType2Type3 = null;
    target.typ2Rl = null;
    target.rl2Type2BigText = null;
    target.rl2Type2Type = null;
    target.rl2TvType2Type3 = null;
    target.rl2EtType2Type3 = null;
    target.typ2Rl2 = null;
    target.rl3Type2BigText = null;
    target.rl3Type2Type = null;
    target.rl3TvType2Type3 = null;
    target.typ2Rl3 = null;
    target.type2ConfirmBtn = null;

    // Removing the listeners stops them from holding the activity through their captured target
    // once the bindings are dropped.
    typ2RlView.setOnClickListener(null);
    typ2RlView = null;
    typ2Rl2View.setOnClickListener(null);
    typ2Rl2View = null;
    typ2Rl3View.setOnClickListener(null);
    typ2Rl3View = null;
    type2ConfirmBtnView.setOnClickListener(null);
    type2ConfirmBtnView = null;

    // Clearing target last is what makes a later unbind call fail the check at the top.
    this.target = null;
  }
}
