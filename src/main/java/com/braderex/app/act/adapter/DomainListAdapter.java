/*
 * Binds domain Product rows showing name, description, price and a colored strip picked by
 * position, plus a collect icon. The collect state is looked up in CacheManager.ProductCollect as
 * "typeId-productId" strings each time a row is bound. Tapping the collect area passes that row's
 * icon, label, typeId and productId to the registered OnClickCollectListener, which handles the
 * rest.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.braderex.app.io.CacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 *  域名领域
 */

public class DomainListAdapter extends AbsAdapter<Product> {
    /**
     * These view fields are reassigned on every bindDatas call, so between calls they refer to the
     * views of whichever row was bound last.
     */
    private TextView textView_domain;
    private ImageView imageView_domain;
    private LinearLayout ll_collection;
    private TextView textView_address;
    private TextView textView_name;
    private TextView textView_price;
    private View view;
    private Resources resources;
    /**
     * Cached collect tags, first loaded in the constructor and loaded again on every
     * checkIsCollection call.
     */
    protected List<String> productTags = new ArrayList();
    public DomainListAdapter(Context context) {
        super(context, R.layout.domain_list_item);
        productTags = CacheManager.ProductCollect.get(productTags);
    }

    @Override
    public void bindDatas(AbsAdapter<Product>.ViewHolder viewHolder, final Product data, Context context, int position) {
        // typeId and productId are final so the collect click can pass them on, and they also form
        // the tag checked below.
        final int typeId = data.getTypeId();
        final int productId = data.getProductId();
        String address = data.getProductName();
        String name = data.getDescription();
        textView_address = viewHolder.getView(R.id.domain_recommend_tv_address);
        textView_name = viewHolder.getView(R.id.domain_recommend_tv_name);
        textView_price = viewHolder.getView(R.id.domain_recommend_tv_price);
        textView_domain = viewHolder.getView(R.id.product_grid_text_collect_domain);
        imageView_domain = viewHolder.getView(R.id.product_grid_image_collect_domain);
        ll_collection = viewHolder.getView(R.id.ll_collection);
        // the fields are overwritten by every bound row, so the click keeps this row's views
        final ImageView collectImage = imageView_domain;
        final TextView collectText = textView_domain;
        // The listener is attached again on every bind, so a reused row reports its current
        // product.
        ll_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/DomainListAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The listener receives the row's own icon and label so that it can restyle them
                // after toggling the collect state.
                onClickCollectListener.onClickCollect(collectImage,  collectText,typeId,productId);
            }
        });
        // An empty name still sets "" explicitly, which clears any text left over from a reused
        // row; the description below follows the same rule.
        if(!TextUtils.isEmpty(address)){
            textView_address.setText(data.getProductName());
        }else{
            textView_address.setText("");
        }
        if(!TextUtils.isEmpty(name)){
            textView_name.setText(name);
        }else{
            textView_name.setText("");
        }
        double price = data.getPrice();
        // Exactly 0.0 shows the negotiable-price text. Any other value is appended with Java's
        // default double formatting, e.g. 1500.0 gives "￥1500.0".
        if(price == 0.0){
            textView_price.setText("价格面议");
        }else{
            textView_price.setText("￥" + price);
        }
        view = viewHolder.getView(R.id.domain_list_color);
        resources = context.getResources();
        TypedArray typedArray = resources.obtainTypedArray(R.array.technologyListColor);
        // The strip color cycles through the first six entries of technologyListColor by position,
        // e.g. position 7 uses entry 1. The TypedArray is recycled right after use.
        view.setBackgroundColor(Color.parseColor(typedArray.getString(position % 6)));
        typedArray.recycle();

        // A collected row gets the collection_ed icon and the priceColor label; any other row gets
        // the plain icon and textColor_2.
        if (checkIsCollection(typeId,productId)){
            imageView_domain.setImageResource(R.mipmap.collection_ed);
            textView_domain.setTextColor(context.getResources().getColor(R.color.priceColor));
        }else {
            imageView_domain.setImageResource(R.mipmap.collection);
            textView_domain.setTextColor(context.getResources().getColor(R.color.textColor_2));
        }

    }
    /**
     * The tag is typeId and productId as decimal text joined by "-", e.g. 12 and 345 give
     * "12-345". A null cache list counts as not collected.
     */
    private boolean checkIsCollection(int typeId,int ProductId){
        // Reads the tag list again on every call, so each bind checks the cache's current contents
        // rather than what the constructor loaded.
        productTags = CacheManager.ProductCollect.get(productTags);
        String productTag = String.valueOf("" + typeId + "-" + ProductId);
        if(productTags==null||productTag.isEmpty()){
            return false;
        }
        // Tags are digits and "-" only, so the case-insensitive match behaves like equals.
        for(String tag : productTags){
            if(tag.equalsIgnoreCase(productTag)){
                return true;
            }
        }
        return false;
    }
    /**
     * Set through setOnClickCollectListener, and called only when a collect area is clicked.
     */
    OnClickCollectListener onClickCollectListener;
    public void setOnClickCollectListener(OnClickCollectListener onClickCollectListener){
        this.onClickCollectListener = onClickCollectListener;
    }
    public interface OnClickCollectListener{
        void onClickCollect(ImageView imageView,TextView textView,int typeId,int productId);
    }
}
