/*
 * Binds the order detail screen's views into OrderDetailActivity's fields and clears them again.
 * The constructor looks up each view by id under the given root, which defaults to the window's
 * decor view, and casts it to the declared type. unbind drops the target and nulls the same
 * fields. Construct a binding after the layout is set, and call unbind only once, because a second
 * call throws.
 */
package member.mine.mvp.ui.activity;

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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.braderex.common.ui.widget.CommonTitleBar;

import set.view.NoScrollListView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the window's root, so every view in the content layout can be found there,
    // provided the layout is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field given in the quoted
    // text, if the id is missing or the view is not of the given class.
    target.tvFirstChar = Utils.findRequiredViewAsType(source, R.id.tv_first_char, "field 'tvFirstChar'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvOrderCreattime = Utils.findRequiredViewAsType(source, R.id.tv_order_creattime, "field 'tvOrderCreattime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // mListView and lvContract use the custom NoScrollListView type, so the layout must declare
    // that type for these ids.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", NoScrollListView.class);
    // The coupon and price rows pair text views with their containing rows. llShopPrice and
    // llOrderNum are RelativeLayouts despite the prefix, so the class passed follows the layout,
    // not the field name.
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvMemberCoupon = Utils.findRequiredViewAsType(source, R.id.tv_member_coupon, "field 'tvMemberCoupon'", TextView.class);
    target.tvActionCoupon = Utils.findRequiredViewAsType(source, R.id.tv_action_coupon, "field 'tvActionCoupon'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.llShopPrice = Utils.findRequiredViewAsType(source, R.id.ll_shop_price, "field 'llShopPrice'", RelativeLayout.class);
    target.tvTruePriceName = Utils.findRequiredViewAsType(source, R.id.tv_true_price_name, "field 'tvTruePriceName'", TextView.class);
    target.tvTruePrice = Utils.findRequiredViewAsType(source, R.id.tv_true_price, "field 'tvTruePrice'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.lvContract = Utils.findRequiredViewAsType(source, R.id.lv_contract, "field 'lvContract'", NoScrollListView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderId'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_complete_time, "field 'tvPayCompleteTime'", TextView.class);
    target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'llOrderNum'", RelativeLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    // The class argument must match the BGARefreshLayout that the layout declares under this id,
    // or binding fails.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", BGARefreshLayout.class);
    target.tvLookBody = Utils.findRequiredViewAsType(source, R.id.tv_look_body, "field 'tvLookBody'", TextView.class);
    target.llLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'llLook'", LinearLayout.class);
    target.barCommon = Utils.findRequiredViewAsType(source, R.id.bar_common, "field 'barCommon'", CommonTitleBar.class);
    // The contract info block: its text fields and, at the end, the LinearLayout that contains
    // them.
    target.textOrderBusinessQuery = Utils.findRequiredViewAsType(source, R.id.text_order_businessQuery, "field 'textOrderBusinessQuery'", TextView.class);
    target.textOrderContractName = Utils.findRequiredViewAsType(source, R.id.text_order_contractName, "field 'textOrderContractName'", TextView.class);
    target.textOrderContractPhone = Utils.findRequiredViewAsType(source, R.id.text_order_contractPhone, "field 'textOrderContractPhone'", TextView.class);
    target.textOrderContractEmail = Utils.findRequiredViewAsType(source, R.id.text_order_contractEmail, "field 'textOrderContractEmail'", TextView.class);
    target.textOrderContractWeChat = Utils.findRequiredViewAsType(source, R.id.text_order_contractWeChat, "field 'textOrderContractWeChat'", TextView.class);
    target.textOrderContractModify = Utils.findRequiredViewAsType(source, R.id.text_order_contractModify, "field 'textOrderContractModify'", TextView.class);
    target.llOrderContractInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_contractInfo, "field 'llOrderContractInfo'", LinearLayout.class);
    target.tvLookRefund = Utils.findRequiredViewAsType(source, R.id.tv_look_refund, "field 'tvLookRefund'", TextView.class);
    target.tvLookInvoice = Utils.findRequiredViewAsType(source, R.id.tv_look_invoice, "field 'tvLookInvoice'", TextView.class);
    // Three row-and-text pairs follow, for prepay, cash gift and bounty; each RelativeLayout row
    // is bound next to the TextView inside it.
    target.rl_prepay = Utils.findRequiredViewAsType(source, R.id.rl_prepay, "field 'rl_prepay'", RelativeLayout.class);
    target.tv_prepay = Utils.findRequiredViewAsType(source, R.id.tv_prepay, "field 'tv_prepay'", TextView.class);
    target.rl_cashGift = Utils.findRequiredViewAsType(source, R.id.rl_cashGift, "field 'rl_cashGift'", RelativeLayout.class);
    target.tv_cashGift = Utils.findRequiredViewAsType(source, R.id.tv_cashGift, "field 'tv_cashGift'", TextView.class);
    target.rl_bounty = Utils.findRequiredViewAsType(source, R.id.rl_bounty, "field 'rl_bounty'", RelativeLayout.class);
    target.tv_bounty = Utils.findRequiredViewAsType(source, R.id.tv_bounty, "field 'tv_bounty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same forty fields bound in the constructor, so the activity no longer holds its
    // views through them.
    target.tvFirstChar = null;
    target.tvSource = null;
    target.ivMore = null;
    target.tvOrderCreattime = null;
    target.tvStatus = null;
    target.mListView = null;
    target.tvCoupon = null;
    target.tvMemberCoupon = null;
    target.tvActionCoupon = null;
    target.tvShopPrice = null;
    target.llShopPrice = null;
    target.tvTruePriceName = null;
    target.tvTruePrice = null;
    target.llCoupon = null;
    target.lvContract = null;
    target.tvOrderId = null;
    target.tvCreateTime = null;
    target.tvPayType = null;
    target.tvPayCompleteTime = null;
    target.llOrderNum = null;
    target.llGoods = null;
    target.refreshView = null;
    target.tvLookBody = null;
    target.llLook = null;
    target.barCommon = null;
    target.textOrderBusinessQuery = null;
    target.textOrderContractName = null;
    target.textOrderContractPhone = null;
    target.textOrderContractEmail = null;
    target.textOrderContractWeChat = null;
    target.textOrderContractModify = null;
    target.llOrderContractInfo = null;
    target.tvLookRefund = null;
    target.tvLookInvoice = null;
    target.rl_prepay = null;
    target.tv_prepay = null;
    target.rl_cashGift = null;
    target.tv_cashGift = null;
    target.rl_bounty = null;
    target.tv_bounty = null;
  }
}
