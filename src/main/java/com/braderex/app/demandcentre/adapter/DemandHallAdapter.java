/*
 * Fills each demand_list_item row from a demand entry: the avatar or a default icon, a capped
 * title, the region, the creation time, a content line with the category in bold, and the maximum
 * price or a negotiable label.
 */
package com.braderex.app.demandcentre.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.braderex.app.R;
import com.braderex.app.demandcentre.bean.DemandHallListBean;
import com.braderex.app.demandcentre.utils.PriceUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

public class DemandHallAdapter extends CommonAdapter<DemandHallListBean.DataBean.DemandListBean> {

    public DemandHallAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.demand_list_item;
    }

    @Override
    public void convert(ViewHolder holder, DemandHallListBean.DataBean.DemandListBean model, int position) {
        // 标题
        if (model.getContratName()!=null && model.getContratName().length()>15) {
            // Names over 15 characters are passed to StringUtils.getLengthAbChinese with a limit
            // of 15. Shorter or null names are set as they are.
            holder.setText(R.id.tv_title, StringUtils.getLengthAbChinese(model.getContratName(),15));
        } else {
            holder.setText(R.id.tv_title, model.getContratName());
        }

        // 头像
        if (model.getAvatar() != null) {
            holder.setImageByUrl(R.id.riv_demand_detail, model.getAvatar());
        } else {
            // Only a null avatar falls back to the bundled default image. An empty string still
            // goes to setImageByUrl.
            holder.setImageResource(R.id.riv_demand_detail, R.mipmap.ic_avtar);
        }

        // 地区
        if (!model.getProvinceName().equals(model.getCityName())){
            // Province and city are joined only when they differ, so a city named the same as its
            // province is shown once.
            holder.setText(R.id.tv_address, model.getProvinceName()+model.getCityName());
        }else{
            holder.setText(R.id.tv_address,model.getProvinceName());
        }


        // 时间
        holder.setText(R.id.tv_time, model.getCreateTime());

        // 内容,加粗分类名
        String categoryName = model.getCategoryName();
        String title = model.getTitle();
        SpannableStringBuilder sb=new SpannableStringBuilder("【"+categoryName+"】"+" "+title);
        StyleSpan bss = new StyleSpan(Typeface.BOLD);
        // The bold span ends at categoryName.length()+2 so that it covers both brackets. For
        // example, category "AB" and title "T" give "【AB】 T", and indices 0 to 4 are bold, which
        // is exactly "【AB】".
        sb.setSpan(bss, 0, categoryName.length()+2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.setText(R.id.tv_content, sb);

        //设置价格
        if(model.getMaxPrice() == null) {
            holder.setText(R.id.tv_price, "面议");
        } else {
            holder.setText(R.id.tv_price, PriceUtil.getPrice(model.getMaxPrice().doubleValue()));
        }




    }


}
