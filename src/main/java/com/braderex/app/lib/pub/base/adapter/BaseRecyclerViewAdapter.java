/*
 * A generic RecyclerView adapter base that holds a list of items and offers insert, replace,
 * refresh and remove helpers, each changing the list and sending the matching notify call. On each
 * bind it stores the holder as the row view's tag and attaches two shared listeners. Those
 * listeners read the tag back to find the holder's current adapter position and pass it to the
 * item click or long-click callback set by the caller. Click callbacks fire only for rows bound
 * through super.onBindViewHolder.
 */
package com.braderex.app.lib.pub.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * <p>描述：RecyclerView基类Adapter</p>
 * 1. data绑定<br>
 * 2. 增加点击事件支持 <br>
 */

@Deprecated
public abstract class BaseRecyclerViewAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    private Context context;
    /**
     * One listener instance is shared by all rows and created once in the constructor. It reads
     * itemClickListener at click time, so an item listener set after binding still takes effect.
     */
    private OnClickListener clickListener;
    private OnLongClickListener longClickListener;
    protected LayoutInflater inflater;
    /**
     * May be null, and getItemCount then reports 0. The add, set and remove helpers need a
     * non-null list.
     */
    protected List<T> items;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public BaseRecyclerViewAdapter(List<T> items) {
        this.items = items;
        initListeners();
    }

    public BaseRecyclerViewAdapter(List<T> items, Context context) {
        this(items);
        this.context = context;
        // Only this constructor sets inflater; with the one-argument constructor it stays null.
        inflater = LayoutInflater.from(this.context);
    }

    private void initListeners() {
        clickListener = new OnClickListener() {
            @Override
            public void onItemClick(int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        };
        longClickListener = new OnLongClickListener() {
            @Override
            public boolean onItemLongClick(int position, long id) {
                if (itemLongClickListener != null) {
                    return itemLongClickListener.onItemLongClick(position);
                }
                // With no item listener the long press is not consumed, so the view handles the
                // press as usual.
                return false;
            }
        };
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        // The tag is how the shared listeners recover the holder from the clicked view; their cast
        // in onClick depends on it.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(clickListener);
        holder.itemView.setOnLongClickListener(longClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a RecyclerView can be given the adapter before data
        // arrives.
        return items == null ? 0 : items.size();
    }


    /**
     * 获取数据
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * 设置数据
     */
    public BaseRecyclerViewAdapter setItems(List<T> items) {
        this.items = items;
        return this;
    }

    /**
     * 添加一条数据到指定位置
     *
     * @param position 指定位置
     * @param item     数据项
     */
    public void addItem(int position, T item) {
        if (null != item) {
            // position must lie in 0..size or List.add throws; a null item is ignored and sends no
            // notification.
            items.add(position, item);
            notifyItemInserted(position);
        }
    }

    /**
     * 替换指定位置的数据
     *
     * @param position 指定位置
     * @param item     数据项
     */
    public void setItem(int position, T item) {
        if (null != item) {
            items.set(position, item);
            notifyItemChanged(position);
        }
    }

    /**
     * 刷新指定位置item的View
     */
    public void refreshItem(int position) {
        // Only the upper bound is checked: with 5 items, position 4 refreshes and position 5 is
        // skipped.
        if (getItemCount() > position) {
            notifyItemChanged(position);
        }
    }

    /**
     * 删除一条数据
     *
     * @param item 数据项
     */
    final public void removeItem(T item) {
        if (items.contains(item)) {
            // indexOf finds the first equal element and remove(Object) removes that same first
            // match, so the notified position matches the removed row even with duplicates.
            int position = items.indexOf(item);
            items.remove(item);
            notifyItemRemoved(position);
        }
    }



    /*---------------------------------click listener and implements-----------------------------------------------*/
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }


    public static abstract class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag();
            // getAdapterPosition reflects pending inserts and removals, so it can differ from the
            // position at bind time, and it is RecyclerView.NO_POSITION while the holder is
            // detached from the data.
            onItemClick(vh.getAdapterPosition(), vh.getItemId());
        }

        public abstract void onItemClick(int position, long id);
    }

    public static abstract class OnLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag();
            // The returned boolean tells Android whether the long press was consumed.
            return onItemLongClick(vh.getAdapterPosition(), vh.getItemId());
        }

        public abstract boolean onItemLongClick(int position, long id);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }


}
