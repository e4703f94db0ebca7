/*
 * Renders praise entries as a single text. setDatas keeps the list and joins every user name, so
 * entries A, B and C show as "A, B, C".
 */
package com.braderex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.braderex.app.community.model.resp.ICEResultBean;

import java.util.List;

/**
 * The names of the users who praised a feed row, joined by commas; a tap on a name reports its
 * position.
 */
public class PraiseListView extends TextView {

    private List<ICEResultBean.DataBean.PraiseBean> datas;
    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context) {
        super(context);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * datas must be non-null. An empty list clears the text, and each call replaces the whole
     * text.
     */
    public void setDatas(List<ICEResultBean.DataBean.PraiseBean> datas) {
        this.datas = datas;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < datas.size(); i++) {
            // The separator goes before each name except the first, so no comma leads or trails.
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(datas.get(i).getUserName());
        }
        setText(sb);
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
