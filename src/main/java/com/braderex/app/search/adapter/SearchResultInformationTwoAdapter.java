/*
 * Shows article search results in a ListView-style BaseAdapter, with a single-image row or a
 * three-image row. getItemViewType picks the row type from the comma-separated images string, and
 * getView uses that type to index layoutIds and to choose which fill method runs. setList and
 * addList change the backing list and redraw, and every read goes through getItem by position.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.kdlibrary.adapter.ViewHolderType;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.ValueUtils;

import java.util.ArrayList;

public class SearchResultInformationTwoAdapter extends BaseAdapter {
    private ArrayList<ArtListEntity> mData;
    private Context mContext;

    /**
     * The array index is the view type from getItemViewType, so 0 must stay the single-image
     * layout and 1 the three-image layout.
     */
    private int[] layoutIds = new int[]{
            R.layout.layout_search_result_information_single_two_item,//单图
            R.layout.layout_search_result_information_more_two_item//三图
    };

    public SearchResultInformationTwoAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<ArtListEntity>();
    }

    /**
     * An empty or null list still clears the old items, so the view ends up empty.
     */
    public void setList(ArrayList<ArtListEntity> list) {
        mData.clear();
        if (!EmptyUtils.isEmpty(list))
            mData.addAll(list);

        this.notifyDataSetChanged();
    }

    public void addList(ArrayList<ArtListEntity> list) {
        if (!EmptyUtils.isEmpty(list))
            mData.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ArtListEntity getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids carry no meaning here.
        return 0;
    }

    /**
     * Type 1 needs at least three comma-separated parts. "a,b,c" gives type 1, while "a,b" or a
     * lone "a" gives type 0. Because split drops trailing empty strings, "a,b," splits into 2
     * parts and also gives type 0.
     */
    @Override
    public int getItemViewType(int position) {
        ArtListEntity infoBean = getItem(position);

        // 至少三张图片才使用多图布局
        if (EmptyUtils.isEmpty(infoBean.getImages()) || !infoBean.getImages().contains(",")
                || infoBean.getImages().split(",").length < 3)
            return 0;//单图
        else
            return 1;//三图
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, which is 2.
        return layoutIds.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        // The layout is chosen by type, so the holder's views match the fill method picked below.
        ViewHolderType viewHolderType = ViewHolderType.get(mContext, convertView, parent, layoutIds[type], position);

        if (type == 0)
            processSingleView(viewHolderType, position);
        else
            processMoreView(viewHolderType, position);

        return viewHolderType.getConvertView();
    }

    /**
     * The single-image layout takes its picture from getImageUrl, not from the images list.
     */
    private void processSingleView(ViewHolderType viewHolderType, int position) {
        ArtListEntity infoBean = getItem(position);
        viewHolderType.setImageByUrl(R.id.iv_search_result_information_single_two_item_icon, infoBean.getImageUrl());
        TextView view = (TextView) viewHolderType.getView(R.id.tv_search_result_information_single_two_item_title);
        EmojiUtil.handlerEmojiText(view, infoBean.getTitle(),mContext);
        viewHolderType.setText(R.id.tv_search_result_information_single_two_item_time, ValueUtils.processTime(infoBean.getCreateTime()));
        // When the creator id is empty, the article source is shown in its place.
        viewHolderType.setText(R.id.tv_search_result_information_single_two_item_user_id, EmptyUtils.isEmpty(infoBean.getCreateUserId()) ? infoBean.getSource() : infoBean.getCreateUserId());
        viewHolderType.setText(R.id.tv_search_result_information_single_two_item_user_commend_count, infoBean.getCommentTimes());
    }

    private void processMoreView(ViewHolderType viewHolderType, int position) {
        ArtListEntity infoBean = getItem(position);
        // Indexing up to [2] holds because this method only runs for type 1, which needs three or
        // more parts. Any images past the third are not shown.
        String[] sourceurl = infoBean.getImages().split(",");

        viewHolderType.setImageByUrl(R.id.iv_search_result_information_more_two_item_one, sourceurl[0]);
        viewHolderType.setImageByUrl(R.id.iv_search_result_information_more_two_item_two, sourceurl[1]);
        viewHolderType.setImageByUrl(R.id.iv_search_result_information_more_two_item_three, sourceurl[2]);
        TextView title = (TextView) viewHolderType.getView(R.id.tv_search_result_information_more_two_item_title);
        EmojiUtil.handlerEmojiText(title, infoBean.getTitle(),mContext);

        viewHolderType.setText(R.id.tv_search_result_information_more_two_item_time, ValueUtils.processTime(infoBean.getCreateTime()));
        viewHolderType.setText(R.id.tv_search_result_information_more_two_item_user_id, EmptyUtils.isEmpty(infoBean.getCreateUserId()) ? infoBean.getSource() : infoBean.getCreateUserId());
        viewHolderType.setText(R.id.tv_search_result_information_more_two_item_user_commend_count, infoBean.getCommentTimes());

    }

}
