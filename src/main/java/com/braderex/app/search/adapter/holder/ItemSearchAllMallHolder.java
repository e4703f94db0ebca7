/*
 * Wraps one inflated search_all_mall_item row for a RecyclerView. The private constructor looks up
 * the icon, name, mark container and industry views once, and the getters expose them for binding.
 * The public constructor inflates the layout against the parent without attaching it, so
 * RecyclerView can attach the row itself.
 */
package com.braderex.app.search.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.search.R;

@Deprecated
public class ItemSearchAllMallHolder extends RecyclerView.ViewHolder {

    private ImageView icon;
    private TextView name;
    private LinearLayout mark;
    private TextView industry;

    private ItemSearchAllMallHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.iv_search_all_shop_item_icon);
        name = (TextView) itemView.findViewById(R.id.tv_search_all_shop_item_name);
        // The cast requires this id to be a LinearLayout (or a subclass) in the layout; any other
        // view type throws ClassCastException when the holder is built.
        mark = (LinearLayout) itemView.findViewById(R.id.ll_search_all_shop_item_mark);
        industry = (TextView) itemView.findViewById(R.id.tv_search_all_shop_item_industry);
    }

    public ItemSearchAllMallHolder(LayoutInflater inflater,ViewGroup parent) {
        this(inflater.inflate(R.layout.search_all_mall_item, parent, false));
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getName() {
        return name;
    }

    public TextView getIndustry() {
        return industry;
    }

    public LinearLayout getMark() {
        return mark;
    }
}
