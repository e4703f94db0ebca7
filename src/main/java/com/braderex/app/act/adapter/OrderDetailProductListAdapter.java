/*
 * Shows the items of one order, with refId fixed for each adapter and deciding which fields fill a
 * row. bindDatas takes the item's Product and picks an icon the same way for every refId. It then
 * fills the name, content line, fee or count, and price from the product's addMap or the item's
 * propertyTags, depending on refId. Nothing is bound when the item has no Product.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braderex.android.core.net.api.bean.OrderItem;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;

public class OrderDetailProductListAdapter extends AbsAdapter<OrderItem> {
    /**
     * Decides which fields bindDatas fills. Only the values 0 to 3 have branches.
     */
    int refId;

    public OrderDetailProductListAdapter(Context context, int refId) {
        super(context, R.layout.order_detail_product_list_item_child);
        this.refId = refId;
    }

    @Override
    public void bindDatas(ViewHolder holder, OrderItem data, Context context, int position) {

        // order_detail_product_list_item_child
        ImageView ivIcon = (ImageView) holder.getView(R.id.order_detail_item_icon);
        TextView tvProductName = (TextView) holder.getView(R.id.order_detail_item_name);
        TextView tvProductContent = (TextView) holder.getView(R.id.order_detail_item_content);
        TextView tvProductCommissionFee = (TextView) holder.getView(R.id.order_detail_commissionFee);
        TextView tvPrice = (TextView) holder.getView(R.id.order_detail_item_price);
        TextView tvProcUser = (TextView) holder.getView(R.id.order_detail_item_phoneNum);
       Product product= data.getProduct();
        if (product != null) {
            // Stops a pending load for this recycled view, so an earlier row's image cannot arrive
            // after this bind.
            ImageLoader.getInstance().cancelDisplayTask(ivIcon);
            // Type id 4 products get a bundled icon chosen by name ending, checked in the order
            // com, cn, uk, net, de, with domain_details otherwise. Other products show their first
            // image URL, or R.mipmap.none when there is none.
            if (product.getTypeId() != 4) {
                if (product.getImageUrls() != null && !product.getImageUrls().isEmpty()) {
                    ImageLoader.getInstance().displayImage(product.getImageUrls().get(0),ivIcon);
                } else {
                    ivIcon.setImageResource(R.mipmap.none);
                }
            } else {
                String name= product.getProductName();
                if(name.endsWith("com"))
                {
                    ivIcon.setImageResource(R.mipmap.com_details);
                }
                else if(name.endsWith("cn"))
                {
                    ivIcon.setImageResource(R.mipmap.cn_details);
                }
                else if(name.endsWith("uk"))
                {
                    ivIcon.setImageResource(R.mipmap.uk_details);
                }
                else if(name.endsWith("net"))
                {
                    ivIcon.setImageResource(R.mipmap.net_details);
                }
                else if(name.endsWith("de"))
                {
                    ivIcon.setImageResource(R.mipmap.de_details);
                }
                else
                {
                    ivIcon.setImageResource(R.mipmap.domain_details);
                }
            }

            tvProductName.setText(product.getProductName());
            // Cleared first so that branches finding no value leave the line empty rather than
            // showing a recycled row's text.
            tvProductContent.setText("");
            if (refId == 0) {

                // transtypeName is cast to CharSequence, so it must be text or absent. The
                // commission fee falls back to "0.00".
                if (!TextUtils.isEmpty((CharSequence) product.getAddMap().get("transtypeName"))) {
                    tvProductContent.setText(context.getString(R.string.transtypeName) + product.getAddMap().get("transtypeName"));
                }
                if (null != product.getAddMap().get("commissionFee")) {
                    tvProductCommissionFee.setText(context.getString(R.string.commissionFee) + product.getAddMap().get("commissionFee"));
                } else {
                    tvProductCommissionFee.setText(context.getString(R.string.commissionFee) + "0.00");
                }
            }
            if (refId == 1) {
                if (!TextUtils.isEmpty((CharSequence) data.getPropertyTags().get("serviceNumber"))) {
                    tvProductContent.setText(context.getString(R.string.serviceNumber) + data.getPropertyTags().get("serviceNumber"));
                }
                // The quantity is shown as the count and also parsed as an int for the total, so
                // price 20.0 with quantity 3 shows ￥60.0.
                tvProductCommissionFee.setText(context.getString(R.string.number) + data.getQty());
                tvPrice.setText("￥" + data.getPrice() * Integer.valueOf(data.getQty()));

            }
            if (refId == 2) {
                if (!TextUtils.isEmpty((CharSequence) data.getPropertyTags().get("tradeMode"))) {
                    tvProductContent.setText(context.getString(R.string.transtypeName) + data.getPropertyTags().get("tradeMode"));
                }
                if (!TextUtils.isEmpty((CharSequence) data.getPropertyTags().get("phone"))) {
                    // The phone line is shown only when propertyTags has a non-empty phone, and is
                    // removed with GONE otherwise so it takes no space.
                    tvProcUser.setVisibility(View.VISIBLE);
                    tvProcUser.setText("联系方式："+data.getPropertyTags().get("phone"));
                } else {
                    tvProcUser.setText("");
                    tvProcUser.setVisibility(View.GONE);
                }
                tvProductCommissionFee.setText(context.getString(R.string.number) + data.getPropertyTags().get("qty"));
                // Unlike refId 1, this total uses the product's price and the qty tag, which must
                // parse as an int; price 15.5 with qty "2" gives ￥31.0.
                tvPrice.setText("￥" + product.getPrice() * Integer.valueOf(data.getPropertyTags().get("qty")));
            }

            if (refId == 3) {

                // Shows the product's type name and its single price, with no quantity.
                tvProductContent.setText(product.getTypeName());
                tvPrice.setText("￥" + product.getPrice());

            }

        }





    }
}
