package com.braderex.app.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc A generic adapter.
 */

public abstract class CommonAdapter<E> extends BaseAdapter {

    /**
     * The adapter owns this list. getItems and getItemList return it directly, so changes made
     * through them skip notifyDataSetChanged.
     */
    private List<E> items = new ArrayList<E>();

    private Context context;

    private boolean changed = false;

    public CommonAdapter(Context context) {
        this.context = context;
    }

    /*
     * Add item at the first position.
     *
     * @param item add item
     */
    public void addItemFirst(E item) {
        this.items.add(0, item);
        this.notifyDataSetChanged();
    }

    /**
     * The given items go before the current ones, e.g. [c] with existing [a, b] gives [c, a, b].
     */
    public void addItemsFirst(List<E> item) {
        List<E> list = new ArrayList<>();
        list.addAll(item);
        list.addAll(this.items);
        setItems(list);
        this.notifyDataSetChanged();
    }

    /**
     * Add item at last postiion.
     *
     * @param item add item
     * @desc Add item at the last position.
     */
    public void addItem(E item) {
        this.items.add(item);
        this.notifyDataSetChanged();
    }

    /**
     * @desc Insert at given index
     */
    public void insertItem(int index, E item) {
        this.items.add(index, item);
        this.notifyDataSetChanged();
    }

    /**
     * @desc Remove a item.
     */
    public void removeItem(E item) {
        // Removes only the first element equal to the given item.
        this.items.remove(item);
        this.notifyDataSetChanged();
    }

    /**
     * @desc Add items to adapter
     */
    public void addItems(List<E> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public List<E> getItems() {
        return items;
    }

    /**
     * @desc Remove item at the given index.
     */
    public void removeItemAt(int index) {
        this.items.remove(index);
        this.notifyDataSetChanged();
    }

    /**
     * @param items Reset items.
     */
    public void setItems(List<E> items) {
        List<E> copy = items == null ? null : new ArrayList<>(items);
        this.items.clear();
        if (copy != null) {
            this.items.addAll(copy);
        }
        this.notifyDataSetChanged();
    }

    /**
     * @desc Get all items.
     */
    public List<E> getItemList() {
        return this.items;
    }

    /**
     * @desc clear all items.
     */
    public void clear() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public E getItem(int index) {
        return items.get(index);
    }

    /**
     * The id is the position, so ids shift when items are inserted or removed.
     */
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // When getViewTypeCount is raised above 1, the value from getViewTypeAt is used as the
        // layout resource. Overrides must return a layout id, not a type index.
        int layoutId = getViewTypeCount() > 1 ? getViewTypeAt(i) : getLayoutId();
        ViewHolder holder = ViewHolder.obtain(context, convertView, viewGroup, layoutId, i);
        convert(holder, getItem(i), i);
        return holder.getConvertView();
    }

    /**
     * @desc To convert a view.
     */
    public abstract void convert(ViewHolder holder, E item, int position);

    /**
     * @desc Layout id for the given position when there are multiple view types.
     */
    public int getViewTypeAt(int position) {
        return 0;
    }

    /**
     * @desc Every item layout id which need to be convert..
     */
    public abstract int getLayoutId();
}
