/*
 * Feeds a ListView with encyclopedia entries mixed with advert rows, and keeps its own copy of the
 * data. setList replaces the data, addList appends a page and removeAll empties it, and each of
 * them then redraws the list. getItemViewType sends entries with art type 5 to an image-only
 * advert layout. All other entries use a layout that shows the title with emoji handling, the
 * brief as HTML and an optional image.
 */
package com.braderex.app.community.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.community.model.entity.EncyclopediasListEntity;
import com.braderex.app.view.Emoji.EmojiUtil;
import com.braderex.kdlibrary.adapter.ViewHolderType;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class EncyclopediaAdapter extends BaseAdapter{
    private Context mContext;
    /**
     * Never null: it is created empty in the constructor, and null input to setList or addList
     * leaves it empty or unchanged.
     */
    private ArrayList<EncyclopediasListEntity> mDatas;

    public EncyclopediaAdapter(Context mContext) {
        this.mContext = mContext;
        mDatas = new ArrayList<>();
    }

    public void setList(List<EncyclopediasListEntity> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addList(List<EncyclopediasListEntity> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * Maps the view type from getItemViewType to a layout: 0 is the entry layout, any other value
     * is the advert layout.
     */
    public int getLayoutId(int viewType) {
        if (viewType == 0){
            return R.layout.layout_item_encylopedias;
        }else{
            return R.layout.layout_advert_item;
        }

    }
    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public EncyclopediasListEntity getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose art type is 5 yields type 1 and is drawn as an advert; art type 3
        // yields type 0 and is drawn as an entry.
        if(getItem(position).getArtType()==5){
            return 1;
        }else{
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, so the ListView only hands back
        // recycled views of the same layout.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Gets a holder for this row from convertView and the layout chosen by the row's type,
        // then fills it according to that same type.
        ViewHolderType viewHolder = ViewHolderType.get(mContext, convertView, parent, getLayoutId(getItemViewType(position)), position);
        if(getItemViewType(position)==0){
            processEncyUi(viewHolder,getItem(position));
        }else {
            viewHolder.setImageByUrl(R.id.iv_advert_item,getItem(position).getImageUrl());
        }

        return viewHolder.getConvertView();
    }

    private void processEncyUi(ViewHolderType viewHolder,EncyclopediasListEntity encyclopedisBean){

        // Hides the image view when the entry has no image URL and shows it otherwise, so a
        // recycled row does not keep the previous entry's visibility.
        if (EmptyUtils.isEmpty(encyclopedisBean.getImageUrl())) {
            viewHolder.getView(R.id.iv_info_item_image).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.iv_info_item_image).setVisibility(View.VISIBLE);
        }
        String context = encyclopedisBean.getBrief() == null ? "" : encyclopedisBean.getBrief();
        // The brief is parsed as HTML; a null brief is shown as empty.
        Spanned returnValue = Html.fromHtml("<html>"+context+"</html>");
        TextView tvContext = (TextView) viewHolder.getView(R.id
                .tv_info_message_hint);
        tvContext.setText(returnValue);
        TextView mTitle = (TextView) viewHolder.getView(R.id.tv_info_message_title);
        EmojiUtil.handlerEmojiText(mTitle, encyclopedisBean.getTitle(),
                mContext);
        viewHolder.setImageByUrl(R.id.iv_info_item_image, encyclopedisBean.getImageUrl());
    }
}
