/*
 * Adapter that shows each ChannelBodyBean as one image cell, using the channel_item_gv_three item
 * layout.
 */
package com.braderex.app.act.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.braderex.android.core.net.api.bean.ChannelBodyBean;
import com.braderex.app.R;
import com.braderex.kdlibrary.utils.ImageUtil;

/**频道分页3adapter*/
public class ChannelItemThreeAdapter extends AbsAdapter<ChannelBodyBean> {
    public ChannelItemThreeAdapter(Context context) {
        super(context, R.layout.channel_item_gv_three);
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, ChannelBodyBean channelBodyBean, Context context,int position) {
        ImageView iv = (ImageView) viewHolder.getView(R.id.channel_item_three_image);
        // Only the item's imageUrl is bound, loaded through ImageUtil into the cell's image view;
        // there is no text or click handling here.
        ImageUtil.loadPicByIv(context,channelBodyBean.imageUrl,iv);
    }
}
