/*
 * Binds each legal-status history entry to one row of a vertical timeline, showing its publication
 * date and state text. convert uses the row position and the list size to pick which connector
 * lines and which dot shape to show, so the rows join into one line with the first entry marked
 * apart.
 */
package com.braderex.app.patent.mvp.ui.adapter;

import android.view.View;

import com.braderex.app.lib.common.module.patent.bean.PatentDetailBean;
import com.braderex.app.lib.pub.recyclerview.BaseQuickAdapter;
import com.braderex.app.lib.pub.recyclerview.BaseViewHolder;
import com.braderex.app.patent.R;
import com.braderex.app.patent.view.LineView;

import java.util.ArrayList;

/**
 * 专利详情-法律状态-adapter
 */

public class LegalStatusAdapter extends BaseQuickAdapter<PatentDetailBean.LegalStateHistoryBean, BaseViewHolder> {

    public LegalStatusAdapter() {
        super(R.layout.patent_legal_status_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, PatentDetailBean.LegalStateHistoryBean item, int position) {
        helper.setText(R.id.tv_time, item.getLegalStatePubDate());
        helper.setText(R.id.tv_legal_status, item.getLegalState());

        LineView mLineViewTop = helper.getView(R.id.line_top);
        LineView mLineViewBottom = helper.getView(R.id.line_bottom);
        View mColorRound = helper.getView(R.id.yuan);
        // With zero or one entry there is nothing to connect, so both lines are hidden; with three
        // entries, row 0 shows only the bottom line, row 1 shows both, and row 2 shows only the
        // top.
        if (getData().size() <= 1) {
            mLineViewTop.setVisibility(View.GONE);
            mLineViewBottom.setVisibility(View.GONE);
        } else if (position == 0) {
            mLineViewTop.setVisibility(View.GONE);
            mLineViewBottom.setVisibility(View.VISIBLE);
        } else if (getData().size() -1 == position) {
            mLineViewBottom.setVisibility(View.GONE);
            mLineViewTop.setVisibility(View.VISIBLE);
        } else {
            mLineViewTop.setVisibility(View.VISIBLE);
            mLineViewBottom.setVisibility(View.VISIBLE);
        }
        // Only the first row gets the filled dot; every later row gets the hollow shape.
        if(position != 0) {
            mColorRound.setBackgroundResource(R.drawable.legal_status_hollow_shape);
        } else {
            mColorRound.setBackgroundResource(R.drawable.legal_status_bg_shape);
        }
    }
}
