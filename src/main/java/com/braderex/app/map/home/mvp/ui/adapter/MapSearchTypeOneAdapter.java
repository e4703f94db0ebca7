/*
 * Binds each search category to a list item showing its icon loaded from imgUrl over a
 * placeholder, its name, and a hot flag.
 */
package com.braderex.app.map.home.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.app.lib.common.module.map.bean.MapSearchType;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.map.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class MapSearchTypeOneAdapter extends BaseQuickAdapter<MapSearchType, BaseViewHolder>{
    private Context context;
    /**
     * The Context is kept only for the image loader.
     */
    public MapSearchTypeOneAdapter(List<MapSearchType> data,Context context) {
        super(R.layout.item_search_type_one, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, MapSearchType item, int position) {
        AppContext.imageLoader().loadImage(context,
                ImageConfigImpl.builder()
                        .imageView((ImageView) helper.getView(R.id.iv_type_icon))
                        .url(item.getImgUrl())
                        .placeholder(R.mipmap.default_icon_80)
                        .build());
        helper.setText(R.id.tv_type_name, item.getNavName());
        // The hot flag's visibility follows whether hot equals 1; any other value, including 0 or
        // 2, gives the opposite state.
        helper.setGone(R.id.iv_hot_flag, item.getHot() == 1);
    }

}
