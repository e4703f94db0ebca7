/*
 * Holds one row view for an adapter that recycles convertView. getHolder either inflates a new row
 * or recovers the holder stored in the recycled view's tag, then updates its position. Child views
 * are looked up by id once and cached in a SparseArray. The setters return this so that several
 * bindings can be chained on one row.
 */
package com.braderex.app.search.adapter.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.search.R;

public class ViewHolder {
    private int position;
    private Context context;
    private View convertView;
    private SparseArray<View> views;

    public ViewHolder(Context context, ViewGroup parent, int layoutId,
                      int position) {
        this.context = context;
        this.position = position;
        this.views = new SparseArray<View>();
        // attachToRoot is false because the calling adapter view adds the returned row itself; the
        // parent only supplies layout parameters.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // setTag
        convertView.setTag(R.string.app_name, this);
    }

    /**
     * 拿到一个ViewHolder对象
     */
    public static ViewHolder getHolder(Context context, View convertView,
                                       ViewGroup parent, int layoutId, int position) {
        // A null convertView means there is no recycled row, so a fresh one is inflated. Otherwise
        // the view must have been built by this class, or the cast from its tag fails.
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag(R.string.app_name);
            // The position is reassigned because a recycled holder still carries the position of
            // the row it last showed.
            holder.position = position;
            return holder;
        }
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 通过控件的Id获取对于的控件，如果没有则加入views
     */
    public <T extends View> T findView(int viewId) {
        // The first lookup of an id goes to findViewById and is cached. Later calls return the
        // cached view, for example a second setText on the same id skips the tree search.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so a wrong target type surfaces as a ClassCastException at the
        // caller's assignment, not here.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * Search results mark the keyword with html tags, so the text is shown as html.
     */
    public ViewHolder setText4(int viewId, String text) {
        TextView view = findView(viewId);
        // fromHtml turns the markup into styled text. For example, "a<b>b</b>" shows "a" plain and
        // "b" in bold.
        view.setText(android.text.Html.fromHtml(text));
        return this;
    }

    public ViewHolder setText(int viewId, Spanned text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextAndRightDrawable(int viewId, String text, int resId) {
        TextView tv = findView(viewId);
        tv.setText(text);
        Drawable drawableRight = context.getResources().getDrawable(resId);
        // setCompoundDrawables draws only within the drawable's bounds, so the bounds are set to
        // its minimum size first. Unbounded, it would draw at zero size.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawableRight, null);
        return this;
    }

    /**
     * 为TextView设置字体颜色
     */
    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView view = findView(viewId);
        // textColor is a color resource id, which ContextCompat resolves to an ARGB value. A raw
        // ARGB int passed here would not be resolved.
        view.setTextColor(ContextCompat.getColor(context, textColor));
        return this;
    }

    public ViewHolder setTextAndColor(int viewId, String text, int color) {
        TextView tv = findView(viewId);
        tv.setText(text);
        tv.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * 设置背景颜色
     */
    public ViewHolder setBackgroundColor(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(context.getResources().getColor(color));
        return this;
    }

    /**
     * 设置背景图片
     */
    public ViewHolder setBackgroundDrawable(int viewId, int resId) {
        View view = findView(viewId);
        view.setBackgroundDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public ViewHolder setSelected(int viewId, boolean isSelected) {
        View view = findView(viewId);
        view.setSelected(isSelected);
        return this;
    }

    /**
     * 为ImageView设置图片
     */
    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        // The view is made visible because a recycled row may have hidden it.
        view.setVisibility(View.VISIBLE);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        // With a null or empty url the view is left untouched, keeping whatever image and
        // visibility it already had.
        if (url != null && url.length() > 0) {
            ImageView view = findView(viewId);
            view.setVisibility(View.VISIBLE);
            ImageLoader.loadImage4(context, url, view);
        }
        return this;
    }

    public ViewHolder setImageUrlWithPlaceholder(int viewId, String url, int errorImg) {
        ImageView view = findView(viewId);
        // The given image is set first, so it stays when the url is null or empty and shows until
        // loadImage4 sets the loaded one.
        view.setImageResource(errorImg);
        if (url != null && url.length() > 0) {
            ImageLoader.loadImage4(context, url, view);
        }
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    /**
     * 给RadioBut设置点击事件
     */
    public ViewHolder setOnRadioClickListener(int viewId, View.OnClickListener onClickListener) {
        RadioButton view = findView(viewId);
        view.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 给Button设置点击事件
     */
    public ViewHolder setOnButtonClickListener(int viewId, View.OnClickListener onClickListener) {
        Button view = findView(viewId);
        view.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 给TextView设置点击事件
     */
    public ViewHolder setOnTextClickListener(int viewId, View.OnClickListener onClickListener) {
        TextView view = findView(viewId);
        view.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 获得控件的文本
     */
    public String getText(int viewId) {
        TextView view = findView(viewId);
        // The caller's id must name a TextView. Its CharSequence, including any styled text, is
        // returned as a plain String.
        return view.getText().toString();
    }

}
