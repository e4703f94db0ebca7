/*
 * Fills each search-result row with a patent's name, type badge, current legal state, apply date,
 * application number and applicants. Most text fields go through setHighlightedText, which parses
 * the value as HTML with a CustomTagHandler built from that view's own colours, so markup in the
 * result strings can style parts of the text. The badge is chosen from the numeric source type,
 * and the applicant list is flattened to one string first.
 */
package com.braderex.app.patent.mvp.ui.adapter;

import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.braderex.app.lib.common.module.patent.bean.SearchResultBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.patent.R;
import com.braderex.app.patent.view.CustomTagHandler;
import com.braderex.common.basic.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class PatentListAdapter extends BaseQuickAdapter<SearchResultBean.DataBean, BaseViewHolder> {
    public PatentListAdapter() {
        super(R.layout.patent_item_search_result, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.DataBean item, int position) {
        TextView tv1 = (TextView) helper.getView(R.id.search_result_title);    //专利名
        TextView zhuanliType = (TextView) helper.getView(R.id.zhuanli_type);        //证书类型
        // Each field hands its own view's current text colours to the tag handler, read before
        // setText replaces the content.
        setHighlightedText(tv1, item.getPatentName(), tv1.getTextColors());
        setSourceTypeLabel(item.getSourceType(), zhuanliType);
        // An empty legal state shows the placeholder text instead of a blank field; this field is
        // set as plain text, not parsed as HTML.
        helper.setText(R.id.zhuanli_describe, EmptyUtils.isEmpty(item.getCurrentLegalState()) ? "暂无" : item.getCurrentLegalState());
        TextView tv2 = (TextView) helper.getView(R.id.apply_day);
        setHighlightedText(tv2, item.getApplyDate(), tv2.getTextColors());
        TextView tv3 = (TextView) helper.getView(R.id.apply_number);
        setHighlightedText(tv3, item.getApplyNum(), tv3.getTextColors());
        TextView tv4 = (TextView) helper.getView(R.id.apply_persion);
        setHighlightedText(tv4, joinApplicants(item.getApplicant()), tv4.getTextColors());
    }

    /**
     * Null or empty gives ""; a single applicant is returned as is; several are each followed by a
     * space, so ["A", "B"] becomes "A B " with a trailing space.
     */
    private String joinApplicants(List<String> applicants) {
        if (applicants == null || applicants.size() == 0) {
            return "";
        }
        if (applicants.size() > 1) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < applicants.size(); i ++) {
                sb.append(applicants.get(i)).append(" ");
            }
            return sb.toString();
        }
        return applicants.get(0);
    }

    private void setHighlightedText(TextView tv, String textContent, ColorStateList tvColor) {
        // From API 24 the overload with explicit flags is used in legacy mode; older releases fall
        // back to the three-argument form. Both pass no image getter and the same kind of tag
        // handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv.setText(Html.fromHtml(textContent, Html.FROM_HTML_MODE_LEGACY, null, new CustomTagHandler(mContext, tvColor)));
        } else {
            tv.setText(Html.fromHtml(textContent, null, new CustomTagHandler(mContext, tvColor)));
        }
    }

    /**
     * Source types 1 to 4 each set the badge text, text colour and background together; any other
     * value leaves the view unchanged.
     */
    private void setSourceTypeLabel(int sourceType, TextView zhuanliType) {
        if (1 == sourceType) {
            zhuanliType.setText("发明授权专利");
            zhuanliType.setTextColor(mContext.getResources().getColor(R.color.authorization_text));
            zhuanliType.setBackgroundResource(R.drawable.yellow_background);
        } else if (2 == sourceType) {
            zhuanliType.setText("发明公开专利");
            zhuanliType.setTextColor(mContext.getResources().getColor(R.color.public_text));
            zhuanliType.setBackgroundResource(R.drawable.green_background);
        } else if (3 == sourceType) {
            zhuanliType.setText("实用新型专利");
            zhuanliType.setTextColor(mContext.getResources().getColor(R.color.new_type_text));
            zhuanliType.setBackgroundResource(R.drawable.red_background);
        } else if (4 == sourceType) {
            zhuanliType.setText("外观专利");
            zhuanliType.setTextColor(mContext.getResources().getColor(R.color.appearance_text));
            zhuanliType.setBackgroundResource(R.drawable.bule_background);
        }
    }
}
