/*
 * Wraps one inflated item view and caches its child views by id, so each findViewById runs once
 * per id per view. ViewHolder.get inflates a new holder when no view is recycled; otherwise it
 * takes the holder from the recycled view's tag and updates its position. The setters look up a
 * child, change it and return this, so calls can be chained.
 */
package com.braderex.kdlibrary.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.kdlibrary.utils.ImageUtil;

/**
 * CommonAdapter 的条目 ViewHolder：缓存条目内按 id 找到的 View
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;
    private final Context mContext;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mContext = context;
        this.mPosition = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag links the view back to this holder; get relies on it when the view comes back
        // recycled.
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // A recycled view must have been made by this class, or the tag cast fails; its layout is
        // not checked.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public <V extends View> V getView(int viewId) {
        // An id that is not found is stored as null, which reads back as a miss, so the next call
        // searches again.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked; a wrong target type fails with ClassCastException where the
        // result is assigned.
        return (V) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /** colorId: 颜色资源 id */
    public ViewHolder setTextColor(int viewId, int colorId) {
        TextView tv = getView(viewId);
        // colorId is resolved through the Context's resources, so a raw color value instead of a
        // resource id fails with a resource lookup error.
        tv.setTextColor(mContext.getResources().getColor(colorId));
        return this;
    }

    public ViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    public ViewHolder setImageByUrl(int viewId, String url) {
        // Loading is handed to ImageUtil, together with this holder's Context.
        ImageUtil.loadPicByIv(mContext, url, (ImageView) getView(viewId));
        return this;
    }

    public ViewHolder setViewSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    /** drawableId: 背景资源 id */
    public ViewHolder setBackground(int viewId, int drawableId) {
        getView(viewId).setBackgroundResource(drawableId);
        return this;
    }
}
