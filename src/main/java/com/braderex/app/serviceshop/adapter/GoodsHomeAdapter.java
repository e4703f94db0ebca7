/*
 * Horizontal title strip for the goods home screen. setCurrentIndex stores the selected position
 * and redraws all rows. convert highlights that row with orange text and a visible underline, and
 * shows the other rows gray without the line. Every title is sized to a quarter of the display
 * width.
 */
package com.braderex.app.serviceshop.adapter;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.L;

public class GoodsHomeAdapter extends CommonAdapter<String> {
    private static final String TAG = "GoodsHomeAdapter";
    /**
     * Selected position. It starts at 0, so the first title is highlighted before any call to
     * setCurrentIndex.
     */
    private int currentIndex;
    public GoodsHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_home_title;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, String model, int position) {
        TextView tvTitle = (TextView) holder.getView(R.id.item_goods_home_title);
        tvTitle.setTag(position);
        L.i(TAG,"tvTitle:" + tvTitle);
        L.i(TAG,"position:" + position);
        // Both branches set color and line visibility, so a recycled row never keeps the highlight
        // of its previous position.
        if (currentIndex == position) {
            holder.setTextColor(R.id.item_goods_home_title, R.color.orange);
            holder.getView(R.id.item_goods_home_line).setVisibility(View.VISIBLE);
        } else {
            holder.setTextColor(R.id.item_goods_home_title, R.color.gray_66);
            holder.getView(R.id.item_goods_home_line).setVisibility(View.GONE);
        }
        holder.setText(R.id.item_goods_home_title, model);

        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        display.getHeight();
        // The width is read from the default display on each bind. On a 1080-pixel-wide screen
        // each title gets 270 pixels, so four titles fill the screen width.
        int w1 = display.getWidth();
        ViewGroup.LayoutParams lp = tvTitle.getLayoutParams();
        lp.width = w1/4;
        tvTitle.setLayoutParams(lp);

    }
}
