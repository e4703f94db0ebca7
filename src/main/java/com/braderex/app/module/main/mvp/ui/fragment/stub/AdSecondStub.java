/*
 * Fills two image slots from a list of ads, in list order. Each filled slot loads its ad's image
 * and opens that ad's action when tapped.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.braderex.app.lib.common.module.main.bean.HomeData;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class AdSecondStub extends BaseHomeStub<List<HomeData.AdSecondBean>>{
    public AdSecondStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(List<HomeData.AdSecondBean> data) {
        ImageView imgTwo = (ImageView) view.findViewById(R.id.iv_ad_two);
        ImageView imgThree = (ImageView) view.findViewById(R.id.iv_ad_three);
        // The array order maps list index 0 to iv_ad_two and index 1 to iv_ad_three. A list of
        // three ads fills both slots and ignores the third. A list of one leaves iv_ad_three
        // untouched. `data` must not be null, because its size is read.
        ImageView[] imageViews = new ImageView[] {imgTwo ,imgThree};
        // only as many ads as there are image slots are shown
        for(int i = 0; i < data.size() && i < imageViews.length ; i++){
            // Each pass declares a fresh final bean, so each listener redirects to the ad for its
            // own slot.
            final HomeData.AdSecondBean bean = data.get(i);
            AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                    .imageView(imageViews[i])
                    .url(bean.getImageUrl())
                    .errorPic(R.mipmap.default_icon_48)
                    .build());
            imageViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRedirect(bean.getAction());
                }
            });
        }

    }

}
