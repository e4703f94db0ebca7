/*
 * Wraps one inflated search_all_post_item row for a RecyclerView. The private constructor looks up
 * the icon, title, user id and time views once, and the getters expose them to the adapter that
 * fills them. The public constructor inflates the layout against the parent without attaching it.
 */
package com.braderex.app.search.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.search.R;

/**
 * Description:资讯holder
 */
public class ItemSearchPostHolder extends RecyclerView.ViewHolder {

    private ImageView icon;
    private TextView title;
    /**
     * Although named userId, this is a TextView, so callers set displayed text on it rather than
     * storing an id.
     */
    private TextView userId;
    private TextView time;


    private ItemSearchPostHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.iv_search_all_post_icon);
        userId = (TextView) itemView.findViewById(R.id.tv_search_all_post_user_id);
        time = (TextView) itemView.findViewById(R.id.tv_search_all_post_time);
        title = (TextView) itemView.findViewById(R.id.tv_search_all_post_title);
    }

    public ItemSearchPostHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.search_all_post_item, parent, false));
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getUserId() {
        return userId;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getTime() {
        return time;
    }
}
