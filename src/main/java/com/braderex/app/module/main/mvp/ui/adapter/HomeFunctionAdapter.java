/*
 * Binds the home page function entries into a RecyclerView, each a picture with a name under it.
 * convert sets each item to a quarter of the screen width, loads the picture, sets the name and
 * attaches a click that goes through onAdClick. onAdClick redirects to the ad's action and then
 * records a tracking event carrying the ad id.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mta.MTAUtil;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.DeviceUtil;

import java.util.List;
import java.util.Properties;

/**
 * 首页功能模块和服务系列一个图文埋点
 */

public class HomeFunctionAdapter extends BaseQuickAdapter<NewHomeBean.APPA10082Bean.AdsBean,BaseViewHolder>{

    private Context context;

    public HomeFunctionAdapter(Context context, @Nullable List<NewHomeBean.APPA10082Bean.AdsBean> list){
        super(R.layout.item_home_function_list,list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewHomeBean.APPA10082Bean.AdsBean ad, int position) {

        ViewGroup.LayoutParams params = helper.getView(R.id.layout_function_item).getLayoutParams();
        // Four items fill the screen width: a 1080px screen gives 270px each, and integer division
        // drops any remainder, so 1082/4 is also 270.
        params.width= DeviceUtil.getScreenWidth()/4;

            //加载图片
            AppContext.imageLoader().loadImage(context, ImageConfigImpl
                    .builder()
                    .imageView((ImageView) helper.getView(R.id.img_function_item))
                    .url(ad.getPictureUrlOne())
                    .placeholder(R.mipmap.default_icon_32)//默认占位图
                    .build());

                helper.setText(R.id.text_function_item,ad.getName());
                // The lambda captures this row's ad. Each bind replaces the listener, so a
                // recycled view always opens its current entry.
                helper.getView(R.id.layout_function_item).setOnClickListener(view -> onAdClick(ad, view));
    }

    /**
     * v is not read. The redirect uses the base class's mContext, while tracking uses the context
     * field.
     */
    private void onAdClick(final NewHomeBean.APPA10082Bean.AdsBean ad,View v){
        RedirectActivityEntry.redirect(mContext,ad.getAction());
        Properties prop = new Properties();
        prop.put("ID",ad.getAdId()); //传入属性
        MTAUtil.trackCustomEvent(context,"Advertising space1_click",prop);//页面名字+点击事件名字
    }
}
