/*
 * Wraps one inflated search_all_good_item row for a RecyclerView. The constructor looks up the
 * icon, name and price views once, and the getters hand them to the adapter so binding a recycled
 * row needs no new lookups.
 */
package com.braderex.app.search.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.search.R;

@Deprecated
public class ItemSearchAllGoodHolder extends RecyclerView.ViewHolder{

    private ImageView icon;
    private TextView name;
    private TextView price;

    private ItemSearchAllGoodHolder(final View itemView){
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.iv_search_all_good_item_icon);
        name = (TextView) itemView.findViewById(R.id.tv_search_all_good_item_name);
        price = (TextView)itemView.findViewById(R.id.tv_search_all_good_item_price);
    }

    public ItemSearchAllGoodHolder(LayoutInflater inflater, ViewGroup parent){
        // Passing false for attachToRoot leaves the row unattached, because RecyclerView adds item
        // views to the parent itself.
        this(inflater.inflate(R.layout.search_all_good_item,parent,false));
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getName() {
        return name;
    }

    public TextView getPrice() {
        return price;
    }

}
