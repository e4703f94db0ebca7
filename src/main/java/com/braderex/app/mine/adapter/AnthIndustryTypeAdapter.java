/*
 * Binds each industry-type entry into the goods-combination row layout. The row shows the entry's
 * dictionary name and a check image whose selected state copies the entry's select flag. The check
 * image is always made visible, so selection is shown through the selected state and not by hiding
 * the image.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.braderex.app.R;
import com.braderex.app.mine.bean.TypeBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class AnthIndustryTypeAdapter extends CommonAdapter<TypeBean.DataBean> {

    public AnthIndustryTypeAdapter(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_goods_combination;
    }

    @Override
    public void convert(ViewHolder holder, TypeBean.DataBean model, int position) {
        holder.setText(R.id.item_goods_combination_key , model.getDictName());
        ImageView yesImg= (ImageView) holder.getView(R.id.choose_type_yes);
        yesImg.setVisibility(View.VISIBLE);
        // The selected state is set in both branches, so a row never keeps a state left over from
        // an earlier entry.
        if (model.isSelect()){
            yesImg.setSelected(true);
        }else {
            yesImg.setSelected(false);
        }
        View line = holder.getView(R.id.goods_combination_line);

        // The divider is hidden only on the last row. For example, with 4 entries, position 3
        // hides it and positions 0 to 2 show it.
        if (position==getList().size()-1){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
    }


}
