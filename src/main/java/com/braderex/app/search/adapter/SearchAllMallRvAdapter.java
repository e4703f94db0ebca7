/*
 * Deprecated RecyclerView version of the store search row, built on BaseRecyclerViewAdapter with
 * the store list passed to it. bindHolder fills the icon and name from the holder's views,
 * rebuilds the badge row and writes the industry line. The Context kept from the constructor
 * creates the badge ImageViews and resolves the industry color. As in the list adapter, markLayout
 * is set inside bindHolder before addBadge runs, and addBadge writes into whichever container was
 * set last.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.lib.common.module.search.bean.SearchMallBean;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.search.R;
import com.braderex.app.search.adapter.holder.ItemSearchAllMallHolder;
import com.braderex.common.basic.util.DensityUtils;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.List;

@Deprecated
public class SearchAllMallRvAdapter extends BaseRecyclerViewAdapter {
    /**
     * Context from the constructor, used to create badge views and to resolve the highlight color.
     */
    private Context context7;
    private LinearLayout markLayout;

    public SearchAllMallRvAdapter(Context context, List<SearchMallBean> list) {
        super(list);
        this.context7 = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder being made by createHolder. viewType is ignored, so all
        // rows share one layout.
        bindHolder((ItemSearchAllMallHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ItemSearchAllMallHolder createHolder(ViewGroup parent, int viewType) {
        return new ItemSearchAllMallHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    public void bindHolder(ItemSearchAllMallHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SearchMallBean bean = (SearchMallBean) items.get(position);
        // The icon and name go to their views without empty checks, unlike the badge and industry
        // parts.
        ImageLoader.loadImage2(bean.getStorePic(), holder.getIcon());
        holder.getName().setText(bean.getStoreName());
        List<SearchMallBean.MemberServiceJsonBean> markList = bean.getMemberServiceJson();
        markLayout = holder.getMark();
        // Cleared before adding so a rebound holder does not keep earlier badges. A null or empty
        // list leaves it empty.
        markLayout.removeAllViews();
        if (markList != null && markList.size() > 0) {
            for (SearchMallBean.MemberServiceJsonBean itemBean : markList) {
                addBadge(itemBean.getAppBadge());
            }
        }
        //行业
        List industries = bean.getIndustry();
        String industry = "";
        if (!EmptyUtils.isEmpty(industries)) {
            // Comma-joined without spaces, so [A, B] gives "A,B". Each element must be a String
            // for the cast to succeed.
            for (int i = 0; i < industries.size(); i++) {
                if (i == 0) {
                    industry = (String) industries.get(i);
                } else {
                    industry = industry + "," + (String) industries.get(i);
                }
            }
        }
        setIndustryText(industry, holder.getIndustry());
    }

    private void setIndustryText(String industry, TextView textView) {
        // The label is always written after the reset, so an empty industry leaves just the label.
        textView.setText("");
        textView.append("行业：");
        if (EmptyUtils.isEmpty(industry)) {
            return;
        }
        SpannableString spanString = new SpannableString(industry);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context7, R.color.blue_lv_bg));
        spanString.setSpan(span, 0, industry.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spanString);
    }

    private void addBadge(String icon) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(16.0F));
        ImageView iv = new ImageView(context7);
        params.setMargins(0, 0, 5, 0);
        iv.setLayoutParams(params);
        ImageLoader.loadImage2(icon, iv);
        markLayout.addView(iv);
    }
}
