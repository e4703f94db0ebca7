/*
 * Binds Category entries for the full service list into a layout the caller supplies. The image
 * comes from imgUrl and the label from name.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Category;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

/**
 * 服务类适配器
 */
public class TrademarkServiceAllAdapter  extends AbsAdapter<Category> {
    private int res_id;
    /**
     * res_id is the row layout and must hold the iv_category_service image view and
     * tv_category_service text view looked up below.
     */
    public TrademarkServiceAllAdapter(Context context, int res_id) {
        super(context, res_id);
        this.res_id = res_id;
    }

    @Override
    public void bindDatas(ViewHolder curHolder, Category page, Context context, int position) {
        ImageView imageView = curHolder.getView(R.id.iv_category_service);
        LoadImageUtils.loadImageByReassembly(page.imgUrl, imageView);

        TextView textView = (TextView) curHolder.getView(R.id.tv_category_service);
        // Only a non-null name is written; null leaves the view's current text.
        String name = page.name;
        if (name != null) {
            textView.setText(name);
        }
    }
}
