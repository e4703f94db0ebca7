/*
 * Lists every review of one goods item, whose id comes from the intent, as a paged list with
 * pull-to-refresh and load-more from BaseSwipeActivity. bindViews4 fetches the page in pageNo and
 * either replaces commentList on page 1 or appends to it, and the adapter shows that same list.
 * Each response also updates totalCount, which hasMoreData compares with the number of reviews
 * loaded.
 */
package com.braderex.app.mall.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mall.bean.GoodsDetailsEvaluateBean;
import com.braderex.app.lib.pub.base.activity.BaseSwipeActivity;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.mall.adapter.MoreEvaluateAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述: 商品全部评价的分页列表
 */
@Route(path = "/mall/MoreEvaluateActivity")
public class MoreEvaluateActivity extends BaseSwipeActivity {

    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Overwritten by every successful response, so the latest server total decides whether
     * load-more stays on.
     */
    private int totalCount;
    private String goodsId;
    private MoreEvaluateAdapter adapter;
    private List<GoodsDetailsEvaluateBean.CommentListBean> commentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("全部评价");
        goodsId = getIntent().getStringExtra("goodsId");
        // The first page is requested here, with pageNo still 1.
        bindViews4();
    }

    private void bindViews4() {
        Map<String, Object> signedMap = new ParamsBuilder()
                .add("goodsId" ,goodsId)
                .add("pageNo" ,pageNo)
                .add("pageSize" ,pageSize)
                .toSignedMap();

        ServiceManager.getMallModule().getGoodsComments(signedMap )
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<GoodsDetailsEvaluateBean>unwrapResult())
                .subscribe(new CommonObserver<GoodsDetailsEvaluateBean>() {

                    @Override
                    public void onSuccess(GoodsDetailsEvaluateBean goodsDetailsEvaluateBean) {
                        // The tips are hidden on every success, not only on the first load.
                        hideTips();


                        //评论总数--->控制加载更多
                        totalCount = goodsDetailsEvaluateBean.getTotal();

                         List<GoodsDetailsEvaluateBean.CommentListBean> commentListBeans= goodsDetailsEvaluateBean.getCommentList();

                        // Page 1 replaces the list; later pages are appended.
                        if (pageNo == 1 ){
                            refreshLayout.endRefreshing();
                            commentList.clear();
                            commentList.addAll(commentListBeans);
                        }else {
                            refreshLayout.endLoadingMore();
                            commentList.addAll(commentListBeans);
                        }


                        // One notify covers both branches, since both change commentList.
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onHttpError(HttpRespException e) {
                        super.onHttpError(e);
                        // A failed page ends its spinner, so the user can ask for it again.
                        if (pageNo == 1) {
                            refreshLayout.endRefreshing();
                        } else {
                            refreshLayout.endLoadingMore();
                        }
                    }
                });
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        adapter = new MoreEvaluateAdapter(commentList);
        return adapter;
    }

    @Override
    protected boolean hasMoreData() {
        // E.g. a total of 23 with 20 loaded gives true and 23 loaded gives false; before any
        // response totalCount is 0, so the answer is false.
        if (commentList.size() < totalCount){
            return true;
        }else {
            return false;
        }
    }

    @Override
    protected void loadData() {
        pageNo = 1 ;
        bindViews4();
    }

    @Override
    protected void loadMoreData() {
        // The next page follows from the reviews already shown, e.g. 20 reviews gives 20 / 10 + 1
        // = 3, so a page that failed is asked for again.
        pageNo = commentList.size() / pageSize + 1 ;
        bindViews4();
    }
}
