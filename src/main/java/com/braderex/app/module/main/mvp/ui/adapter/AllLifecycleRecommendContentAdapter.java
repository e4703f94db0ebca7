/*
 * Binds the ads of the lifecycle service section into a RecyclerView list, each shown as one
 * clickable image. convert sizes the image by position, loads the picture, and wires a click that
 * redirects to the ad's action and records a tracking event carrying the ad id. getItemViewType
 * replaces the base class's choice of view type. When an empty view is present it maps positions
 * onto header, empty and footer types. Otherwise it returns the header type for leading header
 * rows, one of the two content types for data rows, the footer type for footer rows and the
 * loading type after them.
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
import com.braderex.common.basic.util.DensityUtils;

import java.util.List;
import java.util.Properties;

/**
 * 服务系列-全生命周期服务适配器
 */
public class AllLifecycleRecommendContentAdapter extends BaseQuickAdapter<NewHomeBean.APPA10090Bean.AdsBean,BaseViewHolder> {

    /**
     * Context passed to the image loader and to the tracking call; the redirect call uses the base
     * class's mContext instead.
     */
    private Context context;
    /**
     * The two content view types, 0x66 (102) and 0x67 (103), must stay distinct from HEADER_VIEW,
     * LOADING_VIEW, FOOTER_VIEW and EMPTY_VIEW (273, 546, 819 and 1365), which getItemViewType returns for the other positions.
     */
    public static final int TYPE_CONTENT_SMALL = 0x66;
    public static final int TYPE_CONTENT_LARGE = 0x67;

    /**
     * Every row inflates item_hot_service_recommend, and the list becomes the base adapter's data.
     */
    public AllLifecycleRecommendContentAdapter(Context context, List<NewHomeBean.APPA10090Bean.AdsBean> list) {
        super(R.layout.item_hot_service_recommend, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper,final NewHomeBean.APPA10090Bean.AdsBean ad,int position) {
        ViewGroup.LayoutParams parame = helper.getView(R.id.img_better_content).getLayoutParams();
        // Positions 0 and 1 get a 150dp image and later positions get 79dp; the height is written
        // into the view's existing LayoutParams object.
        if (position==0||position==1){
            parame.height = DensityUtils.dip2px(150);
        }else {
            parame.height= DensityUtils.dip2px(79);
        }

        // For positions above 5 true is passed, and the image load and click listener below are
        // skipped. Only positions 0 to 5 get a picture and a click from this method.
        helper.setCollapsed(R.id.img_better_content, position > 5);
        if (position <= 5) {
            //加载图片
            AppContext.imageLoader().loadImage(context, ImageConfigImpl
                    .builder()
                    .imageView((ImageView) helper.getView(R.id.img_better_content))
                    .url(ad.getPictureUrlOne())
                    .placeholder(R.mipmap.default_icon_32)//默认占位图
                    .build());

            helper.getView(R.id.img_better_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RedirectActivityEntry.redirect(mContext,ad.getAction());
                    // A fresh Properties object on each click carries the ad id under the key ID
                    // to the tracking event.
                    Properties prop = new Properties();
                    prop.put("ID",ad.getAdId()); //传入属性
                    MTAUtil.trackCustomEvent(context,"Advertising space8_click",prop);//页面名字+点击事件名字
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        // When getEmptyViewCount() is 1 the type depends only on position and on whether getHeaderLayoutCount() is zero. With getHeaderLayoutCount()
        // non-zero, positions 0 and 1 give HEADER_VIEW and EMPTY_VIEW; without it they give EMPTY_VIEW and FOOTER_VIEW.
        if (getEmptyViewCount()==1){
            boolean hasHeader=getHeaderLayoutCount()==0?false:true;
            switch (position){
                 case 0:if (hasHeader){
                   return  HEADER_VIEW;
                 }else {
                   return EMPTY_VIEW;
                 }
                case 1:if (hasHeader){
                    return EMPTY_VIEW;
                }else {
                    return FOOTER_VIEW;
                }
                case 2:return FOOTER_VIEW;
                default:return  EMPTY_VIEW;
            }

        }else {
            //当前位置
            int pos = position;
            //头部数量
            int heaerCount=getHeaderLayoutCount();
            if (pos<heaerCount){
                return HEADER_VIEW;
            }
            //内容
            int actualPos = pos - heaerCount;
            int dataCount = mData.size();
            if (actualPos <dataCount){
                // The test uses position, which includes header rows. With no header, data rows 0
                // and 1 return TYPE_CONTENT_LARGE and the rest return TYPE_CONTENT_SMALL.
                if (position<2){
                    return TYPE_CONTENT_LARGE;
                }
                return TYPE_CONTENT_SMALL;
            }
            // Rows after the data are footers while their offset past the data is below
            // getFooterLayoutCount(). With 4 data rows and 1 footer, actualPos 4 is the footer and
            // actualPos 5 falls through to LOADING_VIEW.
            if (actualPos-dataCount<getFooterLayoutCount()){//底部
                return FOOTER_VIEW;
            }

            return LOADING_VIEW;
        }

    }
}
