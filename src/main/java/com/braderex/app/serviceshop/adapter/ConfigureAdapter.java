/*
 * Grid adapter for the product icons of the service market. Each cell normally shows the server's
 * name and image. When the item's image url is an empty string, it falls back to a local name and
 * mipmap icon chosen by the cell's position.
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

public class ConfigureAdapter extends CommonAdapter<IconBean.DataBean.ProductBean> {

    /**
     * Mipmap resource names for the fallback icons, turned into ids by CommonUtil.getResId. Entry
     * i pairs with name[i].
     */
    String[] url = {
            "service_market_trademark"
            , "service_market_patent"
            , "service_market_copyright"
            , "service_market_domain_name"
            , "service_market_science_and_technology_projects"
            , "service_market_expert"
            , "service_market_scientific_research_institutes"
            , "service_market_equipment_and_instruments"
            , "service_market_drawing"
            , "service_market_membership_service"
    };
    /**
     * Field initializers run after super(context) returns, so they rely on that constructor having
     * set mContext.
     */
    String[] name = {
            mContext.getString(R.string.service_market_trademark)
            , mContext.getString(R.string.service_market_patent)
            , mContext.getString(R.string.service_market_copyright)
            , mContext.getString(R.string.service_market_domain_name)
            , mContext.getString(R.string.service_market_science_and_technology_projects)
            , mContext.getString(R.string.service_market_expert)
            , mContext.getString(R.string.service_market_scientific_research_institutes)
            , mContext.getString(R.string.service_market_equipment_and_instruments)
            , mContext.getString(R.string.service_market_drawing)
            , mContext.getString(R.string.service_market_membership_service)
    };


    public ConfigureAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_item_configure;
    }

    @Override
    public void convert(ViewHolder holder, IconBean.DataBean.ProductBean model, int position) {

        TextView name_tv = holder.getView(R.id.item_configure_tv);
        ImageView icon = holder.getView(R.id.item_configure_iv);
        // The fallback is keyed by position, not by item content. With an empty imgUrl, position 1
        // shows the second name and the service_market_patent icon. Only an exact empty string
        // triggers it, and the arrays hold 10 entries, so this path needs position below 10.
        if ("".equals(model.getImgUrl())) {
            name_tv.setText(name[position]);
        } else {
            name_tv.setText(model.getName());
        }
        if ("".equals(model.getImgUrl())) {
            icon.setImageResource(CommonUtil.getResId(url[position], R.mipmap.class));
        } else {
            ImageUtil.loadPicByIv(mContext, model.getImgUrl(), icon);
        }
    }
}
