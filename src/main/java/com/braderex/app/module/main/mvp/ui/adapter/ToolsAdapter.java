/*
 * Shows tool ads as cells with only an icon, loading each ad's picture into the cell image; no
 * text and no click handler are bound.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.widget.ImageView;

import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.ArrayList;

public class ToolsAdapter extends BaseQuickAdapter<NewHomeBean.APPA10097Bean.AdsBean, BaseViewHolder> {

    public ToolsAdapter() {
        // Starts with an empty list, so nothing is shown until data is given to the base adapter.
        super(R.layout.item_tools_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, NewHomeBean.APPA10097Bean.AdsBean adsBean, int position) {

        // Uses the application-wide context from AppContext, since this adapter keeps no context
        // of its own.
        AppContext.imageLoader().loadImage(AppContext.getContext(), ImageConfigImpl.builder().imageView((ImageView) holder.getView(R.id.img_tools)).url(adsBean.getPictureUrlOne()).placeholder(R.mipmap.default_icon_32).build());
    }
}
