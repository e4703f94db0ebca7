/*
 * Fills one recommendation row per Product with an image, the name, a price label and a buy button
 * whose text depends on the type id. The image starts from the first image URL. It is then set
 * from the last dot-separated part of the product name, or to a placeholder when there are no
 * URLs. The button opens the product details screen and closes the hosting Activity, so the
 * adapter's Context must be an Activity. Views are looked up again on every bind, and the fields
 * hold only the views of the row bound most recently.
 */
package com.braderex.app.act.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.utils.LoadImageUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProductsRecommendAdapter extends AbsAdapter<Product> {
    /**
     * These four fields are overwritten on every bindDatas call; the click listener does not read
     * them.
     */
    private ImageView imageView;
    private TextView textView_goodsName;
    private TextView textView_goodsPrice;
    private Button button_buyNow;

    public ProductsRecommendAdapter(Context context) {
        super(context, R.layout.goods_recommend_item);
    }

    @Override
    public void bindDatas(ViewHolder vHolder, final Product product, final Context context, int position) {


        imageView = (ImageView) vHolder.getView(R.id.goods_details_recommend_imageView);
        textView_goodsName = (TextView) vHolder.getView(R.id.goods_details_recommend_goodsName);
        textView_goodsPrice = (TextView) vHolder.getView(R.id.goods_details_recommend_goodsPrice);
        button_buyNow = (Button) vHolder.getView(R.id.button_buyNow);
        int typeId = product.getTypeId();
        // getProductPrice turns negative prices into 0, so they show the same label as a zero
        // price.
        double price = getProductPrice(product);
        if (product != null) {
            List<String> imageUrls = product.getImageUrls();
            if (imageUrls != null && imageUrls.size() != 0) {
                String s = imageUrls.get(0);
                if (product.getTypeId() != 4) {
                    LoadImageUtils.loadImageByReassembly(s, imageView);
                }
                //商品名
                String productName = product.getProductName();
                // Takes the text after the last dot, lowercased: for "Shop.COM" the dot is at
                // index 4, giving "com". A name with no dot gives lastIndexOf -1, so the whole
                // name is used. A null name gives "". Both of these reach the default image.
                String lastName = productName == null ? "" : productName.substring(productName.lastIndexOf(".") + 1, productName.length()).toLowerCase();
                switch (lastName) {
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
            String productName = product.getProductName();
            // The same suffix choice runs here for every product, whether or not it has image
            // URLs, so the row holds the suffix image after this switch.
            String lastName = productName == null ? "" : productName.substring(productName.lastIndexOf(".") + 1, productName.length()).toLowerCase();
            switch (lastName) {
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
            // Only products whose type id is not 4 and that have no image URLs end with the none
            // image; type 4 keeps its suffix image.
            if (typeId != 4 && (imageUrls == null || imageUrls.size() == 0)) {
                imageView.setImageResource(R.mipmap.none);
            }
            if (productName != null) {
                textView_goodsName.setText(product.getProductName());
            } else {
                textView_goodsName.setText("");
            }
            if (price == 0) {
                textView_goodsPrice.setText("价格面议");
            } else {
                // The price is rounded half-up to two places. For example, 12.5 shows "￥12.50".
                textView_goodsPrice.setText("￥" + BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            }
            // Type ids 8, 11 and 10 get their own button text; any other type leaves the button
            // text unchanged here.
            if (typeId == 8) {
                button_buyNow.setText("预约TA");
            } else if (typeId == 11) {
                button_buyNow.setText("立即租用");
            } else if (typeId == 10) {
                button_buyNow.setText("购买版权");
            }
            // A new listener is attached on each bind so it captures this row's product and
            // context.
            button_buyNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/ProductsRecommendAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Opens details with this product's id and type id, then finishes the current
                    // Activity; both casts need the context to be an Activity.
                    ProductDetailsActivityEntry.toActivity((Activity) context, product.getProductId(), product.getTypeId());
                    ((Activity) context).finish();
                }
            });
        }
    }

    @Override
    public double getProductPrice(Product product) {
        // Clamps negative prices to 0: for example, -3.5 returns 0, while zero and positive prices
        // pass through unchanged.
        return product.getPrice() >= 0 ? product.getPrice() : 0;
    }

}
