/*
 * Drives a category list in which each row shows the category icon and name. The row whose
 * position equals the static CategoryFragment.selectedItem is highlighted.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braderex.android.core.net.api.bean.Category;
import com.braderex.app.R;
import com.braderex.app.act.fragment.CategoryFragment;

public class CategoryLiftAdapter extends AbsAdapter<Category> {



    public CategoryLiftAdapter(Context mContext) {
        super(mContext, R.layout.category_list_item);
    }
   
    

    @Override
    public void bindDatas(ViewHolder viewHolder, Category entity,Context context, int position) {
        ImageView icon=(ImageView) viewHolder.getView(R.id.category_lift_item);
        // imageUrl is displayed directly through Universal Image Loader's singleton instead of
        // through the reassembly helper that the other adapters use.
        ImageLoader.getInstance().displayImage(entity.imageUrl, icon);
        TextView textView_name = (TextView) viewHolder.getView(R.id.category_list_item_name);

        //防止后台返回的名称为空
        String categoryName = entity.categoryName;
        if(categoryName!=null)
            textView_name.setText(entity.categoryName);

        // The background is reset to white on every bind, so a reused row that was highlighted
        // loses its highlight. Then the shared selectedItem picks the one position that gets
        // brand_background; for example, a selectedItem of 2 colours only row 2.
        viewHolder.layoutView.setBackgroundResource(R.color.white);

        if(CategoryFragment.selectedItem==position){
            viewHolder.layoutView.setBackgroundResource(R.color.brand_background);
        }


    }
}
