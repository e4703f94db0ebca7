/*
 * Binds each recommended service to a cell showing its image, name and price. The price is taken
 * from the parameters of the item's action, not from a field of the item.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.app.lib.common.module.main.bean.HomeData;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.util.PriceUtil;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class RecommendServiceAdapter extends BaseQuickAdapter<HomeData.HotServiceBean.ListBeanX, BaseViewHolder> {

    private Context context;

    public RecommendServiceAdapter(Context context, List<HomeData.HotServiceBean.ListBeanX> list) {
        super(R.layout.item_recommend_service, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeData.HotServiceBean.ListBeanX bean, int position) {
        // Uses the larger default_icon_80 placeholder, where the other adapters here use
        // default_icon_32.
        AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder().imageView((ImageView) holder.getView(R.id.iv_service_img)).url(bean.getImageUrl()).placeholder(R.mipmap.default_icon_80).build());
        // Reads the "price" entry of the action's params map and formats it with PriceUtil;
        // setText returns the holder, which lets the two calls chain.
        holder.setText(R.id.tv_service_name, bean.getName()).
                setText(R.id.tv_service_price, PriceUtil.formatPriceText(bean.getAction().params.get("price")));
    }
}
