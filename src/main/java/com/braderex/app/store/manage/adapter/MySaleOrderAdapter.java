/*
 * Fills each row of the sales order list from one order: its type label, status label and total
 * prefixed with ￥, then one inflated sub-view per goods item in the ll_goods_info container. Two
 * string switches turn the type and status codes into Chinese labels. Tapping the goods container
 * reports the click to MobileDispatcher.monitorListener with the view and descriptor strings. It
 * then opens MySaleOrderDetailsActivity with the order id as the saleID extra.
 */
package com.braderex.app.store.manage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.store.manage.act.MySaleOrderDetailsActivity;
import com.braderex.app.store.manage.model.MySaleOrderModel;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MySaleOrderAdapter extends CommonAdapter<MySaleOrderModel.DataBean> {

    /**
     * Kept to inflate goods sub-views and to start the details activity from the click listener.
     */
    private Context mContext;


    public MySaleOrderAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_mysale_order_item;
    }

    @Override
    public void convert(ViewHolder holder, final MySaleOrderModel.DataBean model, int position) {
        //商品服务类型
        holder.setText(R.id.mysale_fragment_item_type, getMySaleType(model.getOrderTypeCode()));
        holder.setText(R.id.mysale_fragment_item_statue, getMySaleStatus(model.getTradeStatus()));
        holder.setText(R.id.mysale_fragment_item_price_sum, "￥" + String.valueOf(model.getMoney()));

        LinearLayout goodsLL = (LinearLayout) holder.getView(R.id.ll_goods_info);
        // Rows are recycled, so the sub-views from the order last shown in this row are removed
        // first; otherwise goods would pile up across binds. An order with no goods leaves the
        // container empty.
        goodsLL.removeAllViewsInLayout();
        for (int i = 0; i < model.getGoodsDetail().size(); i++) {
            View goodsView = LayoutInflater.from(mContext).inflate(R.layout.layout_my_sale_goods_view, null);
            ImageView view = (ImageView) goodsView.findViewById(R.id.mysale_fragment_item_iv);
            TextView goodsTitle = (TextView) goodsView.findViewById(R.id.mysale_fragment_item_title);
            TextView goodsPri = (TextView) goodsView.findViewById(R.id.mysale_fragment_item_price);
            TextView goodsNum = (TextView) goodsView.findViewById(R.id.mysale_fragment_item_num);
            TextView goodsOrderId = (TextView) goodsView.findViewById(R.id.mysale_fragment_item_content);

            goodsTitle.setText(model.getGoodsDetail().get(i).getName());
            // Each goods sub-view shows the order's money value, the same figure as the row total.
            goodsPri.setText("" + model.getMoney());
            goodsNum.setText("x" + model.getGoodsDetail().get(i).getNum());
            goodsOrderId.setText(model.getOrderId());

            goodsLL.addView(goodsView);

        }
        // Set on every bind so the listener captures this row's model; the final parameter is what
        // lets the anonymous class read it.
        holder.getView(R.id.ll_goods_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/store/manage/adapter/MySaleOrderAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                Intent intent = new Intent(mContext, MySaleOrderDetailsActivity.class);
                intent.putExtra("saleID", model.getOrderId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Unknown codes return null; for example "2" gives 交易类 and "7" gives null. A null code throws
     * NullPointerException at the string switch.
     */
    private String getMySaleType(String type) {
        String saleType = null;
        switch (type) {
            case "1":
                saleType = "注册类";
                break;
            case "2":
                saleType = "交易类";
                break;
            case "3":
                saleType = "服务类";
                break;
        }
        return saleType;
    }

    /**
     * Maps trade status codes 0 to 6 and 9 to labels, for example "9" to 已付款待财务确认. Codes 7, 8 and
     * any other code return null, and a null code throws at the switch.
     */
    private String getMySaleStatus(String status) {
        String saleStatus = null;
        switch (status) {
            case "1":
                saleStatus = "已经付款待发货";
                break;
            case "2":
                saleStatus = "已经发货";
                break;
            case "3":
                saleStatus = "完成";
                break;
            case "4":
                saleStatus = "退款中";
                break;
            case "5":
                saleStatus = "已退款";
                break;
            case "6":
                saleStatus = "已取消";
                break;
            case "0":
                saleStatus = "未付款";
                break;
            case "9":
                saleStatus = "已付款待财务确认";
                break;
        }
        return saleStatus;
    }

}
