/*
 * Renders one list row for each sub-order. Each row gets a header, one goods view per item that is
 * not a package item, and a group of buttons picked by the status text. getView fills a recycled
 * row through its ViewHold, then binds click listeners that call the mine module service. Each
 * call goes through an Rx chain with result unwrapping and a loading dialog, and on success it
 * updates subOrders in place and redraws. The fields subOrderId, payAmount, mainOrderNo and
 * orderId hold values from the last click. requestInvoiceInfo, requestRefund and onContractResult
 * read them later, so onContractResult depends on a startNewContract call having set mainOrderNo
 * first. Pending-payment rows run one-second countdowns kept in countDownTimers until
 * cancelCountDowns stops them.
 */
package member.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.bumptech.glide.Glide;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.content.router.ContentModuleManager;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.common.module.mine.bean.BaseInvoiceInfo;
import com.braderex.app.lib.common.module.mine.bean.NewOrderListBean;
import com.braderex.app.lib.common.module.mine.bean.OrderOtherDiscDTO;
import com.braderex.app.lib.common.module.mine.bean.WalletStatusBean;
import com.braderex.app.lib.common.module.mine.provider.MineProviderManager;
import com.braderex.app.lib.common.module.mine.router.MineModuleManager;
import com.braderex.app.lib.common.module.pay.router.PayModuleManager;
import com.braderex.app.lib.pub.arouter.RouterManager;
import com.braderex.app.lib.pub.http.HJHttpManager;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.util.BigDecimalUtils;
import com.braderex.common.basic.util.DebugUtils;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.EmptyUtils;
import com.braderex.common.ui.dialog.CustomPopupWindow;
import com.yy.httpproxy.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import member.mine.mvp.ui.activity.OrderListActivity;
import member.mine.mvp.ui.fragment.AllOrdersFragment;
import member.utils.CommonUtil;
import member.utils.DensityUtil;
import member.view.AutoNextLineLinearlayout;

/**
 * Desc：全部订单列表的ListView适配器
 */
public class AllOrderAdapter extends BaseAdapter {
    /**
     * The constructor casts this same object to OrderListActivity, so any other kind of Context
     * fails with a ClassCastException when the adapter is built.
     */
    private Context context;
    /**
     * 存放子订单的列表
     */
    private ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean> subOrders;
    /**
     * 总订单
     */
    private NewOrderListBean orderListBean;
    /**
     * 子订单id
     */
    private String subOrderId;
    /**
     * 订单支付的金额
     */
    private String payAmount;

    /**
     * Written only by the startNewContract helpers and read by onContractResult when it saves the
     * contract, so it always names the order whose contract flow ran last.
     */
    private String mainOrderNo;
    /**
     * The same object as context, kept typed so that network chains can bind to its lifecycle and
     * popups can use it as their host.
     */
    private final OrderListActivity activity;
    /**
     * Overwritten on each getView call with the sync status of the row just bound. The listeners
     * read the status from subOrders at click time instead.
     */
    private int syncStatus;
    /**
     * Overwritten on each getView call with the invoice flag of the row just bound, so it only
     * reflects the most recently drawn row.
     */
    private int isApplyInvoice;
    /**
     * Contract screens are started through this fragment with a request code, so the result goes
     * to the fragment rather than to the activity.
     */
    private AllOrdersFragment fragment;
    /**
     * 待支付订单的倒计时，以剩余时间控件为键
     */
    private Map<View, CountDownUtil> countDownTimers = new HashMap<>();
    /**
     * Format templates whose %s is replaced by the sub-order number in the business-query
     * listener. Debug builds pick this one when HJHttpManager.production is true.
     */
    public static final String CONTRACT_URL_MARKTING_TEST = "https://contract-test.example/contract-wap/index?searchKey=%s&from=app";
    /**
     * Used by debug builds when HJHttpManager.production is false.
     */
    public static final String CONTRACT_URL_TEST = "https://contract-staging.example/contract-wap/index?searchKey=%s&from=app";
    /**
     * Used by every non-debug build.
     */
    public static final String CONTRACT_URL = "https://contract.example/contract-wap/index?searchKey=%s&from=app";
    /**
     * Set by the contract listener before the contract popup may appear, so that onContractResult
     * can still open the agreement after the contract activity returns.
     */
    private String orderId; //订单id

    /**
     * Adapter 构造函数
     *
     * @param context 上下文对象
     * @param subOrders 子订单内容列表
     * @param orderListBean 总订单
     * @param orderListFragment fragment对象
     */
    public AllOrderAdapter(Context context, ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean> subOrders,
                           NewOrderListBean orderListBean, AllOrdersFragment orderListFragment) {
        // The list is held by reference, not copied. deleteOrder removes entries from it and the
        // cancel flow changes their status, and getCount reflects both changes.
        this.context = context;
        this.subOrders = subOrders;
        this.orderListBean = orderListBean;

        // Throws ClassCastException unless the context is an OrderListActivity.
        activity = (OrderListActivity) this.context;
        this.fragment = orderListFragment;
    }

    @Override
    public int getCount() {
        // The row count follows subOrders directly, so a removal in deleteOrder followed by
        // notifyDataSetChanged shrinks the list at once.
        return subOrders.size();
    }

