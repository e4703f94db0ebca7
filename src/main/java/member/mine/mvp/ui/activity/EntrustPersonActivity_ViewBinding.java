/*
 * Binds the eight views of EntrustPersonActivity into its fields with ButterKnife, and releases
 * them again. The constructor looks up each view by id under a root view and casts it to the
 * field's type. unbind nulls the same fields and the stored target, so it can run only once per
 * binding object.
 */
package member.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import set.view.ContainNoEmojiEditText;

public class EntrustPersonActivity_ViewBinding implements Unbinder {
  private EntrustPersonActivity target;

  @UiThread
  public EntrustPersonActivity_ViewBinding(EntrustPersonActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrustPersonActivity_ViewBinding(EntrustPersonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and the quoted field name appears in that message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvHeadInfor = Utils.findRequiredViewAsType(source, R.id.tv_head_infor, "field 'tvHeadInfor'", TextView.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.demand_description_tv, "field 'etDes'", ContainNoEmojiEditText.class);
    target.tvCharNum = Utils.findRequiredViewAsType(source, R.id.tv_char_num, "field 'tvCharNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", ContainNoEmojiEditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", ContainNoEmojiEditText.class);
    target.etBudgetPrice = Utils.findRequiredViewAsType(source, R.id.et_budget_price, "field 'etBudgetPrice'", ContainNoEmojiEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrustPersonActivity target = this.target;
    // A second unbind fails here because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeadTitle = null;
    target.tvHeadInfor = null;
    target.etDes = null;
    target.tvCharNum = null;
    target.tvName = null;
    target.tvPhone = null;
    target.etBudgetPrice = null;
  }
}
