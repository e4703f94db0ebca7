/*
 * Binds service case entries into a RecyclerView, each showing a picture and a name. convert loads
 * the picture with a placeholder, sets the name text and makes the whole row open the entry's
 * action through the redirect entry point. It records no tracking event and does not limit which
 * positions get an image.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

/**
 * 服务案例内容adapter
 */

public class HomeServiceCaseContentAdapter extends BaseQuickAdapter<NewHomeBean.APPA10093Bean.AdsBean,BaseViewHolder> {

    private Context context;

    public HomeServiceCaseContentAdapter(Context context, List<NewHomeBean.APPA10093Bean.AdsBean> list) {
        super(R.layout.item_service_case_content_list, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,final NewHomeBean.APPA10093Bean.AdsBean ad, int position) {
          //加载图片
            AppContext.imageLoader().loadImage(context, ImageConfigImpl
                    .builder()
                    .imageView((ImageView) helper.getView(R.id.img_case_content))
                    .url(ad.getPictureUrlOne())
                    .placeholder(R.mipmap.default_icon_32)//默认占位图
                    .build());

            helper.setText(R.id.text_case_content,ad.getName());
            // The listener sits on the row container rl_case_item, so a tap anywhere on the item
            // redirects. It is reset on every bind, so a recycled row opens its current entry.
            helper.getView(R.id.rl_case_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RedirectActivityEntry.redirect(mContext,ad.getAction());
                }
            });
    }
}