    @Override
    public Object getItem(int position) {
        // getView reads rows straight from subOrders by position and never goes through getItem or
        // getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 每当有数据需要加载的时候，就会自动执行这边的方法（将数据展示在View控件上）
     * 复用convertView子View
     *
     * @param position 索引
     * @param convertView 上次向上返回的对象
     * @param parent 容器
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Row views are inflated once and then recycled. The holder caches their child lookups, so
        // every bind must reset every view it may have changed for an earlier row.
        ViewHold holder;
        if (convertView == null) {
            //convertView is null
            View inflate = View.inflate(context, R.layout.adapter_module_mine_buyer_orderlist, null);
            holder = new ViewHold();

            // All lookups run only for a newly inflated row. The holder is stored as the tag and
            // read back on reuse.
            holder.selectShape = inflate.findViewById(R.id.select_shape);
            holder.sourceType = inflate.findViewById(R.id.source_type);
            holder.orderTypeView = inflate.findViewById(R.id.orderlist_type);
            holder.shopNameView = inflate.findViewById(R.id.orderlist_shop);
            holder.priceView = inflate.findViewById(R.id.orderlist_price);
            holder.invoiceApplyView = inflate.findViewById(R.id.fapiao_shengqing);

            holder.lookContractView = inflate.findViewById(R.id.look_contract);
            holder.refundApplyView = inflate.findViewById(R.id.shengqing_tuiqian);
            holder.noPayTimeView = inflate.findViewById(R.id.nopay_time);
            holder.payMoneyView = inflate.findViewById(R.id.pay_money);
            holder.rePayView = inflate.findViewById(R.id.chongqing_pay);
            holder.deleteOrderView = inflate.findViewById(R.id.delete_order);
            holder.shopListLayout = inflate.findViewById(R.id.orderlist_shop_list);
            holder.typeLayout = inflate.findViewById(R.id.orderlis_type);
            holder.typeIngLayout = inflate.findViewById(R.id.orderlist_type_ing);
            holder.typeNoPayLayout = inflate.findViewById(R.id.orderlist_type_nopay);
            holder.typeCancelLayout = inflate.findViewById(R.id.orderlist_type_cancle);
            holder.noPayDeleteView = inflate.findViewById(R.id.nopay_delete);
            holder.itemLineView = inflate.findViewById(R.id.orderlist_item_line);
            holder.moreIconView = inflate.findViewById(R.id.iv_more);

            holder.businessQueryView = inflate.findViewById(R.id.text_business_query);
            convertView = inflate;
            convertView.setTag(holder);
        } else {
            //convertView is not  null
            holder = (ViewHold) convertView.getTag();
        }
        // Captured as final so the click listeners created below can read this sub-order.
        final NewOrderListBean.OrderListBean.SubOrderDTOSBean subOrderDTOSBean = subOrders.get(position);

        //根据商品的tradeType设置标记
        boolean flag = false;//含tradeType为18的商品
        // The loop breaks at the first item typed 18. An item typed 19 sets flag2 and the scan
        // goes on, so for trade types [19, 18] both flags become true.
        boolean flag2 = false;//含tradeType为19的商品，不能申请退款
        // Iterated without a null check, unlike the goods-list guard further down.
        List<NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean> goodInsts = subOrderDTOSBean.getGoodInsts();
        for (NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean goodInstsBean : goodInsts) {
            if (goodInstsBean.getTradeType() == 18) {
                flag = true;
                break;
            }
            if (goodInstsBean.getTradeType() == 19) {
                flag2 = true;
            }
        }

        // Reset to defaults because the row may be recycled. The goods loop and the status
        // branches below then switch on only what this sub-order needs.
        holder.lookContractView.setVisibility(View.GONE);
        holder.invoiceApplyView.setVisibility(View.GONE);
        holder.typeIngLayout.setVisibility(View.VISIBLE);
        holder.typeLayout.setVisibility(View.VISIBLE);

        //状态为1或5时不显示店铺名和更多
        if (subOrderDTOSBean.getStatus() == 1 || subOrderDTOSBean.getStatus() == 5) {

            // For statuses 1 and 5 the shop name is cleared and the more icon is hidden.
            // Cancelling sets status 5, so a cancelled row loses its shop name on the next redraw.
            holder.moreIconView.setVisibility(View.GONE);
            holder.sourceType.setText("");
        } else {
            holder.sourceType.setText(subOrderDTOSBean.getShopName());
            holder.moreIconView.setVisibility(View.VISIBLE);
        }

        // CommonUtil turns the numeric status into display text. The same text is computed again
        // below and used to pick the button group.
        holder.orderTypeView.setText(CommonUtil.getOrderStatusText(subOrderDTOSBean.getStatus(),context));

        //子订单里商品的总数
        int goodCoutn = 0;
        // Sums the counts of items that are not package items. For example, counts 2 and 1 plus a
        // package item of 5 give 3, so the header reads "共3件商品 合计：".
        for (int i = 0; i < subOrderDTOSBean.getGoodInsts().size(); i++) {

            NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean goodInstsBean2 = subOrderDTOSBean.getGoodInsts().get(i);

            if (goodInstsBean2.getIstaocan()) {
                continue;
            }
            goodCoutn += goodInstsBean2.getCount();
        }
        // The total uses the sub-order pay amount as its text, prefixed with the yuan sign, and it
        // is not reformatted.
        holder.shopNameView.setText("共" + goodCoutn + "件商品" + " 合计：");
        //某个订单的花费的总价
        holder.priceView.setText("¥" + subOrderDTOSBean.getPayAmount());

        // When shopType is null, selectShape keeps whatever visibility the recycled row had.
        // Otherwise it is hidden when isDoubleAdvance is not paid, when shopType is "1", or when
        // orderType is 2.
        if (subOrderDTOSBean.getShopType() != null) {
            if (!CommonUtil.isPaid(subOrderDTOSBean.getIsDoubleAdvance()) || subOrderDTOSBean.getShopType().equals("1") || subOrderDTOSBean.getOrderType() == 2) {

                holder.selectShape.setVisibility(View.GONE);
            } else {

                holder.selectShape.setVisibility(View.VISIBLE);
            }
        }
        // Status text reused by the goods loop (the rebuy check) and by the status branches. The
        // comparisons are against exact Chinese labels, so a label change in CommonUtil changes
        // which buttons appear.
        final String status = CommonUtil.getOrderStatusText(subOrderDTOSBean.getStatus(),context);

        /**
         * 首个商品类型为4、6、7、9、10 并且状态为3或4，才展示业务查询
         */
        if (subOrderDTOSBean.getStatus() == 3 || subOrderDTOSBean.getStatus() == 4) {
            // Only the first goods item is checked, which requires goodInsts to be non-empty for
            // statuses 3 and 4. A first item of trade type 6 shows the query link, while type 5
            // hides it.
            if (subOrderDTOSBean.getGoodInsts().get(0).getTradeType() == 4 || subOrderDTOSBean.getGoodInsts().get(0).getTradeType() == 6
                    || subOrderDTOSBean.getGoodInsts().get(0).getTradeType() == 7 || subOrderDTOSBean.getGoodInsts().get(0).getTradeType() == 9
                    || subOrderDTOSBean.getGoodInsts().get(0).getTradeType() == 10) {
                holder.businessQueryView.setVisibility(View.VISIBLE);

            } else {
                holder.businessQueryView.setVisibility(View.GONE);
            }
        } else {
            holder.businessQueryView.setVisibility(View.GONE);
        }

        // Row-level values stored into adapter fields. Each bind replaces the previous row's
        // values.
        syncStatus = subOrderDTOSBean.getSyncStatus();
        isApplyInvoice = subOrderDTOSBean.getIsApplyInvoice();

        // Goods views are built fresh on each bind. removeAllViews clears the views of whichever
        // sub-order last used this recycled row, which would otherwise pile up.
        if (subOrderDTOSBean.getGoodInsts() != null && subOrderDTOSBean.getGoodInsts().size() != 0) {
            holder.shopListLayout.removeAllViews();

            //添加N条商品item  设置商品名  商品金额  商品数量  商品图片
            for (int i = 0; i < subOrderDTOSBean.getGoodInsts().size(); i++) {

                // Package items are skipped here just as they are in the count, so the header
                // count and the shown goods match.
                final NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean goodInstsBean2 = subOrderDTOSBean.getGoodInsts().get(i);

                if (goodInstsBean2.getIstaocan()) {
                    continue;
                }

                //添加一条商品item
                final View inflate2 = View.inflate(context, R.layout.adapter_module_mine_orderlist_item, null);
                ImageView orderlistItemIcon = inflate2.findViewById(R.id.orderlist_item_icon);
                TextView orderlistItemTitle = inflate2.findViewById(R.id.orderlist_item_title);
                TextView orderlistItemPrice = inflate2.findViewById(R.id.orderlist_item_price);
                TextView orderlistItemBeforePrice = inflate2.findViewById(R.id.orderlist_item_before_price);
                TextView orderlistItemNumber = inflate2.findViewById(R.id.orderlist_item_number);
                TextView tvServicePrize = inflate2.findViewById(R.id.txv_servicePrice);
                TextView tvPublicPrize = inflate2.findViewById(R.id.txv_publicPrice);
                LinearLayout llServiceType = inflate2.findViewById(R.id.ll_serviceOrOfficial);
                LinearLayout linearAllContent = inflate2.findViewById(R.id.all_content);
                View itemLine = inflate2.findViewById(R.id.item_line);
                AutoNextLineLinearlayout myAutoNewLine = inflate2.findViewById(R.id.all_label);
                LinearLayout linearLayout = inflate2.findViewById(R.id.ll_order_relationNo);
                TextView textView = inflate2.findViewById(R.id.text_order_relationNo);

                // 显示关联订单 和 标签内容
                if (null != goodInstsBean2.getTags() && 0 != goodInstsBean2.getTags().size()) {
                    // One bordered label per tag. The related-order row is shown only when tags
                    // exist, and it shows an empty string when no related number is set.
                    for (int j = 0; j < goodInstsBean2.getTags().size(); j++) {
                        final TextView labelView2 = createTagView(goodInstsBean2.getTags().get(j).getName());
                        myAutoNewLine.addView(labelView2);
                    }
                    // 添加关联订单号，并且添加跳转事件
                    linearLayout.setVisibility(View.VISIBLE);
                    // EmptyUtils guards the text so that a missing related number shows as blank.
                    textView.setText(EmptyUtils.isEmpty(subOrderDTOSBean.getRelationSubOrderNo()) ? "" : subOrderDTOSBean.getRelationSubOrderNo());
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Opens the related sub-order's detail. The sync status is read from
                            // subOrders at click time through the captured position.
                            MineModuleManager.openNewOrderDetail(1, subOrderDTOSBean.getRelationSubOrderId() + "", subOrders.get(position).getSyncStatus() + "");
                        }
                    });
                } else {
                    // INVISIBLE rather than GONE keeps the label area's space in the layout when
                    // there are no tags.
                    linearLayout.setVisibility(View.GONE);
                    myAutoNewLine.setVisibility(View.INVISIBLE);
                }

