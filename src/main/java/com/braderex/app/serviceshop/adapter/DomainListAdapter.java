/*
 * List adapter for domain search results. Each row shows the domain name, its description and its
 * price, and picks a badge image from how the domain name ends.
 */
package com.braderex.app.serviceshop.adapter;

import android.content.Context;

import com.braderex.app.R;
import com.braderex.app.serviceshop.bean.GoodsListBean;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.L;

public class DomainListAdapter extends CommonAdapter<GoodsListBean.DataBean.RecordsBean> {

    public DomainListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_domain_item;
    }

    @Override
    public void convert(ViewHolder holder, GoodsListBean.DataBean.RecordsBean model, int position) {
        // Logs the position, price and name of every row as it is bound.
        L.i("ViewHoler","position:" + position + ",price:" +model.getBugPrice() + ",name" + model.getItemName());
        holder.setText(R.id.tv_search_domain_item_name, model.getItemName());
        holder.setText(R.id.tv_search_domain_item_content, model.getDescription());

        // Only a positive price is shown as an amount with a currency sign. Zero or a negative
        // price shows a fixed negotiable label instead.
        if (model.getBugPrice() > 0) {

            holder.setText(R.id.tv_search_domain_item_price, "￥" + model.getBugPrice());
        } else {
            holder.setText(R.id.tv_search_domain_item_price, "面议");
        }
        // Case-sensitive suffix tests run in order and the first match wins. example.cn gets
        // cn_details, EXAMPLE.COM matches the uppercase test, and example.org falls through to
        // domain_details. No dot is required, so any name ending in those letters matches.
        if(model.getItemName().endsWith("com")){
            holder.setImageResource(R.id.item_domain_pic,R.mipmap.com_details);
        }else if(model.getItemName().endsWith("cn")){
            holder.setImageResource(R.id.item_domain_pic,R.mipmap.cn_details);
        }else if(model.getItemName().endsWith("COM")){
            holder.setImageResource(R.id.item_domain_pic,R.mipmap.com_details);
        }else if(model.getItemName().endsWith("uk")){
            holder.setImageResource(R.id.item_domain_pic,R.mipmap.uk_details);
        }else if(model.getItemName().endsWith("net")){
            holder.setImageResource(R.id.item_domain_pic,R.mipmap.net_details);
        }else if(model.getItemName().endsWith("NET")){
            holder.setImageResource(R.id.item_domain_pic,R.mipmap.net_details);
        }else if(model.getItemName().endsWith("de")){
            holder.setImageResource(R.id.item_domain_pic,R.mipmap.de_details);
        }else {
            holder.setImageResource(R.id.item_domain_pic,R.mipmap.domain_details);
        }
    }
}
