/*
 * Binds shop recommendations into search-result rows: the image, the name, a trade line with the
 * trade value in blue, and a strip of VIP icons rebuilt from a comma-separated icon string. Rows
 * are recycled, so every branch writes its view and no value from a previous row stays visible.
 */
package com.braderex.app.demandcentre.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualenor.androidutils.StringUtil;
import com.braderex.app.R;
import com.braderex.app.demandcentre.bean.ShopRecommendBean;
import com.braderex.app.utils.IconsUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;

/**
 * Binds shop rows. The shop image and name are cleared when empty.
 */
public class DemandResultShopAdapter extends CommonAdapter<ShopRecommendBean.DataBean.ShopListBean> {

    /**
     * Holds only the icon container of the most recently bound row. Each convert call overwrites
     * it.
     */
    private LinearLayout llshopIcon;

    public DemandResultShopAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_result_shop_three_item;
    }

    @Override
    public void convert(ViewHolder holder, ShopRecommendBean.DataBean.ShopListBean model, int position) {

        //店铺图片
        if (!StringUtil.isEmptyOrNull(model.getShopPic())) {
            holder.setImageByUrl(R.id.iv_search_result_shop_two_item_icon, model.getShopPic());
        } else {
            ((ImageView) holder.getView(R.id.iv_search_result_shop_two_item_icon)).setImageDrawable(null);
        }


        //店铺全称
        if (!StringUtil.isEmptyOrNull(model.getShopName())) {
            holder.setText(R.id.tv_search_result_shop_two_item_name, model.getShopName());
        } else {
            holder.setText(R.id.tv_search_result_shop_two_item_name, "");
        }

        //店铺详情
        TextView tvContent = (TextView) holder.getView(R.id.tv_search_result_shop_two_item_content);
        if (!StringUtil.isEmptyOrNull(model.getTrade())) {
            processShopContent(model.getTrade(),tvContent);
        } else {
            // A missing or empty trade shows a fixed placeholder instead of the styled line.
            tvContent.setText("行业：暂无");
        }

        //店铺图标
        llshopIcon = (LinearLayout) holder.getView(R.id.ll_search_result_shop_two_item_mark);
        //先清除再添加
        llshopIcon.removeAllViews();
        String shopIcon = model.getShopIcon();
        // A null or empty icon string leaves the strip empty after the clearing above.
        if (!TextUtils.isEmpty(shopIcon)) {
            // Icon keys are comma-separated, so "a,b" yields two entries that are handed to
            // IconsUtil.addVipIcons.
            String[] split = shopIcon.split(",");
            IconsUtil.addVipIcons(mContext, llshopIcon, split);
        }

    }

    private void processShopContent(String content, TextView tvContent) {
        // Resetting to empty first is required. Otherwise append would add to the text left by the
        // previous row bound to this recycled view.
        tvContent.setText("");
        tvContent.append("行业：");

        // When content is empty, only the label remains.
        if (!EmptyUtils.isEmpty(content)){
            SpannableString contentSpan = new SpannableString(content);
            // Colours the whole value, from index 0 to its length, and leaves the label in the
            // view's default colour.
            contentSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.blue_lv_bg)),
                    0,content.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.append(contentSpan);
        }

    }



}
