/*
 * Binds each provider-content ad to one image cell. Cells past the sixth are collapsed. The ad
 * picture is loaded with a placeholder, and a tap redirects by the ad's action and logs a click
 * event carrying the ad id. The base adapter supplies the item layout and the data list given to
 * the constructor.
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

import java.util.List;
import java.util.Properties;

public class HomeServiceProviderContentAdapter extends BaseQuickAdapter<NewHomeBean.APPA10092Bean.AdsBean, BaseViewHolder> {

    private Context context;

    public HomeServiceProviderContentAdapter(Context context, List<NewHomeBean.APPA10092Bean.AdsBean> list) {
        super(R.layout.item_provider_content_list, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final NewHomeBean.APPA10092Bean.AdsBean bean, int position) {
        // 只显示前六条，其余条目隐藏并收起尺寸
        // Width and height of zero make the whole item take no space, not just hide its image.
        holder.setCollapsed(R.id.img_provider_content, position > 5);
        // The picture is requested for every position, collapsed ones included, so a later rebind
        // to a visible position already has its request made.
        AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder().imageView((ImageView) holder.getView(R.id.img_provider_content)).url(bean.getPictureUrlOne()).placeholder(R.mipmap.default_icon_32).build());
        holder.getView(R.id.img_provider_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation uses the base adapter's mContext, while the tracking call below uses
                // the context passed to the constructor.
                RedirectActivityEntry.redirect(mContext, bean.getAction());
                Properties p = new Properties();
                // The ad id is sent as the event's ID property, so taps on different ads in the
                // same slot can be told apart.
                p.put("ID", bean.getAdId());
                MTAUtil.trackEvent(context, "Advertising space11_click", p);
            }
        });
    }
}
