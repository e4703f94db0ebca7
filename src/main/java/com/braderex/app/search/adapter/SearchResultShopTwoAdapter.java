/*
 * Fills shop search result rows from SearchShopTwoBean items. The picture, name and intro are set
 * only when present. The business scope always yields a "主营：" line with the scope text coloured,
 * and a comma-separated icon list becomes a row of small images. convert stores the row's icon
 * container in a field before addVipIcons, which reads that field, so the order of those two steps
 * matters.
 */
package com.braderex.app.search.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualenor.androidutils.StringUtil;
import com.braderex.app.R;
import com.braderex.app.search.bean.SearchShopTwoBean;
import com.braderex.app.utils.DensityUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;

public class SearchResultShopTwoAdapter extends CommonAdapter<SearchShopTwoBean> {

    /**
     * Holds the mark container of the row being bound, and is reassigned on every convert before
     * addVipIcons uses it.
     */
    private LinearLayout llshopIcon;

    public SearchResultShopTwoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_result_shop_two_item;
    }

    @Override
    public void convert(ViewHolder holder, SearchShopTwoBean model, int position) {
        // Each field except the business scope is written only when non-empty. Otherwise the view
        // keeps whatever it already shows.
        if(!StringUtil.isEmptyOrNull(model.getStorePic())){
            holder.setImageByUrl(R.id.iv_search_result_shop_two_item_icon,model.getStorePic());
        }
        if(!StringUtil.isEmptyOrNull(model.getStoreName())){
            holder.setText(R.id.tv_search_result_shop_two_item_name,model.getStoreName());
        }
        if(!StringUtil.isEmptyOrNull(model.getIntroduce())){
            holder.setText(R.id.tv_search_result_shop_two_item_intro,"简介："+model.getIntroduce());
        }

        // Unlike the fields above, the business scope line is rewritten on every bind. An empty
        // scope still yields the bare "主营：" label.
        TextView tvContent = (TextView) holder.getView(R.id.tv_search_result_shop_two_item_content);
        if(!StringUtil.isEmptyOrNull(model.getBusinessScope())){
            processShopContent(model.getBusinessScope(),tvContent);
        } else {
            processShopContent("",tvContent);
        }

        llshopIcon = (LinearLayout) holder.getView(R.id.ll_search_result_shop_two_item_mark);
        // Clearing first means each bind starts from an empty container, so icons from a row's
        // earlier content are not kept.
        llshopIcon.removeAllViews();
        if (!StringUtil.isEmptyOrNull(model.getMallIcon())) {
            // Each comma-separated URL becomes one icon. For example, "u1,u2" adds two 16 dp
            // images.
            String[] vipIcons = model.getMallIcon().split(",");
            addVipIcons(vipIcons);
        }
    }

    /**
     * Resets the text, then appends the label and the coloured scope, so the label always comes
     * first.
     */
    private void processShopContent(String content ,TextView tvContent) {
        tvContent.setText("");
        tvContent.append("主营：");

        if (!EmptyUtils.isEmpty(content)) {
            SpannableString spannableString = new SpannableString(content);
            // The colour span covers only the appended scope text, from 0 to its length, and
            // leaves the label uncoloured.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_lv_bg)), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.append(spannableString);
        }
    }

    /**
     * 动态添加vipIcon
     * @param vipIcons
     */
    private void addVipIcons(String[] vipIcons) {
        // A single LayoutParams object, 16 dp by 16 dp, is shared by every icon in this call.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(mContext, 16), DensityUtil.dip2px(mContext, 16));
        for (int i = 0; i < vipIcons.length; i++) {
            ImageView imageView = new ImageView(mContext);
            // The margin values are in pixels, a 5 px gap on the right. They are set on the shared
            // object each pass, so all icons get the same margin.
            param.setMargins(0, 0, 5, 0);
            imageView.setLayoutParams(param);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(vipIcons[i]).into(imageView);
            llshopIcon.addView(imageView);
        }
    }
}
