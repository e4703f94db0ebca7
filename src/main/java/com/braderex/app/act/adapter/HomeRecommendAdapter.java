/*
 * Binds a recommended product to a cell with an image, a name and a price, and opens the product's
 * detail screen on tap. For most products the image comes from the first URL, but the last
 * dot-separated suffix of the name then selects a bundled icon, and a product other than type 4
 * with no URLs ends on a placeholder. Prices come from getProductPrice, which turns negatives into
 * zero, and a zero price shows the negotiable-price text instead of an amount. The view fields are
 * reassigned on every bind, so they point at the most recently bound row.
 */
package com.braderex.app.act.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.utils.LoadImageUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HomeRecommendAdapter extends AbsAdapter<Product> {
    private ImageView imageView;
    private TextView textView_goodsName,
            textView_goodsPrice;
    private Button button_buyNow;
    private LinearLayout llRecommend;

    public HomeRecommendAdapter(Context context) {

        super(context, R.layout.home_recommend_item);

    }

    @Override
    public void bindDatas(ViewHolder holder, final Product data, final Context cxt, int position) {

        imageView = holder.getView(R.id.goods_details_recommend_imageView);
        textView_goodsName = holder.getView(R.id.goods_details_recommend_goodsName);
        textView_goodsPrice = holder.getView(R.id.goods_details_recommend_goodsPrice);
        llRecommend = holder.getView(R.id.ll_recommend);
        data.getTypeId();
        double price = getProductPrice(data);
        if (data != null) {
            if (data.getImageUrls() != null && data.getImageUrls().size() != 0) {
                String imageUrl = data.getImageUrls().get(0);
                // Type 4 products skip the remote load and rely on the suffix icon alone.
                if (data.getTypeId() != 4) {
                    LoadImageUtils.loadImageByReassembly(imageUrl, imageView);
                }
                String name = data.getProductName() == null ? "" : data.getProductName();
                // The suffix is the text after the last dot, lowercased: "shop.COM" has its dot at
                // index 4, which gives "com" and com_details. A name without a dot gives dot = -1,
                // so the whole name is tested, and an empty name falls to domain_details.
                int dot = name.lastIndexOf(".");
                switch (name.substring(dot + 1, name.length()).toLowerCase()) {

                    case "com":
                        imageView.setImageResource(R.mipmap.com_details);
                        break;
                    case "cn":
                        imageView.setImageResource(R.mipmap.cn_details);
                        break;
                    case "uk":
                        imageView.setImageResource(R.mipmap.uk_details);
                        break;
                    case "net":
                        imageView.setImageResource(R.mipmap.net_details);
                        break;
                    case "de":
                        imageView.setImageResource(R.mipmap.de_details);
                        break;
                    default:
                        imageView.setImageResource(R.mipmap.domain_details);
                        break;
                }
            } else {
                imageView.setImageResource(R.mipmap.none);
            }
            String productName = data.getProductName() == null ? "" : data.getProductName();
            int dot = productName.lastIndexOf(".");
            // This switch runs for every product, with or without image URLs, and replaces any
            // icon set above; a product other than type 4 with no image URLs gets the placeholder
            // back below.
            switch (productName.substring(dot + 1, productName.length()).toLowerCase()) {
                case "com":
                    imageView.setImageResource(R.mipmap.com_details);
                    break;
                case "cn":
                    imageView.setImageResource(R.mipmap.cn_details);
                    break;
                case "uk":
                    imageView.setImageResource(R.mipmap.uk_details);
                    break;
                case "net":
                    imageView.setImageResource(R.mipmap.net_details);
                    break;
                case "de":
                    imageView.setImageResource(R.mipmap.de_details);
                    break;
                default:
                    imageView.setImageResource(R.mipmap.domain_details);
                    break;
            }
            if (data.getTypeId() != 4 && (data.getImageUrls() == null || data.getImageUrls().size() == 0)) {
                imageView.setImageResource(R.mipmap.none);
            }
            // productName was defaulted to an empty string above, so this test always passes and
            // the name text is always set.
            if (productName != null) {
                textView_goodsName.setText(data.getProductName());
            }
            // For example, 12.345 is rounded half up to two places and prints as "￥12.35"; a
            // negative price arrives here as 0.
            if (price == 0) {
                textView_goodsPrice.setText("价格面议");
            } else {
                textView_goodsPrice.setText("￥" + BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }
            // The listener reports the tapped view to MobileDispatcher.monitorListener, then opens
            // the details for this product's id and type. cxt must be an Activity or the cast
            // fails on tap.
            llRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<Object> list = new ArrayList<>();
                    list.add(view);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/HomeRecommendAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    ProductDetailsActivityEntry.toActivity((Activity) cxt, data.getProductId(), data.getTypeId());
                }
            });
        }

    }

    /**
     * A negative price becomes 0, which the bind step shows as the negotiable-price text rather
     * than a minus amount.
     */
    @Override
    public double getProductPrice(Product product) {
        return product.getPrice() >= 0?product.getPrice():0;
    }

}
