/*
 * Binds each order of a list into a row that shows the order's status, shop name and total amount,
 * plus one inflated sub-row per service log entry, and wires the row's buttons. The status code
 * picks the label, its color and which of the pay, delete and invoice views are visible, and the
 * label and color are copied into every sub-row. Clicks open the invoice screen, the goods home
 * screen, the payment screen or the order details screen. Confirming the delete dialog forwards
 * the row position to the callback set through bindDeleteCallBack. The orderID field is shared by
 * all rows.
 */
package com.braderex.app.store.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.mine.act.InvoiceManageActivity;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;
import com.braderex.app.shopcart.act.OrderPaymentActivity;
import com.braderex.app.store.order.act.MyOrderDetailsActivity;
import com.braderex.app.store.order.model.MyOrderModel;
import com.braderex.kdlibrary.View.ConfirmTipsDialog;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends CommonAdapter<MyOrderModel.DataBean> {
    private Context mContext;
    private List<MyOrderModel.DataBean> data;
    private boolean isRefund = false;
    /**
     * Overwritten by the pay and details click handlers just before it goes into their intents, so
     * it holds the id of whichever row was clicked last.
     */
    private String orderID;
    /**
     * Receives the position of a row whose delete was confirmed; set by bindDeleteCallBack, which
     * must run before a user can confirm a delete.
     */
    private DeleteOrderCallBack deleteCallBack;

    public MyOrderAdapter(Context context, boolean isRefund) {
        super(context);
        this.mContext = context;
        this.isRefund = isRefund;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_myorder_fragment_item;
    }

    @Override
    public void convert(final ViewHolder holder, final MyOrderModel.DataBean model, final int position) {
        data = getDatas();
        final List<MyOrderModel.DataBean.ServiceLogBean> serviceLog = model.getServiceLog();
        final LinearLayout goodsListView = (LinearLayout) holder.getView(R.id.myorder_fragment_item_goods_ll);
        //订单处理标题下发票标识,点击进入发票管理
        holder.getView(R.id.myorder_fragment_item_bill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Each click handler in this adapter first hands the clicked view, wrapped in a
                // one-element list, together with a class and method descriptor to
                // MobileDispatcher.monitorListener, and only then does its own work.
                MobileDispatcher.monitorListener(list, "com/braderex/app/store/order/adapter/MyOrderAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                gotoActivity(InvoiceManageActivity.class);
            }
        });
        //订单处理标题下删除,弹出取消订单弹框
        holder.getView(R.id.myorder_fragment_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/store/order/adapter/MyOrderAdapter$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                final ConfirmTipsDialog dialog = new ConfirmTipsDialog(mContext);
                dialog.setTipsInfo("\u786e\u5b9a\u8981\u53d6\u6d88\u8be5\u8ba2\u5355");
                dialog.setConfirmTipsCallBack(new ConfirmTipsDialog.ConfirmTipsCallBack() {
                    @Override
                    public void onSure() {
                        // Confirming only passes the position captured when this row was bound to
                        // the callback; the adapter's list is left untouched here.
                        deleteCallBack.deleteOrderSuccess(position);
                    }

                    @Override
                    public void onCancel() {
                        // Cancel just closes the dialog without notifying the callback.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        //点击背景跳转商品首页
        holder.getView(R.id.myorder_fragment_item_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/store/order/adapter/MyOrderAdapter$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                Intent intent = new Intent(mContext, GoodsHomeActivity.class);
                mContext.startActivity(intent);
            }
        });

        //控制整个订单状态(而不是每个商品订单状态)
        String allStatue = "";
        // Defaults for a status code that matches no case: an empty label and the no_pay color,
        // with the pay, delete and invoice visibility left as those views already had it.
        int textColor = R.color.no_pay;
        // Status 0 shows pay and delete and hides the invoice view; 1 and 3 show only the invoice
        // view; 2, 4, 5 and 13 hide all three. Colors: 0 no_pay, 1 to 3 orange, 4 and 5 green, 13
        // orange2.
        switch (model.getTradeStatus()) {
            case 0://未付款
                allStatue = "\u672a\u4ed8\u6b3e";
                holder.getView(R.id.myorder_fragment_item_pay).setVisibility(View.VISIBLE);
                holder.getView(R.id.myorder_fragment_item_delete).setVisibility(View.VISIBLE);
                holder.getView(R.id.myorder_fragment_item_bill).setVisibility(View.GONE);
                textColor = R.color.no_pay;
                break;
            case 1://已支付
                allStatue = "\u5df2\u652f\u4ed8";
                holder.getView(R.id.myorder_fragment_item_pay).setVisibility(View.GONE);
                holder.getView(R.id.myorder_fragment_item_delete).setVisibility(View.GONE);
                holder.getView(R.id.myorder_fragment_item_bill).setVisibility(View.VISIBLE);
                textColor = R.color.orange;
                break;
            case 2://待财务确认
                allStatue = "\u5f85\u8d22\u52a1\u786e\u8ba4";
                holder.getView(R.id.myorder_fragment_item_pay).setVisibility(View.GONE);
                holder.getView(R.id.myorder_fragment_item_delete).setVisibility(View.GONE);
                holder.getView(R.id.myorder_fragment_item_bill).setVisibility(View.GONE);
                textColor = R.color.orange;
                break;
            case 3://已完成
                allStatue = "\u5df2\u5b8c\u6210";
                holder.getView(R.id.myorder_fragment_item_pay).setVisibility(View.GONE);
                holder.getView(R.id.myorder_fragment_item_delete).setVisibility(View.GONE);
                holder.getView(R.id.myorder_fragment_item_bill).setVisibility(View.VISIBLE);
                textColor = R.color.orange;
                break;
            case 4://已取消
                allStatue = "\u5df2\u53d6\u6d88";
                holder.getView(R.id.myorder_fragment_item_pay).setVisibility(View.GONE);
                holder.getView(R.id.myorder_fragment_item_delete).setVisibility(View.GONE);
                holder.getView(R.id.myorder_fragment_item_bill).setVisibility(View.GONE);
                textColor = R.color.green;
                break;
            case 5://已受理
                allStatue = "\u5df2\u53d7\u7406";
                holder.getView(R.id.myorder_fragment_item_pay).setVisibility(View.GONE);
                holder.getView(R.id.myorder_fragment_item_delete).setVisibility(View.GONE);
                holder.getView(R.id.myorder_fragment_item_bill).setVisibility(View.GONE);
                textColor = R.color.green;
                break;
            case 13://支付失败
                allStatue = "\u652f\u4ed8\u5931\u8d25";
                holder.getView(R.id.myorder_fragment_item_pay).setVisibility(View.GONE);
                holder.getView(R.id.myorder_fragment_item_delete).setVisibility(View.GONE);
                holder.getView(R.id.myorder_fragment_item_bill).setVisibility(View.GONE);
                textColor = R.color.orange2;
                break;
        }
        holder.setText(R.id.myorder_fragment_item_statue, allStatue);
        // getShopName() must not be null. An empty name clears the view's text.
        if (!model.getShopName().equals("")) {
            holder.setText(R.id.tv_my_order_shop_name, model.getShopName());
        } else {
            holder.setText(R.id.tv_my_order_shop_name, "");
        }
        // The amount goes through String.valueOf, so it is shown unformatted.
        holder.setText(R.id.myorder_fragment_item_price2, String.valueOf(model.getOrderAmount()));
        //清除view,防止数据重复
        goodsListView.removeAllViewsInLayout();
        // count sums getGoodsQuantity over all service log entries, e.g. quantities 2 and 3 give
        // 5, which the pay click sends as pay_count.
        int count = 0;
        // serviceLog must be non-null; an empty list leaves the goods container empty and count at
        // 0.
        for (int i = 0; i < serviceLog.size(); i++) {
            // Inflating with a null parent drops the sub-row root's layout attributes, so addView
            // below gives it the LinearLayout's default layout params.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.layout_myorder_item_view, null);
            ImageView goodsIV = (ImageView) itemView.findViewById(R.id.myorder_fragment_item_iv);
            TextView goodsTitleTV = (TextView) itemView.findViewById(R.id.myorder_fragment_item_title);
            TextView goodsContentTV = (TextView) itemView.findViewById(R.id.myorder_fragment_item_content);
            TextView goodsPricesTV = (TextView) itemView.findViewById(R.id.myorder_fragment_item_price);
            TextView goodsNumberTV = (TextView) itemView.findViewById(R.id.myorder_fragment_item_quantity);
            TextView goodsStatueTV = (TextView) itemView.findViewById(R.id.myorder_fragment_item_view_statue);
            goodsTitleTV.setText(serviceLog.get(i).getGoodsName());
            goodsContentTV.setText(serviceLog.get(i).getGoodsTypeName());
            goodsPricesTV.setText(String.valueOf(serviceLog.get(i).getGoodsOriginalPrice()));
            count += serviceLog.get(i).getGoodsQuantity();
            goodsNumberTV.setText("x" + serviceLog.get(i).getGoodsQuantity());
            // The label and color chosen by the switch above are applied to every sub-row alike.
            goodsStatueTV.setText(allStatue);
            goodsStatueTV.setTextColor(ContextCompat.getColor(mContext, textColor));
            // Glide loads the cover into the sub-row image, cropped to fill, and shows
            // shopcar_test if loading fails.
            Glide.with(mContext).load(serviceLog.get(i).getCover()).error(R.mipmap.shopcar_test).centerCrop().into(goodsIV);
            goodsListView.addView(itemView);
        }
        // Copied into a final local so the pay listener below captures this row's total quantity.
        final int finalGoodsQuantity = count;
        holder.getView(R.id.myorder_fragment_item_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/store/order/adapter/MyOrderAdapter$5", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The order id is read from the adapter's list at click time using the bound
                // position, then stored in the shared orderID field.
                orderID = getDatas().get(position).getOrderId();
                Intent intent = new Intent(mContext, OrderPaymentActivity.class);
                // These extras use the keys "orderid", "userid", "prices" and "pay_count", while
                // the details click below uses "orderID" with different casing, so each key must
                // stay exactly as its target activity expects.
                intent.putExtra("orderid", orderID);
                intent.putExtra("userid", "2");
                intent.putExtra("prices", model.getOrderAmount());
                intent.putExtra("pay_count", finalGoodsQuantity);
                mContext.startActivity(intent);
            }
        });

        // The whole goods container acts as one click target that opens the details screen for
        // this row's order.
        goodsListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/store/order/adapter/MyOrderAdapter$4", "onClick",
                        "onClick(Landroid/view/View;)V");
                Intent intent = new Intent();
                orderID = getDatas().get(position).getOrderId();
                intent.setClass(mContext, MyOrderDetailsActivity.class);
                intent.putExtra("orderID", orderID);
                // Both lines log at error level under the tag "jh", giving the id and position
                // passed to the details screen.
                Log.e("jh", "\u4f20\u6765\u7684orderID --->1 " + orderID);
                Log.e("jh", "\u70b9\u51fb\u7684\u4f4d\u5b50--->" + position);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Replaces any earlier callback; only one is held at a time.
     */
    public void bindDeleteCallBack(DeleteOrderCallBack callBack) {
        deleteCallBack = callBack;
    }

    /**
     * Implemented by the adapter's owner; deleteOrderSuccess receives the list position of the row
     * whose delete dialog was confirmed.
     */
    public interface DeleteOrderCallBack {
        public void deleteOrderSuccess(int index);
    }
}
