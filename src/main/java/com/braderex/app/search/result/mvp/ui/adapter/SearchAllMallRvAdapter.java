/*
 * Binds each SearchMallBean into a shop row: logo, store name, a comma-joined industry line with
 * tinted names, and a strip of badge images, one per member service entry. markLayout is shared
 * between convert and addMarkView. convert points it at the current row's badge container and
 * empties it, and addMarkView appends to whatever it points at. addMarkView is therefore only
 * valid during a convert call.
 */
package com.braderex.app.search.result.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.lib.common.module.search.bean.SearchMallBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.search.R;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.http.imageloader.glide.ImageConfigImpl;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;

public class SearchAllMallRvAdapter extends BaseQuickAdapter<SearchMallBean, BaseViewHolder> {
    /**
     * Badge container of the row being bound; reassigned on each convert.
     */
    private LinearLayout markLayout;

    public SearchAllMallRvAdapter(List<SearchMallBean> data) {
        super(R.layout.search_all_mall_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMallBean item, int position) {
        AppContext.imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .url(item.getStorePic())
                .imageView((ImageView) helper.getView(R.id.iv_search_all_shop_item_icon))
                .placeholder(R.mipmap.default_icon_80)
                .build());
        helper.setText(R.id.tv_search_all_shop_item_name, item.getStoreName());
        //商铺掌握的行业串接成字符串
        List<String> mark = item.getIndustry();
        // Starts empty so a shop without industries still gets the label line; a list of "A", "B"
        // and "C" joins to "A,B,C".
        String industry = "";
        if (!EmptyUtils.isEmpty(mark)) {
            for (int i = 0; i < mark.size(); i++) {
                if (i == 0) {
                    industry = mark.get(i);
                } else {
                    industry = industry + "," + mark.get(i);
                }
            }
        }
        TextView textView = (TextView) helper.getView(R.id.tv_search_all_shop_item_industry);

        //设置行业文字颜色
        setIndustryText(industry, textView);

        //设置标识图片
        List<SearchMallBean.MemberServiceJsonBean> memberServiceJson = item.getMemberServiceJson();
        markLayout = (LinearLayout) helper.getView(R.id.ll_search_all_shop_item_mark);
        // Row views are recycled, so badges from the previously bound shop must be removed before
        // this shop's are added.
        markLayout.removeAllViews();
        // A null or empty service list leaves the container empty.
        if (memberServiceJson != null && memberServiceJson.size() > 0) {
            for (SearchMallBean.MemberServiceJsonBean memberServiceJsonBean : memberServiceJson) {
                addMarkView(memberServiceJsonBean.getAppBadge());
            }
        }
    }

    /**
     * Rebuilds the text from scratch because the TextView may still hold a previous row's content.
     * The label keeps the default color, and only the joined names get the blue_lv_bg span, which
     * runs from 0 to the string's length.
     */
    private void setIndustryText(String industry, TextView textView) {
        textView.setText("");
        textView.append("行业：");
        // With no industries, only the label is shown.
        if (EmptyUtils.isEmpty(industry)) return;
        SpannableString spannableString = new SpannableString(industry);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_lv_bg)),
                0, industry.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
    }

    private void addMarkView(String markUrl) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(16.0F));
        ImageView imageView = new ImageView(mContext);
        // The right margin of 5 is in raw pixels, unlike the height, which is converted from dp.
        layoutParams.setMargins(0, 0, 5, 0);
        imageView.setLayoutParams(layoutParams);
        ImageLoader.loadImage2(markUrl, imageView);
        markLayout.addView(imageView);
    }
}
