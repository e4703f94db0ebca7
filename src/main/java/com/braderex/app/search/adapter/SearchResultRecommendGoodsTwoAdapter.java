/*
 * Fills recommended-goods rows with the product logo and name. The logo is loaded through Glide
 * into a BraderexImageView, using the context kept when the adapter was created.
 */
package com.braderex.app.search.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.braderex.app.R;
import com.braderex.app.search.bean.SearchResultRecommendGoodsTwoBean;
import com.braderex.app.view.BraderexImageView;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class SearchResultRecommendGoodsTwoAdapter extends CommonAdapter<SearchResultRecommendGoodsTwoBean> {

    /**
     * This own copy of the constructor's context is what convert hands to Glide.
     */
    private Context context;

    public SearchResultRecommendGoodsTwoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_result_recommend_goods_two_item;
    }

    @Override
    public void convert(ViewHolder holder, SearchResultRecommendGoodsTwoBean model, int position) {
        BraderexImageView imageView = (BraderexImageView) holder.getView(R.id.iv_search_result_recommend_goods_two_item_icon);
        // Fades the image in once loaded, and shows default_icon_48 if the load fails.
        Glide.with(context).load(model.getProduct_logo_url()).crossFade().error(R.mipmap.default_icon_48).into(imageView);
        holder.setText(R.id.tv_search_result_recommend_goods_two_item_name,model.getProduct_name());
    }
}
