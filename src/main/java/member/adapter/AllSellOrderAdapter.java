/*
 * Builds one row per seller order: a header with user name, status, pay time, goods count and paid
 * amount, and under it one inflated child view per goods item added into a container. Only the
 * outer row is recycled through ViewHold; the goods child views are built anew on each bind, with
 * their tags, property lines, price variant and a thin line over the original price. createTagView
 * and createPropertyView build the small text views that go into each goods view. Status and pay
 * time arrive as strings and are parsed to numbers before formatting.
 */
package member.adapter;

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

import app.braderex.com.module_mine.R;

import com.bumptech.glide.Glide;
import com.braderex.app.lib.common.module.mine.bean.NewOrderListSellBean;
import com.braderex.app.lib.pub.utils.PriceUtil;

import java.util.ArrayList;

import member.utils.CommonUtil;
import member.utils.DensityUtil;
import member.view.AutoNextLineLinearlayout;

public class AllSellOrderAdapter extends BaseAdapter {


    private Context context;
    private ArrayList<NewOrderListSellBean.OrderListBean> orders;
    public AllSellOrderAdapter(Context context,ArrayList<NewOrderListSellBean.OrderListBean> orders){
        this.orders = orders;
        this.context = context;
    }
    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view ;
        ViewHold hold ;
        if(convertView == null) {
            hold = new ViewHold();
            view = View.inflate(context, R.layout.adapter_module_mine_seller_orderlist, null);
            // The header views are looked up once per inflated row and cached in ViewHold, so
            // later binds only set values.
            hold.sellerName = view.findViewById(R.id.orderlist_seller_name);//卖家名称
            hold.payTime = view.findViewById(R.id.orderlist_seller_time);//付款时间
            hold.statusText = view.findViewById(R.id.orderlist_seller_type);//订单状态
            hold.shopText = view.findViewById(R.id.orderlist_seller_shop);//共几件商品
            hold.priceText = view.findViewById(R.id.orderlist_seller_price);//总价
            hold.goodsContainer = view.findViewById(R.id.orderlist_shop_sellerlist);//订单商品列表
            view.setTag(hold);
        }else{
            view = convertView;
            hold = (ViewHold) view.getTag();
        }
        NewOrderListSellBean.OrderListBean order = orders.get(position);
        hold.sellerName.setText(order.getUserName());//卖家名称
        // Integer.valueOf throws NumberFormatException when the status is not a decimal integer
        // string; the parsed code is turned into text by CommonUtil.getOrderStatusText.
        hold.statusText.setText(CommonUtil.getOrderStatusText(Integer.valueOf(order.getStatus()), context));//订单状态
        // The pay time string is parsed as a long and formatted by CommonUtil.formatDateTime; a
        // null or non-numeric value throws here.
        hold.payTime.setText(CommonUtil.formatDateTime(Long.valueOf(order.getPayTime())));//付款时间
        // For a goods count of 3 this reads "共3件商品 合计：", with the amount shown in the separate
        // price view.
        hold.shopText.setText("共" + order.getGoodsNum() + "件商品 合计：");//共几件商品
        hold.priceText.setText("¥ " + order.getPayAmount());//总价
        // Old goods views are cleared first. A recycled row is bound again on every
        // getView, and without this each bind would append another copy of the goods list.
        hold.goodsContainer.removeAllViews();
        // An order with a null or empty goods list leaves the container empty after the clear
        // above.
        if (order.getGoodInsts() != null && order.getGoodInsts().size() != 0) {
            for (int i = 0; i < order.getGoodInsts().size(); i++) {
                NewOrderListSellBean.OrderListBean.GoodInstsBean item = order.getGoodInsts().get(i);
                // Each goods item gets a freshly inflated child view that is never recycled, so
                // all its views start from the layout defaults on each bind.
                View convertViews = View.inflate(context, R.layout.adapter_module_mine_orderlist_item, null);
                ImageView goodsImageView = convertViews.findViewById(R.id.orderlist_item_icon);
                TextView goodsTitleText = convertViews.findViewById(R.id.orderlist_item_title);
                TextView goodsPriceText = convertViews.findViewById(R.id.orderlist_item_price);
                TextView goodsBeforePriceText = convertViews.findViewById(R.id.orderlist_item_before_price);
                TextView goodsCountText = convertViews.findViewById(R.id.orderlist_item_number);
                LinearLayout all_content = convertViews.findViewById(R.id.all_content);
                TextView txv_servicePrice = convertViews.findViewById(R.id.txv_servicePrice);//服务费
                TextView txv_publicPrice = convertViews.findViewById(R.id.txv_publicPrice);//官费
                LinearLayout ll_serviceOrOfficial=convertViews.findViewById(R.id.ll_serviceOrOfficial);
                View item_line = convertViews.findViewById(R.id.item_line);
                AutoNextLineLinearlayout all_label = convertViews.findViewById(R.id.all_label);
                // Each tag becomes a bordered TextView appended to the wrapping label layout; with
                // no tags the label row is made INVISIBLE, which keeps its space.
                if (item.getTags() != null && item.getTags().size() != 0) {
                    for (int j = 0; j < item.getTags().size(); j++) {
                        all_label.addView(createTagView(item.getTags().get(j).getName()));

                    }
                } else {
                    all_label.setVisibility(View.INVISIBLE);
                }
                if (item.getPropertys() != null && item.getPropertys().size() != 0) {
                    for (int tag = 0; tag < item.getPropertys().size(); tag++) {
                        String name = item.getPropertys().get(tag).getName();
                        String value = item.getPropertys().get(tag).getValue();
                        // Properties with a null name are skipped; a null value is still printed,
                        // e.g. name "颜色" with a null value gives "颜色 : null". Each kept property
                        // adds one line to all_content.
                        if (name != null) {
                            all_content.setVisibility(View.VISIBLE);
                            all_content.addView(createPropertyView(name + " : " + value));
                        }
                    }
                } else {
                    // INVISIBLE rather than GONE, so the property area still takes its height when
                    // there are no properties.
                    all_content.setVisibility(View.INVISIBLE);
                }

                //商品 + 服务商品
                if(item.getGoodsPrice()>0 && item.getServicePrice()>0){
                    goodsPriceText.setVisibility(View.GONE);
                    ll_serviceOrOfficial.setVisibility(View.VISIBLE);
                    txv_servicePrice.setText(""+PriceUtil.formatYuan(item.getServicePrice()));
                    txv_publicPrice.setText(""+PriceUtil.formatYuan(item.getPublicFee()));
                }
                //正常商品
                else if(item.getServicePrice()<=0){
                    goodsPriceText.setVisibility(View.VISIBLE);
                    ll_serviceOrOfficial.setVisibility(View.GONE);
                }
                // With no ext infos, or neither member nor activity price, the goods price is
                // shown alone and the original price and its line are hidden; otherwise the goods
                // price moves into the before-price view, the line is shown and the discounted
                // price goes in the main price view.
                NewOrderListSellBean.OrderListBean.GoodInstsBean.ExtInfosBean extInfos = item.getExtInfos();
                if (extInfos != null) {
                    if (extInfos.getMemberPrice() == null && extInfos.getActivityPrice() == null) {//没有会员或活动
                        goodsPriceText.setText("¥" + item.getGoodsPrice());
                        goodsBeforePriceText.setVisibility(View.INVISIBLE);
                        item_line.setVisibility(View.INVISIBLE);
                    } else {//有会员或活动
                        item_line.setVisibility(View.VISIBLE);
                        goodsBeforePriceText.setText("¥" + item.getGoodsPrice());
                        if (extInfos.getMemberPrice() != null) {
                            goodsPriceText.setText("¥" + extInfos.getMemberPrice());
                        }
                        // The activity price is checked after the member price, so when both are
                        // set the activity price is the one left on screen.
                        if (extInfos.getActivityPrice() != null) {
                            goodsPriceText.setText("¥" + extInfos.getActivityPrice());
                        }
                    }
                } else {
                    goodsPriceText.setText("¥" + item.getGoodsPrice());
                    goodsBeforePriceText.setVisibility(View.INVISIBLE);
                    item_line.setVisibility(View.INVISIBLE);
                }
                Glide.with(context).load(item.getGoodsPic()).into(goodsImageView);//商品图片
                goodsTitleText.setText(item.getGoodsName());//商品名称
                goodsCountText.setText("×" + item.getCount());//商品数量
                // The line is sized to the width CommonUtil.measureWidth returns for the
                // before-price view and to a height of 0.5dp converted to pixels, then aligned
                // right and centred vertically, so it lies across the original price text.
                int mesureWidth = CommonUtil.measureWidth(goodsBeforePriceText);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mesureWidth, DensityUtil.dip2px(context, 0.5f));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                item_line.setLayoutParams(layoutParams);
                // Each finished goods view is appended in list order, so goods appear in the same
                // order as getGoodInsts().
                hold.goodsContainer.addView(convertViews);

            }
        }
        return view;
    }


    private class ViewHold{
        TextView sellerName;
        TextView payTime;
        TextView statusText;
        TextView shopText;
        TextView priceText;
        LinearLayout goodsContainer;
    }
    /**
     * 动态创建标签
     * @param str 标签名字
     */
    private TextView createTagView(String str){
        TextView textView =  new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setText(str);
        textView.setPadding(DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 2), DensityUtil.dip2px(context, 4), DensityUtil.dip2px(context, 2));
        GradientDrawable mGrad = new GradientDrawable();
        mGrad.setStroke(1, context.getResources().getColor(CommonUtil.getTagColor(str, context)));
        textView.setBackgroundDrawable(mGrad);
        textView.setTextColor(context.getResources().getColor(CommonUtil.getTagColor(str, context)));
        textView.setTextSize(10f);
        params.setMargins(0, 0, DensityUtil.dip2px(context, 15), 0);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * 商品标识
     */
    private TextView createPropertyView(String str){
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setText(str);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(context.getResources().getColor(R.color.new_text_bg));
        textView.setTextSize(11f);
        params.setMargins(0, DensityUtil.sp2px(context, 3f), 0, 0);
        textView.setLayoutParams(params);
        return textView;
    }
}
