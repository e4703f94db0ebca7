/*
 * Renders shop search results as list rows. Each row shows a numbered name, a trade line, a strip
 * of service icons, a logo and the distance from a fixed reference point. The row whose index
 * matches selectedPosition gets a grey background, and every other row gets white.
 */
package com.braderex.app.map.home.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.braderex.app.lib.common.module.map.bean.MapSearchResult;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.map.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.DensityUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 搜索结果商标代理企业
 */
public class MapSearchShopAdapter extends BaseQuickAdapter<MapSearchResult.RecordsBean, BaseViewHolder> {

    /**
     * -1 highlights no row. setSelectedPosition does not refresh the list, so a change appears
     * only when rows are next bound.
     */
    private int selectedPosition = -1;
    /**
     * Reference point for every distance shown, fixed at construction.
     */
    private LatLng location;
    private Context context;


    public MapSearchShopAdapter(List<MapSearchResult.RecordsBean> data, LatLng location, Context context) {
        super(R.layout.item_search_shop, data);
        this.location = location;
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, MapSearchResult.RecordsBean item, int position) {
        // Numbering is 1-based, so position 0 shows "1." before the company name.
        helper.setText(R.id.tv_shop_name, position + 1 + "." + item.getCompany())
                .setText(R.id.tv_shop_desc, "行业：" + item.getTrade());

        final String serverIco = item.getServerIco();
        LinearLayout llShopFlags = (LinearLayout) helper.getView(R.id.ll_shop_flags);
        // Icons arrive as one comma-separated string. Rows are recycled, so old icons are removed
        // before new ones are added.
        if (TextUtils.isEmpty(serverIco)) {
            llShopFlags.setVisibility(View.INVISIBLE);
        } else {
            llShopFlags.removeAllViews();
            llShopFlags.setVisibility(View.VISIBLE);
            String[] icons = serverIco.split(",");
            addFlagIcons(llShopFlags, icons);
        }
        TextView textView = (TextView) helper.getView(R.id.tv_shop_distance);
        showDistance(textView, item);
        AppContext.imageLoader().loadImage(context,
                ImageConfigImpl.builder()
                .imageView((ImageView) helper.getView(R.id.iv_shop_logo))
                .url(item.getLogo())
                .placeholder(R.mipmap.default_icon_80)
                .build());

        // Both branches set a colour so a recycled row does not keep another row's highlight.
        if (selectedPosition == position) {
            helper.itemView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE);
        }
    }


    private void addFlagIcons(LinearLayout llShopFlags, String[] icons) {
        // Each icon is 12dp square with a 5-pixel right margin, and all icons in the row share
        // this one LayoutParams object.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(12), DensityUtils.dip2px(12));
        for (String icon : icons) {
            ImageView imageView = new ImageView(context);
            params.setMargins(0, 0, 5, 0);
            imageView.setLayoutParams(params);
            ImageLoader.loadImage2(icon, imageView);

            AppContext.imageLoader().loadImage(context,
                    ImageConfigImpl.builder()
                    .imageView(imageView)
                    .url(icon)
                    .placeholder(R.mipmap.default_icon_80)
                    .build());
            llShopFlags.addView(imageView);
        }
    }

    /**
     * Straight-line distance in metres, rounded half up to 2 decimals; from 1000 m up it is
     * divided by 1000 and shown with 1 decimal. For example, 1234.567 becomes 1234.57 and shows
     * "1.2km", and 85.126 shows "85.13m". 999.996 rounds to 1000.0 and so shows "1.0km".
     */
    private void showDistance(TextView textView, MapSearchResult.RecordsBean item) {
        LatLng shopLoc = new LatLng(item.getLat(), item.getLng());
        double dis = DistanceUtil.getDistance(location, shopLoc);
        BigDecimal bigDecimal = BigDecimal.valueOf(dis);
        double result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (result >= 1000) {
            //超过1000m，显示千米单位
            BigDecimal km = BigDecimal.valueOf(result * 1.0 / 1000);
            textView.setText(km.setScale(1, BigDecimal.ROUND_HALF_UP) + "km");
        } else {
            textView.setText(result + "m");
        }
    }


}
