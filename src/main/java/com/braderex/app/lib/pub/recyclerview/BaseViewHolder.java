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
     * Views found by b(int), cached by id.
     */
    private final SparseArray<View> b;
    Object a;
    private BaseQuickAdapter c;


    public BaseViewHolder(View view) {
        super(view);
        this.b = new SparseArray();
    }

    /**
     * Every setter returns this for chaining. An absent id gives a NullPointerException, and a
     * view of another type gives a ClassCastException.
     */
    public BaseViewHolder a(@IdRes int viewId, CharSequence value) {
        TextView view = this.b(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder a(@IdRes int viewId, @StringRes int strId) {
        TextView view = this.b(viewId);
        view.setText(strId);
        return this;
    }

    public BaseViewHolder b(@IdRes int viewId, @DrawableRes int imageResId) {
        ImageView view = this.b(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder c(@IdRes int viewId, @ColorInt int color) {
        View view = this.b(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder d(@IdRes int viewId, @DrawableRes int backgroundRes) {
        View view = this.b(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder e(@IdRes int viewId, @ColorInt int textColor) {
        TextView view = this.b(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder a(@IdRes int viewId, Drawable drawable) {
        ImageView view = this.b(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public BaseViewHolder a(@IdRes int viewId, Bitmap bitmap) {
        ImageView view = this.b(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public BaseViewHolder a(@IdRes int viewId, float value) {
        // View.setAlpha exists from API 11 on. Older versions use a zero-length animation that
        // keeps its end state.
        if (Build.VERSION.SDK_INT >= 11) {
            this.b(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0L);
            alpha.setFillAfter(true);
            this.b(viewId).startAnimation(alpha);
        }

        return this;
    }

    public BaseViewHolder a(@IdRes int viewId, boolean visible) {
        View view = this.b(viewId);
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view takes no space.
        view.setVisibility(visible ? 0 : 8);
        return this;
    }

    public BaseViewHolder b(@IdRes int viewId, boolean visible) {
        View view = this.b(viewId);
        // 4 is View.INVISIBLE, so the view keeps its space but is not drawn.
        view.setVisibility(visible ? 0 : 4);
        return this;
    }

    public BaseViewHolder a(@IdRes int viewId) {
        TextView view = this.b(viewId);
        // 15 is Linkify.ALL, which covers web, email, phone and map links.
        Linkify.addLinks(view, 15);
        return this;
    }

    public BaseViewHolder a(@IdRes int viewId, Typeface typeface) {
        TextView view = this.b(viewId);
        view.setTypeface(typeface);
        // 128 is Paint.SUBPIXEL_TEXT_FLAG, ORed into the existing flags.
        view.setPaintFlags(view.getPaintFlags() | 128);
        return this;
    }

    /**
     * Same as the single-view typeface setter, applied to each id in turn.
     */
    public BaseViewHolder a(Typeface typeface, int... viewIds) {
        int[] ids = viewIds;
        int count = viewIds.length;

        for (int index = 0; index < count; ++index) {
            int viewId = ids[index];
            TextView view = this.b(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | 128);
        }

        return this;
    }

    public BaseViewHolder f(@IdRes int viewId, int progress) {
        ProgressBar view = this.b(viewId);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder a(@IdRes int viewId, int progress, int max) {
        ProgressBar view = this.b(viewId);
        // Max is set before progress so the new progress is not clamped to the old max.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public BaseViewHolder g(@IdRes int viewId, int max) {
        ProgressBar view = this.b(viewId);
        view.setMax(max);
        return this;
    }

    public BaseViewHolder b(@IdRes int viewId, float rating) {
        RatingBar view = this.b(viewId);
        view.setRating(rating);
        return this;
    }

    public BaseViewHolder a(@IdRes int viewId, float rating, int max) {
        RatingBar view = this.b(viewId);
        // Same order as the progress setter: max first, then the value.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    @Deprecated
    public BaseViewHolder a(@IdRes int viewId, View.OnClickListener listener) {
        View view = this.b(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder a(@IdRes int viewId, AdapterView.OnItemLongClickListener listener) {
        AdapterView view = this.b(viewId);
        view.setOnItemLongClickListener(listener);
        return this;
    }

    public BaseViewHolder a(@IdRes int viewId, AdapterView.OnItemSelectedListener listener) {
        AdapterView view = this.b(viewId);
        view.setOnItemSelectedListener(listener);
        return this;
    }

    public BaseViewHolder a(@IdRes int viewId, CompoundButton.OnCheckedChangeListener listener) {
        CompoundButton view = this.b(viewId);
        view.setOnCheckedChangeListener(listener);
        return this;
    }

    public BaseViewHolder a(@IdRes int viewId, Object tag) {
        View view = this.b(viewId);
        view.setTag(tag);
        return this;
    }

    public BaseViewHolder a(@IdRes int viewId, int key, Object tag) {
        View view = this.b(viewId);
        view.setTag(key, tag);
        return this;
    }

    public BaseViewHolder c(@IdRes int viewId, boolean checked) {
        View view = this.b(viewId);
        // Views that are not Checkable are left unchanged without error.
        if (view instanceof Checkable) {
            ((Checkable)view).setChecked(checked);
        }

        return this;
    }

    public BaseViewHolder a(@IdRes int viewId, Adapter adapter) {
        AdapterView view = this.b(viewId);
        view.setAdapter(adapter);
        return this;
    }

    protected BaseViewHolder a(BaseQuickAdapter adapter) {
        this.c = adapter;
        return this;
    }

    /**
     * 按 id 查找 view，并缓存查找结果
     */
    public <T extends View> T b(@IdRes int viewId) {
        // A missing id caches null, so it is searched again on every call. Found views come from
        // the cache without a new lookup.
        View view = (View)this.b.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            this.b.put(viewId, view);
        }

        // Unchecked cast, so a wrong T only fails with ClassCastException at the caller's
        // assignment.
        return (T) view;
    }

}
