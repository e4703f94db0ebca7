/*
 * Supplies the share dialog's grid with one cell per platform, each an icon and a title taken from
 * two parallel resource arrays at the same index. getCount uses the icon array's length, so both
 * arrays must keep the same length and order.
 */
package com.braderex.app.content.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.content.R;

public class ShareAdapter extends BaseAdapter {

    /**
     * Index order fixes grid positions 0 to 4, and ShareDialog's SharePlatform codes match it:
     * wechat 0, wecircle 1, sina 2, qq 3, qzone 4.
     */
    int[] titleResIds = {R.string.share_wechat, R.string.share_wecircle, R.string.share_sina, R.string
            .share_qq, R.string.share_qzone};

    int[] iconResIds = {R.mipmap.share_wechat_friend, R.mipmap.share_wechat_circle, R.mipmap.share_sina, R.mipmap
            .share_qq_friend, R.mipmap.share_qq_qzone};

    Context context;

    public ShareAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return iconResIds.length;
    }

    @Override
    public Object getItem(int position) {
        // There are no item objects; clicks are handled by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on each call; convertView is not reused.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_share_dialog_item, null);
        ImageView img = (ImageView) inflate.findViewById(R.id.iv_share_dialog_item_icon);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_share_dialog_item_title);
        img.setImageResource(iconResIds[position]);
        textView.setText(titleResIds[position]);
        return inflate;
    }
}
