/*
 * Fills four fixed image slots with the first four core entries and sizes three of the slots from
 * the screen width. Each filled slot gets its image loaded with a fallback icon, plus a click that
 * opens the entry's action through openRedirect.
 */
package com.braderex.app.module.main.mvp.ui.fragment.stub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braderex.app.lib.common.module.main.bean.HomeData;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.DeviceUtil;

import java.util.List;

public class MenuFunctionStub extends BaseHomeStub<List<HomeData.CoreBean>> {

    public MenuFunctionStub(Context context) {
        super(context);
    }

    @Override
    protected void bindData(List<HomeData.CoreBean> data) {

        final ImageView apply_double_quick = (ImageView) view.findViewById(R.id.iv_one);
        final ImageView apply_enterprise_quick = (ImageView) view.findViewById(R.id.iv_two);
        final ImageView apply_below_quick = (ImageView) view.findViewById(R.id.iv_three);
        final ImageView apply_qq_quick = (ImageView) view.findViewById(R.id.iv_four);

        ImageView[] imageViews = new ImageView[]{
                apply_double_quick,
                apply_enterprise_quick,
                apply_below_quick,
                apply_qq_quick
        };

        // Entries past the fourth are ignored. With fewer than four entries, the remaining slots
        // get no image or click handler from this bind.
        for (int i = 0; i < data.size(); i++) {

            if (i < imageViews.length) {
                // core is a new final local on each pass, so each slot's click opens its own
                // entry.
                final HomeData.CoreBean core = data.get(i);

                AppContext
                        .imageLoader()
                        .loadImage(context,
                                ImageConfigImpl.builder()
                                        .imageView(imageViews[i])
                                        .url(core.getImageUrl())
                                        .errorPic(R.mipmap.default_icon_48)
                                        .build());

                imageViews[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openRedirect(core.getAction());
                    }
                });
            }
        }

        ViewGroup.LayoutParams layoutParams = apply_double_quick.getLayoutParams();
        // The first slot takes 45% of the screen width, the second takes the rest, and the third
        // takes 48.8% of the second. On a 1080-pixel screen that gives 486, 594 and 289 (594 ×
        // 0.488 = 289.87, truncated by the cast). The fourth slot's width is not changed here.
        layoutParams.width = (int) (DeviceUtil.getScreenWidth() * 0.45);

        ViewGroup.LayoutParams layoutParams2 = apply_enterprise_quick.getLayoutParams();
        layoutParams2.width = DeviceUtil.getScreenWidth() - layoutParams.width;

        ViewGroup.LayoutParams layoutParams3 = apply_below_quick.getLayoutParams();
        layoutParams3.width = (int) (layoutParams2.width * 0.488);
    }
}
