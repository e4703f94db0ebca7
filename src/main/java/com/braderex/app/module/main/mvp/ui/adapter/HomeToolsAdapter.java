/*
 * Lays out tool ads as cells of fixed width, each with an icon and a name. A tap on a cell opens
 * the ad's action and logs a click event with the ad id. Each cell is a quarter of the screen
 * wide, so four cells span one screen width.
 */
package com.braderex.app.module.main.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mta.MTAUtil;
import com.braderex.app.lib.common.action.RedirectActivityEntry;
import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.module.main.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.DeviceUtil;

import java.util.List;
import java.util.Properties;

public class HomeToolsAdapter extends BaseQuickAdapter<NewHomeBean.APPA10088Bean.AdsBean, BaseViewHolder> {
    private Context context;

    public HomeToolsAdapter(Context context, List<NewHomeBean.APPA10088Bean.AdsBean> data) {
        super(R.layout.item_home_function_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final NewHomeBean.APPA10088Bean.AdsBean bean, int position) {
        ViewGroup.LayoutParams params = holder.getView(R.id.layout_function_item).getLayoutParams();
        // Example: on a 1080 px screen each cell is 270 px wide; the existing params object is
        // changed in place.
        params.width = DeviceUtil.getScreenWidth() / 4;
        AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder().imageView((ImageView) holder.getView(R.id.img_function_item)).url(bean.getPictureUrlOne()).placeholder(R.mipmap.default_icon_32).build());
        holder.setText(R.id.text_function_item, bean.getName());
        // The lambda captures this bean, so a recycled holder rebound to another ad gets a
        // listener for that ad.
        holder.getView(R.id.layout_function_item).setOnClickListener(v -> handleAdClick(bean, v));
    }

    private void handleAdClick(NewHomeBean.APPA10088Bean.AdsBean bean, View v) {
        // Redirect uses the inherited mContext, while the tracking call uses the constructor's
        // context.
        RedirectActivityEntry.redirect(mContext, bean.getAction());
        Properties p = new Properties();
        // Properties is a Hashtable, so a null ad id would make this put throw.
        p.put("ID", bean.getAdId());
        MTAUtil.trackEvent(context, "Advertising space6_click", p);
    }
}
