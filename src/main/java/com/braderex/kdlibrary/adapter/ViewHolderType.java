/*
 * Works like ViewHolder but also records the layout id it inflated, so get reuses a recycled view
 * only when that view's holder came from the same layout. One adapter can therefore mix layouts
 * even when it is handed recycled views of another layout. Child views are cached by id, and the
 * setters return this for chaining.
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
 * ViewHolder for lists with several item types: a recycled view is reused only when it was made
 * from the same layout, otherwise a new one is inflated.
 */
public class ViewHolderType {

    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;
    private final Context mContext;
    /**
     * Compared in get against the requested layout, and fixed once the view is inflated.
     */
    private final int mLayoutId;
    private int mPosition;

    private ViewHolderType(Context context, ViewGroup parent, int layoutId, int position) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mPosition = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static ViewHolderType get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // Three cases build a new holder: no recycled view, a tag that is not a ViewHolderType, or
        // a different layout; for example, a view from layout A offered for layout B is left alone
        // and B is inflated.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolderType)
                || ((ViewHolderType) convertView.getTag()).mLayoutId != layoutId) {
            return new ViewHolderType(context, parent, layoutId, position);
        }
        ViewHolderType holder = (ViewHolderType) convertView.getTag();
        // Only the position changes on reuse; cached children stay valid because the layout is the
        // same.
        holder.mPosition = position;
        return holder;
    }

    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolderType setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolderType setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    public ViewHolderType setImageByUrl(int viewId, String url) {
        ImageUtil.loadPicByIv(mContext, url, (ImageView) getView(viewId));
        return this;
    }
}