                // Adds one "name : value" line per property and skips properties with a null name.
                // For trade type 3 only the "商标分类" property is shown, so other properties of such
                // goods are dropped.
                if (null != goodInstsBean2.getPropertys() && 0 != goodInstsBean2.getPropertys().size()) {
                    for (int j = 0; j < goodInstsBean2.getPropertys().size(); j++) {
                        String name = goodInstsBean2.getPropertys().get(j).getName();
                        String value = goodInstsBean2.getPropertys().get(j).getValue();
                        if (null != name) {
                            linearAllContent.setVisibility(View.VISIBLE);
                            if (goodInstsBean2.getTradeType() == 3) {
                                if ("商标分类".equals(name)) {
                                     /*属性 名称*/
                                    final TextView contentView = createPropertyView(name + " : " + value);
                                    linearAllContent.addView(contentView);
                                }
                            } else {
                                 /*属性 名称*/
                                final TextView contentView = createPropertyView(name + " : " + value);
                                linearAllContent.addView(contentView);
                            }
                        }

                    }
                } else {
                    // INVISIBLE keeps the property area's height even when there are no
                    // properties.
                    linearAllContent.setVisibility(View.INVISIBLE);
                }
                // Price layout choice. When goods price and service price are both positive, the
                // single price is replaced by the service price and public fee. When service price
                // is zero or less, only the single price shows. When goods price is zero or less
                // but service price is positive, neither branch runs and the layout defaults stay.
                if (goodInstsBean2.getGoodsPrice() > 0 && goodInstsBean2.getServicePrice() > 0) {
                    orderlistItemPrice.setVisibility(View.GONE);
                    llServiceType.setVisibility(View.VISIBLE);
                    tvServicePrize.setText("" + PriceUtil.formatYuan(goodInstsBean2.getServicePrice()));
                    tvPublicPrize.setText("" + PriceUtil.formatYuan(goodInstsBean2.getPublicFee()));
                } else if (goodInstsBean2.getServicePrice() <= 0) {
                    orderlistItemPrice.setVisibility(View.VISIBLE);
                    llServiceType.setVisibility(View.GONE);
                }
                // With no member price and no activity price, the plain price shows and the
                // strike-through line is hidden. When flag is set (the sub-order has a trade type
                // 18 item), the sub-order's original pay amount is shown instead of the item's
                // goods price.
                NewOrderListBean.OrderListBean.SubOrderDTOSBean.GoodInstsBean.ExtInfosBean extInfos = goodInstsBean2.getExtInfos();
                if (extInfos != null) {
                    if (extInfos.getMemberPrice() == null && extInfos.getActivityPrice() == null) {
                        /*默认商品 单价*/
                        if (flag) {
                            orderlistItemPrice.setText(PriceUtil.formatYuan(subOrderDTOSBean.getOrigPayAmount()));
                        } else {
                            orderlistItemPrice.setText(PriceUtil.formatYuan(goodInstsBean2.getGoodsPrice()));

                        }
                        orderlistItemBeforePrice.setVisibility(View.INVISIBLE);
                        itemLine.setVisibility(View.INVISIBLE);
                    } else {
                        // The goods price goes into the struck-out before-price. A member price
                        // shows the same default price as the plain case. Because the activity
                        // price check runs last, it wins: with both set and an activity price of
                        // 99, the price reads "¥99".
                        itemLine.setVisibility(View.VISIBLE);

                        orderlistItemBeforePrice.setText(PriceUtil.formatYuan(goodInstsBean2.getGoodsPrice()));

                        /*判断是否设置了会员价*/
                        if (extInfos.getMemberPrice() != null) {
                            if (flag) {
                                orderlistItemPrice.setText(PriceUtil.formatYuan(subOrderDTOSBean.getOrigPayAmount()));
                            } else {
                                orderlistItemPrice.setText(PriceUtil.formatYuan(goodInstsBean2.getGoodsPrice()));

                            }
                        }
                        /*判断是否设置了营销活动价*/
                        if (extInfos.getActivityPrice() != null) {
                            // The activity price is not run through PriceUtil.formatYuan, only
                            // prefixed with the yuan sign.
                            orderlistItemPrice.setText("¥" + extInfos.getActivityPrice());

                        }
                    }
                } else {
                    /*默认商品 单价*/
                    if (flag) {
                        orderlistItemPrice.setText(PriceUtil.formatYuan(subOrderDTOSBean.getOrigPayAmount()));
                    } else {
                        orderlistItemPrice.setText(PriceUtil.formatYuan(goodInstsBean2.getGoodsPrice()));

                    }
                    orderlistItemBeforePrice.setVisibility(View.INVISIBLE);
                    itemLine.setVisibility(View.INVISIBLE);
                }
                //商品图片 商品名  商品单价 商品数量
                Glide.with(context).load(goodInstsBean2.getGoodsPic()).into(orderlistItemIcon);
                orderlistItemTitle.setText(goodInstsBean2.getGoodsName());

