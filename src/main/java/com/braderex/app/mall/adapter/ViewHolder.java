/*
 * Caches the child views of one list row and fills them through chained setters, for adapters that
 * recycle row views. The constructor inflates the row layout and stores the holder on the row view
 * as a tag under the key R.string.app_name. When a recycled view comes back, obtain reads the
 * holder from that tag and updates its position instead of inflating again. getView looks up each
 * child id once and keeps it in a SparseArray, and every setter reaches its view through getView.
 * A caller runs obtain, then the setters, then hands getConvertView back to the list.
 */
package com.braderex.app.mall.adapter;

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
import com.braderex.app.mall.R;

public class ViewHolder {

    /***********    private members *************/
    private SparseArray<View> views;
    /**
     * Row index of the data this holder currently shows. It is replaced on every reuse through
     * obtain.
     */
    private int position;
    private View convertView;
    private Context context;


    /**
     * Inflating with attachToRoot false applies the parent's layout params while leaving the list
     * to add the row itself. The tag uses a resource id as its key because View.setTag(int,
     * Object) requires one.
     */
    public ViewHolder(Context context, ViewGroup parent, int layoutResId, int position) {
        this.context = context;
        this.position = position;
        this.views = new SparseArray<View>();
        convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        convertView.setTag(R.string.app_name, this);
    }

    /**
     * The layoutResId and parent arguments only matter when convertView is null. On reuse the
     * existing layout is kept, so an adapter with several row layouts must only pass back a view
     * that was inflated from the same layout. A convertView without this tag gives a null holder,
     * and the next line then fails.
     */
    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutResId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutResId, position);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag(R.string.app_name);
            holder.position = position;
            return holder;
        }
    }

    public View getConvertView() {
        return this.convertView;
    }

    public int getPosition() {
        return this.position;
    }

    /***********    tool-methods *************/
    public <T extends View> T getView(int viewId) {
        // The cast to T is unchecked, so the caller's variable type picks T. A view of another
        // class fails with a ClassCastException at the caller's assignment, not here.
        View targetView = views.get(viewId);
        if (targetView == null) {
            targetView = convertView.findViewById(viewId);
            views.put(viewId, targetView);
        }
        return (T) targetView;
    }

    /***********    TextView similar *************/
    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setSpannedText(int viewId, Spanned text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setTextWithRightDrawable(int viewId, String text, int rightDrawableId) {
        TextView view = getView(viewId);
        view.setText(text);

        // setCompoundDrawables draws nothing for a drawable that has no bounds, so the bounds are
        // set from its minimum size first. For example, a 24×24 minimum gives bounds (0, 0, 24,
        // 24). The left, top and bottom drawables are cleared.
        Drawable drawable = context.getResources().getDrawable(rightDrawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, drawable, null);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        // textColorRes must be a color resource id, not an ARGB value. ContextCompat.getColor
        // resolves it against the context's theme.
        view.setTextColor(ContextCompat.getColor(context, textColorRes));
        return this;
    }

    public ViewHolder setTextAndColor(int viewId, String text, int textColorRes) {
        TextView view = getView(viewId);
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(context, textColorRes));
        return this;
    }

    public String getText(int viewId) {
        TextView view = getView(viewId);
        return view.getText().toString();
    }

    /***********    Background similar *************/
    public ViewHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        // The color argument is also a resource id, resolved here through the resources. A raw
        // ARGB int would be read as a resource id.
        view.setBackgroundColor(context.getResources().getColor(color));
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        Drawable drawable = context.getResources().getDrawable(backgroundRes);
        View view = getView(viewId);
        view.setBackgroundDrawable(drawable);
        return this;
    }

    public ViewHolder setSelected(int viewId, boolean selected) {
        View view = getView(viewId);
        view.setSelected(selected);
        return this;
    }

    /***********    ImageView similar *************/
    public ViewHolder setImageResource(int viewId, int rsId) {
        ImageView view = getView(viewId);
        // The view is made visible before the image is set, so a row that hid this view for
        // earlier data shows it again.
        view.setVisibility(View.VISIBLE);
        view.setImageResource(rsId);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String urlStr) {
        // With a null or empty URL the view is not touched at all. It keeps its earlier image and
        // visibility, which in a recycled row belong to the previous item.
        if (urlStr != null && urlStr.length() > 0) {
            ImageView view = getView(viewId);
            view.setVisibility(View.VISIBLE);
            ImageLoader.loadImage2(urlStr, view);
        }
        return this;
    }

    public ViewHolder setImageUrlAlt(int viewId, String urlStr) {
        if (urlStr != null && urlStr.length() > 0) {
            ImageView view = getView(viewId);
            view.setVisibility(View.VISIBLE);
            // This method is the same as setImageUrl except for the loader call, which is
            // loadCircleImage.
            ImageLoader.loadCircleImage(urlStr, view);
        }
        return this;
    }

    public ViewHolder setImageUrlWithPlaceholder(int viewId, String urlStr, int placeholder) {
        // Unlike the two URL setters above, this method checks nothing and leaves visibility
        // alone. The URL, the placeholder resource and the context all go straight to
        // ImageLoader.loadImage3.
        ImageView view = getView(viewId);
        ImageLoader.loadImage3(context, urlStr, placeholder, view);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /***********    Other similar *************/
    public ViewHolder setRadioClickListener(int viewId, View.OnClickListener listener) {
        // The listener setters differ only in the type they cast to. The id must name a
        // RadioButton, a Button or a TextView respectively.
        RadioButton radioButton = getView(viewId);
        radioButton.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setButtonClickListener(int viewId, View.OnClickListener listener) {
        Button button = getView(viewId);
        button.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setTextViewClickListener(int viewId, View.OnClickListener listener) {
        TextView textView = getView(viewId);
        textView.setOnClickListener(listener);
        return this;
    }

}
