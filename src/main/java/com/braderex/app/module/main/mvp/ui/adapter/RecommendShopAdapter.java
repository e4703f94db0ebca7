/*
 * Binds each recommended shop to a cell showing its image and name, and adds no click handling of
 * its own.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.app.lib.common.module.main.bean.HomeData;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class RecommendShopAdapter extends BaseQuickAdapter<HomeData.HotShopBean.ListBean, BaseViewHolder> {

    private Context context;


    public RecommendShopAdapter(Context context, List<HomeData.HotShopBean.ListBean> list) {
        super(R.layout.item_recommend_shop, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeData.HotShopBean.ListBean bean, int position) {
        // The picture loads with the context given to the constructor, and the small placeholder
        // stands in until the image is set.
        AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder().imageView((ImageView) holder.getView(R.id.iv_shop_img)).url(bean.getImageUrl()).placeholder(R.mipmap.default_icon_32).build());
        holder.setText(R.id.tv_shop_name, bean.getName());
    }

}
