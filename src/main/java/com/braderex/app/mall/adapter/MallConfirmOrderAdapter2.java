/*
 * Renders the same checkout rows as the ListView adapter through a RecyclerView, covering only
 * shop, goods and price row types. Rows are maps keyed by this class's constants. getItemViewType
 * reads KEY_TYPE, and onCreateViewHolder picks a holder class for that type. onBindViewHolder then
 * branches on the holder's class to fill its views from the row map. The row list is passed to
 * BaseRecyclerViewAdapter, and both overrides read it through the inherited items field.
 */
package com.braderex.app.mall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.app.lib.common.module.mall.bean.CheckoutSkuListBean;
import com.braderex.app.lib.common.module.mall.bean.PropertyListBean;
import com.braderex.app.lib.common.module.mall.bean.SkuListBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.lib.pub.utils.PriceUtil;
import com.braderex.app.mall.R;
import com.braderex.app.mall.adapter.holder.ConfirmOrderGoodItemHolder;
import com.braderex.app.mall.adapter.holder.ConfirmOrderPriceItemHolder;
import com.braderex.app.mall.adapter.holder.ConfirmOrderShopItemHolder;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;
import java.util.Map;

public class MallConfirmOrderAdapter2 extends BaseRecyclerViewAdapter<Map<String, Object>, RecyclerView.ViewHolder> {
    /**
     * Same key strings and type numbers as MallConfirmOrderAdapter, so a row list built for that
     * adapter is read the same way here, except smart rows.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";
    public static final String KEY_TOTAL_DISCOUNT = "total_discount";
    public static final String KEY_SHOP_ICON = "shop_icon";
    public static final String KEY_SHOP_NAME = "shop_name";
    public static final String KEY_TOTAL_REAL_PRICE = "total_real_price";
    public static final String KEY_GIFT = "gift";
    public static final int TYPE_SHOP = 0;
    public static final int TYPE_GOOD = 1;
    public static final int TYPE_PRICE = 2;

    /**
     * Used for image loading and for inflating add-value rows during binding; holders are inflated
     * from the parent's context instead.
     */
    private Context context;