                // Each item shows its own count here, while the header shows the total computed
                // earlier.
                orderlistItemNumber.setText("×" + goodInstsBean2.getCount());
                // The strike line is sized to the measured width of the before-price text, 1dp
                // high, aligned right and centred vertically, so it crosses that text.
                int anInt = CommonUtil.measureWidth(orderlistItemBeforePrice);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(anInt, DensityUtil.dip2px(context, 1));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                itemLine.setLayoutParams(layoutParams); //使设置好的布局参数应用到控件
                // The item view is added only after it has been fully filled.
                holder.shopListLayout.addView(inflate2);


                // Set on each loop pass from sub-order fields, so the invoice and contract buttons
                // come out the same however many items there are.
                if (subOrderDTOSBean.isApplyInvoiceStatus()) {
                    holder.invoiceApplyView.setVisibility(View.VISIBLE);
                } else {
                    holder.invoiceApplyView.setVisibility(View.GONE);
                }
                // Shop type "0" shows the contract button. The status branch for "待确认" hides it
                // again afterwards.
                if (subOrderDTOSBean.getShopType().equals("0")) {
                    holder.lookContractView.setVisibility(View.VISIBLE);
                } else {
                    holder.lookContractView.setVisibility(View.GONE);
                }
                // Because && binds tighter than ||, the rebuy button is hidden when the status is
                // "已取消" with fastOrder 1, or when fastOrder is 3 in any status. For example,
                // fastOrder 3 on a pending order hides it, while fastOrder 1 on a completed order
                // shows it. The last non-package item decides.
                if ("已取消".equals(status) && goodInstsBean2.getFastOrder() == 1 || goodInstsBean2.getFastOrder() == 3) {
                    holder.rePayView.setVisibility(View.GONE);

                } else {
                    holder.rePayView.setVisibility(View.VISIBLE);

                }

