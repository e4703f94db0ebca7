/*
 * Shows GalleryBean items in a RecyclerView, each row carrying the item's content text and one of
 * two built-in images. setList replaces the backing list and addList appends to it, and both
 * redraw the whole list with notifyDataSetChanged. onBindViewHolder reads items by position from
 * the same list whose size getItemCount reports, so the two always agree.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.search.bean.GalleryBean;

import java.util.ArrayList;

public class SearchContentRvAdapter extends RecyclerView.Adapter<SearchContentRvAdapter.ViewHolder> {
    Context mContext;
    private final ArrayList<GalleryBean> mDatas;

    public SearchContentRvAdapter(Context context) {

        mContext = context;
        mDatas = new ArrayList<GalleryBean>();
    }

    /**
     * Empties the list first, so a null argument leaves the adapter showing no rows rather than
     * the previous results.
     */
    public void setList(ArrayList list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Keeps the current items and puts the new ones after them, as when a further page of results
     * arrives.
     */
    public void addList(ArrayList list) {
        mDatas.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_gallery_item, null);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvContent.setText(getItem(position).getContent());
        // Only positions divisible by both 3 and 2, so multiples of 6, get the user icon. For
        // example, 0, 6 and 12 get delete_usericon, while 3, 9 and every other position get
        // delete_banner.
        if (position % 3 == 0) {
            if (position % 2 == 0)
                holder.ivIcon.setImageResource(R.mipmap.delete_usericon);
            else
                holder.ivIcon.setImageResource(R.mipmap.delete_banner);
        } else {
            holder.ivIcon.setImageResource(R.mipmap.delete_banner);
        }
    }

    private GalleryBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up all four child views once when a row is inflated, though onBindViewHolder only
     * writes ivIcon and tvContent.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvContent;
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_search_gallery_item);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_search_gallery_item_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_search_gallery_item_content);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_search_gallery_item_price);
        }
    }
}
