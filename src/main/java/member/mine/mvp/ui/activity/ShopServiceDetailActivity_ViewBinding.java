/*
 * Binds the activity's view fields to views in its layout and clears them again. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks up each id in
 * source with Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong
 * type. unbind nulls every field and the stored target, so a second call throws
 * IllegalStateException.
 */
package member.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.common.ui.widget.CommonTitleBar;

public class ShopServiceDetailActivity_ViewBinding implements Unbinder {
  private ShopServiceDetailActivity target;

  @UiThread
  public ShopServiceDetailActivity_ViewBinding(ShopServiceDetailActivity target) {
    // Views are found only once the activity's content view has been set, since the lookup
    // searches the decor view that holds it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopServiceDetailActivity_ViewBinding(ShopServiceDetailActivity target, View source) {
    this.target = target;

    // The quoted field description is used in the exception message when this id is missing or of
    // another type.
    target.orderDetailOrderNumber = Utils.findRequiredViewAsType(source, R.id.order_detail_order_number, "field 'orderDetailOrderNumber'", TextView.class);
    target.orderDetailIspayment = Utils.findRequiredViewAsType(source, R.id.order_detail_ispayment, "field 'orderDetailIspayment'", TextView.class);
    target.fg = Utils.findRequiredViewAsType(source, R.id.fg, "field 'fg'", FrameLayout.class);
    target.tvLookService = Utils.findRequiredViewAsType(source, R.id.tv_look_service, "field 'tvLookService'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvSubmitService = Utils.findRequiredViewAsType(source, R.id.tv_submit_service, "field 'tvSubmitService'", TextView.class);
    target.tvSureRefund = Utils.findRequiredViewAsType(source, R.id.tv_sure_refund, "field 'tvSureRefund'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopServiceDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once it no longer uses
    // them.
    target.orderDetailOrderNumber = null;
    target.orderDetailIspayment = null;
    target.fg = null;
    target.tvLookService = null;
    target.tvApply = null;
    target.tvSubmitService = null;
    target.tvSureRefund = null;
    target.tvEvaluate = null;
    target.tvReply = null;
    target.llLook = null;
    target.barCommon = null;
  }
}
