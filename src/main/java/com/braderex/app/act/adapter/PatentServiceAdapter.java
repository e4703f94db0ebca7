/*
 * Shows patent services with an image, name and price. It tints each row's background from a fixed
 * color chosen by position, which covers positions 0 to 5.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.PatentService;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

public class PatentServiceAdapter extends AbsAdapter<PatentService> {

    public PatentServiceAdapter(Context context) {
        super(context, R.layout.patent_service_item);
    }

    @Override
    public void bindDatas(final ViewHolder viewHolder, PatentService data, Context context, int position) {
        ImageView iv = (ImageView) viewHolder.getView(R.id.patentService_iv_item);
        TextView textView_title = (TextView) viewHolder.getView(R.id.patentService_tv_title);
        TextView textView_price = (TextView) viewHolder.getView(R.id.patentService_tv_setMoney);
        if (data != null){
            LoadImageUtils.loadImageByReassembly(data.imageUrl, iv);
            textView_title.setText(data.name);
            // Concatenates the price as Java prints it after the currency sign, with no extra
            // formatting.
            textView_price.setText("￥"+data.price);
        }
        // The background depends only on the row's position, not on the service. Positions 6 and
        // up match no case and get no color set here. Such a row keeps the background from its
        // layout or from the row its view last showed.
        LinearLayout ll = (LinearLayout) viewHolder.getView(R.id.patentService_background);
        for (int i = 0; i < 6; i++) {
            switch (position) {
                case (0):
                    ll.setBackgroundColor(Color.parseColor("#5b7b7d"));
                    break;
                case (1):
                    ll.setBackgroundColor(Color.parseColor("#527c5e"));
                    break;
                case (2):
                    ll.setBackgroundColor(Color.parseColor("#565672"));
                    break;
                case (3):
                    ll.setBackgroundColor(Color.parseColor("#7d5b5b"));
                    break;
                case (4):
                    ll.setBackgroundColor(Color.parseColor("#6f5b7d"));
                    break;
                case (5):
                    ll.setBackgroundColor(Color.parseColor("#6d7c52"));
                    break;

            }
        }
    }
}
