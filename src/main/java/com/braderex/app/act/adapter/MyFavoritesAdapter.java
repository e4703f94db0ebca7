/*
 * Binds favorited products to rows with a channel, an image, a name, a type name, a price and a
 * checkbox used in edit mode. setEdit decides whether the checkbox shows. In edit mode the box
 * mirrors each Favorites item's isChecked flag; outside edit mode it is unchecked and hidden. A
 * tap on the box writes its state back to the item and reports the row position to the
 * CheckListener. The image is chosen by typeId: type 4 gets a bundled icon from the ending of the
 * name, and other types load their first URL or show a placeholder. Type 10 with URLs also gets a
 * fixed height range.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.bean.Favorites;
import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyFavoritesAdapter extends AbsAdapter<Favorites> {

    /**
     * Read only at bind time; setEdit does not refresh the rows, so the caller notifies the list
     * after changing it.
     */
    boolean isEdit = false;
    /**
     * Must be set before any checkbox tap, since the click handler calls it directly.
     */
    CheckListener checkListener;
    private Product product;

    public MyFavoritesAdapter(Context context) {

        super(context, R.layout.my_favorites_item);

    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void bindDatas(ViewHolder holder, final Favorites data, Context cxt, final int position) {
        TextView textView_channel = holder.getView(R.id.my_favorites_item_channel);
        final ImageView imageView_image = holder.getView(R.id.my_favorites_item_image);
        TextView textView_name = holder.getView(R.id.my_favorites_item_name);
        TextView textView_describe = holder.getView(R.id.my_favorites_item_describe);
        TextView textView_price = holder.getView(R.id.my_favorites_item_price);
        Button button_payment = holder.getView(R.id.my_favorites_item_payment);
        final CheckBox checkBox = holder.getView(R.id.my_favorites_item_checkbox);
        if (isEdit) {
            checkBox.setVisibility(View.VISIBLE);
            //这里本质上是关联了datas list的数据，所以只需要点击的时候去更新checked状态就行
            checkBox.setChecked(data.isChecked);
        } else {
            checkBox.setChecked(false);
            checkBox.setVisibility(View.GONE);
        }


        textView_channel.setText(data.channel);
        // A recycled image view gets back the sizing it had when inflated and drops the load of
        // its earlier row.
        Object[] orig = (Object[]) imageView_image.getTag(R.id.my_favorites_item_image);
        // The first bind of each view records its inflated sizing under the image's id. Every
        // later bind restores that sizing before type 10 may change it, and then cancels the
        // pending load.
        if (orig == null) {
            orig = new Object[]{imageView_image.getMinimumHeight(), imageView_image.getMaxHeight(), imageView_image.getScaleType()};
            imageView_image.setTag(R.id.my_favorites_item_image, orig);
        }
        imageView_image.setMinimumHeight((Integer) orig[0]);
        imageView_image.setMaxHeight((Integer) orig[1]);
        imageView_image.setScaleType((ImageView.ScaleType) orig[2]);
        ImageLoader.getInstance().cancelDisplayTask(imageView_image);
        if (data.typeId != 4) {
            if (data.imageUrls != null && !data.imageUrls.isEmpty()) {
                if (data.typeId == 10) {
                    // These two dimensions become the minimum and maximum height, and CENTER shows
                    // the image at its own size without scaling.
                    int defaultWidth = cxt.getResources().getDimensionPixelOffset(R.dimen.y250);
                    int defaultHeight = cxt.getResources().getDimensionPixelOffset(R.dimen.y380);
                    imageView_image.setMinimumHeight(defaultWidth);
                    imageView_image.setMaxHeight(defaultHeight);
                    imageView_image.setScaleType(ImageView.ScaleType.CENTER);
                }
                LoadImageUtils.loadImageByReassembly(data.imageUrls.get(0), imageView_image);
            } else {
                imageView_image.setImageResource(R.mipmap.none);
            }
        } else {
            String product_name = data.productName;
            // The match is on the raw ending: "shop.cn" gets cn_details, "shop.COM" hits the
            // upper-case branch, and "shop.Net" matches none and falls to domain_details.
            if (product_name.endsWith("com")) {
                imageView_image.setImageResource(R.mipmap.com_details);
            } else if (product_name.endsWith("cn")) {
                imageView_image.setImageResource(R.mipmap.cn_details);
            } else if (product_name.endsWith("COM")) {
                imageView_image.setImageResource(R.mipmap.com_details);
            } else if (product_name.endsWith("uk")) {
                imageView_image.setImageResource(R.mipmap.uk_details);
            } else if (product_name.endsWith("net")) {
                imageView_image.setImageResource(R.mipmap.net_details);
            } else if (product_name.endsWith("de")) {
                imageView_image.setImageResource(R.mipmap.de_details);
            } else {
                imageView_image.setImageResource(R.mipmap.domain_details);
            }
        }

        textView_name.setText(data.productName);
        textView_describe.setText(data.typeName);
        double price = data.price;
        if (price == 0) {
            textView_price.setText("价格面议");
        } else {
            // The double is concatenated without rounding, so 12.5 shows as "￥12.5".
            textView_price.setText("￥" + price);
        }

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/act/adapter/MyFavoritesAdapter$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Setting the state the box already has leaves it as the click left it. The item's
                // flag then follows the box, and the position captured at bind time is passed on.
                checkBox.setChecked(checkBox.isChecked());
                data.isChecked = checkBox.isChecked();
                checkListener.onCheckedChanged(position, checkBox.isChecked());
            }
        });

    }

    @Override
    public void removeData(int position) {
        super.removeData(position);
    }

    public interface CheckListener {
        void onCheckedChanged(int position, boolean isChecked);
    }
}
