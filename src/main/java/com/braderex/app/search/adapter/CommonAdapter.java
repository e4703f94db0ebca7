/*
 * Holds a list of items for an AdapterView and turns each one into a row through subclasses. Every
 * mutator changes the single backing list and then calls notifyDataSetChanged so the attached view
 * redraws. getView gets a ViewHolder for the row's layout or view type, passes it and the item to
 * the abstract convert, and returns the holder's view. Subclasses supply convert and getLayoutId.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braderex.app.search.adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<E> extends BaseAdapter {
    protected Context context;
    /**
     * Created once and never replaced. setItems, addAllFirst and clear refill or empty it in
     * place.
     */
    private List<E> items = new ArrayList<>();

    private boolean enabled = false;

    public CommonAdapter(Context context) {
        this.context = context;
    }

    public void addFirst(E item) {
        items.add(0, item);
        notifyDataSetChanged();
    }

    /**
     * Places the given items ahead of the current ones: adding [c, d] to [a, b] gives [c, d, a,
     * b].
     */
    public void addAllFirst(List<E> item) {
        List<E> tempList = new ArrayList<>();
        tempList.addAll(item);
        tempList.addAll(this.items);
        this.setItems(tempList);
        notifyDataSetChanged();
    }

    public void addLast(E item) {
        items.add(item);
        notifyDataSetChanged();
    }


    public void addAt(int position, E item) {
        items.add(position, item);
        notifyDataSetChanged();
    }


    public void remove(E item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    public void addAll(List<E> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    /**
     * 获得数据列表
     */
    public List<E> getItems() {
        // Returns the backing list itself, not a copy, so changes made through it show only after
        // notifyDataSetChanged.
        return items;
    }

    public void removeAt(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public List<E> getDataList() {
        return items;
    }


    /**
     * 设置数据
     * @param items
     */
    public void setItems(List<E> items){
        // Copies first because the argument may be this same list, as returned by getItems;
        // clearing before copying would then lose every item. A null argument just empties the
        // adapter.
        List<E> copy = items == null ? null : new ArrayList<>(items);
        this.items.clear();
        if(copy != null){
            this.items.addAll(copy);
        }
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clear(){
        this.items.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public E getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed ahead of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // BaseAdapter reports one view type by default. Unless a subclass raises getViewTypeCount,
        // the layout id itself is passed as the type; otherwise getViewType picks the type for
        // each position.
        int viewType = this.getViewTypeCount() > 1 ? getViewType(position) : this.getLayoutId();

        ViewHolder viewHolder = ViewHolder.getHolder(context, convertView, parent, viewType, position);

        convert(viewHolder, getItem(position), position);

        return viewHolder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, E item, int position);

    /**
     * Returns 0 for every position. Subclasses that report more than one view type override this.
     */
    public int getViewType(int pos){
        return 0;
    }

    public abstract int getLayoutId();

}
