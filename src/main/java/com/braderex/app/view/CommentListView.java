/*
 * Builds one TextView line per comment and reports taps by list index. setDatas drops the old
 * lines and rebuilds them from the given list, so the views always match the last list passed in.
 * The listener is looked up at tap time, so it may be set before or after setDatas.
 */
package com.braderex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.app.community.model.resp.ICEResultBean;

import java.util.List;

/**
 * The comments under a feed row, one line each ("name: text", or "name 回复 preName: text" for a
 * reply); a tap on a line reports its position.
 */
public class CommentListView extends LinearLayout {

    private OnItemClickListener onItemClickListener;

    public CommentListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * datas must be non-null, and an empty list leaves no lines. The positions reported are
     * indexes into the list passed here.
     */
    public void setDatas(List<ICEResultBean.DataBean.InfoCommentBean> datas) {
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            ICEResultBean.DataBean.InfoCommentBean bean = datas.get(i);
            TextView tv = new TextView(getContext());
            // commentType 1 marks a reply, so user A replying to B shows "A 回复 B: text"; any other
            // type shows "A: text".
            String name = bean.getCommentType() == 1
                    ? bean.getUserName() + " 回复 " + bean.getPreUserName() : bean.getUserName();
            tv.setText(name + ": " + bean.getContent());
            final int position = i;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            addView(tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
