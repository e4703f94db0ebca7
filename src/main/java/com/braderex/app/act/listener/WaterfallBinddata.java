/*
 * Fills one product cell of a waterfall grid for WaterfallView: the image at the given height, the
 * name, an optional type label, the price text and the collected state. The collected state comes
 * from matching a "typeId-productId" tag against CacheManager.ProductCollect. A click on the cell
 * goes to the item listener with its position, and a click on the collect area goes to the collect
 * listener with the icon, the label and the product's ids.
 */
package com.braderex.app.act.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.braderex.app.act.custom.WaterfallView;
import com.braderex.app.io.CacheManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WaterfallBinddata implements WaterfallView.OnWaterfallBindData {

    private OnWaterFallItemClickListener listener;
    private Context context;
    /**
     * Replaced by the list from CacheManager.ProductCollect on every collection check.
     */
    protected List<String> productTags = new ArrayList<>();
    /**
     * Result flag of checkIsCollection; bindData sets it back to false after a match, so the next
     * cell's check starts from false.
     */
    protected boolean isCollection = false;
    private OnClickCollectListener onClickCollectListener;

    public WaterfallBinddata(Context context) {
        this.context = context;
    }

    public void setListener(OnWaterFallItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(View parent, Bitmap bitmap, int height, Product data, final int position) {
        ImageView imageView = (ImageView) parent.findViewById(R.id.product_grid_image);
        TextView textView_name = (TextView) parent.findViewById(R.id.product_grid_name);
        TextView textView_type = (TextView) parent.findViewById(R.id.product_grid_type);
        TextView textView_price = (TextView) parent.findViewById(R.id.product_grid_price);
        final ImageView imageView_collect = (ImageView) parent.findViewById(R.id.product_grid_image_collect);
        final ImageView view = (ImageView) parent.findViewById(R.id.iv_grid);
        final TextView textView_collect = (TextView) parent.findViewById(R.id.product_grid_text_collect);
        RelativeLayout rl_grid_collection = (RelativeLayout) parent.findViewById(R.id.rl_grid_collection);
        LinearLayout layout = (LinearLayout) parent.findViewById(R.id.ll_waterfall); //商品瀑布流


        imageView.setImageBitmap(bitmap);
        // Gives the cell image the height the caller computed; FIT_XY then stretches the bitmap to
        // fill that box.
        imageView.getLayoutParams().height = height;
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Final copy so the anonymous collect listener can read the product's ids when clicked.
        final Product data1 = data;
        int typeid = data1.getTypeId();
        int productid = data1.getProductId();
        textView_name.setText(data1.getProductName());

        // A null or empty type name hides the type label.
        if (TextUtils.isEmpty(data1.getTypeName())) {
            textView_type.setVisibility(View.GONE);
        } else {
            textView_type.setText(data1.getTypeName());
        }

        // Negative prices come back as 0, so both zero and negative prices show the
        // negotiable-price text below.
        double price = getProductPrice(data1);

        if (price == 0) {
            textView_price.setText("价格面议");
        } else {
            // The price is rounded half-up to 2 places, e.g. 3.456 shows "￥3.46" and 12.5 shows
            // "￥12.50".
            textView_price.setText("￥" + BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }

        // A collected product gets the filled icon and the price-colored label; any other product
        // gets the plain icon and the secondary text color.
        boolean isCollect = checkIsCollection(typeid, productid);
        if (isCollect) {
            imageView_collect.setImageResource(R.mipmap.collection_ed);
            textView_collect.setTextColor(context.getResources().getColor(R.color.priceColor));
            isCollection = false;
        } else {
            imageView_collect.setImageResource(R.mipmap.collection);
            textView_collect.setTextColor(context.getResources().getColor(R.color.textColor_2));
        }


        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(view);
                MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/act/listener/WaterfallBinddata$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Clicks are ignored until setListener supplies a listener; position is the one
                // captured when this cell was bound.
                if (listener != null) {
                    listener.waterfallItemClickListener(view, position);
                }
            }
        });

        rl_grid_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> monitorArgs = new ArrayList<>();
                monitorArgs.add(v);
                MobileDispatcher.monitorListener(monitorArgs, "com/braderex/app/act/listener/WaterfallBinddata$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Expects setOnClickCollectListener to have been called; the icon and label are
                // passed so the listener can restyle them.
                onClickCollectListener.onClickCollect(imageView_collect,
                        textView_collect,
                        data1.getTypeId(),
                        data1.getProductId());
            }
        });


    }

    /**
     * Returns the price when it is zero or more and 0.0 otherwise, e.g. -5 gives 0.0 and 3.456
     * stays 3.456.
     */
    public double getProductPrice(Product data) {
        double result = 0.00;
        if(data.getPrice() >=0 ){
            result = data.getPrice();
        }
        return result;
    }

    /**
     * 检查是否已经收藏
     */
    private boolean checkIsCollection(int typeId, int productId) {

        // The two ids joined by "-", e.g. typeId 3 and productId 45 give "3-45".
        String productTag = String.format("%s", typeId + "-" + productId);

        // Reloads the whole collected list on each call.
        productTags = CacheManager.ProductCollect.get();

        // With no cached list, returns the flag unchanged, which bindData has left at false.
        if (productTags == null || productTag.isEmpty()) {
            return isCollection;
        }

        for (String tag : productTags) {
            // Case-insensitive match against each cached tag; the first match stops the scan.
            if (tag.equalsIgnoreCase(productTag)) {
                isCollection = true;
                break;
            }
        }
        return isCollection;
    }

    public interface OnWaterFallItemClickListener {
        void waterfallItemClickListener(View view, int positon);
    }

    public interface OnClickCollectListener {
        void onClickCollect(ImageView unFavor, TextView collection, int typeId, int pid);
    }

    public void setOnClickCollectListener(OnClickCollectListener onClickCollectListener) {
        this.onClickCollectListener = onClickCollectListener;
    }
}
