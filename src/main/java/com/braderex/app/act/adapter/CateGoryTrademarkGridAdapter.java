/*
 * Fills a grid cell from category_right_trade_item with a Category's tag name and category name,
 * each in its own TextView.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Category;
import com.braderex.app.R;

public class CateGoryTrademarkGridAdapter extends AbsAdapter<Category> {



    public CateGoryTrademarkGridAdapter(Context mContext) {
        super(mContext, R.layout.category_right_trade_item);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Category entity, Context mContext, int position) {
        TextView textView_tag= (TextView) viewHolder.getView(R.id.category_trade_tag);
        TextView textView_name= (TextView) viewHolder.getView(R.id.category_trade_name);
        //在设置数据的时候需要进行判断后台返回的数据是否为空
        String tagName = entity.tagName;
        // Each text is written only when it is non-null, so a null field skips setText and that
        // TextView keeps the text it already holds, which on a reused cell is the previous item's.
        if(tagName!=null){
            textView_tag.setText(tagName);
        }
        String subCategoryName = entity.categoryName;
        if(subCategoryName!=null){
            textView_name.setText(subCategoryName);
        }


    }
}
