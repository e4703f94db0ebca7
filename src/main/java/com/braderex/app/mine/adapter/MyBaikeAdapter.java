/*
 * Shows the user's encyclopedia entries in the same layout_info_index_item rows, always in the
 * standard layout with title and brief. A single image is shown when EmptyUtils reports imageUrl
 * as non-empty. The standard bottom bar gets the creation time and, for status -1, the
 * failed-review label.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.community.model.entity.EncyclopediasListEntity;
import com.braderex.app.utils.FormatUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;

public class MyBaikeAdapter extends CommonAdapter<EncyclopediasListEntity> {

    /**
     * Always set to the standard bottom bar in convert; it is only used within one bind.
     */
    private View bottomView;

    public MyBaikeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_info_index_item;
    }

    @Override
    public void convert(final ViewHolder holder, EncyclopediasListEntity entity, int position) {
        if (entity != null) {
            // The picture layout is always hidden here, so rows reused from another mode return to
            // standard.
            holder.getView(R.id.layout_info_item_standard).setVisibility(View.VISIBLE);
            holder.getView(R.id.layout_info_item_pic).setVisibility(View.GONE);
            holder.setText(R.id.tv_info_message_title_standard, entity.getTitle());
            // Unlike the article list, the subtext stays visible and is filled with the brief.
            holder.setText(R.id.tv_info_message_subtext, entity.getBrief());

            bottomView = holder.getView(R.id.ll_community_bottom_standard);
            // EmptyUtils.isEmpty decides whether the image view is shown at all.
            if (!EmptyUtils.isEmpty(entity.getImageUrl())) {
                holder.getView(R.id.iv_info_item_img).setVisibility(View.VISIBLE);
                holder.setImageByUrl(R.id.iv_info_item_img, entity.getImageUrl());
            } else
                holder.getView(R.id.iv_info_item_img).setVisibility(View.GONE);


            if (bottomView != null) {
                TextView tvTime = (TextView) bottomView.findViewById(R.id.tv_info_time2);

                // Type, source and comment count are hidden; only the time and the review label
                // remain.
                bottomView.findViewById(R.id.tv_info_type2).setVisibility(View.GONE);
                bottomView.findViewById(R.id.tv_info_src2).setVisibility(View.GONE);
                bottomView.findViewById(R.id.iv_info_comment_icon2).setVisibility(View.GONE);
                bottomView.findViewById(R.id.tv_info_comment_num2).setVisibility(View.GONE);

                tvTime.setText(FormatUtil.setCreatTime(entity.getCreateTime()));
                //审核失败标识
                if (entity.getStatus() == -1) {
                    // Status -1 shows the failed-review label; any other status hides it.
                    bottomView.findViewById(R.id.tv_info_comment_no_pass).setVisibility(View.VISIBLE);
                } else {
                    bottomView.findViewById(R.id.tv_info_comment_no_pass).setVisibility(View.GONE);
                }


            }

        }

    }
    @Override
    public EncyclopediasListEntity getItem(int position) {
        return getDatas().get(position);
    }
}
