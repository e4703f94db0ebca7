/*
 * Shows a list of goods records as cards in a RecyclerView, with a title, description, price label
 * and cover image on each card. Callers fill the internal list through setList, which replaces it,
 * or addList, which appends to it, and each call refreshes the whole list. Binding reads the
 * record at the bound position. A click is forwarded to the registered OnItemClickLitener, but
 * only if one was set before that row was bound.
 */
package com.braderex.app.map.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.serviceshop.bean.GoodsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 地图的分类
 */

public class MapSortGalleryAdapter extends RecyclerView.Adapter<MapSortGalleryAdapter.ViewHolder> {

    Context mContext;

    /**
     * Owned by the adapter and never replaced, so setList and addList copy the caller's elements
     * in rather than keeping the caller's list.
     */
    private final ArrayList<GoodsListBean.DataBean.RecordsBean> mDatas;

    private OnItemClickLitener mOnItemClickLitener;

    public MapSortGalleryAdapter(Context context){
        mContext = context;
        mDatas = new ArrayList<>();
    }

    /**
     * Clears before adding, so the result holds exactly the given elements; an empty list empties
     * the gallery.
     */
    public void setList(ArrayList list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, for loading further pages, then redraws every row.
     */
    public void addList(ArrayList list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_gallery_item, null);
        return new ViewHolder(view);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
    {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvTitle.setText(mDatas.get(position).getItemName());
        holder.tvScribe.setText(mDatas.get(position).getDescription());

        // A price of zero or below shows the 面议 label instead of a number, so a record with no
        // price set is not shown as a zero price.
        if (mDatas.get(position).getBugPrice() > 0)
            holder.tvPrice.setText("￥"+mDatas.get(position).getBugPrice());
        else
            holder.tvPrice.setText("面议");

        // If the cover fails to load, the default icon is shown, so recycled rows do not keep an
        // older picture on error.
        Glide.with(mContext)
                .load(mDatas.get(position).getCover())
                .error(R.mipmap.default_icon_48)
                .crossFade()
                .into(holder.ivIcon);

        // The click handler is attached only when a listener exists at bind time, so rows bound
        // before setOnItemClickLitener stay unclickable until they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Object> list = new ArrayList<>();
                    list.add(v);
                    // Passes the clicked view and this handler's class and method descriptors to
                    // MobileDispatcher before the click is handled.
                    MobileDispatcher.monitorListener(list, "com/braderex/app/map/adapter/MapSortGalleryAdapter$1",
                            "onClick", "onClick(Landroid/view/View;)V");
                    // Reads the position at click time rather than using the bound position, so
                    // the callback gets the row's current layout position.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the four child views once per inflated row, and onBindViewHolder then reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvScribe;
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_search_gallery_item);
            tvTitle = itemView.findViewById(R.id.tv_search_gallery_item_title);
            tvScribe = itemView.findViewById(R.id.tv_search_gallery_item_content);
            tvPrice = itemView.findViewById(R.id.tv_search_gallery_item_price);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
