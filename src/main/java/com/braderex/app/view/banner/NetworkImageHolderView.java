/*
 * Same holder pattern for AdvBean pages: createView makes a stretched (FIT_XY) image view and
 * UpdateUI loads the advert's image URL into it via ImageUtil.
 */
package com.braderex.app.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.braderex.app.model.AdvBean;
import com.braderex.app.view.BraderexImageView;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.kdlibrary.utils.L;

public class NetworkImageHolderView implements Holder<AdvBean> {
    /**
     * Set in createView, which must run before UpdateUI.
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
    public void UpdateUI(Context context, int position, AdvBean data) {
        // The logged URL carries a host prefix; ImageUtil receives only getImageUrl().
        L.i("Images","adv: https://img.cdn.example/"+data.getImageUrl());
        ImageUtil.loadPicByIv(context,data.getImageUrl(),imageView);
    }
}
