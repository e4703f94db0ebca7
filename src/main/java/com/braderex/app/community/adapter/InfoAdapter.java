/*
 * Supplies a ListView with article rows for an information channel, mixed with advert rows.
 * setList replaces the data, addList extends it and removeAll clears it, and each of them redraws
 * the list. Items with art type 5 get an image-only advert layout. Other items go through
 * processArtUi, which uses a three-picture layout when the images field has at least three
 * comma-separated entries and a standard layout otherwise. It then fills a shared footer with
 * time, source, comment count and a pinned badge. updateSingleRow redraws one visible row, found
 * by article id, without refreshing the whole list.
 */
package com.braderex.app.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.kdlibrary.adapter.ViewHolderType;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯频道列表的资讯列表Adapter
 */
public class InfoAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Never null; null input to setList or addList leaves it empty or unchanged.
     */
    private ArrayList<ArtListEntity> mDatas;

    public InfoAdapter(Context ctx) {
        mContext = ctx;
        mDatas = new ArrayList<>();
    }

    public void setList(List<ArtListEntity> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(List<ArtListEntity> list) {
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public ArtListEntity getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: art type 5 gives type 1 (advert layout), and any other art type gives type 0
        // (article layout).
        if (getItem(position).getArtType() == 5) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {

        // Equals the number of values getItemViewType returns, so recycled views are only reused
        // for rows of the same type.
        return 2;
    }

    /**
     * 0 maps to the article layout, which holds both the standard and the three-picture blocks;
     * other values map to the advert layout.
     */
    private int getLayoutId(int viewType) {
        if (viewType == 0) {
            return R.layout.layout_info_index_item;
        } else {
            return R.layout.layout_advert_item;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolderType viewHolder = ViewHolderType.get(mContext, convertView, parent, getLayoutId(getItemViewType(position)), position);

        if (getItemViewType(position) == 0) {
            processArtUi(viewHolder, getItem(position));
        } else {
            viewHolder.setImageByUrl(R.id.iv_advert_item, getItem(position).getImageUrl());
        }


        return viewHolder.getConvertView();
    }

    private void processArtUi(ViewHolderType holder, ArtListEntity model) {
        if (model != null) {
            String images = model.getImages();
            String imgUrl = model.getImageUrl();
            // Points at the bottom block of whichever layout is chosen. Both blocks use the same
            // child ids, so the footer code after the branch works for either one.
            View layout_index_item = null;
            // Example: "a.jpg,b.jpg,c.jpg" splits into three parts and takes the picture layout;
            // "a.jpg,b.jpg", or a single name with no comma, takes the standard layout.
            if (!EmptyUtils.isEmpty(images) && images.contains(",") && images.split(",").length >= 3) {
                layout_index_item = holder.getView(R.id.ll_community_bottom_pic);
                holder.getView(R.id.layout_info_item_standard).setVisibility(View.GONE);
                holder.getView(R.id.layout_info_item_pic).setVisibility(View.VISIBLE);
                TextView mTitle = (TextView) holder.getView(R.id.tv_info_message_title_pic);
                EmojiUtil.handlerEmojiText(mTitle, model.getTitle(), mContext);
                String[] imgSpilt = images.split(",");
                for (int i = 0; i < imgSpilt.length; i++) {
                    // Names that do not start with "http" are treated as relative and prefixed
                    // with a fixed base address; full URLs pass through unchanged.
                    if (!imgSpilt[i].startsWith("http")) {
                        imgSpilt[i] = "https://images.example/" + imgSpilt[i];
                    }
                }
                    holder.getView(R.id.iv_community_model_width).setVisibility(View.GONE);
                    holder.getView(R.id.rl_community_model_three).setVisibility(View.VISIBLE);
                    // Only the first three images are shown, even when more were split out.
                    holder.setImageByUrl(R.id.iv_community_one, imgSpilt[0]);
                    holder.setImageByUrl(R.id.iv_community_two, imgSpilt[1]);
                    holder.setImageByUrl(R.id.iv_community_three, imgSpilt[2]);

                TextView tvCount = (TextView) holder.getView(R.id.tv_info_index_more_pic_count);
                if(images.length()<3){
                    tvCount.setVisibility(View.GONE);
                }else{
                    tvCount.setVisibility(View.VISIBLE);
                    // The text is the number of split parts followed by a fixed suffix, so four
                    // images give "4张图".
                    tvCount.setText(imgSpilt.length+"张图");
                }


            } else {
                layout_index_item = holder.getView(R.id.ll_community_bottom_standard);
                holder.getView(R.id.layout_info_item_standard).setVisibility(View.VISIBLE);
                holder.getView(R.id.layout_info_item_pic).setVisibility(View.GONE);
                TextView mTitle = (TextView) holder.getView(R.id.tv_info_message_title_standard);
                EmojiUtil.handlerEmojiText(mTitle, model.getTitle(), mContext);
                TextView tvSubtext = (TextView) holder.getView(R.id.tv_info_message_subtext);
                EmojiUtil.handlerEmojiText(tvSubtext, model.getSummary(), mContext);
                // Standard rows show at most the single imageUrl picture and hide the view when
                // that URL is empty, so a recycled row never keeps an old image visible.
                if (EmptyUtils.isEmpty(imgUrl)) {
                    holder.getView(R.id.iv_info_item_img).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.iv_info_item_img).setVisibility(View.VISIBLE);
                    holder.setImageByUrl(R.id.iv_info_item_img, imgUrl);
                }
            }
            if (layout_index_item != null) {
                TextView tvTime = (TextView) layout_index_item.findViewById(R.id.tv_info_time2);
                TextView tvSrc = (TextView) layout_index_item.findViewById(R.id.tv_info_src2);
                TextView tvCommentNum = (TextView) layout_index_item.findViewById(R.id.tv_info_comment_num2);
                tvTime.setText(ValueUtils.processTime(model.getCreateTime()));
                // Falls back to the app name as the source when the article has no user name.
                tvSrc.setText(EmptyUtils.isEmpty(model.getUserName()) ? mContext.getResources().getString(R.string.app_name) : model.getUserName());
                tvCommentNum.setText(model.getCommentTimes());
                TextView tvTop = (TextView) layout_index_item.findViewById(R.id.tv_info_type2);
                // Pinned articles get a red labelled badge; other articles hide it, so recycled
                // rows do not show a stale badge.
                if (model.isTop()) {
                    tvTop.setText("置顶");
                    tvTop.setBackgroundResource(R.drawable.red_shape);
                    tvTop.setVisibility(View.VISIBLE);
                } else {
                    tvTop.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 更新点赞或者评论数据
     */
    public void updateSingleRow(ListView mListView, String index) {

        if (mListView != null) {
            // Only the visible rows are searched; an article scrolled out of view is not redrawn
            // here.
            int start = mListView.getFirstVisiblePosition();
            int end = mListView.getLastVisiblePosition();

            for (int i = start; i <= end; i++) {
                if (index.equals(getItem(i).getArtId())) {
                    // Turns the adapter position into a child index relative to the first visible
                    // row. It then calls getView with that existing child so the row is rebound in
                    // place, and the loop stops at the first match.
                    View view = mListView.getChildAt(i - start + 1);
                    getView(i, view, mListView);
                    break;
                }
            }
        }
    }

}
