/*
 * Backs a list of orders in which every row is a Map tagged under Order_TYPE as an order header,
 * one of its products, or a footer with the subtotal and action buttons, so a single flat list
 * holds the parts of several orders. setDatas or addDatas load the rows and refresh the list.
 * getItemViewType reads each row's kind, so the list reuses views only between rows of the same
 * kind, and getView inflates or reuses a holder for that kind and fills it from the map. Footer
 * buttons either pass the order to OnClickToPay or, after a confirmation dialog, to
 * OnClickOrderDelete. OnClickToPay is skipped when unset, but OnClickOrderDelete is called without
 * a null check, so it must be set before a cancel is confirmed.
 */
package com.braderex.app.act.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.qualenor.androidutils.window.ToastHelper;
import com.braderex.android.core.net.api.bean.Order;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends BaseAdapter {

    /**
     * Row kinds stored under Order_TYPE. They also serve as view-type ids, so they must stay
     * within 0 to getViewTypeCount() - 1, that is 0..2.
     */
    public static final int Order_FLAG_GROUP = 0x00;
    public static final int Order_FLAG_CHILDREN = 0x01;
    public static final int Order_FLAG_TOTALPRICE = 0x02;


    /**
     * Keys of each row map: Order_TYPE holds an Integer flag, and Order_DATA holds an Order for
     * header rows, a Product for product rows and the subtotal String for footer rows.
     */
    public static final String Order_DATA = "data";
    public static final String Order_PARENT_ID = "parent_id";
    public static final String Order_TYPE = "type";
    public static final String Order_PARENT_POSITION = "parent_position";
    private Context context;
    /**
     * Rows in display order, one map per list row. The adapter owns this list and changes it only
     * through setDatas and addDatas, which add the caller's elements to it.
     */
    private List<Map<String, Object>> datas;
    private OnClickToPay onClickToPay;
    /**
     * Further row keys. Product rows read Order_TAG and Order_REFID, and footer rows read every
     * key here except Order_Is_Pay.
     */
    public static String Order_TAG = "Order_Tag";
    public static String Order_ID = "Order_ID";
    public static String Order_REFID = "Order_REFID";
    public static String Order_Is_Pay = "Order_Is_Pay";
    public static String Order_Status_Code = "Order_Status_Code";
    public static String Order_Is_Submit_Data = "Order_Is_Submit_Data";
    public static String Order_Label_Value = "Order_Label_Value";

    /**
     * Receives pay taps on footer rows whose status code is "0". It may stay null, in which case
     * such a tap only reaches the monitor call.
     */
    public void setOnClickToPay(OnClickToPay onClickToPay) {
        this.onClickToPay = onClickToPay;
    }

    /**
     * The clear does not refresh on its own because addDatas calls notifyDataSetChanged once
     * afterwards. A null argument throws from addAll after the old rows are already gone.
     */
    public void setDatas(List<Map<String, Object>> datas) {
        this.datas.clear();
        this.addDatas(datas);
    }

    /**
     * Called with refId, order id and order tag once a cancel is confirmed in a footer dialog.
     */
    OnClickOrderDelete onClickOrderDelete;

    public void setOnClickOrderDelete(OnClickOrderDelete onclick) {
        this.onClickOrderDelete = onclick;
    }

    /**
     * Appends after the existing rows, so positions of rows already shown do not change, then
     * redraws the list.
     */
    public void addDatas(List<Map<String, Object>> datas) {

        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public OrderAdapter(Context context) {
        this.context = context;
        this.datas = new ArrayList<>();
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
        // Ids are plain positions, so they refer to different rows after setDatas replaces the
        // data.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Unboxes the Integer stored under Order_TYPE. A row without that key, or with a value
        // that is not an Integer, throws here, so every row must carry one of the Order_FLAG_
        // values.
        return (int) datas.get(position).get(Order_TYPE);
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of row kinds, because the list keeps one recycle pool per type id
        // returned above.
        return 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The list only passes a convertView built for the same view type, which is what makes the
        // holder casts below valid.
        int type = getItemViewType(position);
        switch (type) {
            case Order_FLAG_CHILDREN:
                ChildrenHolder childrenHolder;
                if (convertView != null) {
                    childrenHolder = (ChildrenHolder) convertView.getTag();
                } else {
                    childrenHolder = new ChildrenHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.my_orders_item, null);
                    childrenHolder.icon = (ImageView) convertView.findViewById(R.id.my_orders_item_image);
                    childrenHolder.name = (TextView) convertView.findViewById(R.id.my_orders_item_name);
                    childrenHolder.orderNumber = (TextView) convertView.findViewById(R.id.my_orders_item_order_number);
                    childrenHolder.desc = (TextView) convertView.findViewById(R.id.my_orders_item_describe);
                    childrenHolder.price = (TextView) convertView.findViewById(R.id.my_orders_item_price);
                    // The icon's layout defaults are saved once per inflated view so that later
                    // binds can restore them after a type id 10 product has changed them.
                    childrenHolder.iconMinHeight = childrenHolder.icon.getMinimumHeight();
                    childrenHolder.iconMaxHeight = childrenHolder.icon.getMaxHeight();
                    childrenHolder.iconScaleType = childrenHolder.icon.getScaleType();
                    convertView.setTag(childrenHolder);
                }
                // Product rows carry the Product under Order_DATA and a Double under the "price"
                // key.
                Map<String, Object> children = datas.get(position);
                Product item = (Product) children.get(Order_DATA);
                Double price = (Double) children.get("price");
                if (item != null) {
                    // Restore the saved bounds and scale type first, since this view may last have
                    // shown a type id 10 product.
                    childrenHolder.icon.setMinimumHeight(childrenHolder.iconMinHeight);
                    childrenHolder.icon.setMaxHeight(childrenHolder.iconMaxHeight);
                    childrenHolder.icon.setScaleType(childrenHolder.iconScaleType);
                    // Stops any pending image load started for this view's previous row, so a late
                    // download cannot replace the image set below.
                    ImageLoader.getInstance().cancelDisplayTask(childrenHolder.icon);
                    // Products with type id 4 get a bundled icon chosen by the ending of the
                    // product name. All other products load their first image URL, or fall back to
                    // R.mipmap.none when there is none.
                    if (item.getTypeId() != 4) {
                        if (item.getImageUrls() != null && !item.getImageUrls().isEmpty()) {
                            if (item.getTypeId() == 10) {
                                // Type id 10 images are shown centred, with the height kept
                                // between the y250 and y380 dimensions.
                                childrenHolder.icon.setMinimumHeight(context.getResources().getDimensionPixelOffset(R.dimen.y250));
                                childrenHolder.icon.setMaxHeight(context.getResources().getDimensionPixelOffset(R.dimen.y380));
                                childrenHolder.icon.setScaleType(ImageView.ScaleType.CENTER);
                            }
                            // Only the first URL is used.
                            LoadImageUtils.loadImageByReassembly(item.getImageUrls().get(0), childrenHolder.icon);
                        } else {
                            childrenHolder.icon.setImageResource(R.mipmap.none);
                        }
                    }
                    else
                    {
                        // The endings are checked in order and endsWith matches any text before
                        // them, so a name ending in "shop.net" picks net_details and a name
                        // matching no ending gets domain_details. A null name throws here.
                        String name= item.getProductName();
                        if(name.endsWith("com"))
                        {
                            childrenHolder.icon.setImageResource(R.mipmap.com_details);
                        }
                        else if(name.endsWith("cn"))
                        {
                            childrenHolder.icon.setImageResource(R.mipmap.cn_details);
                        }
                        else if(name.endsWith("uk"))
                        {
                            childrenHolder.icon.setImageResource(R.mipmap.uk_details);
                        }
                        else if(name.endsWith("net"))
                        {
                            childrenHolder.icon.setImageResource(R.mipmap.net_details);
                        }
                        else if(name.endsWith("de"))
                        {
                            childrenHolder.icon.setImageResource(R.mipmap.de_details);
                        }
                        else
                        {
                            childrenHolder.icon.setImageResource(R.mipmap.domain_details);
                        }
                    }

                    childrenHolder.name.setText(item.getProductName());
                    // Order_REFID may hold any object whose toString parses as an int. It selects
                    // the description line: 0 shows the commission fee, or "0.00" when absent; 1
                    // and 2 show the goods count; any other value shows the product type name.
                    int mRefId = Integer.valueOf(children.get(Order_REFID).toString());
                    if (mRefId == 0) {
                        if (null != item.getAddMap().get("commissionFee")) {
                            childrenHolder.desc.setText(context.getString(R.string.commissionFee) + item.getAddMap().get("commissionFee"));
                        } else {
                            childrenHolder.desc.setText(context.getString(R.string.commissionFee) + "0.00");
                        }
                    } else if (mRefId == 1) {
                        if (null != item.getAddMap().get("goodsNum")) {
                            // goodsNum must be a Double and is shown truncated, so 3.0 becomes 3.
                            // A value of another type throws a ClassCastException.
                            childrenHolder.desc.setText(context.getString(R.string.number) + new Double((Double) item.getAddMap().get("goodsNum")).intValue());
                        } else {
                            childrenHolder.desc.setText("");
                        }
                    } else if (mRefId == 2) {
                        if (null != item.getAddMap().get("goodsNum")) {
                            childrenHolder.desc.setText(context.getString(R.string.number) + new Double((Double) item.getAddMap().get("goodsNum")).intValue());
                        } else {
                            childrenHolder.desc.setText("");
                        }
                    } else {
                        childrenHolder.desc.setText(item.getTypeName());
                    }
                    childrenHolder.orderNumber.setText(context.getString(R.string.orderId) + children.get(Order_TAG));
                    // The Double is concatenated as is, so 12.0 shows as ￥12.0 with no fixed
                    // number of decimals.
                    childrenHolder.price.setText("￥" + price);
                }
                break;
            case Order_FLAG_GROUP:
                GroupHolder viewHolder;
                if (convertView != null) {
                    viewHolder = (GroupHolder) convertView.getTag();
                } else {
                    viewHolder = new GroupHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.my_orders_group, null);
                    viewHolder.channel = (TextView) convertView.findViewById(R.id.my_orders_item_channel);
                    viewHolder.isPayment = (TextView) convertView.findViewById(R.id.my_orders_item_is_payment);
                    convertView.setTag(viewHolder);
                }
                // Header rows hold an Order and show its label value and status label.
                Order orderParent = (Order) datas.get(position).get(Order_DATA);
                if (orderParent != null) {
                    viewHolder.channel.setText(orderParent.getOrderLabelValue());
                    viewHolder.isPayment.setText(orderParent.getStatusLabel());
                }

                break;
            case Order_FLAG_TOTALPRICE:
                TotalpriceHolder totalpriceHolder;
                if (convertView != null) {
                    totalpriceHolder = (TotalpriceHolder) convertView.getTag();
                } else {
                    totalpriceHolder = new TotalpriceHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.my_orders_item_totalprice, null);
                    totalpriceHolder.subtotalPrice = (TextView) convertView.findViewById(R.id.my_orders_item_subtotal_price);
                    totalpriceHolder.btnCancelPayment = (Button) convertView.findViewById(R.id.my_orders_item_cancel_payment);
                    totalpriceHolder.payment = (Button) convertView.findViewById(R.id.my_orders_item_button_payment);
                    convertView.setTag(totalpriceHolder);
                }
                Map<String, Object> price_temp = datas.get(position);
                // Footer rows carry the subtotal as a String under Order_DATA. The other keys are
                // copied into final locals so the click listeners below keep this row's values.
                final String subtotalPrice = (String) price_temp.get(Order_DATA);
                if (subtotalPrice != null) {
                    totalpriceHolder.subtotalPrice.setText(context.getString(R.string.order_subtotalprice) + subtotalPrice);
                }
                final String orderId = (String) price_temp.get(Order_ID);
                final String orderTag = (String) price_temp.get(Order_TAG);
                // Order_REFID, Order_Status_Code and Order_Is_Submit_Data are read through
                // toString, so they must be present on every footer row, and Integer.valueOf
                // throws on text that is not a number.
                final int refId = Integer.valueOf(price_temp.get(Order_REFID).toString());
                final String statusCode = price_temp.get(Order_Status_Code).toString();
                final int mIsSubmitData = Integer.valueOf(price_temp.get(Order_Is_Submit_Data).toString());
                final String orderLabelValue = (String) price_temp.get(Order_Label_Value);
                // Status "0" shows both buttons, with the pay text in red. Only this branch
                // installs the cancel listener, which asks for confirmation in a dialog before
                // calling onClickOrderDelete.
                if ("0".equalsIgnoreCase(statusCode)) {
                        totalpriceHolder.btnCancelPayment.setVisibility(View.VISIBLE);
                        totalpriceHolder.payment.setVisibility(View.VISIBLE);
                        totalpriceHolder.payment.setText(R.string.order_to_payment);
                        totalpriceHolder.payment.setTextColor(context.getResources().getColor(R.color.tv_Red));
                        totalpriceHolder.btnCancelPayment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                List<Object> list = new ArrayList<>();
                                list.add(v);
                                // Passes the clicked view and the listener's class and method
                                // signature to MobileDispatcher.monitorListener before the handler
                                // does its own work.
                                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/OrderAdapter$1",
                                        "onClick", "onClick(Landroid/view/View;)V");

                                new AlertDialog.Builder(context).setTitle("提示")
                                        .setMessage("确定要取消订单吗？")
                                        .setNegativeButton("取消",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        onClickOrderDelete.onClickDelete(refId, orderId, orderTag);
                                    }
                                }).show();

                            }
                        });

                } else {
                    // For any other status the cancel button becomes INVISIBLE and keeps its
                    // space. The pay button shows the commit-info text when Order_Is_Submit_Data
                    // is 1, and is otherwise removed from the layout with GONE.
                    if (mIsSubmitData == 1) {
                        totalpriceHolder.btnCancelPayment.setVisibility(View.INVISIBLE);
                        totalpriceHolder.payment.setVisibility(View.VISIBLE);
                        totalpriceHolder.payment.setText(R.string.order_adapter_commit_info);
                    } else {
                        totalpriceHolder.btnCancelPayment.setVisibility(View.INVISIBLE);
                        totalpriceHolder.payment.setVisibility(View.GONE);
                    }
                }

                // Set on every bind so that a recycled footer acts on the row now shown. The
                // branches follow the visibility rules above: status "0" forwards the order to
                // onClickToPay, and submit flag 1 shows a toast instead.
                totalpriceHolder.payment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> list = new ArrayList<>();
                        list.add(v);
                        MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/OrderAdapter$2",
                                "onClick", "onClick(Landroid/view/View;)V");
                        if ("0".equalsIgnoreCase(statusCode)) {
                            if (onClickToPay != null) {
                                onClickToPay.onClickToPay(refId, orderId, orderTag, subtotalPrice, orderLabelValue);
                            }
                        } else {
                            if (mIsSubmitData == 1) {
                                ToastHelper.alert(context, context.getString(R.string.order_adapter_statuscode_13_toast));
                            } else {
                                new AlertDialog.Builder(context).setTitle("提示")
                                        .setMessage("确定要取消订单吗？")
                                        .setNegativeButton("取消",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        onClickOrderDelete.onClickDelete(refId, orderId, orderTag);
                                    }
                                }).show();
                            }
                        }
                    }
                });

                break;
        }

        return convertView;
    }


    /**
     * Views of a header row, stored as the row view's tag.
     */
    private class GroupHolder {
        TextView channel;
        TextView isPayment;
    }

    /**
     * iconMinHeight, iconMaxHeight and iconScaleType hold the icon's values from when it was first
     * inflated, and are used to undo changes made for a single row.
     */
    private class ChildrenHolder {
        ImageView icon;
        TextView name;
        TextView orderNumber;
        TextView desc;
        TextView price;
        int iconMinHeight;
        int iconMaxHeight;
        ImageView.ScaleType iconScaleType;
    }

    /**
     * Views of a footer row, stored as the row view's tag.
     */
    private class TotalpriceHolder {
        TextView subtotalPrice;
        Button btnCancelPayment;
        Button payment;
    }

    /**
     * Values come from a footer row: totalFee is the subtotal String and productName is the
     * Order_Label_Value entry.
     */
    public interface OnClickToPay {
        void onClickToPay(int refId, String orderId, String orderTag, String totalFee, String productName);
    }

    /**
     * refId, orderId and orderTag are the footer row's Order_REFID, Order_ID and Order_TAG values.
     */
    public interface OnClickOrderDelete {
        void onClickDelete(int refId, String orderId, String orderTag);
    }

    private String mStatusCode = "0";
}
