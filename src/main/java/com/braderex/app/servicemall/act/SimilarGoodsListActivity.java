/*
 * Shows one product's picture, title and price, as passed in by the launching screen, then asks
 * the server for goods similar to it and lists them in a grid; tapping a grid item opens that
 * item's detail page. The static starter writes four extras that init reads back under the same
 * keys. init builds the adapter over dataBeanList before sending the request, so the success
 * callback only has to append to that same list and notify the adapter.
 */
package com.braderex.app.servicemall.act;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.servicemall.adapter.SimilarGoodsAdapter;
import com.braderex.app.servicemall.bean.SimilarGoods;
import com.braderex.kdlibrary.utils.ImageUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimilarGoodsListActivity extends BaseActivity{

    private ImageView ivGoodsImg;
    private TextView tvGoodsTitle;
    private TextView tvGoodsPrice;
    private NoScrollGridView gvSimilarGoods;
    private SimilarGoodsAdapter adapter;
    /**
     * Backing list shared by the adapter, the success callback and the click handler, which
     * indexes it by grid position; it must stay the same object the adapter was given.
     */
    private List<SimilarGoods.DataBean> dataBeanList = new ArrayList<>();

    /**
     * The extra keys here must match the ones init reads; goodsPrice travels as a double extra.
     */
    public static void startSimilarGoodsListActivity(Activity activity, String goodsId, String goodsPic, String goodsTitle, double goodsPrice) {
        Intent intent = new Intent(activity, SimilarGoodsListActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodsPic", goodsPic);
        intent.putExtra("goodsTitle", goodsTitle);
        intent.putExtra("goodsPrice", goodsPrice);
        activity.startActivity(intent);
    }

    @Override
    protected void init() {
        setNavTitle("找相似");
        // Must run before the views are used in the lines below, because it is what looks them up.
        initView();
        String goodsId = getIntent().getStringExtra("goodsId");
        String goodsPic = getIntent().getStringExtra("goodsPic");
        String goodsTitle = getIntent().getStringExtra("goodsTitle");
        // A missing price extra defaults to 0, and a price of 0 shows the negotiable-price text
        // instead of an amount; for example 99.5 is shown as ￥99.5.
        double goodsPrice = getIntent().getDoubleExtra("goodsPrice", 0);
        ImageUtil.loadPicByIv(this, goodsPic, ivGoodsImg);
        tvGoodsTitle.setText(goodsTitle);
        tvGoodsPrice.setText(goodsPrice == 0 ? "价格面议" : "￥" + goodsPrice);
        // Recreated right before the adapter is built, so the adapter and onSuccess work on this
        // one instance.
        dataBeanList = new ArrayList<>();
        adapter = new SimilarGoodsAdapter(dataBeanList, this);
        gvSimilarGoods.setAdapter(adapter);
        getSimilarGoodsList(goodsId, goodsTitle);

        gvSimilarGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click arguments are boxed into a list and passed to MobileDispatcher with
                // this listener's class name and method signature strings, before the detail page
                // opens.
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/act/SimilarGoodsListActivity$1",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                Intent intent = new Intent(SimilarGoodsListActivity.this, ShopDetailActivity.class);
                // The grid position maps straight into dataBeanList, because the adapter was built
                // on that list.
                intent.putExtra("productId", dataBeanList.get(position).getGoodsId());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取相似商品列表
     */
    private void getSimilarGoodsList(String goodsId, String goodsTitle) {
        // The request sends both the product id and its title.
        Map<String, Object> map = new HashMap<>(16);
        map.put("goodsId", goodsId);
        map.put("goodsName", goodsTitle);
        OkHttpUtil.postByTokenAndShowLoading(this, "openapi/V1/cart/getRecommendGoods", map)
                .build()
                .execute(new BeanCallback<SimilarGoods>(this) {
                    @Override
                    public void onSuccess(SimilarGoods response) {
                        // Appends rather than replaces, so each successful response adds its goods
                        // to any already shown.
                        dataBeanList.addAll(response.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_similar_goods_list;
    }

    private void initView() {
        ivGoodsImg = (ImageView) findViewById(R.id.iv_goods_img);
        tvGoodsTitle = (TextView) findViewById(R.id.tv_goods_title);
        tvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);
        gvSimilarGoods = (NoScrollGridView) findViewById(R.id.gv_similar_goods);
    }

}
