/*
 * Binds a single-image home block. The first ad's picture is loaded into the image. A tap opens
 * that ad's action and sends a tracking event carrying its ad id.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mta.MTAUtil;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;

import java.util.Properties;

/**
 * Description:【首页,定制服务】
 */
public class HomeCustomizedStub extends BaseHomeStub<NewHomeBean.APPA10094Bean> {

    public HomeCustomizedStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(final NewHomeBean.APPA10094Bean bean) {
        ImageView imageView = view.findViewById(R.id.img_customized);
        // Only the first ad is used, and the bean is read with no null or empty check. The bean
        // and its ad list must therefore hold at least one ad.
        AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder()
                .imageView(imageView)
                .url(bean.getAds().get(0).getPictureUrlOne())
                .placeholder(R.mipmap.default_icon_32)
                .build());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read again at tap time through the captured final parameter, so the
                // redirect and the event use the same first ad.
                RedirectActivityEntry.redirect(context, bean.getAds().get(0).getAction());
                Properties prop = new Properties();
                prop.put("ID", bean.getAds().get(0).getAdId());
                MTAUtil.trackEvent(context, "Advertising space10_click", prop);
            }
        });
    }
}
