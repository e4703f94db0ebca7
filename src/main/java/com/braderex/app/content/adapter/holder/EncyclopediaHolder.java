/*
 * Holds the icon, title and brief views of one encyclopedia row, looked up once when the row
 * layout is inflated.
 */
package com.braderex.app.content.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.content.R;

public class EncyclopediaHolder extends RecyclerView.ViewHolder {
    private ImageView icon;
    private TextView title;
    private TextView brief;

    /**
     * Private, so a holder can only be built by inflating the encyclopedia row layout through the
     * other constructor.
     */
    private EncyclopediaHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.iv_wiki_icon);
        title = (TextView) itemView.findViewById(R.id.tv_wiki_title);
        brief = (TextView) itemView.findViewById(R.id.tv_wiki_brief);
    }

    public EncyclopediaHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passes false so the view gets the parent's layout params without being attached, leaving
        // attachment to RecyclerView.
        this(inflater.inflate(R.layout.encylopedia_item, parent, false));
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
