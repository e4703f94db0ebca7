/*
 * Shows a paged list of comments for one goods item, whose id comes from the intent extra
 * "goodsId". onCreate binds the views, fires the first request through initData and turns on
 * pulling in both directions. Pulling down sets isRefresh and resets pageNo to 1. Pulling up
 * increments pageNo. requestEvaluare posts goodsId, pageNo and pageSize, stores the response data
 * and ends the active indicator, then calls setDate, which replaces the list on page 1 and appends
 * otherwise. So pageNo is shared state that must be set before each request is sent. The cart
 * button opens either the cart or the login screen, depending on login state.
 */
package com.braderex.app.servicemall.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.loginandregister.act.LoginActivity;
import com.braderex.app.servicemall.adapter.EvaluateAdapter;
import com.braderex.app.servicemall.bean.ShopDetailsEvaluateBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.UserInfo;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * desc:商品详情评价页
 */


public class ShopEvaluateDetailsActivity extends Activity {

    @BindView(R.id.shop_evaluate_back)
    ImageView shopEvaluateBack;
    @BindView(R.id.shop_evaluate_title)
    TextView shopEvaluateTitle;
    @BindView(R.id.shop_evaluate_shopcar)
    ImageView shopEvaluateShopcar;
    @BindView(R.id.shop_evaluate_recycler)
    PullToRefreshListView shopEvaluateRecycler;
    /**
     * Created on the first setDate call and kept afterwards, so appended pages add to the rows
     * that are already shown.
     */
    private EvaluateAdapter evaluateAdapter;
    /**
     * Holds the data of the latest response; setDate reads its comment list, so this must be
     * assigned before setDate runs.
     */
    private ShopDetailsEvaluateBean.DataBean evaluateDate;
    private String mGoodsId;
    private View mView;
    private PercentRelativeLayout mLayout;

    /**
     * Page numbers start at 1; each request sends the current value.
     */
    private int pageNo = 1;
    /**
     * Also the threshold for the end of the data: a page of 7 comments is fewer than 20, so the
     * list is marked fully loaded.
     */
    private int pageSize = 20;
    /**
     * True only between a pull-down and the response to it.
     */
    private boolean isRefresh=false;;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopevaluate);
        ButterKnife.bind(this);
        // Passed unchanged into the request map; it is null if the extra is absent.
        mGoodsId=getIntent().getStringExtra("goodsId");
        initData();
        // BOTH lets the list be pulled down from the top and pulled up from the bottom.
        shopEvaluateRecycler.setMode(PullToRefreshBase.Mode.BOTH);
        shopEvaluateRecycler.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isRefresh = true;
                // Going back to page 1 makes setDate replace the list instead of appending to it.
                pageNo=1;
                requestEvaluare();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request is sent, so after the first load the next request
                // asks for page 2 and its rows are appended.
                pageNo++;
                requestEvaluare();
            }
        });
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onCreate");
    }

    private void initData() {
        LayoutInflater layoutInflater = LayoutInflater.from(ShopEvaluateDetailsActivity.this);
        mView = layoutInflater.inflate(R.layout.item_comment_activity, null);
        mLayout = (PercentRelativeLayout) mView.findViewById(R.id.shop_evaluate_reply_linear);

        requestEvaluare();

    }

    /**
     * 网络请求 request
     */
    private void requestEvaluare() {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", mGoodsId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // Posts the map to the comment endpoint; only the success callback is handled here.
        OkHttpUtil.postByTokenAndShowLoading(ShopEvaluateDetailsActivity.this, "openapi/V1/commentapi/goodsComment", map).build().execute(new BeanCallback<ShopDetailsEvaluateBean>(ShopEvaluateDetailsActivity.this) {
            @Override
            public void onSuccess(ShopDetailsEvaluateBean response) {
                evaluateDate = response.getData();
                // A pull-down response ends the refresh header.
                if (isRefresh){  //刷新
                    shopEvaluateRecycler.onRefreshComplete();
                    if (evaluateDate.getCommentList().size()<pageSize){
                        //数据最后一顶无数据
                        shopEvaluateRecycler.onFullLoad();
                    }
                    isRefresh = false;
                    setDate();


                }

                // The page number, not isRefresh, decides which branch runs; page 1 covers both
                // the first load and a refresh.
                if(pageNo == 1){
                    if (evaluateDate.getCommentList().size()<pageSize){
                        shopEvaluateRecycler.onFullLoad();
                    }
                    setDate();
                } else {  //加载更多
                    // Pages after the first end the pull-up footer instead.
                    shopEvaluateRecycler.onLoadComplete();
                    if (evaluateDate.getCommentList().size()<pageSize){
                        shopEvaluateRecycler.onFullLoad();
                    }
                    setDate();
                }

            }
        });
    }

    /**
     * date set
     */
    private void setDate() {
        if (evaluateAdapter == null) {
            evaluateAdapter = new EvaluateAdapter(this);
        }
        // Uses the same pageNo that was sent with the request, so it must not change while a
        // request is pending.
        if(pageNo == 1) {   //直接设置数据
            evaluateAdapter.setList(evaluateDate.getCommentList());
        } else {   //加载更多
            evaluateAdapter.addAll(evaluateDate.getCommentList());
        }
        // The adapter is set again on every call, even though the same instance is reused.
        shopEvaluateRecycler.setAdapter(evaluateAdapter);

    }

    @OnClick({R.id.shop_evaluate_back, R.id.shop_evaluate_shopcar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_evaluate_back:
                finish();
                break;
            case R.id.shop_evaluate_shopcar:
                // The stored user's login flag decides whether the cart opens or the user is sent
                // to log in first.
                if (UserInfo.getUserInfo(ShopEvaluateDetailsActivity.this).getLogin()){
                    startActivity(new Intent(ShopEvaluateDetailsActivity.this, ShopCartActivity.class));
                }else {
                    startActivity(new Intent(ShopEvaluateDetailsActivity.this, LoginActivity.class));
                }

                break;
        }
    }

    @Override
    public void onStart() {
        // As in onCreate and onStop, the super call is placed between the MobileDispatcher enter
        // call and the insert call.
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onStart();
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStart");
    }

    @Override
    public void onStop() {
        MobileDispatcher.enterActivityLifeCycleMethod(this);
        super.onStop();
        MobileDispatcher.insertActivityLifeCycleMethod(this, false, "onStop");
    }

}
