/*
 * Wraps one inflated search_all_sns_item row for a RecyclerView. The private constructor looks up
 * five views once: the icon, time, title, type and username. The getters return those cached
 * views, so each bind of a recycled row skips findViewById. The public constructor inflates the
 * layout without attaching it to the parent.
 */
package com.braderex.app.search.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.search.R;

public class ItemSearchSnsHolder extends RecyclerView.ViewHolder {
    private ImageView icon;
    private TextView time;
    private TextView title;
    private TextView type;
    private TextView username;

    private ItemSearchSnsHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.iv_search_all_sns_icon);
        time = (TextView) itemView.findViewById(R.id.tv_search_all_sns_time);
        title = (TextView) itemView.findViewById(R.id.tv_search_all_sns_title);
        // type is a TextView, so it shows the entry's category as text rather than holding a
        // value.
        type = (TextView) itemView.findViewById(R.id.tv_search_all_sns_type);
        username = (TextView) itemView.findViewById(R.id.tv_search_all_sns_username);
    }

    public ItemSearchSnsHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.search_all_sns_item, parent, false));
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getType() {
        return type;
    }

    public TextView getUsername() {
        return username;
    }
}
