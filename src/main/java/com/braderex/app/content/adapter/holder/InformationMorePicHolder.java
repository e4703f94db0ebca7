/*
 * Caches the views of the three-image article row so adapters can fill them without repeated
 * lookups. The view ids for type, time, source and comment count are the same ones the
 * single-image holder uses, which lets both adapters treat those fields alike.
 */
package com.braderex.app.content.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.content.R;

public class InformationMorePicHolder extends RecyclerView.ViewHolder {
    private TextView title;
    private ImageView imageOne;
    private ImageView imageTwo;
    private ImageView imageThree;
    private ImageView commentIcon;

    private TextView picCount;
    private TextView type;
    private TextView time;
    private TextView commentNum;
    private TextView source;

    /**
     * This constructor is public, so a caller can pass in any inflated view. findViewById returns
     * null for ids missing from that view, and the matching getter would then return null.
     */
    public InformationMorePicHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.tv_info_more_pic_title);
        imageOne = (ImageView) itemView.findViewById(R.id.iv_info_one);
        imageTwo = (ImageView) itemView.findViewById(R.id.iv_info_two);
        imageThree = (ImageView) itemView.findViewById(R.id.iv_info_three);
        // The comment icon is an ImageView with an iv_ id, separate from the tv_ comment count
        // text.
        commentIcon = (ImageView) itemView.findViewById(R.id.iv_info_comment_num);

        picCount = (TextView) itemView.findViewById(R.id.tv_info_more_pic_count);
        type = (TextView) itemView.findViewById(R.id.tv_info_type);
        time = (TextView) itemView.findViewById(R.id.tv_info_time);
        commentNum = (TextView) itemView.findViewById(R.id.tv_info_comment_num);
        source = (TextView) itemView.findViewById(R.id.tv_info_src);

    }

    /**
     * Inflates the three-image layout without attaching it, the form used by both article
     * adapters.
     */
    public InformationMorePicHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.information_more_pic_item, parent, false));
    }


    public TextView getTitle() {
        return title;
    }

    public ImageView getImageOne() {
        return imageOne;
    }

    public ImageView getImageTwo() {
        return imageTwo;
    }

    public ImageView getImageThree() {
        return imageThree;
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

    /**
     * Adapters write the total number of images here, which can be more than the three thumbnails
     * shown.
     */
    public TextView getPicCount() {
        return picCount;
    }

    public ImageView getCommentIcon() {
        return commentIcon;
    }
}
