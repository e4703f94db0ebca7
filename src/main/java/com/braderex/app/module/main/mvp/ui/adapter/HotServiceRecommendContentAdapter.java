/*
 * Shows recommended-service ads, with only the first three data items visible. getItemViewType
 * gives the first item TYPE_FIRST, the next two TYPE_NORMAL and the rest TYPE_LAST. convert reads
 * that type to hide TYPE_LAST rows and to set the image height of the others. Visible rows load
 * the ad picture, and a tap redirects by the ad's action and logs a click event with the ad id.
 * Header, footer, empty and loading slots use the base adapter's types, counted around the data
 * range.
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
import com.braderex.app.module.main.R;
import com.braderex.app.module.main.mvp.ui.viewHolder.ItemCanGoneViewHolder;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.DensityUtils;

import java.util.List;
import java.util.Properties;

public class HotServiceRecommendContentAdapter extends BaseQuickAdapter<NewHomeBean.APPA10089Bean.AdsBean, ItemCanGoneViewHolder> {

    /**
     * These three types are returned only for data positions, and convert compares the holder's
     * type against them.
     */
    public static final int TYPE_NORMAL = 102;//正常显示
    public static final int TYPE_FIRST = 103;
    public static final int TYPE_LAST = 104;
    private Context context;

    public HotServiceRecommendContentAdapter(Context context, List<NewHomeBean.APPA10089Bean.AdsBean> list) {
        super(R.layout.item_hot_service_recommend, list);
        this.context = context;
    }

    @Override
    protected void convert(ItemCanGoneViewHolder holder, final NewHomeBean.APPA10089Bean.AdsBean bean, int position) {
        // The holder's type comes from getItemViewType, so any row past the third data item is
        // hidden through the holder instead of being bound.
        if (holder.getItemViewType() == TYPE_LAST) {
            holder.setItemGone(true);
        } else {
            holder.setItemGone(false);
            ViewGroup.LayoutParams params = holder.getView(R.id.img_better_content).getLayoutParams();
            // The first item gets a 105 dp image and the second and third get 150 dp, converted to
            // pixels before being set on the params.
            if (holder.getItemViewType() == TYPE_FIRST) {
                params.height = DensityUtils.dip2px(105f);
            } else {
                params.height = DensityUtils.dip2px(150f);
            }
            AppContext.imageLoader().loadImage(context, ImageConfigImpl.builder().imageView((ImageView) holder.getView(R.id.img_better_content)).url(bean.getPictureUrlOne()).placeholder(R.mipmap.default_icon_32).build());
            holder.getView(R.id.img_better_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Redirect uses the inherited mContext, while the tracking call below uses the
                    // constructor's context.
                    RedirectActivityEntry.redirect(mContext, bean.getAction());
                    Properties p = new Properties();
                    // The ad id goes in as the event's ID property, tagging which recommended ad
                    // was tapped.
                    p.put("ID", bean.getAdId());
                    MTAUtil.trackEvent(context, "Advertising space7_click", p);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // When getEmptyViewCount() is 1, the type depends only on position and on whether getHeaderLayoutCount() is zero. No TYPE_
        // constant is returned in this branch.
        if (getEmptyViewCount() == 1) {
            // Example: with a header, positions 0, 1 and 2 map to header, empty and footer.
            // Without a header, 0 maps to empty, and 1 and 2 map to footer.
            boolean isAlsoHeader = getHeaderLayoutCount() != 0;
            switch (position) {
                case 0:
                    return isAlsoHeader ? HEADER_VIEW : EMPTY_VIEW;
                case 1:
                    return isAlsoHeader ? EMPTY_VIEW : FOOTER_VIEW;
                case 2:
                    return FOOTER_VIEW;
                default:
                    return EMPTY_VIEW;
            }
        }
        // Positions below getHeaderLayoutCount() get HEADER_VIEW. The data range follows, then getFooterLayoutCount() slots that get
        // FOOTER_VIEW, and LOADING_VIEW for anything beyond those.
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        // Example: with one header, position 1 is data item 0 (TYPE_FIRST), positions 2 and 3 are
        // items 1 and 2 (TYPE_NORMAL), and position 4 is item 3 (TYPE_LAST) if the list holds at
        // least four.
        int adjPosition = position - numHeaders;
        int adapterCount = mData.size();
        if (adjPosition < adapterCount) {
            // 第一条显示矮图，第二、三条显示高图，其余隐藏
            if (adjPosition == 0) {
                return TYPE_FIRST;
            } else if (adjPosition == 1 || adjPosition == 2) {
                return TYPE_NORMAL;
            } else {
                return TYPE_LAST;
            }
        }
        // Example: with 1 header, 5 items and 1 footer, position 6 leaves 0 after both
        // subtractions, so it is FOOTER_VIEW; position 7 leaves 1, so it is LOADING_VIEW.
        adjPosition = adjPosition - adapterCount;
        int numFooters = getFooterLayoutCount();
        if (adjPosition < numFooters) {
            return FOOTER_VIEW;
        } else {
            return LOADING_VIEW;
        }
    }
}
