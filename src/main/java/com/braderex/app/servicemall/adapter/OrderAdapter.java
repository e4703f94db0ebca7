/*
 * Shows orders as one flat list in which each row is a map carrying a kind under "type" and a
 * payload under "data". The three kinds are group rows (shop name and status label), goods rows
 * and subtotal rows. The caller builds and orders these maps: setDatas replaces them and addDatas
 * appends them, and both refresh the list. getItemViewType reads the kind so a row is only
 * recycled into a row of the same kind, and getView picks the layout and holder for that kind.
 * Goods prices and subtotals are rounded half-up to two decimals before display.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.servicemall.bean.OrderListBean;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends BaseAdapter {

    public static String Order_TAG = "Order_Tag";
    /**
     * Map key whose Integer value is one of the Order_FLAG_ constants. Every row map needs it:
     * getItemViewType unboxes it, and a missing entry throws NullPointerException.
     */
    public static final String Order_TYPE = "type";
    /**
     * Map key for each row's payload: a SubOrderDTOSBean for group rows, a GoodInstsBean for goods
     * rows and a Double subtotal for total rows.
     */
    public static final String Order_DATA = "data";
    public static String Order_ID = "Order_ID";
    public static String Order_REFID = "Order_REFID";
    public static String Order_Is_Pay = "Order_Is_Pay";
    public static String Order_Status_Code = "Order_Status_Code";
    public static String Order_Is_Submit_Data = "Order_Is_Submit_Data";
    public static String Order_Label_Value = "Order_Label_Value";

    public static final String Order_PARENT_ID = "parent_id";
    public static final String Order_PARENT_POSITION = "parent_position";

    /**
     * Row kinds, also used as view types. They must stay within 0 to getViewTypeCount() - 1, so
     * adding a kind means raising the count above 3.
     */
    public static final int Order_FLAG_GROUP = 0;
    public static final int Order_FLAG_CHILDREN = 1;
    public static final int Order_FLAG_TOTALPRICE = 2;

    private String mStatusCode = "0";

    private List<Map<String, Object>> datas;
    private Context context;

    public OrderAdapter(Context context) {
        this.context = context;
        datas = new ArrayList<>();
    }

    /**
     * Clears the list, then lets addDatas append and notify once. A null argument throws from
     * addAll.
     */
    public void setDatas(List<Map<String, Object>> Datas) {
        datas.clear();
        addDatas(Datas);
    }

    public void addDatas(List<Map<String, Object>> Datas) {
        datas.addAll(Datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return (Integer) datas.get(position).get(Order_TYPE);
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    public class GroupHolder {
        TextView groupName;
        TextView status;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled convertView always comes from the same view type, so each getTag cast below
        // matches the holder created for that kind.
        int type = getItemViewType(position);

        switch (type) {
            case Order_FLAG_GROUP:
                GroupHolder viewHolder = null;
                if (convertView != null) {
                    viewHolder = (GroupHolder) convertView.getTag();
                } else {
                    viewHolder = new GroupHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.order_list_group_item, null);
                    viewHolder.groupName = (TextView) convertView.findViewById(R.id.tv_group_name);
                    viewHolder.status = (TextView) convertView.findViewById(R.id.tv_order_status);
                    convertView.setTag(viewHolder);
                }
                Map<String, Object> group = datas.get(position);
                final OrderListBean.DataBean.OrderList.SubOrderDTOSBean orderParent = (OrderListBean.DataBean.OrderList.SubOrderDTOSBean) group.get(Order_DATA);
                // A null payload skips binding entirely, so a recycled row keeps the previous
                // group's name and status.
                if (orderParent != null) {

                    viewHolder.groupName.setText(orderParent.getShopName());

                    // Codes 1 to 5 each have a fixed label. Any other code clears the label.
                    switch (orderParent.getStatus()) {
                        case 1:
                            //待支付
                            viewHolder.status.setText("待支付");
                            break;

                        case 2:
                            //待确认
                            viewHolder.status.setText("待确认");

                            break;
                        case 3:
                            //进行中
                            viewHolder.status.setText("进行中");
                            break;
                        case 4:
                            //"已完成";
                            viewHolder.status.setText("已完成");

                            break;

                        case 5:
                            //已取消
                            viewHolder.status.setText("已取消");
                            break;

                        default:
                            viewHolder.status.setText("");
                            break;

                    }

                    convertView.setEnabled(false);
                    convertView.setClickable(false);
                }

                break;

            case Order_FLAG_CHILDREN:

                ChildrenHolder childrenHolder = null;
                if (convertView != null) {
                    childrenHolder = (ChildrenHolder) convertView.getTag();
                } else {
                    childrenHolder = new ChildrenHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.order_list_child_item, null);
                    childrenHolder.icon = (ImageView) convertView.findViewById(R.id.iv_product_icon);
                    childrenHolder.name = (TextView) convertView.findViewById(R.id.tv_product_name);
                    childrenHolder.orderNumber = (TextView) convertView.findViewById(R.id.tv_order_num);
                    childrenHolder.serviceCycleTime = (TextView) convertView.findViewById(R.id.tv_service_cycle_time);
                    childrenHolder.price = (TextView) convertView.findViewById(R.id.tv_product_price);
                    childrenHolder.giveaway = (TextView) convertView.findViewById(R.id.tv_giveaway);
                    childrenHolder.riginalCost = (TextView) convertView.findViewById(R.id.tv_original_cost);
                    convertView.setTag(childrenHolder);
                }
                Map<String, Object> children = datas.get(position);

                final OrderListBean.DataBean.OrderList.SubOrderDTOSBean.GoodInstsBean item = (OrderListBean.DataBean.OrderList.SubOrderDTOSBean.GoodInstsBean) children.get(Order_DATA);

                // As with group rows, a null payload leaves the recycled row's earlier contents in
                // place.
                if (item != null) {
                    childrenHolder.name.setText(item.getGoodsName());
                    ImageUtil.loadPicByIv(context, item.getGoodsPic(), childrenHolder.icon);

                    childrenHolder.orderNumber.setText("x " + item.getCount());
                    childrenHolder.serviceCycleTime.setText(item.getPropertyName());
                    // Rounds half-up to two places, then prints the result as a double, which
                    // drops trailing zeros: 3.14159 shows "￥3.14" and 12.5 shows "￥12.5".
                    double price = new BigDecimal(item.getGoodsPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    childrenHolder.price.setText("￥" + price + "");
                }
                break;

            case Order_FLAG_TOTALPRICE:

                TotalpriceHolder totalpriceHolder = null;
                if (convertView != null) {
                    totalpriceHolder = (TotalpriceHolder) convertView.getTag();
                } else {
                    totalpriceHolder = new TotalpriceHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.order_list_totalprice_item, null);
                    totalpriceHolder.subtotalPrice = (TextView) convertView.findViewById(R.id.tv_total_price);
                    totalpriceHolder.payStatus = (TextView) convertView.findViewById(R.id.tv_pay_status);
                    convertView.setTag(totalpriceHolder);
                }

                Map<String, Object> price = datas.get(position);
                // The subtotal may be null, in which case the amount text is cleared.
                final Double subtotalPrice = (Double) price.get(Order_DATA);
                // Total rows also need an Integer under "status", and a missing entry throws when
                // unboxed. A value of 1 selects the amount-due label; any other value selects the
                // amount-paid label.
                final int status = (Integer) price.get("status");
                if (status == 1) {
                    //code = 1待支付
                    totalpriceHolder.payStatus.setText("待付金额: ");
                } else {

                    totalpriceHolder.payStatus.setText("实付金额: ");
                }

                if (subtotalPrice != null) {
                    // Same two-place half-up rounding as goods prices, but shown without a
                    // currency sign, so 7.0 shows as "7.0".
                    double totalPrice = new BigDecimal(subtotalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    totalpriceHolder.subtotalPrice.setText(totalPrice + "" + "");
                } else {
                    totalpriceHolder.subtotalPrice.setText("");
                }

                break;

        }

        return convertView;
    }

    private class ChildrenHolder {
        ImageView icon;
        TextView name;
        TextView orderNumber;
        TextView serviceCycleTime;
        TextView price;
        TextView giveaway;
        TextView riginalCost;
    }

    private class TotalpriceHolder {
        TextView subtotalPrice;
        TextView payStatus;
    }

}
