/*
 * Flattens a checkout screen into a ListView of rows. Each row is a map whose KEY_TYPE entry
 * chooses one of four layouts: a shop header, a goods line, an order price summary, or a
 * smart-register total. Callers build these maps and pass them to replaceData, which copies them
 * into the adapter's own list and refreshes the view. getView reads the row's type and, when it
 * can, reuses the recycled view's tag holder. It then fills that layout from the entries that type
 * uses, such as KEY_DATA holding a CheckoutSkuListBean for goods and smart rows.
 */
package com.braderex.app.mall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.lib.common.module.mall.bean.CheckoutSkuListBean;
import com.braderex.app.lib.common.module.mall.bean.PropertyListBean;
import com.braderex.app.lib.common.module.mall.bean.SkuListBean;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.mall.R;
import com.braderex.app.module.main.util.ImageUtil;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MallConfirmOrderAdapter extends BaseAdapter {

    /**
     * Map keys that make up the row schema; each row type reads only its own subset, and callers
     * must use these exact constants when building rows.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";
    public static final String KEY_TOTAL_DISCOUNT = "total_discount";
    public static final String KEY_SHOP_ICON = "shop_icon";
    public static final String KEY_SHOP_NAME = "shop_name";
    public static final String KEY_TOTAL_REAL_PRICE = "total_real_price";
    public static final String KEY_GIFT = "gift";
    /**
     * Type values double as ListView recycler indexes, so they must stay within 0 to
     * getViewTypeCount() - 1, that is 0 to 3.
     */
    public static final int TYPE_SHOP = 0;
    public static final int TYPE_GOOD = 1;
    public static final int TYPE_PRICE = 2;
    public static final int TYPE_SMART = 3;

    private Context context;

    /**
     * Owned by the adapter; replaceData copies the caller's rows into it, so later changes to the
     * caller's list do not show until replaceData is called again.
     */
    private List<Map<String, Object>> items;


    public MallConfirmOrderAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Clearing first makes this a full replacement; passing the same list again just rebuilds the
     * identical contents.
     */
    public void replaceData(List<Map<String, Object>> items) {
        this.items.clear();
        appendData(items);
    }

    /**
     * One notifyDataSetChanged per call redraws every visible row after the bulk add.
     */
    private void appendData(List<Map<String, Object>> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids are not stable when replaceData reorders or removes rows.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct TYPE_ constants; ListView keeps one recycle pool per
        // type and indexes it with getItemViewType.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row map must hold an Integer under KEY_TYPE; a missing entry fails on unboxing and
        // another boxed type fails the cast.
        return (int) items.get(position).get(KEY_TYPE);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Because recycling is split by type, any convertView passed in here was built by the same
        // case below, so its tag is that case's holder.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_SHOP:
                GroupHolder groupHolder;
                // A non-null convertView already carries its holder in the tag, which skips the
                // inflate and findViewById calls.
                if (convertView != null) {
                    groupHolder = (GroupHolder) convertView.getTag();
                } else {
                    groupHolder = new GroupHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.confirm_order_shop_item, null);
                    groupHolder.shopNameText = (TextView) convertView.findViewById(R.id.tv_shop_name);
                    groupHolder.shopIcon = (ImageView) convertView.findViewById(R.id.iv_shop_icon);
                    convertView.setTag(groupHolder);
                }
                // Shop rows need String values under KEY_SHOP_NAME and KEY_SHOP_ICON; no other
                // keys are read.
                String shopName = (String) items.get(position).get(KEY_SHOP_NAME);
                groupHolder.shopNameText.setText(shopName);
                ImageUtil.loadImage(context, (String) items.get(position).get(KEY_SHOP_ICON), groupHolder.shopIcon);
                break;
            case TYPE_GOOD:

                ChildrenHolder childrenHolder;
                if (convertView != null) {
                    childrenHolder = (ChildrenHolder) convertView.getTag();
                } else {
                    childrenHolder = new ChildrenHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.confirm_order_good_item, null);
                    childrenHolder.goodsIcon = (ImageView) convertView.findViewById(R.id.iv_goods_icon);
                    childrenHolder.shopActivityIcon = (ImageView) convertView.findViewById(R.id.iv_shop_activity_icon);
                    childrenHolder.goodsName = (TextView) convertView.findViewById(R.id.tv_good_name);
                    childrenHolder.propertyText = (TextView) convertView.findViewById(R.id.tv_property);
                    childrenHolder.numText = (TextView) convertView.findViewById(R.id.tv_num);
                    childrenHolder.servicePrice = (TextView) convertView.findViewById(R.id.tv_service_price);
                    childrenHolder.publicPrice = (TextView) convertView.findViewById(R.id.tv_public_price);
                    childrenHolder.publicPriceArea = (LinearLayout) convertView.findViewById(R.id.ll_public_price_area);
                    childrenHolder.servicePriceTip = (TextView)convertView.findViewById(R.id.tv_service_price_tip);
                    childrenHolder.discountType = (TextView) convertView.findViewById(R.id.tv_discount_type);
                    childrenHolder.addValueArea = (LinearLayout) convertView.findViewById(R.id.ll_add_value);
                    convertView.setTag(childrenHolder);
                }
                Map<String, Object> goodsMap = items.get(position);
                CheckoutSkuListBean data = (CheckoutSkuListBean) goodsMap.get(KEY_DATA);
                // The gift flag is unboxed before the null check on data, so every goods row needs
                // a Boolean under KEY_GIFT.
                boolean isGift = (boolean) goodsMap.get(KEY_GIFT);
                if (data != null) {
                    childrenHolder.goodsName.setText(data.getGoodsName());
                    // A positive service price shows the public fee area plus the service price
                    // tip. For example, a service price of 12.5 shows both areas, formats 12.5 in
                    // the price field, and formats the public fee beside it. Otherwise both areas
                    // are hidden and the same text view shows the discount price.
                    if (data.getServicePrice() > 0) {
                        childrenHolder.publicPriceArea.setVisibility(View.VISIBLE);
                        childrenHolder.publicPrice.setText(PriceUtil.formatYuan(data.getPublicFee()));
                        childrenHolder.servicePriceTip.setVisibility(View.VISIBLE);
                        childrenHolder.servicePrice.setText(PriceUtil.formatYuan(data.getServicePrice()));
                    } else {
                        childrenHolder.publicPriceArea.setVisibility(View.GONE);
                        childrenHolder.servicePriceTip.setVisibility(View.GONE);
                        childrenHolder.servicePrice.setText(PriceUtil.formatYuan(data.getDiscountPrice()));
                    }

                    ImageUtil.loadImage(context, data.getIcon(), childrenHolder.goodsIcon);
                    if (isGift) {
                        childrenHolder.shopActivityIcon.setVisibility(View.VISIBLE);
                    } else {
                        childrenHolder.shopActivityIcon.setVisibility(View.GONE);
                    }
                    // The label reads "Quantity: " followed by the bean's quantity.
                    childrenHolder.numText.setText("数量: " + data.getQuantity());
                    // A zero activity discount hides the label. Any other value shows "activity
                    // discount, save" followed by the formatted amount.
                    if (data.getActivityDiscount() == 0){
                        childrenHolder.discountType.setVisibility(View.GONE);
                    }else {
                        childrenHolder.discountType.setVisibility(View.VISIBLE);
                        childrenHolder.discountType.setText("活动优惠, 省" + PriceUtil.formatYuan(data.getActivityDiscount()));
                    }
                    // Each property becomes one "name:value" line, and every line, including the
                    // last, ends with a newline.
                    StringBuffer buffer = new StringBuffer();
                    if (!EmptyUtils.isEmpty(data.getPropertyList())) {
                        childrenHolder.propertyText.setVisibility(View.VISIBLE);
                        for (PropertyListBean inner : data.getPropertyList()) {
                            buffer.append(inner.getPropertyName());
                            buffer.append(":");
                            buffer.append(inner.getValue());
                            buffer.append("\n");
                        }
                        childrenHolder.propertyText.setText(buffer);
                    } else {
                        childrenHolder.propertyText.setVisibility(View.GONE);

                    }

                    // removeAllViews runs before adding, because a recycled goods row still holds
                    // the previous row's add-value children and they would otherwise pile up.
                    if (!EmptyUtils.isEmpty(data.getSelectedValueAddedSkuList())) {
                        childrenHolder.addValueArea.setVisibility(View.VISIBLE);
                        childrenHolder.addValueArea.removeAllViews();
                        for (SkuListBean addService : data.getSelectedValueAddedSkuList()) {
                            // A fresh add_value_item view is inflated for each selected add-on,
                            // and its cancel control is hidden because add-ons cannot be changed
                            // on this screen.
                            View view = LayoutInflater.from(context).inflate(R.layout.add_value_item, null);
                            TextView categoryText = (TextView) view.findViewById(R.id.tv_category_ame);
                            TextView skuNameText = (TextView) view.findViewById(R.id.tv_sku_name);
                            TextView addPriceText = (TextView) view.findViewById(R.id.tv_add_price);
                            TextView cancel = (TextView) view.findViewById(R.id.tv_cancel_service);
                            cancel.setVisibility(View.GONE);
                            categoryText.setText(addService.getSkuName());
                            skuNameText.setText(addService.getSkuName());
                            // The add-on price is appended raw after a yuan sign rather than going
                            // through PriceUtil.formatYuan like the other amounts.
                            addPriceText.setText("¥"+addService.getPrice());
                            childrenHolder.addValueArea.addView(view);
                        }
                    } else {
                        childrenHolder.addValueArea.setVisibility(View.GONE);
                    }
                }
                break;
            case TYPE_PRICE:
                PriceHolder priceHolder;
                if (convertView != null) {
                    priceHolder = (PriceHolder) convertView.getTag();
                } else {
                    priceHolder = new PriceHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.confirm_order_price_item, null);
                    priceHolder.priceText = (TextView) convertView.findViewById(R.id.tv_confirm_order_item_price);
                    priceHolder.discountsPriceText = (TextView) convertView.findViewById(R.id.tv_discounts_price);
                    convertView.setTag(priceHolder);
                }
                Map<String, Object> priceMap = items.get(position);
                // Casting an Object to double needs a boxed Double, so price rows must store both
                // totals as Double values; an Integer or Float would throw ClassCastException.
                double totalDiscount = (double) priceMap.get(KEY_TOTAL_DISCOUNT);
                priceHolder.discountsPriceText.setText(PriceUtil.formatYuan(totalDiscount));
                priceHolder.priceText.setText(PriceUtil.formatYuan((double) priceMap.get(KEY_TOTAL_REAL_PRICE)));
                break;
            case TYPE_SMART:
                SmartHolder smartHolder;
                if (convertView != null) {
                    smartHolder = (SmartHolder) convertView.getTag();
                } else {
                    smartHolder = new SmartHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.layout_smart_register_statistics, null);
                    smartHolder.moneyText = (TextView) convertView.findViewById(R.id.text_confirm_money);
                    smartHolder.numText = (TextView) convertView.findViewById(R.id.text_confirm_num);
                    convertView.setTag(smartHolder);
                }
                Map<String, Object> smartMap = items.get(position);
                // The item count depends on KEY_DATA being present, but the money text always
                // reads KEY_TOTAL_REAL_PRICE, which must be a Double.
                CheckoutSkuListBean smartInner = (CheckoutSkuListBean) smartMap.get(KEY_DATA);
                if (smartInner != null) {
                    // The text reads "total" followed by the quantity and "products".
                    smartHolder.numText.setText("共" + smartInner.getQuantity() + "件产品");
                }
                smartHolder.moneyText.setText(PriceUtil.formatYuan((double) smartMap.get(KEY_TOTAL_REAL_PRICE)));
                break;
            default:
                break;
        }
        // The returned view is the recycled or newly inflated one, now carrying its holder in the
        // tag for the next reuse.
        return convertView;
    }

    /**
     * Each holder caches the views of one layout in its tag, so they are looked up only once, when
     * the layout is inflated.
     */
    private class GroupHolder {
        ImageView shopIcon;
        TextView shopNameText;

    }

    private class ChildrenHolder {
        ImageView goodsIcon;
        ImageView shopActivityIcon;
        TextView goodsName;
        TextView propertyText;
        TextView numText;
        TextView servicePrice;
        TextView publicPrice;
        LinearLayout publicPriceArea;
        TextView servicePriceTip;
        TextView discountType;
        LinearLayout addValueArea;
    }

    private class PriceHolder {
        TextView discountsPriceText;
        TextView priceText;
    }

    private class SmartHolder {
        TextView numText;
        TextView moneyText;
    }

}
