/*
 * 单图 ViewHolder caches the icon, title, brief, category tag, time, source, comment count and
 * comment icon of a single-image article row. It is filled by both article adapters, which differ
 * only in which of these views they show or hide.
 */
package com.braderex.app.content.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.content.R;

/**
 * 单图 ViewHolder
 */
public class InformationOnePicHolder extends RecyclerView.ViewHolder {
    private ImageView icon;
    private ImageView commentIcon;
    private TextView title;
    private TextView brief;
    private TextView type;
    private TextView time;
    private TextView commentNum;
    private TextView source;

    /**
     * Public, so any inflated view can be passed in; ids absent from it leave the matching field
     * null.
     */
    public InformationOnePicHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.iv_information_icon);
        // This uses the same comment-icon id as the three-image holder, so adapters can hide or
        // show it the same way in both layouts.
        commentIcon = (ImageView) itemView.findViewById(R.id.iv_info_comment_num);
        title = (TextView) itemView.findViewById(R.id.tv_information_title);
        brief = (TextView) itemView.findViewById(R.id.tv_info_brief);
        type = (TextView) itemView.findViewById(R.id.tv_info_type);
        time = (TextView) itemView.findViewById(R.id.tv_info_time);
        commentNum = (TextView) itemView.findViewById(R.id.tv_info_comment_num);
        source = (TextView) itemView.findViewById(R.id.tv_info_src);

    }

    /**
     * Inflates the single-image layout with attachToRoot false, letting RecyclerView attach the
     * row itself.
     */
    public InformationOnePicHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.information_one_pic_item, parent, false));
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

    public TextView getType() {
        return type;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getCommentNum() {
        return commentNum;
    }

    public TextView getSource() {
        return source;
    }

    public ImageView getCommentIcon() {
        return commentIcon;
    }
}
