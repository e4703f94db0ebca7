/*
 * Comment list screen: init sets the title, then gives the pull-to-refresh list and the intent's
 * itemId extra to CommentInfoHelper and calls its excute.
 */
package com.braderex.app.map.act;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.helper.CommentInfoHelper;

/**
 * 全部评价：extra itemId 的评价，下拉刷新、上拉加载更多
 */
public class ExpertCommentActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_comment;
    }

    @Override
    protected void init() {
        setNavTitle("全部评价");
        PullToRefreshListView plvComment = (PullToRefreshListView) findViewById(R.id.plv_expert_comment);
        // If the itemId extra is absent, null is passed as the item id.
        new CommentInfoHelper(plvComment, this).setItemId(getIntent().getStringExtra("itemId")).excute();
    }
}
