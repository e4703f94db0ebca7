/*
 * Backs a ListView or GridView with a list of items and leaves the layout and the binding to
 * subclasses. getView asks ViewHolder.get for a holder built from getLayoutIdByType(position) or
 * reused from the recycled view, then calls convert with that item and position. Every mutating
 * method changes the list and then calls notifyDataSetChanged so the view redraws.
 */
package com.braderex.kdlibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用ListView/GridView适配器：子类给出条目布局 getLayoutId() 并在 convert 中填充
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Public and replaced by setList, so code that holds an earlier reference will not see later
     * replacements.
     */
    public List<T> list = new ArrayList<T>();

    public CommonAdapter(Context context) {
        this.mContext = context;
    }

    /** 替换全部数据；null 表示清空 */
    public void setList(List<T> list) {
        // The passed list is stored as is, so later changes the caller makes to it appear after
        // the next notify.
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            this.list.addAll(list);
        }
        // A null list adds nothing but still notifies.
        notifyDataSetChanged();
    }

    public void add(T item) {
        list.add(item);
        notifyDataSetChanged();
    }

    /**
     * With T as Integer, remove(3) picks this index overload, not remove(T); pass
     * Integer.valueOf(3) to remove by value.
     */
    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        list.add(position, item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        list.remove(item);
        notifyDataSetChanged();
    }

    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return list;
    }

    public List<T> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id shifts when items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, getLayoutIdByType(position), position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /** 从条目中打开页面 */
    protected void gotoActivity(Class<?> classActivity) {
        mContext.startActivity(new Intent(mContext, classActivity));
    }

    protected void gotoActivity(Class<?> classActivity, Bundle bundle) {
        Intent intent = new Intent(mContext, classActivity);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    protected abstract int getLayoutId();

    /** 多种条目布局时按位置给出布局（配合 getItemViewType）；默认为 getLayoutId() */
    public int getLayoutIdByType(int position) {
        // ViewHolder.get reuses any recycled view without checking its layout, so a subclass that
        // returns several layouts needs a matching getItemViewType, so the list hands back views
        // of the same layout.
        return getLayoutId();
    }

    public abstract void convert(ViewHolder holder, T model, int position);
}
