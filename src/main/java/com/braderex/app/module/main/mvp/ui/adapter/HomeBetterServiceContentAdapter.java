/*
 * Binds the service ads of a home page section into a RecyclerView, each shown as a clickable
 * image. For positions 0 to 3, convert loads the picture with a placeholder and sets a click that
 * redirects to the ad's action. The same click records a tracking event carrying the ad id. Later
 * positions get neither the image nor the click.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.content.Context;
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

import java.util.List;
import java.util.Properties;

/**
 *首页-优服务-服务内容
 */

public class HomeBetterServiceContentAdapter extends BaseQuickAdapter<NewHomeBean.APPA10095Bean.AdsBean,BaseViewHolder>{

    private Context context;

    public HomeBetterServiceContentAdapter(Context context, List<NewHomeBean.APPA10095Bean.AdsBean> list) {
        super(R.layout.item_better_content_list, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewHomeBean.APPA10095Bean.AdsBean ad, int position) {
        // true is passed for positions above 3, the same range for which the load and the listener
        // below are skipped.
        helper.setCollapsed(R.id.img_better_content, position > 3);
        if (position <= 3) {
            //加载图片
            AppContext.imageLoader().loadImage(context, ImageConfigImpl
                    .builder()
                    .imageView((ImageView) helper.getView(R.id.img_better_content))
                    .url(ad.getPictureUrlOne())
                    .placeholder(R.mipmap.default_icon_32)//默认占位图
                    .build());

           helper.getView(R.id.img_better_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RedirectActivityEntry.redirect(mContext,ad.getAction());
                    // A new Properties object on each click carries the ad id under the key ID to
                    // the tracking event for this ad slot.
                    Properties prop = new Properties();
                    prop.put("ID",ad.getAdId()); //传入属性
                    MTAUtil.trackCustomEvent(context,"Advertising space9_click",prop);//页面名字+点击事件名字
                }
            });
        }

    }
}
