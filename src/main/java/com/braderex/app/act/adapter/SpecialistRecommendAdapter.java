/*
 * Fills one specialist row per Product with the first image URL, the name, an optional post line
 * from the product's extra map, and a button that opens the product details screen. Unlike
 * ProductsRecommendAdapter, the button leaves the current Activity open.
 */
package com.braderex.app.act.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.braderex.app.act.entry.ProductDetailsActivityEntry;
import com.braderex.app.act.utils.LoadImageUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialistRecommendAdapter extends AbsAdapter<Product> {

    public SpecialistRecommendAdapter(Context context) {
        super(context, R.layout.specialist_recommend_item);
    }

    @Override
    public void bindDatas(ViewHolder vHolder, final Product product, final Context context, int position) {

        ImageView imageView = (ImageView) vHolder.getView(R.id.specialist_iv_item);
        // getImageUrls must return a non-null, non-empty list, since get(0) is read without a
        // check.
        List<String> imageUrls = product.getImageUrls();
        String path = imageUrls.get(0);
        LoadImageUtils.loadImageByReassembly(path,imageView);
        TextView textView_name = (TextView) vHolder.getView(R.id.specialist_recommend_name);
        textView_name.setText(product.getProductName());
        TextView textView_post = (TextView) vHolder.getView(R.id.specialist_recommend_post);
        // The "nowEntrance" value must be a CharSequence or null for this cast. The post is set
        // only when the value is non-empty, and cleared otherwise.
        if(!TextUtils.isEmpty((CharSequence)product.getAddMap().get("nowEntrance"))){
            textView_post.setText(product.getAddMap().get("nowEntrance").toString());
        } else {
            textView_post.setText("");
        }
        Button button = (Button) vHolder.getView(R.id.specialist_call);
        // A new listener on each bind captures this row's product; the cast needs the adapter's
        // Context to be an Activity.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Reports the clicked view to the MobileDispatcher monitor, then navigates with
                // the product id and type id.
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/SpecialistRecommendAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                ProductDetailsActivityEntry.toActivity((Activity) context,product.getProductId(), product.getTypeId());
            }
        });

    }

}
