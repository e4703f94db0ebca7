/*
 * Binds one trademark search result (a Product) into a list row. The name and first image come
 * from Product getters. Status, class name, applicant and registration date are read by key from
 * the product's extra map and cast to String. The applicant and date are prefixed with labels from
 * string resources.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Product;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

import java.util.HashMap;

/**
 * 商标搜索
 */
public class TrademarkSearchAdapter extends AbsAdapter<Product> {
    public TrademarkSearchAdapter(Context context) {
        super(context, R.layout.activity_trademark_search_list_item);
    }

    @Override
    public void bindDatas(ViewHolder curHolder, Product data, Context context, int position) {
        TextView tradeName = curHolder.getView(R.id.trademark_search_list_item_trademark_name);
        TextView tradeState = curHolder.getView(R.id.trademark_search_list_item_state);
        TextView name = curHolder.getView(R.id.trademark_search_list_item_name);
        TextView contact = curHolder.getView(R.id.trademark_search_list_item_contact);
        TextView time = curHolder.getView(R.id.trademark_search_list_item_time);
        ImageView image = (ImageView) curHolder.getView(R.id.trademark_search_list_item_iamge);

        tradeName.setText(data.getProductName());
        // Only the first entry of getImageUrls is shown, so each product needs at least one URL.
        LoadImageUtils.loadImageByReassembly(data.getImageUrls().get(0),image);

        HashMap<String, Object> map = new  HashMap<String, Object>();
        // The map from getAddMap replaces the empty one built above. A missing key gives null:
        // setText then shows nothing on the first two rows, while string concatenation puts "null"
        // after the label on the last two.
        map = data.getAddMap();
        tradeState.setText((String) map.get("currentStatus"));
        name.setText((String) map.get("intClsName"));
        contact.setText(context.getString(R.string.trademark_search_list_sqr) + (String) map.get("applicantCn"));
        time.setText(context.getString(R.string.trademark_search_list_time) + (String) map.get("regDate"));
    }
}
