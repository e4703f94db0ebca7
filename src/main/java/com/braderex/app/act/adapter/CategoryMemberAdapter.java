/*
 * Shows a Category's image and name in a layout chosen by the caller, which must contain
 * imageview1 and textview1.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.android.core.net.api.bean.Category;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

public class CategoryMemberAdapter extends AbsAdapter<Category> {

    public CategoryMemberAdapter(Context mContext, int resid) {
        super(mContext, resid);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, Category entity, Context mContext, int position) {
       ImageView imageview1=(ImageView) viewHolder.getView(R.id.imageview1);
       TextView textview1=(TextView) viewHolder.getView(R.id.textview1);
       LoadImageUtils.loadImageByReassembly(entity.imageUrl, imageview1);

        // The name is set without a null check, unlike CategoryCopyrightAdapter and
        // CategoryLiftAdapter.
        textview1.setText(entity.categoryName);
    }
}
