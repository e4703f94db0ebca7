/*
 * Fills the home page's single-image ad slot. If there is no ad data or no image URL, the image is
 * hidden. Otherwise the image is loaded, and a tap opens the ad's action and logs a custom
 * analytics event.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.braderex.app.lib.common.module.main.bean.HomeData;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.stat.AnalyticsService;

import java.util.Properties;

public class AdFirstStub extends BaseHomeStub<HomeData.AdFirstBean>{
    public AdFirstStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(HomeData.AdFirstBean data) {
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_ad_one);
        // When this branch hides the image, no click listener is attached.
        if(data == null || TextUtils.isEmpty(data.getImageUrl())){
            imageView.setVisibility(View.GONE);
        }else{
            // The loader shows default_icon_48 if the image fails to load.
            AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                    .imageView(imageView)
                    .url(data.getImageUrl())
                    .errorPic(R.mipmap.default_icon_48)
                    .build());
            imageView.setVisibility(View.VISIBLE);
            // The listener captures `data`, so a tap uses the ad from the most recent bind. It
            // then logs event "btn1" with one fixed property.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRedirect(data.getAction());
                    Properties prop = new Properties();
                    prop.put("canshu5","专利查询");
                    AnalyticsService.trackCustomEvent("btn1", prop);
                }
            });
        }


    }

}
