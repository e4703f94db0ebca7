/*
 * Wraps one inflated search_all_wiki_item row for a RecyclerView. The private constructor caches
 * the icon, title and brief views, and the getters expose them for binding. The public constructor
 * inflates the layout without attaching it to the parent.
 */
package com.braderex.app.search.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.search.R;

public class ItemSearchWikiHolder extends RecyclerView.ViewHolder {
    private ImageView icon;
    private TextView title;
    private TextView brief;

    private ItemSearchWikiHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.iv_search_all_wiki_icon);
        title = (TextView) itemView.findViewById(R.id.tv_search_all_wiki_title);
        brief = (TextView) itemView.findViewById(R.id.tv_search_all_wiki_brief);
    }

    public ItemSearchWikiHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.search_all_wiki_item, parent, false));
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getBrief() {
        return brief;
    }
}
