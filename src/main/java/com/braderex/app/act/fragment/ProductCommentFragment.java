/*
 * Loads up to 30 comments for one product and shows them in a list, with a tap-to-retry panel
 * shown when the request fails. onCreateView inflates the layout, reads the product and type ids
 * from the hosting activity's intent, and starts the request. It then binds the views and the
 * click listener. The ids are kept in fields so a tap on the failure panel can reissue the same
 * request, and each successful response replaces the list adapter with one built from the returned
 * comments.
 */
package com.braderex.app.act.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.android.core.net.api.APIListener;
import com.braderex.android.core.net.api.ProductAPI;
import com.braderex.android.core.net.api.bean.CommentInfo;
import com.braderex.android.core.net.api.exceptions.ApiException;
import com.braderex.android.core.net.api.resp.GoodsServiceCommentResp;
import com.braderex.app.R;
import com.braderex.app.act.adapter.GoodsCommentAdapter;
import com.braderex.app.act.custom.MyListView;
import com.braderex.app.act.custom.ScrollViewExtend;

import java.util.ArrayList;
import java.util.List;

public class ProductCommentFragment extends BaseFragment implements View.OnClickListener {

    private MyListView myGridView_comment;
    private LinearLayout ll_loadfail_comment;
    private TextView tv_noComment;
    private ScrollViewExtend sll_noComment;
    private List<CommentInfo> commentInfos;
    private int typeId;
    private int productId;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_goods_comment, container, false);
        getParams();
        initViews();
        setOnClick();
        return view;
    }

    private void setOnClick() {
        ll_loadfail_comment.setOnClickListener(this);
    }

    /**
     * Both extras arrive as strings and are parsed with Integer.parseInt, so a missing or
     * non-numeric "productId" or "typeId" throws NumberFormatException here and the fragment view
     * is never returned.
     */
    public void getParams() {
        Intent open = context.getIntent();
        String productId = open.getStringExtra("productId");
        String typeId = open.getStringExtra("typeId");
        this.productId = Integer.parseInt(productId);
        this.typeId = Integer.parseInt(typeId);
        Log.i("print", "productId=" + this.productId + "  typeId=" + this.typeId);
        setDatas(this.productId, this.typeId);
    }

    private void setDatas(final int productId, final int typeId) {
        // Requests page 1 with a page size of 30, so at most the first 30 comments are shown; no
        // later page is requested anywhere in this fragment.
        ProductAPI.getInstance(context).getGoodsServiceComment(productId, typeId, 1, 30, new APIListener<GoodsServiceCommentResp>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(GoodsServiceCommentResp t) {
                // Success hides the failure panel, so a retry that succeeds clears the error state
                // left by an earlier onFail.
                ll_loadfail_comment.setVisibility(View.GONE);
                commentInfos = t.getData();
                initComments(commentInfos);
            }

            @Override
            public void onFail(ApiException e) {
                ll_loadfail_comment.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Each call builds a fresh adapter, so a retry replaces the shown comments rather than
     * appending to them. On an empty list, the list view still gets an adapter with no rows, and
     * the text view gets the no-comment message.
     */
    private void initComments(List<CommentInfo> commentInfos) {
        if (commentInfos.size() == 0) {
            sll_noComment.setVisibility(View.GONE);
            tv_noComment.setText("暂无评论");
        }
        GoodsCommentAdapter commentAdapter = new GoodsCommentAdapter(context);
        commentAdapter.setDatas(commentInfos);
        myGridView_comment.setAdapter(commentAdapter);
    }

    private void initViews() {
        myGridView_comment = (MyListView) view.findViewById(R.id.goods_comment_mlv);
        tv_noComment = (TextView) view.findViewById(R.id.tv_noComment);
        sll_noComment = (ScrollViewExtend) view.findViewById(R.id.sll_noComment);
        ll_loadfail_comment = (LinearLayout) view.findViewById(R.id.ll_loadfail_comment);
    }

    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        // Reports the clicked view to MobileDispatcher before the click itself is handled.
        MobileDispatcher.monitorListener(list, "com/braderex/app/act/fragment/ProductCommentFragment", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()) {
            case R.id.ll_loadfail_comment:
                // retry loading after a failure
                setDatas(productId, typeId);
                break;
        }
    }
}
