/*
 * Binds Category items into a layout the caller chooses, loading the item image every time. Only
 * when that layout is category_copyright_item does it also show the category name.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Category;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

public class CategoryCopyrightAdapter extends AbsAdapter<Category> {

    /**
     * Keeps the layout id given to the constructor, because bindDatas branches on it.
     */
    private int res_id = 0;

    public CategoryCopyrightAdapter(Context mContext, int res_id) {
        super(mContext, res_id);
        this.res_id = res_id;
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Category cate, Context mContext, int position) {

        ImageView imageView= (ImageView) viewHolder.getView(R.id.copyright_myListView_imageView);
        //进行网络请求，将图片的资源赋给ImageView对象
        LoadImageUtils.loadImageByReassembly(cate.imageUrl, imageView);


        if(res_id == R.layout.category_copyright_item)
        {
            TextView textview= (TextView) viewHolder.getView(R.id.textview1);
            //处理后台返回的各个模块的名称
            String categoryName = cate.categoryName;
            if(categoryName!=null){
                imageView.setVisibility(View.VISIBLE);
                textview.setText(categoryName);
            }
        }
    }
}
