/*
 * View holder whose setItemGone hides or shows the whole row, not just its content. It does this
 * by switching the item view between GONE with a 0×0 size and VISIBLE with full width and wrapped
 * height.
 */
package com.braderex.app.module.main.mvp.ui.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;

public class ItemCanGoneViewHolder extends BaseViewHolder {

    public ItemCanGoneViewHolder(View parent){
        super(parent);
    }


    /**
     * 设置item是否不显示
     * @param isGone
     */
    public void setItemGone(boolean isGone){
        // The cast assumes the item view sits in a RecyclerView. A GONE child alone can still keep
        // its old slot, so the size is zeroed as well, and setLayoutParams re-applies it.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if(!isGone){
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        }else{
            itemView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        itemView.setLayoutParams(params);
    }
}
