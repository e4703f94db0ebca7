/*
 * Applies the same cell logic as ConfigureAdapter to the service items of the icon data. An empty
 * image url swaps in a local name and mipmap icon chosen by position; otherwise the server's name
 * and picture are shown.
 */
package com.braderex.app.serviceshop.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.app.R;
import com.braderex.app.serviceshop.bean.IconBean;
import com.braderex.app.utils.CommonUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.ImageUtil;

public class ConfigureTwoAdapter extends CommonAdapter<IconBean.DataBean.ServiceBean> {

    /**
     * Five fallback icon names, looked up in mipmap by name. Entry i pairs with name2[i].
     */
    String[] url2 = {
            "service_market_marketing_management"
            , "service_market_tax_registration"
            , "service_market_legal_advice"
            , "service_public_space"
            , "service_market_capital_acquisition"
    };
    String[] name2 = {
            mContext.getString(R.string.service_market_marketing_management)
            , mContext.getString(R.string.service_market_business_registration)
            , mContext.getString(R.string.service_market_legal_advice)
            , mContext.getString(R.string.service_public_space)
            , mContext.getString(R.string.service_market_capital_acquisition)

    };


    public ConfigureTwoAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_item_configure2;
    }

    @Override
    public void convert(ViewHolder holder, IconBean.DataBean.ServiceBean model, int position) {

        TextView name2_tv = holder.getView(R.id.item_configure_tv2);
        ImageView icon = holder.getView(R.id.item_configure_iv2);
        // For example, an empty imgUrl at position 4 gives the fifth name and the
        // service_market_capital_acquisition icon. Positions from 5 up have no fallback entry.
        if("".equals(model.getImgUrl())){
            name2_tv.setText(name2[position]);
        }else{
            name2_tv.setText(model.getName());
        }

        if("".equals(model.getImgUrl())){
            icon.setImageResource(CommonUtil.getResId(url2[position], R.mipmap.class));
        }else{
            ImageUtil.loadPicByIv(mContext,model.getImgUrl(),icon);
        }

    }
}
