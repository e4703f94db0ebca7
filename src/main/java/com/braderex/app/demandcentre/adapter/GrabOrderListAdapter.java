/*
 * Fills demand_list_item rows for grab-order lists and makes each whole row open
 * GrabOderDetailsActivity for its demand. The category id given at construction is shared by every
 * row and is sent along with the demand id. Row content follows the same rules as the demand hall
 * list: a capped title, a joined region, a bold category prefix, and the price or a negotiable
 * label.
 */
package com.braderex.app.demandcentre.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.demandcentre.activity.GrabOderDetailsActivity;
import com.braderex.app.demandcentre.bean.DemandHallListBean;
import com.braderex.app.demandcentre.utils.PriceUtil;
import com.braderex.app.utils.StringUtils;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GrabOrderListAdapter extends CommonAdapter<DemandHallListBean.DataBean.DemandListBean> {

    /**
     * Fixed for the adapter's lifetime, so every row's click sends this same value.
     */
    private int categoryId;

    public GrabOrderListAdapter(Context context,int categoryId) {
        super(context);
        this.categoryId = categoryId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.demand_list_item;
    }

    @Override
    public void convert(ViewHolder holder, final DemandHallListBean.DataBean.DemandListBean model, int position) {
        // 头像
        if (model.getAvatar() != null) {
            holder.setImageByUrl(R.id.riv_demand_detail, model.getAvatar());
        } else {
            holder.setImageResource(R.id.riv_demand_detail, R.mipmap.ic_avtar);
        }

        // 标题
        if (model.getContratName()!=null && model.getContratName().length()>15){
            // Titles longer than 15 characters are passed through StringUtils.getLengthAbChinese
            // with a limit of 15.
            holder.setText(R.id.tv_title, StringUtils.getLengthAbChinese(model.getContratName(),15));
        } else{
            holder.setText(R.id.tv_title, model.getContratName());
        }

        // 地区


        if (!model.getProvinceName().equals(model.getCityName())){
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
        // Bold covers the bracketed category, because categoryName.length()+2 counts the two
        // brackets. For example, category "AB" makes indices 0 to 4 bold.
        sb.setSpan(bss, 0, categoryName.length()+2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.setText(R.id.tv_content, sb);



        //设置价格
        if(model.getMaxPrice() != null) {
            holder.setText(R.id.tv_price, PriceUtil.getPrice(model.getMaxPrice().doubleValue()));
        } else {
            // Without a maximum price, the row shows a fixed negotiable-price label.
            holder.setText(R.id.tv_price, "面议");
        }
        // A new listener is set on every bind, so a recycled row opens the demand it currently
        // shows, which is captured through the final model.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/adapter/GrabOrderListAdapter$1",
                        "onClick", "onClick(Landroid/view/View;)V");
                //抢单详情
                Bundle bundle = new Bundle();
                // The demand id and the category id travel under these two keys. The bundle is
                // then passed to the inherited gotoActivity.
                bundle.putString("grab_order_detail", model.getDemandId());
                bundle.putInt("categoryId",categoryId);
                gotoActivity(GrabOderDetailsActivity.class, bundle);
            }
        });
    }


}
