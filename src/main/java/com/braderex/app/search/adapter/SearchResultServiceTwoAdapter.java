/*
 * Binds goods search results into rows showing the item's icon, name and price, with the type
 * label always hidden. getProductPrice returns either the raw price string itself or "0". convert
 * shows "0" as fixed text in place of a ¥ price.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.search.bean.NewSearchGoodsBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class SearchResultServiceTwoAdapter extends CommonAdapter<NewSearchGoodsBean.DataBean> {
    private Context context;
    public SearchResultServiceTwoAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_result_service_two_item;
    }

    @Override
    public void convert(ViewHolder holder, NewSearchGoodsBean.DataBean model, int position) {
        holder.setImageByUrl(R.id.iv_search_result_service_two_item_icon,model.getIcon());
        holder.setText(R.id.tv_search_result_service_two_item_content,model.getName());
        String price = getProductPrice(model);
        if(!price.equals("0")) {
            holder.setText(R.id.tv_search_result_service_two_item_price,"¥"+ price);
        }else{
            holder.setText(R.id.tv_search_result_service_two_item_price, "价格面议");
        }
        TextView tvType = (TextView) holder.getView(R.id.tv_search_result_service_two_item_type);
        tvType.setVisibility(View.GONE);
    }

    /**
     * 简述：获取产品价格
     *
     */
    public String getProductPrice(NewSearchGoodsBean.DataBean product) {
        // Keeps the string only when it parses to a number above zero. "12.50" stays and shows as
        // ¥12.50, while "0", "-3", "abc", null or NaN all become "0": parse failures land in the
        // catch, and NaN fails the > 0 test.
        String price = product.getPrice();
        try {
            if (!(Double.parseDouble(price) > 0)) {
                price = "0";
            }
        } catch (Exception e) {
            price = "0";
        }
        return price;
    }

}
