/*
 * Binds a home channel entry to an icon-and-name cell. The icon loads asynchronously from the
 * channel's image URL through LoadImageUtils, with a Universal Image Loader listener, and only a
 * finished load changes the image's scale type. The name is set only when it has text.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.braderex.android.core.net.api.bean.NewHomeData;
import com.braderex.app.R;
import com.braderex.app.act.utils.LoadImageUtils;

public class HomeChannelAdapter extends AbsAdapter<NewHomeData.ChannelsBean>{
    public HomeChannelAdapter(Context context) {
        super(context, R.layout.home_icon_item);
    }

    @Override
    public void bindDatas(ViewHolder holder, NewHomeData.ChannelsBean data, Context cxt, int position) {
        final ImageView iv_icon = (ImageView) holder.getView(R.id.home_iv_gv1);
        TextView tv_item_name = holder.getView(R.id.home_icon_iv);
        final String iconUrl = data.getImageUrl();
        String name = data.getChannelName();
        // With an empty URL no load starts, and the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(iconUrl)) {
            LoadImageUtils.loadImageByReassembly(iconUrl,iv_icon,new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // FIT_XY is set on success and never reset, so a recycled cell also stretches
                    // the images it shows later.
                    iv_icon.setScaleType(ImageView.ScaleType.FIT_XY);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }
        // An empty name leaves the previous text in a recycled cell.
        if (!TextUtils.isEmpty(name))tv_item_name.setText(name);
    }
}
