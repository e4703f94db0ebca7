/*
 * Binds each business-scope entry into the goods-combination row layout, showing its name and a
 * check image. The selected state of the check image follows the entry's select flag. The divider
 * is shown under every row except the final one, so the list ends without a trailing line.
 */
package com.braderex.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.braderex.app.R;
import com.braderex.app.mine.bean.BusinessScope;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class BusinessScopeTypeAdapter extends CommonAdapter<BusinessScope.DataBean> {

    public BusinessScopeTypeAdapter(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_goods_combination;
    }

    @Override
    public void convert(ViewHolder holder, BusinessScope.DataBean model, int position) {
        holder.setText(R.id.item_goods_combination_key , model.getName());
        ImageView yesImg= (ImageView) holder.getView(R.id.choose_type_yes);
        yesImg.setVisibility(View.VISIBLE);
        // The selected state is written on both paths, so the check image always matches the model
        // it is currently showing.
        if (model.isSelect()){
            yesImg.setSelected(true);
        }else {
            yesImg.setSelected(false);
        }
        View line = holder.getView(R.id.goods_combination_line);

        // The row is last when position equals the list size minus one. For example, with 6
        // entries, only position 5 loses its divider.
        if (position==getList().size()-1){
            line.setVisibility(View.GONE);
        }else {
            line.setVisibility(View.VISIBLE);
        }
    }


}
