/*
 * Fills encyclopedia result rows from EncyclopediasListEntity items. getLayoutId names the row
 * layout, and convert puts the entity's image, title and brief into it. The image is loaded from
 * its URL through ImageUtil with the adapter's context.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.app.R;
import com.braderex.app.community.model.entity.EncyclopediasListEntity;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class SearchResultEncyclopediaTwoAdapter extends CommonAdapter<EncyclopediasListEntity> {

    public SearchResultEncyclopediaTwoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_result_encyclopedia_two_item;
    }

    @Override
    public void convert(ViewHolder holder, EncyclopediasListEntity model, int position) {
        ImageUtil.loadPicByIv(mContext,model.getImageUrl(),
                (ImageView) holder.getView(R.id.iv_search_result_encyclopedia_two_item_icon));
        holder.setText(R.id.tv_search_result_encyclopedia_two_item_title,model.getTitle());
        holder.setText(R.id.tv_search_result_encyclopedia_two_item_content,model.getBrief());
    }
}
