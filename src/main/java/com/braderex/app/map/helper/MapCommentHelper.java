/*
 * Sets up an expert comment list inside a given root view. The constructor finds the no-scroll
 * list, attaches a comment adapter and hooks the "see more" button to open ExpertCommentActivity.
 * Later, setData replaces the adapter's rows.
 */
package com.braderex.app.map.helper;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.map.act.ExpertCommentActivity;
import com.braderex.app.map.adapter.ExpertCommentAdapter;
import com.braderex.app.model.CommentBean;
import com.braderex.kdlibrary.View.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class MapCommentHelper {

    Context mContext;
    View rootView;
    private ExpertCommentAdapter commentAdapter;

    public MapCommentHelper(Context context,View rootView){
        this.mContext = context;
        this.rootView = rootView;
        // initView looks up views through rootView, so both fields must be assigned first.
        initView();
    }

    private void initView(){
        NoScrollListView lvComment = (NoScrollListView) rootView.findViewById(R.id.nlv_expert_comment);
        commentAdapter = new ExpertCommentAdapter(mContext);
        lvComment.setAdapter(commentAdapter);


        rootView.findViewById(R.id.bt_expert_comment_see_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/map/helper/MapCommentHelper$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Opens the full comment screen from the stored context, with no extras attached.
                mContext.startActivity(new Intent(mContext, ExpertCommentActivity.class));
            }
        });

    }

    public void setData(ArrayList<CommentBean> data) {
        if (null != commentAdapter) {
            // Replaces the current rows rather than appending to them.
            commentAdapter.setList(data);
        }
    }
}
