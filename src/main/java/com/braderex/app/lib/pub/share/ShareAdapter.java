/*
 * Feeds the share dialog's grid with one item per share target, pairing the icon and the title
 * resource found at the same index; each item view is inflated and filled from both arrays.
 */
package com.braderex.app.lib.pub.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.lib.pub.R;

public class ShareAdapter extends BaseAdapter{

    /**
     * Index order must match the SharePlatform codes in ShareDialog (0 WeChat, 1 circle, 2 Sina, 3
     * QQ, 4 Qzone), because the clicked position alone picks the platform there.
     */
    int[] titleResIds = new int[]{R.string.share_wechat,R.string.share_wecircle,R.string.share_sina,R.string.share_qq,R.string.share_qzone};
    int[] iconResIds = new int[]{R.mipmap.share_wechat_friend,R.mipmap.share_wechat_circle,R.mipmap.share_sina,R.mipmap.share_qq_friend,R.mipmap.share_qq_qzone};
    Context context;

    public ShareAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes from the icon array only, so the title array must be at least as long;
        // getItem and getItemId carry no data.
        return iconResIds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_share_dialog_item,null);
        ImageView iconIv = (ImageView) view.findViewById(R.id.iv_share_dialog_item_icon);
        TextView titleTv = (TextView) view.findViewById(R.id.tv_share_dialog_item_title);

        iconIv.setImageResource(iconResIds[position]);
        titleTv.setText(titleResIds[position]);

        return view;
    }
}
