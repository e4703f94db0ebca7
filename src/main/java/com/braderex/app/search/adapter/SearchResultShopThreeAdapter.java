/*
 * Binds shop search results: each row shows the shop picture and name when present, an industry
 * line and a row of badge images. convert joins the industry list with commas and hands it to
 * processShopContent, which writes a fixed label followed by the joined text in a colour span. It
 * then empties the badge container and adds one ImageView per member service entry through
 * addVipIcons, which loads the badge URL with Glide.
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

import com.bumptech.glide.Glide;
import com.qualenor.androidutils.StringUtil;
import com.braderex.app.R;
import com.braderex.app.search.bean.NewSearchMallBean;
import com.braderex.app.utils.DensityUtil;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.List;

public class SearchResultShopThreeAdapter extends CommonAdapter<NewSearchMallBean.DataBean>{
    /**
     * Badge container of the row being bound; convert sets it before calling addVipIcons, which
     * adds to whatever it points at.
     */
    private LinearLayout llshopIcon;

    public SearchResultShopThreeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_search_result_shop_three_item;
    }

    @Override
    public void convert(ViewHolder holder, NewSearchMallBean.DataBean model, int position) {

        if(!StringUtil.isEmptyOrNull(model.getStorePic())) {
            holder.setImageByUrl(R.id.iv_search_result_shop_two_item_icon, model.getStorePic());
        }
        if(!StringUtil.isEmptyOrNull(model.getStoreName())) {
            holder.setText(R.id.tv_search_result_shop_two_item_name, model.getStoreName());
        }
        TextView tvContent = (TextView) holder.getView(R.id.tv_search_result_shop_two_item_content);
        List<String> industry = model.getIndustry();
        // For ["A", "B", "C"] the loop builds "A,B,C"; a null or empty list leaves "", and then
        // only the label is shown.
        String industryTemp = "";
        if(!EmptyUtils.isEmpty(industry)){
            for ( int i = 0; i<industry.size();i++){
                if(i==0){
                    industryTemp = industry.get(i);
                }else {
                    industryTemp += "," +industry.get(i);
                }
            }
        }
        processShopContent(industryTemp,tvContent);

        llshopIcon = (LinearLayout) holder.getView(R.id.ll_search_result_shop_two_item_mark);
        // Cleared first so badges added while this view showed an earlier row do not pile up.
        llshopIcon.removeAllViews();
        List<NewSearchMallBean.DataBean.MemberServiceJsonBean> memberServiceJson = model.getMemberServiceJson();
        if (memberServiceJson != null && memberServiceJson.size() > 0) {
            for (NewSearchMallBean.DataBean.MemberServiceJsonBean i : memberServiceJson) {
                addVipIcons(i.getAppBadge());
            }
        }
    }
    private void processShopContent(String content , TextView tvContent) {
        // The text is reset before appending, so the label and span do not add to a previous row's
        // text.
        tvContent.setText("");
        tvContent.append("行业：");
        if (!EmptyUtils.isEmpty(content)) {
            SpannableString contentSpan = new SpannableString(content);
            // The span covers the whole joined text and colours it with the blue_lv_bg colour
            // resource.
            contentSpan.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.blue_lv_bg)),
                    0,
                    content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.append(contentSpan);
        }
    }



    /**
     * 添加会员标识信息
     *
     * @param vipIcons 会员标识
     */
    private void addVipIcons(String vipIcons) {
        //动态添加imageview
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(mContext, 16));//设置对应的宽高
        ImageView ivIcon = new ImageView(mContext);
        layoutParams.setMargins(0, 0, 5, 0);
        ivIcon.setLayoutParams(layoutParams);
        // Glide fills the view asynchronously, so the badge is added to the row before its image
        // arrives.
        Glide.with(mContext).load(vipIcons).into(ivIcon);
        llshopIcon.addView(ivIcon);
    }
}