    /**
     * Only types 0, 1 and 2 map to a holder class; any other KEY_TYPE value reaches the default
     * branch and returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_SHOP:
                holder = new ConfirmOrderShopItemHolder(LayoutInflater.from(parent.getContext()), parent);
                break;
            case TYPE_GOOD:
                holder = new ConfirmOrderGoodItemHolder(LayoutInflater.from(parent.getContext()), parent);
                break;
            case TYPE_PRICE:
                holder = new ConfirmOrderPriceItemHolder(LayoutInflater.from(parent.getContext()), parent);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * The list goes to the superclass, which exposes it as items for getItemViewType and
     * onBindViewHolder.
     */
    public MallConfirmOrderAdapter2(Context context, List<Map<String, Object>> items) {
        super(items);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row map must hold an Integer under KEY_TYPE, or the cast and unboxing fail.
        return (int) items.get(position).get(KEY_TYPE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binding runs first, and then the row-specific fields below are filled.
        super.onBindViewHolder(holder, position);
        Map<String, Object> data = items.get(position);
        // Dispatch is by holder class rather than by view type, which matches because
        // onCreateViewHolder builds exactly one class per type.
        if (holder instanceof ConfirmOrderShopItemHolder) {
            String shopIcon = (String) data.get(KEY_SHOP_ICON);
            String shopName = (String) data.get(KEY_SHOP_NAME);
            ConfirmOrderShopItemHolder itemHolder = (ConfirmOrderShopItemHolder) holder;
            itemHolder.getTvShopName().setText(shopName);
            // The shop_icon mipmap is passed as the placeholder for the shop's image URL.
            ImageLoader.loadImage3(context, shopIcon, R.mipmap.shop_icon,  itemHolder.getIvShopIcon());
        } else if (holder instanceof ConfirmOrderGoodItemHolder) {
            CheckoutSkuListBean goodData = (CheckoutSkuListBean) data.get(KEY_DATA);
            // KEY_GIFT is unboxed before the goodData check, so every goods row must hold a
            // Boolean there.
            boolean isGift = (boolean) data.get(KEY_GIFT);
            if (goodData != null) {
                ConfirmOrderGoodItemHolder itemHolder = (ConfirmOrderGoodItemHolder) holder;
                itemHolder.getTvGoodName().setText(goodData.getGoodsName());
                // A zero discount price falls back to the list price. For example, a discount of 0
                // with a price of 99 shows 99 formatted, while a discount of 80 shows 80.
                if (goodData.getDiscountPrice() == 0) {
                    itemHolder.getTvPrice().setText(PriceUtil.formatYuan(goodData.getPrice()));
                } else {
                    itemHolder.getTvPrice().setText(PriceUtil.formatYuan(goodData.getDiscountPrice()));
                }
                ImageLoader.loadImage3(context, goodData.getIcon(), R.mipmap.default_icon, itemHolder.getIvGoodsIcon());
                if (isGift) {
                    itemHolder.getIvShopActivityIcon().setVisibility(View.VISIBLE);
                } else {
                    itemHolder.getIvShopActivityIcon().setVisibility(View.GONE);
                }
                itemHolder.getTvNum().setText("数量: " + goodData.getQuantity());
                if (goodData.getActivityDiscount() == 0){
                    itemHolder.getTvDiscountType().setVisibility(View.GONE);
                }else {
                    itemHolder.getTvDiscountType().setVisibility(View.VISIBLE);
                    itemHolder.getTvDiscountType().setText("活动优惠, 省" + PriceUtil.formatYuan(goodData.getActivityDiscount()));
                }
                // Properties are joined as "name:value" lines, each ending in a newline, and the
                // view is hidden when the list is empty.
                StringBuffer buffer = new StringBuffer();
                if (!EmptyUtils.isEmpty(goodData.getPropertyList())) {
                    itemHolder.getTvProperty().setVisibility(View.VISIBLE);
                    for (PropertyListBean inner : goodData.getPropertyList()) {
                        buffer.append(inner.getPropertyName());
                        buffer.append(":");
                        buffer.append(inner.getValue());
                        buffer.append("\n");
                    }
                    itemHolder.getTvProperty().setText(buffer);
                } else {
                    itemHolder.getTvProperty().setVisibility(View.GONE);

                }

                if (!EmptyUtils.isEmpty(goodData.getSelectedValueAddedSkuList())) {
                    itemHolder.getLlAddValue().setVisibility(View.VISIBLE);
                    // Clearing before adding keeps a rebound holder from keeping add-on views from
                    // the row it showed before.
                    itemHolder.getLlAddValue().removeAllViews();
                    for (SkuListBean addService : goodData.getSelectedValueAddedSkuList()) {
                        View view = LayoutInflater.from(context).inflate(R.layout.add_value_item, null);
                        TextView categoryText = (TextView) view.findViewById(R.id.tv_category_ame);
                        TextView skuNameText = (TextView) view.findViewById(R.id.tv_sku_name);
                        TextView addPriceText = (TextView) view.findViewById(R.id.tv_add_price);
                        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel_service);
                        cancel.setVisibility(View.GONE);
                        categoryText.setText(addService.getSkuName());
                        skuNameText.setText(addService.getSkuName());
                        // The add-on price is shown as a yuan sign plus the raw number, without
                        // PriceUtil formatting.
                        addPriceText.setText("¥"+addService.getPrice());
                        itemHolder.getLlAddValue().addView(view);
                    }
                } else {
                    itemHolder.getLlAddValue().setVisibility(View.GONE);
                }
            }
        }else if (holder instanceof ConfirmOrderPriceItemHolder){
            ConfirmOrderPriceItemHolder itemHolder = (ConfirmOrderPriceItemHolder) holder;
            // Both totals must be stored as Double objects; the cast from Object to double accepts
            // no other boxed type.
            double totalDiscount = (double) data.get(KEY_TOTAL_DISCOUNT);
            itemHolder.getTvDiscountsPrice().setText(PriceUtil.formatYuan(totalDiscount));
            itemHolder.getTvConfirmOrderItemPrice().setText(PriceUtil.formatYuan((double) data.get(KEY_TOTAL_REAL_PRICE)));
        }

    }




}