                /*绑定事件*/
                bindActionListeners(holder, subOrders, position);
            }
        }


        //根据订单状态展示对应的按钮
        if ("已完成".equals(status)) {
            // "已完成" hides both the pay group and the cancelled group, leaving the generic action
            // group.
            holder.typeNoPayLayout.setVisibility(View.GONE);

            holder.typeCancelLayout.setVisibility(View.GONE);
        } else if ("进行中".equals(status)) {
            holder.typeCancelLayout.setVisibility(View.GONE);

            holder.typeNoPayLayout.setVisibility(View.GONE);
            // Shown first and then narrowed by the order-type and refund-status checks below.
            holder.refundApplyView.setVisibility(View.VISIBLE);

            holder.typeIngLayout.setVisibility(View.VISIBLE);
            holder.typeLayout.setVisibility(View.VISIBLE);

            /* orderType为3或refundStatus为3时不展示申请退款 */
            if (!(subOrderDTOSBean.getOrderType() == 3) && !(subOrderDTOSBean.getRefundStatus() == 3)) {
                /* 含tradeType为18或19的商品时不展示申请退款 */
                if (!flag && !flag2) {
                    // Refund is offered only when orderType is not 3, refundStatus is not 3, and
                    // no item has trade type 18 or 19.
                    holder.refundApplyView.setText("申请退款");
                    holder.refundApplyView.setVisibility(View.VISIBLE);
                } else {
                    holder.refundApplyView.setVisibility(View.GONE);
                }
            } else {
                holder.refundApplyView.setVisibility(View.GONE);
            }
            // Binds the invoice, contract, business-query and refund listeners for this position.
            bindActionListeners(holder, subOrders, position);
        } else if ("待支付".equals(status)) {
            // The pending branch shows the pay group with its countdown and hides the ongoing and
            // cancelled groups.
            holder.typeNoPayLayout.setVisibility(View.VISIBLE);
            holder.typeIngLayout.setVisibility(View.GONE);

            holder.typeCancelLayout.setVisibility(View.GONE);
            holder.typeIngLayout.setVisibility(View.GONE);
            holder.typeLayout.setVisibility(View.VISIBLE);
            // The payment deadline is creation time plus 24 hours in milliseconds. An order
            // created 23 hours ago has about 3,600,000 ms left, and a past deadline gives a
            // negative value.
            final long createTime = subOrderDTOSBean.getCreateTime();
            // If the remaining time is zero or less, the Android CountDownTimer calls onFinish as
            // soon as it starts, so the row shows the order as expired.
            long l = (createTime + 24 * 60 * 60 * 1000) - System.currentTimeMillis();
            //倒计时前先取消该控件上已有的倒计时
            CountDownUtil downUtil = countDownTimers.get(holder.noPayTimeView);
            // Cancelling the timer already tied to this recycled text view stops an older row's
            // countdown from overwriting the new row's text.
            if (downUtil != null) {
                downUtil.cancel();
            }
            // Ticks once a second and writes to this row's time view and pay button.
            CountDownUtil countDownUtil = new CountDownUtil(l, 1000, holder.noPayTimeView, holder.payMoneyView);
            countDownUtil.start();
            // Keyed by view, so the map holds at most one timer per row view, and each put
            // replaces the one cancelled above.
            countDownTimers.put(holder.noPayTimeView, countDownUtil);
            // Binds pay and cancel using both the sub-order list and the main order list at the
            // same position.
            bindPayAndCancelListeners(holder, subOrders, orderListBean, position);
        } else if ("已取消".equals(status)) {
            // A cancelled row shows the rebuy and delete group.
            holder.typeLayout.setVisibility(View.VISIBLE);

            holder.typeCancelLayout.setVisibility(View.VISIBLE);
            holder.typeNoPayLayout.setVisibility(View.GONE);
            holder.typeIngLayout.setVisibility(View.GONE);
            // Binds rebuy, which adds the order back to the cart, and delete, which asks for
            // confirmation first.
            bindPayAndDeleteListeners(holder, subOrders, position);
        } else if ("待确认".equals(status)) {
            // "待确认" hides every button group, including the refund and contract buttons the goods
            // loop may have shown.
            holder.typeIngLayout.setVisibility(View.GONE);
            holder.typeLayout.setVisibility(View.GONE);
            holder.typeCancelLayout.setVisibility(View.GONE);
            holder.typeNoPayLayout.setVisibility(View.GONE);

            holder.refundApplyView.setVisibility(View.GONE);
            holder.lookContractView.setVisibility(View.GONE);
            bindActionListeners(holder, subOrders, position);
        } else {
            // Any other status text shows all three groups and binds every listener.
            holder.typeLayout.setVisibility(View.VISIBLE);
            holder.typeNoPayLayout.setVisibility(View.VISIBLE);
            holder.typeCancelLayout.setVisibility(View.VISIBLE);
            bindPayAndDeleteListeners(holder, subOrders, position);
            bindPayAndCancelListeners(holder, subOrders, orderListBean, position);
            bindActionListeners(holder, subOrders, position);
        }

        // The divider is hidden under the last row only.
        if (subOrders.size() - 1 == position) {
            holder.itemLineView.setVisibility(View.GONE);
        } else {
            holder.itemLineView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Rebuy sends this sub-order's id as mainOrderId and opens the cart when the server returns an
     * empty success. Delete opens a confirmation dialog built fresh on each click.
     */
    private void bindPayAndDeleteListeners(ViewHold holder, final ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean> subOrders, final int position) {
        //重新购买
        holder.rePayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ParamsBuilder signs the parameter map before it is sent.
                Map<String, Object> params = new ParamsBuilder().add("mainOrderId", subOrders.get(position).getId()).toSignedMap();
                ServiceManager.getMineModule().addOrderToCart(params)
                        .compose(ResultTransformer.unwrapResult())
                        .compose(new DialogTransformer(activity).withLoadingDialog())
                        .subscribe(new EmptyDataObserver<Object>() {
                            @Override
                            public void onEmpty() {

                                // Runs only on an empty success result. Failures go to
                                // EmptyDataObserver's own handling.
                                MallModuleManager.openShopCart();
                            }
                        });
            }
        });
        //删除订单
        holder.deleteOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared release dialog layout is reused, with its title and button texts
                // replaced for delete.
                AlertDialog.Builder build = new AlertDialog.Builder(context, R.style.dialog);

                final View inflate = View.inflate(context, R.layout.layout_module_mine_my_release_dialog, null);
                build.setView(inflate);
                final AlertDialog create = build.create();
                final TextView dialogCancle = inflate.findViewById(R.id.dialog_cancle);
                TextView dialogDelete = inflate.findViewById(R.id.dialog_delete);

                TextView title = inflate.findViewById(R.id.text_title);
                dialogCancle.setTextColor(context.getResources().getColor(R.color.set_head));
                dialogDelete.setTextColor(context.getResources().getColor(R.color.set_head));
                title.setText("确定要删除这个订单？");
                dialogCancle.setText("取消");
                dialogDelete.setText("确定");

                // 取消弹框
                dialogCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        create.dismiss();

                    }
                });
                dialogDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog closes before the request. The row is removed only in
                        // deleteOrder's success callback, and the notifyDataSetChanged here just
                        // redraws the current data.
                        create.dismiss();
                        //删除订单
                        String mainOrderNo = subOrders.get(position).getMainOrderNo();
                        // Uses the main order number of the row's sub-order at the position
                        // captured when the listener was bound.
                        deleteOrder(mainOrderNo, subOrders, position);
                        notifyDataSetChanged();
                    }
                });
                create.show();
            }
        });

    }

    /**
     * 删除订单
     *
     * @param mainOrderNo 主单id
     * @param subOrders 子单列表
     * @param position 该子列表对象位于子列表的位置
     */
    private void deleteOrder(String mainOrderNo, final ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean> subOrders, final int position) {
        // The chain is bound to the activity lifecycle, unwraps the server result and shows a
        // loading dialog, in that order. On an empty success the row is removed.
        Map<String, Object> params = new ParamsBuilder().add("mainOrderNo", mainOrderNo).toSignedMap();
        ServiceManager.getMineModule().deleteOrder(params)
                .compose(activity.bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {

                        // Removes by the position captured at bind time, then redraws so getCount
                        // and the rows shift up. The provider refresh updates the mine data.
                        subOrders.remove(position);
                        notifyDataSetChanged();
                        //刷新我的
                        MineProviderManager.getProvider().refreshData();
                        SimpleToast.showToast("删除成功");
                    }
                });
    }

    private void bindPayAndCancelListeners(ViewHold holder, final ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean> subOrders, final NewOrderListBean orderListBean, final int position) {
        holder.payMoneyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The main order list is indexed with the same position as the sub-order list, so
                // the two lists are expected to line up one to one.
                OrderOtherDiscDTO orderOtherDiscDTO = orderListBean.getOrderList().get(position).getOrderOtherDiscDTO();

                NewOrderListBean.OrderListBean.SubOrderDTOSBean subOrderDTOSBean = subOrders.get(position);
                boolean isService = subOrderDTOSBean.getShopType().equals("0");
                // Gift, prepaid and reward amounts are summed. For example, 10 + 5 + 0 gives 15,
                // and with a pay amount of "0" the SMS payment opens with a discount of 15.
                double discAmount = orderOtherDiscDTO.getGiftAmount() + orderOtherDiscDTO.getPrepaidAmount() + orderOtherDiscDTO.getRewardAmount();
                // Double.valueOf throws NumberFormatException if the pay amount text is not
                // numeric.
                if (Double.valueOf(subOrderDTOSBean.getPayAmount()) <= 0 && discAmount > 0) {
                    MallModuleManager.openSmsPayment(subOrderDTOSBean.getMainOrderNo(), subOrderDTOSBean.getOrderType(), discAmount);
                } else {
                    // The pay-type argument is 1 for goods with fastOrder 1 or 3 and 0 otherwise.
                    // The first goods item decides it, and openPayOrder is called only once.
                    for (int i = 0; i < subOrders.get(position).getGoodInsts().size(); i++) {
                        // The last argument is true when shopType is not "0". If goodInsts is
                        // empty the loop body never runs and no payment screen opens.
                        if (subOrders.get(position).getGoodInsts().get(i).getFastOrder() == 1 || subOrders.get(position).getGoodInsts().get(i).getFastOrder() == 3) {
                            PayModuleManager.openPayOrder(context, String.valueOf(subOrderDTOSBean.getMainOrderNo()), Double.parseDouble(subOrderDTOSBean.getPayAmount()), 1, !isService);
                        } else {
                            PayModuleManager.openPayOrder(context, String.valueOf(subOrderDTOSBean.getMainOrderNo()), Double.parseDouble(subOrderDTOSBean.getPayAmount()), 0, !isService);
                        }
                        break;
                    }
                }
            }
        });
        //取消订单
        holder.noPayDeleteView.setOnClickListener(new View.OnClickListener() {
            // Cancelling an unpaid order asks for confirmation in the same dialog layout as
            // delete.
            @Override
            public void onClick(View view) {
                AlertDialog.Builder build = new AlertDialog.Builder(context, R.style.dialog);

                final View inflate = View.inflate(context, R.layout.layout_module_mine_my_release_dialog, null);
                build.setView(inflate);
                final AlertDialog create = build.create();
                final TextView dialogCancle = inflate.findViewById(R.id.dialog_cancle);
                TextView dialogDelete = inflate.findViewById(R.id.dialog_delete);

                TextView title = inflate.findViewById(R.id.text_title);
                dialogCancle.setTextColor(context.getResources().getColor(R.color.set_head));
                dialogDelete.setTextColor(context.getResources().getColor(R.color.set_head));
                title.setText("确定要取消这个订单？");
                dialogCancle.setText("取消");
                dialogDelete.setText("确定");
                // 取消弹框
                dialogCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        create.dismiss();

                    }
                });
                dialogDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        create.dismiss();

                        // Read again at confirm time through the position captured when the
                        // listener was bound.
                        NewOrderListBean.OrderListBean.SubOrderDTOSBean subOrderDTOSBean = subOrders.get(position);
                        // The main order number is sent as a string. String.valueOf turns a null
                        // into the text "null".
                        Map<String, Object> params = new ParamsBuilder().add("mainOrderNo", String.valueOf(subOrderDTOSBean.getMainOrderNo())).toSignedMap();
                        ServiceManager
                                .getMineModule()
                                .cancelOrder(params)
                                .compose(activity.bindToLifecycle())
                                .compose(ResultTransformer.unwrapResult())
                                .compose(new DialogTransformer(activity).withLoadingDialog())
                                .subscribe(new EmptyDataObserver<Object>() {

                                    @Override
                                    public void onEmpty() {

                                        // Only the local status is set to 5 on success, and the
                                        // row is not removed. On redraw, CommonUtil derives the
                                        // new status text and the shop name is cleared.
                                        SimpleToast.showToast("取消成功");
                                        subOrders.get(position).setStatus(5);
                                        notifyDataSetChanged();
                                        //刷新我的
                                        MineProviderManager.getProvider().refreshData();
                                    }
                                });
                    }
                });
                create.show();
            }
        });
    }

    /**
     * Binds the invoice, business-query, contract and refund listeners. Each anonymous listener
     * has its own copy of the tips-popup helpers, and they differ only in the request code passed
     * to startActivityForResult.
     */
    private void bindActionListeners(ViewHold holder, final ArrayList<NewOrderListBean.OrderListBean.SubOrderDTOSBean> subOrders, final int position) {
        //申请发票
        holder.invoiceApplyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The invoice amount adds the prepaid amount to the pay amount when prepaid is
                // positive, with 2 passed as the scale. For example, prepaid 20.0 and "80.5" give
                // 100.5. Otherwise the pay amount is used as it is.
                OrderOtherDiscDTO orderOtherDiscDTO = subOrders.get(position).getOrderOtherDiscDTO();

                // Stored in a field because requestInvoiceInfo and onContractResult read it later
                // rather than taking a parameter.
                subOrderId = String.valueOf(subOrders.get(position).getId());

                if (orderOtherDiscDTO != null) {
                    if (orderOtherDiscDTO.getPrepaidAmount() > 0) {
                        String prepaidAmount = String.valueOf(orderOtherDiscDTO.getPrepaidAmount());
                        payAmount = BigDecimalUtils.add(prepaidAmount, subOrders.get(position).getPayAmount(), 2);

                    } else {
                        payAmount = subOrders.get(position).getPayAmount();
                    }
                } else {
                    payAmount = subOrders.get(position).getPayAmount();
                }


                // A sync status of 0 means a contract step comes first. The tips popup leads to
                // the contract screen with the invoice request code, and the invoice request
                // resumes in onContractResult.
                if (subOrders.get(position).getSyncStatus() == 0) {
                    CustomPopupWindow.builder(activity)
                            .layout(R.layout.dialog_module_mine_order_tips)
                            .createListener((customPopupWindow, view1) -> bindTipsButtons(subOrders, position, customPopupWindow, view1))
                            .gravity(CustomPopupWindow.POSITION_CENTER)
                            .height(DensityUtils.dip2px(153))
                            .build()
                            .show();
                } else {
                    // The request is made only when both fields are set.
                    if (subOrderId != null && payAmount != null) {
                        // 账单请求分为上面两个参数
                        requestInvoiceInfo();
                    }
                }
            }

            // The left button starts the contract flow and the right one only closes the popup.
            private void bindTipsButtons(ArrayList subOrders, int position, CustomPopupWindow customPopupWindow, View view) {
                TextView tvDialogConfirmInfo = view.findViewById(R.id.tv_dialog_confirm_tips_info);
                TextView tvDialogConfirmLeft = view.findViewById(R.id.tv_dialog_confirm_tips_left);
                TextView tvDialogConfirmRight = view.findViewById(R.id.tv_dialog_confirm_tips_right);

                tvDialogConfirmLeft.setOnClickListener(v -> startNewContract(subOrders, position, customPopupWindow, v));
                tvDialogConfirmRight.setOnClickListener(v -> dismissWindow(customPopupWindow, v));

            }

            // mainOrderNo is saved before starting, so the saveCompact call in onContractResult
            // can use it. The activity is started through the fragment with the invoice request
            // code, and the popup is then closed.
            private void startNewContract(ArrayList subOrders, int position, CustomPopupWindow customPopupWindow, View view) {
                mainOrderNo = ((NewOrderListBean.OrderListBean.SubOrderDTOSBean) subOrders.get(
                        position)).getMainOrderNo();
                Intent intent = new Intent(activity, RouterManager.resolveClass("/mine/NewContractBodyActivity"));
                intent.putExtra("type", 1);
                fragment.startActivityForResult(intent, REQUEST_CODE_INVOICE_APPLY);
                customPopupWindow.dismiss();
            }

            private void dismissWindow(CustomPopupWindow customPopupWindow, View view) {
                customPopupWindow.dismiss();
            }
        });

        //业务查询
        holder.businessQueryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sub-order number fills the %s of the chosen template, and the page opens in
                // the app's web view.
                String subOrderNo = subOrders.get(position).getSubOrderNo();
                // Debug builds choose between the two test templates by HJHttpManager.production.
                // Release builds always use CONTRACT_URL.
                if (DebugUtils.isDebug()) {
                    if (HJHttpManager.production) {
                        ContentModuleManager.openWebViewByUrl(String.format(CONTRACT_URL_MARKTING_TEST, subOrderNo));
                    } else {
                        ContentModuleManager.openWebViewByUrl(String.format(CONTRACT_URL_TEST, subOrderNo));
                    }
                } else {
                    ContentModuleManager.openWebViewByUrl(String.format(CONTRACT_URL, subOrderNo));
                }
            }
        });

        //查看合同
        holder.lookContractView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before the sync check so that the agreement can be opened after a contract
                // round trip as well as directly.
                orderId = String.valueOf(subOrders.get(position).getId());
                // A sync status of 0 sends the user through the contract popup first. Otherwise
                // the agreement opens at once.
                if (subOrders.get(position).getSyncStatus() == 0) {


                    CustomPopupWindow.builder(activity)
                            .layout(R.layout.dialog_module_mine_order_tips)
                            .createListener((customPopupWindow, view1) -> bindTipsButtons(subOrders, position, customPopupWindow, view1))
                            .gravity(CustomPopupWindow.POSITION_CENTER)
                            .height(DensityUtils.dip2px(153))
                            .build()
                            .show();
                } else {
                    MineModuleManager.openAgreement(orderId);
                }
            }

            private void bindTipsButtons(ArrayList subOrders, int position, CustomPopupWindow customPopupWindow, View view) {
                TextView tvDialogConfirmInfo = view.findViewById(R.id.tv_dialog_confirm_tips_info);
                TextView tvDialogConfirmLeft = view.findViewById(R.id.tv_dialog_confirm_tips_left);
                TextView tvDialogConfirmRight = view.findViewById(R.id.tv_dialog_confirm_tips_right);

                tvDialogConfirmLeft.setOnClickListener(v -> startNewContract(subOrders, position, customPopupWindow, v));
                tvDialogConfirmRight.setOnClickListener(v -> dismissWindow(customPopupWindow, v));

            }

            private void startNewContract(ArrayList subOrders, int position, CustomPopupWindow customPopupWindow, View view) {
                mainOrderNo = ((NewOrderListBean.OrderListBean.SubOrderDTOSBean) subOrders.get(
                        position)).getMainOrderNo();
                Intent intent = new Intent(activity, RouterManager.resolveClass("/mine/NewContractBodyActivity"));
                intent.putExtra("type", 1);
                // The view-contract request code makes onContractResult open the agreement for
                // orderId after the save.
                fragment.startActivityForResult(intent, REQUEST_CODE_VIEW_CONTRACT);
                customPopupWindow.dismiss();
            }

            private void dismissWindow(CustomPopupWindow customPopupWindow, View view) {
                customPopupWindow.dismiss();
            }
        });

        //申请退款
        holder.refundApplyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only shop type "0" with sync status 0 needs the contract step before a refund.
                // Every other case goes straight to the wallet check.
                subOrderId = String.valueOf(subOrders.get(position).getId());
                if (subOrders.get(position).getShopType().equals("0")) {
                    if (subOrders.get(position).getSyncStatus() == 0) {

                        CustomPopupWindow.builder(activity)
                                .layout(R.layout.dialog_module_mine_order_tips)
                                .createListener((customPopupWindow, view1) -> bindTipsButtons(subOrders, position, customPopupWindow, view1))
                                .gravity(CustomPopupWindow.POSITION_CENTER)
                                .height(DensityUtils.dip2px(153))
                                .build()
                                .show();
                    } else {
                        requestRefund();
                    }


                } else {
                    requestRefund();

                }
            }

            private void bindTipsButtons(ArrayList subOrders, int position, CustomPopupWindow customPopupWindow, View view) {
                TextView tvDialogConfirmInfo = view.findViewById(R.id.tv_dialog_confirm_tips_info);
                TextView tvDialogConfirmLeft = view.findViewById(R.id.tv_dialog_confirm_tips_left);
                TextView tvDialogConfirmRight = view.findViewById(R.id.tv_dialog_confirm_tips_right);

                tvDialogConfirmLeft.setOnClickListener(v -> startNewContract(subOrders, position, customPopupWindow, v));
                tvDialogConfirmRight.setOnClickListener(v -> dismissWindow(customPopupWindow, v));

            }

            private void startNewContract(ArrayList subOrders, int position, CustomPopupWindow customPopupWindow, View view) {
                mainOrderNo = ((NewOrderListBean.OrderListBean.SubOrderDTOSBean) subOrders.get(
                        position)).getMainOrderNo();
                Intent intent = new Intent(activity, RouterManager.resolveClass("/mine/NewContractBodyActivity"));
                intent.putExtra("type", 1);
                // The refund request code makes onContractResult call requestRefund after the
                // save.
                fragment.startActivityForResult(intent, REQUEST_CODE_REFUND);
                customPopupWindow.dismiss();
            }

            private void dismissWindow(CustomPopupWindow customPopupWindow, View view) {
                customPopupWindow.dismiss();
            }
        });
    }

    /**
     * 申请退款
     */
    private void requestRefund() {
        // Checks the wallet status first. A result code of 200 opens the refund screen for the
        // saved subOrderId, and any other code shows the wallet prompt popup.
        ServiceManager.getMineModule().getWalletStatus()
                .compose(activity.bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new CommonObserver<WalletStatusBean>() {
                    @Override
                    public void onSuccess(WalletStatusBean walletStatusBean) {
                        if (walletStatusBean.getCode() == 200) {
                            MineModuleManager.openApplyRefund(activity, subOrderId);
                        } else {
                            // Kept in the refundDialog field so that the confirm and dismiss
                            // handlers, which only receive a View, can close it.
                            refundDialog = new CustomPopupWindow.Builder(activity)
                                    .layout(R.layout.dialog_refund_order)
                                    .gravity(CustomPopupWindow.POSITION_CENTER)
                                    .createListener((customPopupWindow, view) -> bindRefundButtons(customPopupWindow, view))
                                    .build();

                            refundDialog.show();
                        }
                    }

                    // The lambda for the popup's create listener; it just wires the two buttons of
                    // the inflated view.
                    private void bindRefundButtons(CustomPopupWindow customPopupWindow, View view) {
                        bindRefundDialogButtons(view);
                    }

                    @Override
                    public void onError(HttpRespException httpRespException) {
                        // Errors only go through CommonObserver's default handling.
                        super.onError(httpRespException);
                    }
                });
    }

    /**
     * Sure closes the popup and opens the wallet screen. Cancel only closes it.
     */
    private void bindRefundDialogButtons(View view) {
        TextView tvRefundSure = view.findViewById(R.id.text_refund_sure);
        TextView tvRefundCancel = view.findViewById(R.id.text_refund_cancel);
        tvRefundSure.setOnClickListener(view2 -> confirmRefund(view2));
        tvRefundCancel.setOnClickListener(view1 -> dismissRefundDialog(view1));
    }

    /**
     * Both cancel and dismiss are called on the popup before the wallet screen opens.
     */
    private void confirmRefund(View view) {
        refundDialog.cancel();
        refundDialog.dismiss();
        MineModuleManager.openHuijuWallet(activity);
    }

    private void dismissRefundDialog(View view) {
        refundDialog.cancel();
        refundDialog.dismiss();
    }

    /**
     * Assigned only in requestRefund's non-200 branch. The handlers that use it are reachable only
     * from buttons inside that same popup, so it is set whenever they run.
     */
    CustomPopupWindow refundDialog;

    /**
     * 请求发票信息
     */
    private void requestInvoiceInfo() {
        // Sends the saved subOrderId with isNew set to "true". On success, title type 0 passes "0"
        // and any other type passes "1" to the invoice screen, together with the saved payAmount.
        Map<String, Object> params = new ParamsBuilder().
                add("subOrderId", subOrderId).add("isNew", "true").toSignedMap();
        ServiceManager.getMineModule().getBaseInvoiceInfo(params)
                .compose(activity.bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(activity).withLoadingDialog())
                .subscribe(new CommonObserver<BaseInvoiceInfo>() {

                    @Override
                    public void onSuccess(BaseInvoiceInfo invoiceInfoBean) {

                        // A null response or a null inner value does nothing, so no screen opens.
                        if (invoiceInfoBean != null && invoiceInfoBean.getRpcInvoiceInfoDTOVo() != null) {
                            if (invoiceInfoBean.getRpcInvoiceInfoDTOVo().getRpcInvoiceInfoDTO().getTitleType() == 0) {
                                MallModuleManager.openNewInvoice(invoiceInfoBean.getRpcInvoiceInfoDTOVo(), "0", subOrderId, payAmount);
                            } else {
                                MallModuleManager.openNewInvoice(invoiceInfoBean.getRpcInvoiceInfoDTOVo(), "1", subOrderId, payAmount);
                            }
                        }
                    }


                });
    }


    /**
     * 取消所有的CountDownTimers
     **/
    public void cancelCountDowns() {
        // Cancels each stored timer and logs a failure for any one without stopping the loop.
        // Clearing the map afterwards leaves later getView calls with no stale timers to cancel.
        Set<Map.Entry<View, CountDownUtil>> downs = countDownTimers.entrySet();
        for (Map.Entry<View, CountDownUtil> entry : downs) {
            try {
                CountDownUtil countDownUtil = entry.getValue();
                countDownUtil.cancel();
            } catch (Exception e) {
                // Logs with the exception message as the tag and an empty text.
                Log.e(e.getMessage(), "");
            }
        }
        countDownTimers.clear();
    }

    /**
     * Builds a wrap-content label with 4dp by 2dp padding, a 1px border and text in the colour
     * CommonUtil picks for the tag text, size 10, and a 15dp right margin to space labels apart.
     */
    private TextView createTagView(String text) {
        final TextView labelView2 = new TextView(context);
        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelView2.setText(text);
        labelView2.setPadding(DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 2));
        GradientDrawable drawable = new GradientDrawable();
        // The border and the text share the same colour, looked up from the tag text.
        drawable.setStroke(1, context.getResources().getColor(CommonUtil.getTagColor(text,context)));
        labelView2.setBackgroundDrawable(drawable);
        labelView2.setTextColor(context.getResources().getColor(CommonUtil.getTagColor(text,context)));
        labelView2.setTextSize(10);
        layoutParams2.setMargins(0, 0, DensityUtil.dip2px(context, 15), 0);
        labelView2.setLayoutParams(layoutParams2);

        return labelView2;
    }

    /**
     * Builds a full-width, single-line property line ending in an ellipsis, size 11, with a 3dp
     * top margin between lines.
     */
    private TextView createPropertyView(String text) {
        final TextView contentView = new TextView(context);
        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentView.setText(text);
        contentView.setMaxLines(1);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setTextColor(context.getResources().getColor(R.color.new_text_bg));
        contentView.setTextSize(11);
        layoutParams2.setMargins(0, DensityUtil.dpToPx(context, 3), 0, 0);
        contentView.setLayoutParams(layoutParams2);

        return contentView;
    }

    /**
     * Caches one row's child views and is stored as the row view's tag. Its views persist across
     * recycling, which is why getView resets their visibility and listeners on every bind.
     */
    private class ViewHold {
        /**
         * 商户店铺名
         */
        TextView sourceType;
        /**
         * 订单状态
         */
        TextView orderTypeView;
        /**
         * 商品数量
         */
        TextView shopNameView;
        /**
         * 价格
         */
        TextView priceView;
        /**
         * 申请发票
         */
        TextView invoiceApplyView;
        /**
         * 查看合同
         */
        TextView lookContractView;
        /**
         * 申请退款
         */
        TextView refundApplyView;
        /**
         * 未支付
         */
        TextView noPayTimeView;
        /**
         * 支付
         */
        TextView payMoneyView;

        /**
         * 重新支付
         */
        TextView rePayView;

        /**
         * 删除订单
         */
        TextView deleteOrderView;

        /**
         * 取消未支付订单
         */
        TextView noPayDeleteView;

        /**
         * 跳转业务查询
         */
        TextView businessQueryView;

        /**
         * 更多图标
         */
        ImageView moreIconView;

        /**
         * 布局元素
         */
        LinearLayout shopListLayout;

        /**
         * Container for the row's buttons. It is hidden only for "待确认" and shown in every other
         * status branch.
         */
        LinearLayout typeLayout;

        /**
         * Action group shown for "进行中" and hidden for pending and cancelled rows.
         */
        LinearLayout typeIngLayout;

        /**
         * Pay and countdown group, shown for "待支付" and for unrecognised statuses.
         */
        LinearLayout typeNoPayLayout;

        /**
         * Rebuy and delete group, shown for "已取消" and for unrecognised statuses.
         */
        LinearLayout typeCancelLayout;

        /**
         * 分割线
         */
        View itemLineView;
        /**
         * 是否选中
         */
        TextView selectShape;
    }


    /**
     * A CountDownTimer that writes the remaining pay time into a row's text view each tick and
     * hides the pay button once time runs out.
     */
    public class CountDownUtil extends CountDownTimer {
        /**
         * 支付还剩多少时间
         **/
        private TextView timeView;
        /**
         * 支付按钮
         **/
        private TextView smsView;

        /***
         *
         * @param millisInFuture 倒计时总时长
         * @param countDownInterval
         * @param timeView
         * @param smsView
         */
        public CountDownUtil(long millisInFuture, long countDownInterval, TextView timeView, TextView smsView) {
            // The total length and tick interval go to the Android timer. getView passes the time
            // left until the 24-hour deadline and 1000 ms.
            super(millisInFuture, countDownInterval);
            this.timeView = timeView;
            this.smsView = smsView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining milliseconds are turned into whole seconds for
            // CommonUtil.formatDuration. For example, 3,600,000 ms becomes 3600 seconds.
            if (millisUntilFinished != 0) {
                String duration = CommonUtil.formatDuration(millisUntilFinished / 1000);
                timeView.setText("支付剩余时间：" + duration);
                smsView.setVisibility(View.VISIBLE);
            } else {
                // A zero remainder is shown as expired, and the pay button is hidden.
                timeView.setText("支付剩余时间：订单已过期!");
                smsView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onFinish() {

            // On finish the text shows the order as expired and the pay button is hidden.
            timeView.setText("支付剩余时间：订单已过期!");
            smsView.setVisibility(View.INVISIBLE);

        }
    }
    /**
     * Request codes tell onContractResult which action to resume after the contract screen
     * returns: the invoice, the agreement or the refund.
     */
    public static final int REQUEST_CODE_INVOICE_APPLY = 1001;
    public static final int REQUEST_CODE_VIEW_CONTRACT = 1002;
    public static final int REQUEST_CODE_REFUND = 1003;

    /**
     * Saves the signed contract and then resumes the pending action chosen by requestCode. It
     * depends on mainOrderNo, and on subOrderId, payAmount or orderId, from the click that started
     * the contract flow.
     */
    public void onContractResult(int requestCode, int resultCode, Intent data) {
        // Logs an error-level message whenever this method runs.
        AppContext.logger().e("ad回来了吗");
        // Any result other than RESULT_OK, or a null intent, does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // subjectId is sent as compactId together with the saved mainOrderNo.
                String subjectId = data.getStringExtra("subjectId");
                // Unlike the other chains, this one is not bound to the activity lifecycle.
                Map<String, Object> params = new ParamsBuilder().add("mainOrderNo", mainOrderNo).add("compactId", subjectId).toSignedMap();
                ServiceManager.getMineModule().saveCompact(params)
                        .compose(ResultTransformer.unwrapResult())
                        .compose(new DialogTransformer(activity).withLoadingDialog())
                        .subscribe(new EmptyDataObserver<Object>() {
                            @Override
                            public void onEmpty() {
                                // Redraws and refreshes the mine data before resuming, so the row
                                // reflects the new contract.
                                notifyDataSetChanged();
                                // 刷新我的
                                MineProviderManager.getProvider().refreshData();
                                // Reads the fields saved at click time. If another click changed
                                // them meanwhile, that newer row's values are used.
                                if (requestCode == REQUEST_CODE_INVOICE_APPLY) {
                                    if (subOrderId != null && payAmount != null) {
                                        // 账单请求分为上面两个参数
                                        requestInvoiceInfo();
                                    }
                                } else if (requestCode == REQUEST_CODE_VIEW_CONTRACT) {
                                    MineModuleManager.openAgreement(orderId);
                                } else if (requestCode == REQUEST_CODE_REFUND) {
                                    requestRefund();
                                }
                            }

                            @Override
                            public void onError(HttpRespException httpRespException) {
                                // Errors only go through the observer's default handling, and the
                                // pending action does not run.
                                super.onError(httpRespException);
                            }
                        });
            }
        }
    }
}
