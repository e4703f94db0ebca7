/*
 * Binds ArtListEntity items into one layout that holds two alternative item blocks: artType 1
 * shows the picture block, and any other value shows the standard block with summary and a single
 * image. Inside the picture block, the number of comma-separated entries in getImages decides
 * between a row of three images and one wide image. Whichever block is chosen also supplies the
 * bottom bar, whose time, source, comment count and type label are then filled from the same
 * model.
 */
package com.braderex.app.community.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.utils.CommonUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class CommunityAdapter extends CommonAdapter<ArtListEntity> {

    public CommunityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_info_index_item;
    }

    @Override
    public void convert(ViewHolder holder, ArtListEntity model, int position) {

        // Set to the chosen block's bottom bar so the shared filling code below writes into the
        // block that is visible.
        View bottomView = null;
        if (model != null) {
            if (model.getArtType() == 1) {
                // Picture mode hides the standard block and writes the title into the picture
                // block's own title view.
                bottomView = holder.getView(R.id.ll_community_bottom_pic);
                holder.getView(R.id.layout_info_item_standard).setVisibility(View.GONE);
                holder.getView(R.id.layout_info_item_pic).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_info_message_title_pic, model.getTitle());


                String images = model.getImages();
                // With null or empty images, both image areas are hidden.
                if (images != null && images.length() > 0) {
                    String[] imgs = images.split(",");
                    // Exactly three entries fill the three small images; any other count, e.g.
                    // "a,b" or "a,b,c,d", shows only the first entry in the wide image.
                    if (imgs.length == 3) {
                        holder.getView(R.id.iv_community_model_width).setVisibility(View.GONE);
                        holder.getView(R.id.iv_community_model_three).setVisibility(View.VISIBLE);
                        holder.setImageByUrl(R.id.iv_community_one, imgs[0]);
                        holder.setImageByUrl(R.id.iv_community_two, imgs[1]);
                        holder.setImageByUrl(R.id.iv_community_three, imgs[2]);
                    } else {
                        holder.getView(R.id.iv_community_model_width).setVisibility(View.VISIBLE);
                        holder.getView(R.id.iv_community_model_three).setVisibility(View.GONE);
                        holder.setImageByUrl(R.id.iv_community_model_width, imgs[0]);
                    }
                } else {
                    holder.getView(R.id.iv_community_model_width).setVisibility(View.GONE);
                    holder.getView(R.id.iv_community_model_three).setVisibility(View.GONE);
                }


            } else {
                // Standard mode uses a single image from getImageUrl, not the comma list used in
                // picture mode.
                bottomView = holder.getView(R.id.ll_community_bottom_standard);
                holder.getView(R.id.layout_info_item_standard).setVisibility(View.VISIBLE);
                holder.getView(R.id.layout_info_item_pic).setVisibility(View.GONE);
                holder.setText(R.id.tv_info_message_title_standard, model.getTitle());
                holder.setText(R.id.tv_info_message_subtext, model.getSummary());
                holder.setImageByUrl(R.id.iv_info_item_img, model.getImageUrl());

            }

            // Both branches assign bottomView, so the bar is filled for every non-null model.
            if (bottomView != null) {
                TextView tvTime = (TextView) bottomView.findViewById(R.id.tv_info_time2);
                TextView tvSrc = (TextView) bottomView.findViewById(R.id.tv_info_src2);
                TextView tvComment = (TextView) bottomView.findViewById(R.id.tv_info_comment_num2);
                tvTime.setText(CommonUtil.getStandardDate(model.getCreateTime()));
                tvSrc.setText(model.getSource());
                tvComment.setText(model.getCommentTimes());
                TextView tvType = (TextView) bottomView.findViewById(R.id.tv_info_type2);
                // The type label is set visible on every bind, whatever the item type.
                tvType.setVisibility(View.VISIBLE);
            }

        }
    }
}
