/*
 * Backs a list-style view with one image per channel entry, using the convertView recycling
 * pattern. getView inflates a row only when no recycled view is offered. It sets the image height
 * from the screen width once, at inflation, and keeps the ImageView in a holder stored as the
 * view's tag. On every call it loads the entry's image URL into that ImageView.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braderex.app.lib.common.module.main.bean.ChannelBean;
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.util.ImageUtil;
import com.braderex.common.basic.util.DeviceUtil;

import java.util.List;

public class ChannelItemOneAdapter extends BaseAdapter {

    private Context context;
    private List<ChannelBean.PageConfInfoBean.BodyBean.BodyChileBean> items;

    public ChannelItemOneAdapter(Context context, List<ChannelBean.PageConfInfoBean.BodyBean.BodyChileBean> items){
        this.context=context;
        this.items=items;
    }

    @Override
    public int getCount() {
        // The row count is the size of the list passed to the constructor.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler vh = null;
        if (convertView==null){
            vh=new ViewHodler();
            convertView = View.inflate(context, R.layout.item_channel_adapter_imageview, null);
            vh.imageView = ((ImageView) convertView.findViewById(R.id.item_img));
            ViewGroup.LayoutParams itemImgParams = vh.imageView.getLayoutParams();
            // On a 1080px wide screen the height is (int)(1080*0.44) = 475px. This runs only for
            // newly inflated rows; recycled rows keep the height set at that time.
            itemImgParams.height=(int) (DeviceUtil.getScreenWidth()*0.44);
            convertView.setTag(vh);
        }else {
            // A recycled row reuses the holder stored in its tag, so its ImageView is not looked
            // up again.
            vh =(ViewHodler)convertView.getTag();
        }

        // Runs for new and recycled rows alike, so a reused view shows the image for its current
        // position.
        ImageUtil.loadImage(context,items.get(position).getImageUrl(),vh.imageView);

        return convertView;
    }

    class ViewHodler{
        ImageView imageView;

    }
}
