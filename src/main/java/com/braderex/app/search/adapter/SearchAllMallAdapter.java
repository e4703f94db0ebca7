/*
 * Binds store search results into search_all_mall_item rows: a store picture or default image, the
 * store name, a row of badge images and an industry line. convert first points the shared
 * markLayout field at the row's badge container and empties it. addBadge then appends one image
 * for each member service into that container, so addBadge works only after convert has set the
 * field. Industries are joined with commas and shown after a fixed label, with the joined text
 * colored.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.lib.common.module.search.bean.SearchMallBean;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.search.R;
import com.braderex.app.search.adapter.holder.ViewHolder;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;

public class SearchAllMallAdapter extends CommonAdapter<SearchMallBean> {
    /**
     * Badge container of the row currently being bound; reassigned on every convert call.
     */
    private LinearLayout markLayout;
    public SearchAllMallAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_all_mall_item;
    }

    @Override
    public void convert(ViewHolder viewHolder, SearchMallBean bean, int position) {
        if (EmptyUtils.isEmpty(bean.getStorePic())) {
            viewHolder.setImageResource(R.id.iv_search_all_shop_item_icon, R.mipmap.default_icon);
        } else {
            viewHolder.setImageUrl(R.id.iv_search_all_shop_item_icon, bean.getStorePic());
        }

        if (EmptyUtils.isEmpty(bean.getStoreName())) {
            viewHolder.setText4(R.id.tv_search_all_shop_item_name, "");
        } else {
            viewHolder.setText4(R.id.tv_search_all_shop_item_name, bean.getStoreName());
        }

        markLayout = (LinearLayout) viewHolder.findView(R.id.ll_search_all_shop_item_mark);
        // Removing the old children first stops badges from an earlier binding of a reused row
        // from piling up.
        markLayout.removeAllViews();
        List<SearchMallBean.MemberServiceJsonBean> markList = bean.getMemberServiceJson();
        // A null or empty service list leaves the container empty.
        if (!EmptyUtils.isEmpty(markList)) {
            for (SearchMallBean.MemberServiceJsonBean markBean : markList) {
                addBadge(markBean.getAppBadge());
            }
        }

        List industries = bean.getIndustry();
        String industry = "";
        if (!EmptyUtils.isEmpty(industries)) {
            // Joins the entries with commas and no spaces: [A, B, C] becomes "A,B,C". Each entry
            // is cast to String, so the list must hold only strings.
            for (int i = 0; i < industries.size(); i++) {
                if (i == 0) {
                    industry = (String) industries.get(i);
                } else {
                    industry = industry + "," + (String) industries.get(i);
                }
            }
        }
        setIndustryText(industry, (TextView) viewHolder.findView(R.id.tv_search_all_shop_item_industry));
    }

    private void addBadge(String icon) {
        // Each badge is 16 dp tall, converted to pixels, with its width following the loaded image
        // and a 5 pixel gap on its right.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(16.0F));
        ImageView iv = new ImageView(context);
        params.setMargins(0, 0, 5, 0);
        iv.setLayoutParams(params);
        ImageLoader.loadImage2(icon, iv);
        markLayout.addView(iv);
    }

    private void setIndustryText(String industry, TextView textView) {
        // The view is reset and the label is appended every time, so an empty industry leaves only
        // the label.
        textView.setText("");
        textView.append("行业：");
        if (EmptyUtils.isEmpty(industry)) {
            return;
        }
        SpannableString spanString = new SpannableString(industry);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_lv_bg));
        // The color span covers the whole industry text but not the label before it.
        spanString.setSpan(span, 0, industry.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spanString);
    }
}
