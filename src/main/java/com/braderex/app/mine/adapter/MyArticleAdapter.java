/*
 * Shows the user's articles in the shared layout_info_index_item rows. convert resets each row to
 * the standard layout, then switches to the picture layout when the images string lists three or
 * more comma-separated entries. It finally fills whichever bottom bar that branch chose with the
 * creation time and the review label. getItem reads straight from getDatas().
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.utils.FormatUtil;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;

/**
 * 个人中心-我的文章适配器
 */

public class MyArticleAdapter extends CommonAdapter<ArtListEntity> {
    /**
     * Set in both branches of convert to the bottom bar of the chosen layout, so within one bind
     * it always points to the current row's bar.
     */
    private View bottomView;
    public MyArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_info_index_item;
    }

    @Override
    public void convert(final ViewHolder holder, ArtListEntity entity, int position) {
        if (entity != null) {
            // Resets to the standard layout first because a reused row may still be in picture
            // mode from an earlier item.
            holder.getView(R.id.layout_info_item_standard).setVisibility(View.VISIBLE);
            holder.getView(R.id.layout_info_item_pic).setVisibility(View.GONE);
            holder.setText(R.id.tv_info_message_title_standard, entity.getTitle());

            holder.getView(R.id.tv_info_message_subtext).setVisibility(View.GONE);

            String imgUrl = entity.getImages();
            // Java's split drops trailing empty parts, so "a.jpg,b.jpg," gives length 2 and stays
            // standard. "a.jpg,b.jpg,c.jpg,d.jpg" gives 4, sets the count label from 4 and loads
            // only the first three.
            if (!EmptyUtils.isEmpty(imgUrl) && imgUrl.contains(",") && imgUrl.split(",").length >= 3) {
                bottomView = holder.getView(R.id.ll_community_bottom_pic);
                holder.getView(R.id.layout_info_item_standard).setVisibility(View.GONE);
                holder.getView(R.id.layout_info_item_pic).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_info_index_more_pic_count).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_info_index_more_pic_count, imgUrl.split(",").length + "张图");

                EmojiUtil.handlerEmojiText((TextView) holder.getView(R.id.tv_info_message_title_pic), entity.getTitle(),
                        mContext);
                String[] urls = imgUrl.split(",");
                // Entries that do not already start with http get a fixed host prefix; full URLs
                // pass unchanged.
                for (int i = 0; i < urls.length; i++) {
                    if (!urls[i].startsWith("http"))
                        urls[i] = "http://img.cdn.example/" + urls[i];
                }
                holder.getView(R.id.iv_community_model_width).setVisibility(View.GONE);
                holder.getView(R.id.rl_community_model_three).setVisibility(View.VISIBLE);
                holder.setImageByUrl(R.id.iv_community_one, urls[0]);
                holder.setImageByUrl(R.id.iv_community_two, urls[1]);
                holder.setImageByUrl(R.id.iv_community_three, urls[2]);


            } else {
                bottomView = holder.getView(R.id.ll_community_bottom_standard);
                // Only null hides the single image; any non-null value, even an empty one, is
                // handed to setImageByUrl.
                if (entity.getImageUrl() != null) {
                    holder.getView(R.id.iv_info_item_img).setVisibility(View.VISIBLE);
                    holder.setImageByUrl(R.id.iv_info_item_img, entity.getImageUrl());

                } else
                    holder.getView(R.id.iv_info_item_img).setVisibility(View.GONE);
            }


            if (bottomView != null) {

                TextView tvTime = (TextView) bottomView.findViewById(R.id.tv_info_time2);

                // The article bottom bar keeps only the time and the review label; type, source
                // and comment count are hidden.
                bottomView.findViewById(R.id.tv_info_type2).setVisibility(View.GONE);
                bottomView.findViewById(R.id.tv_info_src2).setVisibility(View.GONE);
                bottomView.findViewById(R.id.iv_info_comment_icon2).setVisibility(View.GONE);
                bottomView.findViewById(R.id.tv_info_comment_num2).setVisibility(View.GONE);
                tvTime.setText(FormatUtil.setCreatTime(entity.getCreateTime()));
                //审核未通过
                if (entity.getStatus() == -1) {
                    // Status -1 marks a failed review; any other status hides the label.
                    bottomView.findViewById(R.id.tv_info_comment_no_pass).setVisibility(View.VISIBLE);
                } else {
                    bottomView.findViewById(R.id.tv_info_comment_no_pass).setVisibility(View.GONE);
                }

            }

        }

    }
    /**
     * position must be within getDatas(), which this reads directly.
     */
    @Override
    public ArtListEntity getItem(int position) {
        return getDatas().get(position);
    }
}
