/*
 * Shows the progress log of one order, identified by the orderid intent extra. init() sets the
 * title, creates the list adapter and requests the log from the order API, and the success
 * callback fills the adapter and attaches it to the non-scrolling list. Only when the list has
 * rows does it reveal the recommendation block and request a random advert. The advert's picture
 * goes into the guess-you-like image, and a tap opens GuessYouLikeActivity when its imageUrl is
 * non-empty. The shop-cart button opens ShopCartActivity.
 */
package com.braderex.app.store.order.act;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.mall.activity.ShopCartActivity;
import com.braderex.app.store.order.adapter.MyOrderProgressAdapter;
import com.braderex.app.store.order.model.GuessYouLikeModel;
import com.braderex.app.store.order.model.MyOrderProgressModel;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单进度页面
 */

public class MyOrderProgressActivity extends BaseActivity {

    @BindView(R.id.myorder_progress_like_tv)
    TextView myorderProgressLikeTv;
    @BindView(R.id.myorder_progress_lv)
    NoScrollListView myorderProgressLv;
    @BindView(R.id.myorder_progress_guess_like_iv)
    ImageView myorderProgressGuessLikeIv;

    private static final String progressURL = "orderlog";
    private static final String recommendURL = "randomAdvertising";

    private MyOrderProgressAdapter myOrderProgressAdapter;
    @BindView(R.id.ll_myorder_progress)
    LinearLayout myorderProgressLl;

    @Override
    protected void init() {
        setNavTitleAndLine("订单进度");
        myOrderProgressAdapter = new MyOrderProgressAdapter(this);
        // Disabling the list keeps its rows from responding to touches, since the page only
        // displays the log.
        myorderProgressLv.setEnabled(false);
        initModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder_progress;
    }

    /**
     * 获取订单进度数据并绑定到列表
     */
    private void initModel() {

        // A missing extra gives null, which is still put into the request parameters as is.
        String orderID = getIntent().getStringExtra("orderid");
        Log.e("jh", "传来的orderID ---> 3" + orderID);

        Map<String, Object> params = new HashMap<>();
        params.put("orderid", orderID);

        OkHttpUtil.postByToken(this, "openapi/V1/orderapi/orderlog", params).build()
                .execute(new BeanCallback<MyOrderProgressModel>(getThis()) {
                    @Override
                    public void onSuccess(MyOrderProgressModel response) {
                        // addAll runs before setAdapter, so the list count checked next reflects
                        // the fetched rows.
                        myOrderProgressAdapter.addAll(response.getData());
                        myorderProgressLv.setAdapter(myOrderProgressAdapter);
                        // An empty log hides the recommendation block and skips the advert request
                        // entirely, so zero rows means GONE and no second call.
                        if (myorderProgressLv.getCount() > 0) {
                            initRecommend();
                            myorderProgressLl.setVisibility(View.VISIBLE);
                        } else {
                            myorderProgressLl.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 调用猜你喜欢广告接口
     */
    private void initRecommend() {
        OkHttpUtil.postByToken(this, "openapi/V1/orderapi/randomAdvertising").build()
                .execute(new BeanCallback<GuessYouLikeModel>(getThis()) {
                    @Override
                    public void onSuccess(final GuessYouLikeModel response) {
                        // Held in a final local so the click listener below reads the same
                        // response each time it fires.
                        final GuessYouLikeModel likeModel = response;
                        ImageUtil.loadPicByIv(getThis(),likeModel.getData().getPosPicUrl(),myorderProgressGuessLikeIv);
                        myorderProgressGuessLikeIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                List<Object> list = new ArrayList<>();
                                list.add(view);
                                // Reports the clicked view and the listener's class, method name
                                // and descriptor to MobileDispatcher before any navigation runs.
                                MobileDispatcher.monitorListener(list,
                                        "com/braderex/app/store/order/act/MyOrderProgressActivity$2$1", "onClick",
                                        "onClick(Landroid/view/View;)V");
                                // An empty imageUrl makes the tap do nothing beyond that report;
                                // otherwise the URL is handed to GuessYouLikeActivity under the
                                // key imageUrl.
                                if (!likeModel.getData().getImageUrl().equals("")){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("imageUrl", likeModel.getData().getImageUrl());
                                    gotoActivity(GuessYouLikeActivity.class, bundle);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the shop-cart click handler through ButterKnife's
        // generated binding for this class.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.shopcart)
    public void onClick() {
        gotoActivity(ShopCartActivity.class);
    }
}
