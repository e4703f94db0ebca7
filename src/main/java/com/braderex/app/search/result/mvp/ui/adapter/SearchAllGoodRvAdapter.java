/*
 * Binds each SearchGoodBean into a goods row: the icon loads through the app image loader with a
 * placeholder shown until it arrives, then the name and a yen-prefixed price are set.
 */
package com.braderex.app.search.result.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.app.lib.common.module.search.bean.SearchGoodBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.search.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class SearchAllGoodRvAdapter extends BaseQuickAdapter<SearchGoodBean, BaseViewHolder> {

    /**
     * Context used for image loading, supplied by the caller rather than taken from the adapter
     * base.
     */
    private Context context;

    public SearchAllGoodRvAdapter(List<SearchGoodBean> data, Context context) {
        super(R.layout.search_all_good_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoodBean item, int position) {
        AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                .url(item.getIcon())
                .imageView((ImageView) helper.getView(R.id.iv_search_all_good_item_icon))
                .placeholder(R.mipmap.default_icon_80)
                .build());
        // The price is shown as-is after the currency sign, so a price whose text form is 12.50
        // reads "¥12.50".
        helper.setText(R.id.tv_search_all_good_item_name, item.getName())
                .setText(R.id.tv_search_all_good_item_price, "¥" + item.getPrice());
    }

}
