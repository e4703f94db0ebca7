/*
 * Shows one product as a header row and, below it, a grid of recommended similar products fetched
 * from the mall service. The product's id, picture, title and price come from Intent extras. The
 * id and title are sent as the request parameters. Tapping the header or any grid cell opens that
 * product's detail page.
 */
package com.braderex.app.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mall.bean.GoodsRecommendBean;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.pub.base.activity.BaseTitleActivity;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.utils.ImageLoader;
import com.braderex.app.mall.R;
import com.braderex.app.mall.adapter.GoodsRecommendAdapter;
import com.braderex.app.mall.views.NoScrollGridView;

import java.util.List;
import java.util.Map;

/**
 * 相似商品列表界面
 */
@Route(path = "/mall/SimilarGoodsListActivity")
public class SimilarGoodsListActivity extends BaseTitleActivity {

    private ImageView goodsImageView;
    private TextView titleView;
    private TextView priceView;
    private NoScrollGridView gridView;

    private String goodsPic, goodsTitle, goodsId;
    /**
     * Defaults to 0.0 when the extra is missing, which the price text treats as negotiable.
     */
    private double goodsPrice;
    private RelativeLayout goodsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similar_goods_list);
        goodsId = getIntent().getStringExtra("goodsId");
        goodsPic = getIntent().getStringExtra("goodsPic");
        goodsTitle = getIntent().getStringExtra("goodsTitle");
        goodsPrice = getIntent().getDoubleExtra("goodsPrice", 0.0);

        bindViews();
        setTitle("找相似");

        // Also starts the recommendation request, so the network call begins only after the views
        // are bound.
        showGoodsInfo();

        // In touch mode requestFocus succeeds only on views that are focusable in touch mode, so
        // both flags are set before the request.
        goodsLayout.setFocusable(true);
        goodsLayout.setFocusableInTouchMode(true);
        goodsLayout.requestFocus();

    }

    private void bindViews() {
        goodsImageView = (ImageView) findViewById(R.id.iv_goods_img);
        titleView = (TextView) findViewById(R.id.tv_goods_title);
        priceView = (TextView) findViewById(R.id.tv_goods_price);
        gridView = (NoScrollGridView) findViewById(R.id.gv_similar_goods);
        goodsLayout = (RelativeLayout) findViewById(R.id.rl_goods);
        goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallModuleManager.openGoodsDetail(SimilarGoodsListActivity.this, goodsId);
            }
        });
    }

    private void showGoodsInfo() {
        ImageLoader.loadImage2(goodsPic, goodsImageView);
        titleView.setText(goodsTitle);
        // Zero shows the negotiable-price text. Any other value is appended to the yuan sign as
        // Java prints a double, e.g. 100.0 becomes "￥100.0" and 12.5 becomes "￥12.5".
        priceView.setText(goodsPrice == 0.0 ? "价格面议" : ("￥" + goodsPrice));
        loadRecommendGoods();
    }

    private void loadRecommendGoods() {
        // The product id and title are put into a signed parameter map before the request is sent.
        Map<String, Object> params = new ParamsBuilder()
                .add("goodsId", goodsId)
                .add("goodsName", goodsTitle)
                .toSignedMap();
        // The subscription is tied to this activity's lifecycle, and the wrapped response is
        // unwrapped to the list. Only success is handled here.
        ServiceManager.getMallModule().getRecommendGoods(params)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<List<GoodsRecommendBean>>unwrapResult())
                .subscribe(new CommonObserver<List<GoodsRecommendBean>>() {
                    @Override
                    public void onSuccess(List<GoodsRecommendBean> result) {
                        showRecommendGoods(result);
                    }
                });
    }

    /**
     * A new adapter is built on each call. setItems copies the list, so the adapter's positions
     * match the captured list that the click handler indexes.
     */
    private void showRecommendGoods(final List<GoodsRecommendBean> list) {
        GoodsRecommendAdapter adapter = new GoodsRecommendAdapter(this);
        adapter.setItems(list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The numeric goods id is turned into a string because openGoodsDetail takes the
                // id as a String.
                MallModuleManager.openGoodsDetail(
                        SimilarGoodsListActivity.this, String.valueOf(list.get(position).getGoodsId()));
            }
        });
    }
}
