/*
 * Base for adapters that feed views to a coupon flow layout. Subclasses build one view per item,
 * and a single listener is told when data or the selection changes. A deprecated set of selected
 * positions is kept alongside the data. The select and unselect hooks only log and are meant to be
 * overridden.
 */
package com.braderex.app.mall.adapter;

import android.util.Log;
import android.view.View;

import com.braderex.app.mall.views.CouponFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class CouponTagAdapter<T> {
    /**
     * The list passed in is kept as given, so outside changes to it show up here.
     */
    private List<T> data;
    private OnDataChangedListener onDataChangedListener;

    @Deprecated
    private HashSet<Integer> selectedPositions = new HashSet<>();

    public CouponTagAdapter(List<T> data) {
        this.data = data;
    }

    @Deprecated
    public CouponTagAdapter(T[] data) {
        // The array is wrapped in a new ArrayList, so later add or remove calls on the data list
        // do not hit the fixed-size Arrays.asList view.
        this.data = new ArrayList<T>(Arrays.asList(data));
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    @Deprecated
    public void setSelectedPositions(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) {
            set.add(pos);
        }
        this.setSelectedPositionSet(set);
    }

    @Deprecated
    public void setSelectedPositionSet(Set<Integer> poses) {
        // Clears first, so a null set just empties the selection; the listener is still notified.
        this.selectedPositions.clear();
        if (poses != null)
            this.selectedPositions.addAll(poses);
        notifyDataChanged();
    }

    @Deprecated
    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public int getDataCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Does nothing when no listener is registered; only one listener is held.
     */
    public void notifyDataChanged() {
        if (onDataChangedListener != null)
            onDataChangedListener.onDataChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void onItemSelected(int position, View view) {
        Log.d("CouponTagAdapter", "onSelected " + position);
    }

    public void onItemUnselected(int position, View view) {
        Log.d("CouponTagAdapter", "unSelected " + position);
    }

    public abstract View createView(CouponFlowLayout parent, int position, T t);

    /**
     * Default false; subclasses return true for items that may be selected.
     */
    public boolean isSelectable(int position, T t) {
        return false;
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }

}
