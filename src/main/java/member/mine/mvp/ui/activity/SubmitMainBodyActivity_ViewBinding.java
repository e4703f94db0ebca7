/*
 * Binds the activity's view fields and later releases them. The one-argument constructor uses the
 * window's decor view as the root. The two-argument constructor looks up each id under that root,
 * checks its type and assigns it to the matching activity field. unbind clears the stored target
 * and then nulls every field, so the binding can be released only once.
 */
package member.mine.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubmitMainBodyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which also marks the binding as already
   * released.
   */
  private SubmitMainBodyActivity target;

  @UiThread
  public SubmitMainBodyActivity_ViewBinding(SubmitMainBodyActivity target) {
    // Using the decor view lets the lookups search the whole window of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitMainBodyActivity_ViewBinding(SubmitMainBodyActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, and the quoted text
    // names the field in that error. These ids have to match the activity's @BindView fields and
    // its layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHeadInfor = Utils.findRequiredViewAsType(source, R.id.tv_head_infor, "field 'tvHeadInfor'", TextView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
    target.tvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tvContractName'", TextView.class);
    target.tvContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tvContractType'", TextView.class);
    target.tvContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_contract_phone, "field 'tvContractPhone'", TextView.class);
    target.tvContractCompany = Utils.findRequiredViewAsType(source, R.id.tv_contract_company, "field 'tvContractCompany'", TextView.class);
    target.tvContractEmail = Utils.findRequiredViewAsType(source, R.id.tv_contract_email, "field 'tvContractEmail'", TextView.class);
    // llBodyInfo and llAddressInfo are bound as LinearLayout because the activity uses them as
    // clickable rows.
    target.llBodyInfo = Utils.findRequiredViewAsType(source, R.id.ll_parent_body_info, "field 'llBodyInfo'", LinearLayout.class);
    target.tvReceiveUsername = Utils.findRequiredViewAsType(source, R.id.tv_receive_username, "field 'tvReceiveUsername'", TextView.class);
    target.tvReceiveUsermoblie = Utils.findRequiredViewAsType(source, R.id.tv_receive_usermoblie, "field 'tvReceiveUsermoblie'", TextView.class);
    target.tvReceiveUseraddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_useraddress, "field 'tvReceiveUseraddress'", TextView.class);
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_parent_address_infor, "field 'llAddressInfo'", LinearLayout.class);
    target.tvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tvServiceNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivProductIcon = Utils.findRequiredViewAsType(source, R.id.iv_product_icon, "field 'ivProductIcon'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // llTag and llGiveaway receive chips at run time, and like every other view here they must be
    // present in the layout.
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.llGiveaway = Utils.findRequiredViewAsType(source, R.id.ll_giveaway, "field 'llGiveaway'", LinearLayout.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvOriginalCost = Utils.findRequiredViewAsType(source, R.id.tv_original_cost, "field 'tvOriginalCost'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvMainBody = Utils.findRequiredViewAsType(source, R.id.tv_main_body, "field 'tvMainBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitMainBodyActivity target = this.target;
    // Clearing the target before the fields makes a second unbind throw instead of quietly running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's view references, so any use of them after
    // unbind sees null.
    target.ivBack = null;
    target.tvHeadInfor = null;
    target.tvHeadTitle = null;
    target.tvContractName = null;
    target.tvContractType = null;
    target.tvContractPhone = null;
    target.tvContractCompany = null;
    target.tvContractEmail = null;
    target.llBodyInfo = null;
    target.tvReceiveUsername = null;
    target.tvReceiveUsermoblie = null;
    target.tvReceiveUseraddress = null;
    target.llAddressInfo = null;
    target.tvServiceNum = null;
    target.tvStatus = null;
    target.ivProductIcon = null;
    target.tvProductName = null;
    target.llTag = null;
    target.llGiveaway = null;
    target.tvProductPrice = null;
    target.tvOriginalCost = null;
    target.tvOrderNum = null;
    target.tvOrderid = null;
    target.tvOrderMoney = null;
    target.tvMainBody = null;
  }
}
