/*
 * Renders a seller's order list, one row per order with the buyer name, status text, pay time,
 * goods count and paid amount. Under each row it builds a fresh nested view for every good. That
 * view holds tag chips, property lines, the shown price chosen from extInfos, the picture, and a
 * line sized to the original price. The two helpers at the end build the tag chips and property
 * lines added to each goods view.
 */
package com.braderex.app.servicemall.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.servicemall.bean.NewOrderListSellBean;
import com.braderex.app.servicemall.utils.CommonUtiles;
import member.view.AutoNextLineLinearlayout;
import com.braderex.app.utils.CommonUtil;
import com.braderex.app.utils.DensityUtil;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;

public class AllSellOrderAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference and read by position in getView.
     */
    private ArrayList<NewOrderListSellBean.DataBean.OrderListBean> shopList;

    private Context mContext;

    public AllSellOrderAdapter(Context mContext, ArrayList<NewOrderListSellBean.DataBean.OrderListBean> shopList) {
        this.shopList = shopList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return shopList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // On first use the row is inflated and its views are cached in a holder on the tag.
        // Recycled rows fetch the holder instead of looking the views up again.
        if (convertView == null) {
            viewHold = new ViewHold();
            convertView = View.inflate(mContext, R.layout.adapter_seller_orderlist, null);
            viewHold.orderlist_seller_name = (TextView) convertView.findViewById(R.id.orderlist_seller_name);
            viewHold.orderlist_seller_time = (TextView) convertView.findViewById(R.id.orderlist_seller_time);
            viewHold.orderlist_seller_type = (TextView) convertView.findViewById(R.id.orderlist_seller_type);
            viewHold.orderlist_seller_shop = (TextView) convertView.findViewById(R.id.orderlist_seller_shop);
            viewHold.orderlist_seller_price = (TextView) convertView.findViewById(R.id.orderlist_seller_price);
            viewHold.orderlist_shop_sellerlist = (LinearLayout) convertView.findViewById(R.id.orderlist_shop_sellerlist);

            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }


        NewOrderListSellBean.DataBean.OrderListBean orderListBean = shopList.get(position);
        viewHold.orderlist_seller_name.setText(orderListBean.getUserName());
        // Status and pay time go through Integer.valueOf and Long.valueOf, so a null or
        // non-numeric value throws while the row is built.
        viewHold.orderlist_seller_type.setText(CommonUtiles.getOrderType(Integer.valueOf(orderListBean.getStatus()), mContext));
        viewHold.orderlist_seller_time.setText(CommonUtil.getLongTime(Long.valueOf(orderListBean.getPayTime())));
        // For example, goodsNum 3 and payAmount 25.00 display as "共3件商品 合计：" followed by "¥
        // 25.00".
        viewHold.orderlist_seller_shop.setText("共" + orderListBean.getGoodsNum() + "件商品 合计：");
        viewHold.orderlist_seller_price.setText("¥ " + orderListBean.getPayAmount());
        // A recycled row still holds the previous order's goods views, so they are removed before
        // this order's goods are added. Orders without goods return here with the list empty.
        viewHold.orderlist_shop_sellerlist.removeAllViews();
        if (orderListBean.getGoodInsts() == null || orderListBean.getGoodInsts().size() == 0)
            return convertView;

        for (int i = 0; i < orderListBean.getGoodInsts().size(); i++) {

            final NewOrderListSellBean.DataBean.OrderListBean.GoodInstsBean goodInstsBean = orderListBean.getGoodInsts().get(i);
            // A new goods view is inflated for each good on every call. Only the order row is
            // recycled, and its old goods views were removed above.
            final View view = View.inflate(mContext, R.layout.adapter_orderlist_item, null);

            /**
             * 商品图标
             */
            ImageView orderlist_item_icon = (ImageView) view.findViewById(R.id.orderlist_item_icon);
            /**
             * 商品名称
             */
            TextView orderlist_item_title = (TextView) view.findViewById(R.id.orderlist_item_title);
            /**
             * 商品价钱
             */
            TextView orderlist_item_price = (TextView) view.findViewById(R.id.orderlist_item_price);
            /**
             * 商品之前的价钱
             */
            TextView orderlist_item_before_price = (TextView) view.findViewById(R.id.orderlist_item_before_price);
            /**
             * 商品数量
             */
            TextView orderlist_item_number = (TextView) view.findViewById(R.id.orderlist_item_number);
            /**
             * 属性内容
             */
            LinearLayout all_content = (LinearLayout) view.findViewById(R.id.all_content);

            /**
             * 分割线
             */
            View view_line = view.findViewById(R.id.item_line);

            /**
             * 属性标签
             */
            AutoNextLineLinearlayout all_label = (AutoNextLineLinearlayout) view.findViewById(R.id.all_label);

            /**
             * 判断 属性标签
             */
            if (goodInstsBean.getTags() == null || goodInstsBean.getTags().size() == 0) {
                // INVISIBLE hides the tag area but keeps its space in the layout, unlike GONE.
                all_label.setVisibility(View.INVISIBLE);
            } else {
                for (int z = 0; z < goodInstsBean.getTags().size(); z++) {
                    // Each tag becomes a bordered chip from newTextView. The goods view is new, so
                    // nothing needs clearing first.
                    all_label.addView(newTextView(goodInstsBean.getTags().get(z).getName()));
                }
            }
            /**
             * 判断 属性内容
             */
            if (goodInstsBean.getPropertys() == null || goodInstsBean.getPropertys().size() == 0) {
                all_content.setVisibility(View.INVISIBLE);
            } else {
                for (int j = 0; j < goodInstsBean.getPropertys().size(); j++) {
                    String name = goodInstsBean.getPropertys().get(j).getName();
                    String value = goodInstsBean.getPropertys().get(j).getValue();
                    //添加界面
                    if (name != null) {
                        all_content.setVisibility(View.VISIBLE);
                        all_content.addView(newTextViewContent(name + " : " + value));
                    }
                }
            }
            /**
             * 判断 会员价和活动价
             */
            final NewOrderListSellBean.DataBean.OrderListBean.GoodInstsBean.ExtInfosBean extInfos = goodInstsBean.getExtInfos();
            if (extInfos != null) {

                //无会员价和活动价
                if (extInfos.getMemberPrice() == null && extInfos.getActivityPrice() == null) {
                    orderlist_item_price.setText("¥" + goodInstsBean.getGoodsPrice() + "");
                    orderlist_item_before_price.setVisibility(View.INVISIBLE);
                    view_line.setVisibility(View.INVISIBLE);
                }
                //有会员价或活动价
                else {
                    view_line.setVisibility(View.VISIBLE);
                    orderlist_item_before_price.setText("¥" + goodInstsBean.getGoodsPrice() + "");
                    // When both prices exist, the activity price wins because it is written last.
                    // For example, goodsPrice 100, memberPrice 90 and activityPrice 80 show ¥80,
                    // with ¥100 as the original price.
                    if (extInfos.getMemberPrice() != null) {
                        orderlist_item_price.setText("¥" + extInfos.getMemberPrice());
                    }
                    if (extInfos.getActivityPrice() != null) {
                        orderlist_item_price.setText("¥" + extInfos.getActivityPrice());
                    }

                }
            } else {
                // A missing extInfos is treated like one with no member or activity price.
                orderlist_item_price.setText("¥" + goodInstsBean.getGoodsPrice() + "");
                orderlist_item_before_price.setVisibility(View.INVISIBLE);
                view_line.setVisibility(View.INVISIBLE);
            }
            /**
             * 数据传入 控件
             */
            ImageUtil.loadPicByIv(mContext, goodInstsBean.getGoodsPic(), orderlist_item_icon);
            orderlist_item_title.setText(goodInstsBean.getGoodsName());
            orderlist_item_number.setText("×" + goodInstsBean.getCount());
            // The line is given the measured width of the original-price text and a height of
            // 0.5dp. It is aligned to the parent's right edge and vertical center. This runs even
            // when the line is invisible.
            int width = CommonUtil.getWidth(orderlist_item_before_price);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, DensityUtil.dip2px(mContext, 0.5f));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            view_line.setLayoutParams(layoutParams);

            viewHold.orderlist_shop_sellerlist.addView(view);
        }

        return convertView;
    }

    private class ViewHold {

        TextView orderlist_seller_name;//用户名称

        TextView orderlist_seller_type;//状态

        TextView orderlist_seller_time;//时间

        LinearLayout orderlist_shop_sellerlist;//商品控件

        TextView orderlist_seller_shop;//共多少商品和总共花费

        TextView orderlist_seller_price;

    }

    /**
     * Builds a tag chip with 4dp and 2dp padding, 10sp text and a 15dp right margin. Its text and
     * 1-pixel border use the color resource that CommonUtiles.getTagType picks for the tag text.
     */
    private TextView newTextView(String string) {
        TextView view = new TextView(mContext);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        view.setText(string);
        view.setPadding(DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 2), DensityUtil.dip2px(mContext, 4), DensityUtil.dip2px(mContext, 2));

        GradientDrawable strokeBackground = new GradientDrawable();
        int nType = CommonUtiles.getTagType(string, mContext);
        strokeBackground.setStroke(1, mContext.getResources().getColor(nType));
        view.setBackgroundDrawable(strokeBackground);

        view.setTextColor(mContext.getResources().getColor(nType));
        view.setTextSize(10);

        layoutParams.setMargins(0, 0, DensityUtil.dip2px(mContext, 15), 0);
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Builds one property line at full width and 11sp, with a 3dp top margin. It is cut to a
     * single line with an ellipsis at the end.
     */
    private TextView newTextViewContent(String string) {
        TextView view = new TextView(mContext);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setText(string);
        view.setMaxLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextColor(mContext.getResources().getColor(R.color.new_text_bg));
        view.setTextSize(11);

        layoutParams.setMargins(0, DensityUtil.dip2px(mContext, 3), 0, 0);
        view.setLayoutParams(layoutParams);

        return view;
    }

}
