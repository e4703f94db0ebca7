/*
 * List adapter for industry categories that shows each name with a check image whose selected
 * state follows the item's isSelect flag. A divider line is shown under every row except the last.
 */
package com.braderex.app.membercentre.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.braderex.app.R;
import com.braderex.app.membercentre.bean.CategoryBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class ChooseIndustryTypeAdapter extends CommonAdapter<CategoryBean.DataBean> {

    public ChooseIndustryTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_choose_industry_type;
    }

    @Override
    public void convert(ViewHolder holder, CategoryBean.DataBean model, int position) {
        holder.setText(R.id.tv_type, model.getName());
        ImageView yesImg = (ImageView) holder.getView(R.id.iv_item);
        // The check image is always made visible; only its selected state varies, so the
        // drawable's selector decides how checked and unchecked look.
        yesImg.setVisibility(View.VISIBLE);
        if (model.isSelect()) {
            yesImg.setSelected(true);
        } else {
            yesImg.setSelected(false);
        }
        View line = holder.getView(R.id.v_line);
        // Hides the divider on the last row; with three items only position 2 loses its line.
        if (position == getList().size() - 1){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
    }
}
