/*
 * Row holder for a RecyclerView adapter that offers chainable setters. Each setter finds a child
 * view by id, applies one change and returns the holder, so calls can be strung together while
 * binding a row. Every lookup goes through getView, which caches found views in a SparseArray, so
 * binding the same row again skips findViewById. Most setters assign the found view to the type
 * they need. An id whose view has another type fails with ClassCastException, and an id not
 * present in the row fails with NullPointerException.
 */
package com.braderex.app.lib.pub.recyclerview;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * adapter 自带的 viewHolder
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Views found by getView(int), cached by id.
     */
    private final SparseArray<View> views;
    Object associatedObject;
    private BaseQuickAdapter adapter;


    public BaseViewHolder(View view) {
        super(view);
        // Starts empty; getView fills it one id at a time as setters ask for views.
        this.views = new SparseArray();
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = this.getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView view = this.getView(viewId);
        view.setText(strId);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = this.getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        View view = this.getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        View view = this.getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        TextView view = this.getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
        ImageView view = this.getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        ImageView view = this.getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder setAlpha(@IdRes int viewId, float value) {
        // From Honeycomb on, View.setAlpha is used directly. Below that, a zero-length
        // AlphaAnimation with fillAfter holds the view at the given alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.getView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0L);
            alpha.setFillAfter(true);
            this.getView(viewId).startAnimation(alpha);
        }

        return this;
    }

    public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
        View view = this.getView(viewId);
        // 0 is View.VISIBLE and 8 is View.GONE, so false also takes the view out of layout.
        view.setVisibility(visible ? 0 : 8);
        return this;
    }

    /**
     * Hides the picture and shrinks the row to 0 by 0 so that it takes no space, or shows the
     * picture and gives the row back its first size, kept in the row's tag under the picture's id.
     */
    public BaseViewHolder setCollapsed(@IdRes int pictureId, boolean collapsed) {
        ViewGroup.LayoutParams params = this.itemView.getLayoutParams();
        // The saved size lives in the row's tag, keyed by the picture id. View.setTag(int, Object)
        // needs an id resource as its key, which an @IdRes value is.
        int[] size = (int[]) this.itemView.getTag(pictureId);
        // Saved only on the first call, before anything shrinks, so later calls restore the real
        // size. For example, a 300 by 200 row collapses to 0 by 0 and expands back to 300 by 200.
        if (size == null) {
            size = new int[]{params.width, params.height};
            this.itemView.setTag(pictureId, size);
        }
        this.getView(pictureId).setVisibility(collapsed ? View.GONE : View.VISIBLE);
        params.width = collapsed ? 0 : size[0];
        params.height = collapsed ? 0 : size[1];
        return this;
    }

    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = this.getView(viewId);
        // 4 is View.INVISIBLE, so false hides the view but keeps its space, unlike setGone.
        view.setVisibility(visible ? 0 : 4);
        return this;
    }

    public BaseViewHolder linkify(@IdRes int viewId) {
        TextView view = this.getView(viewId);
        // 15 is Linkify.ALL, so web addresses, email addresses, phone numbers and map addresses
        // all become links.
        Linkify.addLinks(view, 15);
        return this;
    }

    public BaseViewHolder setTypeface(@IdRes int viewId, Typeface typeface) {
        TextView view = this.getView(viewId);
        view.setTypeface(typeface);
        // 128 is Paint.SUBPIXEL_TEXT_FLAG. It is ORed in, so the other paint flags stay as they
        // were.
        view.setPaintFlags(view.getPaintFlags() | 128);
        return this;
    }

    /**
     * Applies the same typeface and flag to each id in turn. With no ids, it changes nothing.
     */
    public BaseViewHolder setTypeface(Typeface typeface, int... viewIds) {
        int[] ids = viewIds;
        int count = viewIds.length;

        for (int index = 0; index < count; ++index) {
            int viewId = ids[index];
            TextView view = this.getView(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | 128);
        }

        return this;
    }

    public BaseViewHolder setProgress(@IdRes int viewId, int progress) {
        ProgressBar view = this.getView(viewId);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setProgress(@IdRes int viewId, int progress, int max) {
        ProgressBar view = this.getView(viewId);
        // Max is set first because ProgressBar clamps progress to the current max. With max 100,
        // setting progress 150 before max 200 would leave 100.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder setMax(@IdRes int viewId, int max) {
        ProgressBar view = this.getView(viewId);
        view.setMax(max);
        return this;
    }

    public BaseViewHolder setRating(@IdRes int viewId, float rating) {
        RatingBar view = this.getView(viewId);
        view.setRating(rating);
        return this;
    }

    public BaseViewHolder setRating(@IdRes int viewId, float rating, int max) {
        RatingBar view = this.getView(viewId);
        // Max goes before the rating, in the same order as setProgress(int, int, int).
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    @Deprecated
    public BaseViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        View view = this.getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemLongClickListener(@IdRes int viewId, AdapterView.OnItemLongClickListener listener) {
        AdapterView view = this.getView(viewId);
        view.setOnItemLongClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnItemSelectedClickListener(@IdRes int viewId, AdapterView.OnItemSelectedListener listener) {
        AdapterView view = this.getView(viewId);
        view.setOnItemSelectedListener(listener);
        return this;
    }

    public BaseViewHolder setOnCheckedChangeListener(@IdRes int viewId, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton view = this.getView(viewId);
        view.setOnCheckedChangeListener(listener);
        return this;
    }

    public BaseViewHolder setTag(@IdRes int viewId, Object tag) {
        View view = this.getView(viewId);
        view.setTag(tag);
        return this;
    }

    public BaseViewHolder setTag(@IdRes int viewId, int key, Object tag) {
        View view = this.getView(viewId);
        view.setTag(key, tag);
        return this;
    }

    public BaseViewHolder setChecked(@IdRes int viewId, boolean checked) {
        View view = this.getView(viewId);
        // A view that is not Checkable is left unchanged, with no error.
        if (view instanceof Checkable) {
            ((Checkable)view).setChecked(checked);
        }

        return this;
    }

    public BaseViewHolder setAdapter(@IdRes int viewId, Adapter adapter) {
        AdapterView view = this.getView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    /**
     * Stores the owning adapter. Unlike setAdapter(int, Adapter), it touches no child view.
     */
    protected BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    /**
     * 按 id 查找 view，并缓存查找结果
     */
    public <T extends View> T getView(@IdRes int viewId) {
        // SparseArray.get returns null both for a missing key and for a stored null, so an id
        // absent from the row is searched for again on every call.
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }

        // Unchecked cast: the type comes from the caller's assignment, so a mismatch throws there,
        // not here.
        return (T) view;
    }

}
