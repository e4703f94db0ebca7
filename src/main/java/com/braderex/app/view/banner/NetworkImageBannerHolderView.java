/*
 * Page holder for ConvenientBanner that shows one InfoBanner.BannersBean per page: createView
 * builds a single stretched (FIT_XY) image view, and UpdateUI later loads the bean's image URL
 * into it through ImageUtil.
 */
package com.braderex.app.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.braderex.app.demandcentre.bean.InfoBanner;
import com.braderex.app.view.BraderexImageView;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.utils.L;

public class NetworkImageBannerHolderView implements Holder<InfoBanner.BannersBean> {
    /**
     * Set only in createView, so UpdateUI relies on createView having run first on this holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
        imageView = new BraderexImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, InfoBanner.BannersBean data) {
        // Only the log line carries a fixed host prefix; the load below gets getImageUrl()
        // unchanged.
        L.i("Images","adv: https://img.cdn.example/"+data.getImageUrl());
        ImageUtil.loadPicByIv(context,data.getImageUrl(),imageView);
    }
}
