/*
 * Renders Product items as grid cells in the product_grid_item layout. bindDatas loads the first
 * image and shows the name, an optional type and a price clamped by getProductPrice. It then
 * styles the collect icon from checkIsCollection. checkIsCollection rereads the cached collection
 * tags on every bind and shares the isCollection field with bindDatas, which sets it back to false
 * after drawing a collected cell. Clicks on the image view go to the OnItemClickListener with the
 * row position. Clicks on the collection area go to the OnClickCollectListener with the collect
 * views and the product's ids.
 */
package com.braderex.app.act.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;
import com.braderex.app.io.CacheManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyGridViewAdapter extends AbsAdapter<Product> {
    /**
     * Optional: while it is null, item clicks are reported to MobileDispatcher and then dropped.
     */
    private OnItemClickListener listener;
    /**
     * Called on every tap of the collection area. It receives the collect icon and label so it can
     * restyle them itself.
     */
    private OnClickCollectListener onClickCollectListener;
    /**
     * Holds the list last read from CacheManager.ProductCollect. checkIsCollection replaces it on
     * each call, so the initial empty list is only in place before the first bind.
     */
    protected List<String> productTags = new ArrayList<>();
    /**
     * Carries a match from checkIsCollection to bindDatas. It is set true only on a tag match and
     * reset to false only in the collected branch of bindDatas.
     */
    protected boolean isCollection = false;

    public MyGridViewAdapter(Context context) {
        super(context, R.layout.product_grid_item);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnClickCollectListener(OnClickCollectListener onClickCollectListener) {
        this.onClickCollectListener = onClickCollectListener;
    }

    /**
     * product
     * typeId
     * productId
     * imageUrls
     * productName
     * typeName
     * isCollect
     */
    @Override
    public void bindDatas(ViewHolder viewHolder, final Product data, Context context, final int position) {
        final ImageView imageView = (ImageView) viewHolder.getView(R.id.product_grid_image);
        final ImageView imageView_gride = (ImageView) viewHolder.getView(R.id.iv_grid);
        TextView textView_name = (TextView) viewHolder.getView(R.id.product_grid_name);
        TextView textView_type = (TextView) viewHolder.getView(R.id.product_grid_type);
        TextView textView_price = (TextView) viewHolder.getView(R.id.product_grid_price);
        final ImageView imageView_collect = (ImageView) viewHolder.getView(R.id.product_grid_image_collect);
        ImageView imageView_iv_grid = (ImageView) viewHolder.getView(R.id.iv_grid);
        final TextView textView_collect = (TextView) viewHolder.getView(R.id.product_grid_text_collect);
        RelativeLayout rl_grid_collection = (RelativeLayout) viewHolder.getView(R.id.rl_grid_collection);
        LinearLayout layout_waterfall = (LinearLayout) viewHolder.getView(R.id.ll_waterfall);

        // Only the first image URL is used, so the list must hold at least one entry. An empty URL
        // skips this block and leaves both image views as a recycled cell last set them.
        String imageUrl = data.getImageUrls().get(0);
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
            imageView_gride.setVisibility(View.VISIBLE);
            LoadImageUtils.loadImageByReassemblyForWaterfall((Activity) context, imageUrl, imageView_gride, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                    // Paints the grid image white while it loads. The other three callbacks do
                    // nothing.
                    imageView_gride.setBackgroundColor(Color.WHITE);
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }

        final int typeId = data.getTypeId();
        final int productId = data.getProductId();

        textView_name.setText(data.getProductName());

        if (TextUtils.isEmpty(data.getTypeName())) {
            textView_type.setVisibility(View.GONE);
        } else {
            textView_type.setVisibility(View.VISIBLE);
            textView_type.setText(data.getTypeName());
        }

        // Negative prices come back as 0, so a price of -5 and a price of 0 both show the
        // price-on-request text.
        final double price = getProductPrice(data);
        if (price == 0) {
            textView_price.setText("价格面议");
        } else {
            // Two decimals, half up: 12.5 shows "12.50" and 1.005 shows "1.01".
            textView_price.setText("￥" + BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }

        // A saved product gets the collected icon and price color; otherwise the cell gets the
        // plain icon and secondary text color. isCollection is cleared here so the next row's
        // check starts from false.
        if (checkIsCollection(typeId, productId)) {
            imageView_collect.setImageResource(R.mipmap.collection_ed);
            textView_collect.setTextColor(context.getResources().getColor(R.color.priceColor));
            isCollection = false;
        } else {
            imageView_collect.setImageResource(R.mipmap.collection);
            textView_collect.setTextColor(context.getResources().getColor(R.color.textColor_2));
        }

        // 设置OnItemClickListener
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Reports the click and the clicked view to MobileDispatcher before handing it on.
                // The collection handler below makes the same call first.
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/MyGridViewAdapter$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (listener != null) {
                    // position is the value captured when this cell was bound.
                    listener.onItemClickListener(v, position);
                }
            }
        });
        rl_grid_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/MyGridViewAdapter$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                // The ids are read from data again at click time rather than from the captured
                // typeId and productId. Both come from the product bound to this cell.
                onClickCollectListener.onClickCollect(imageView_collect, textView_collect, data.getTypeId(), data.getProductId());
            }
        });

    }

    /**
     * 获取商品价格
     */
    @Override
    public double getProductPrice(final Product product) {
        // Any negative price becomes 0: -1.5 gives 0, while 19.9 is returned unchanged.
        return product.getPrice() >= 0 ? product.getPrice() : 0;
    }

    /**
     * The tag is typeId and productId joined by "-". For example, typeId 12 and
     * productId 345 give "12-345". It is matched case-insensitively against the cached collection
     * list, which is reread on every call. A null cache returns the current isCollection value.
     */
    private boolean checkIsCollection(int typeId, int productId) {
        String productTag = String.format("%s", "" + typeId + "-" + productId);
        // Read fresh from the cache on every call, so changes to the collection show up on the
        // next bind.
        productTags = CacheManager.ProductCollect.get();
        if (productTags != null && !productTag.isEmpty()) {
            Iterator<String> iterator = productTags.iterator();
            while (iterator.hasNext()) {
                String tag = iterator.next();
                if (tag.equalsIgnoreCase(productTag)) {
                    isCollection = true;
                    break;
                }
            }
        }
        return isCollection;
    }

    /**
     * Receives the clicked view and the adapter position of its cell.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * Receives the tapped cell's collect icon and label together with the product's typeId and
     * productId.
     */
    public interface OnClickCollectListener {
        void onClickCollect(ImageView imageView_collect, TextView textView_collect, int typeId, int productId);
    }
}
