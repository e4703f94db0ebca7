/*
 * Base list adapter that keeps items in its own list and inflates one layout for every row.
 * getView inflates a row once, tags it with a ViewHolder and reuses that holder on recycled rows.
 * It then hands holder, item and position to the subclass's bindDatas. setDatas, addDatas and
 * removeData change the list and then call notifyDataSetChanged.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braderex.android.core.net.api.bean.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版列表的基础 Adapter：子类给出行布局，在 bindDatas 中绑定一行的数据
 */
public abstract class AbsAdapter<T> extends BaseAdapter {
    protected Context context;
    private final int layoutResId;
    /**
     * Items are copied into this list, so later changes to the caller's list do not reach the
     * adapter.
     */
    private final List<T> datas = new ArrayList<>();

    public AbsAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    /** 替换全部数据 */
    public void setDatas(List<T> datas) {
        // Clearing before adding means setDatas(null) empties the list and still notifies.
        this.datas.clear();
        addDatas(datas);
    }

    /** 追加数据 */
    public void addDatas(List<T> datas) {
        if (datas != null) {
            this.datas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void removeData(int location) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException.
        datas.remove(location);
        notifyDataSetChanged();
    }

    /** 商品价格，小于0时为0 */
    public double getProductPrice(Product product) {
        // A negative price becomes 0: -1.0 gives 0.0, while 12.5 stays 12.5.
        return product.getPrice() >= 0 ? product.getPrice() : 0;
    }

    public abstract void bindDatas(ViewHolder holder, T data, Context context, int position);

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies its layout params without adding
            // the row yet.
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindDatas(holder, getItem(position), context, position);
        return convertView;
    }

    /** 一行的视图，按 id 缓存查找结果 */
    public class ViewHolder {
        private final View convertView;
        private final SparseArray<View> views = new SparseArray<>();
        /** 这一行的根视图(如按选中与否换背景) */
        public final View layoutView;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
            this.layoutView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = convertView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }
    }
}
