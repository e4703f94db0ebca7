/*
 * Loads one ad image into iv_ad_four and makes a tap on it open that ad's action. `data` must not
 * be null, because both steps read from it.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.braderex.app.lib.common.module.main.bean.HomeData;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

public class AdThirdStub extends BaseHomeStub<HomeData.AdThirdBean>{
    public AdThirdStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(HomeData.AdThirdBean data) {
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_ad_four);
        // If the load fails, the loader shows default_icon_48.
        AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                .imageView(imageView)
                .url(data.getImageUrl())
                .errorPic(R.mipmap.default_icon_48)
                .build());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRedirect(data.getAction());
            }
        });
    }
}
