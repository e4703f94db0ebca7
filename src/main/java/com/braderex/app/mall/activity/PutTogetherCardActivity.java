/*
 * Shows a paged list of goods for either a promotion activity or a task code and lets each row be
 * added to the cart. onCreate reads the intent extras and loads page 1. Pull-down in
 * BGARefreshLayout resets to page 1 and pull-up advances pageNo, both through loadData. Results
 * accumulate in goodsList, which setupAdapter hands to a single TogetherAdapter, and an empty
 * later page sets noMoreData to block further pull-ups. Adding a row to the cart goes through
 * onAddShopCart, which posts RefreshShopCartEvent on success.
 */
package com.braderex.app.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.main.bean.PutTogetherCardBean;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.pub.base.activity.BaseActivity;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.app.lib.pub.utils.SimpleToast;
import com.braderex.app.mall.R;
import com.braderex.app.mall.adapter.TogetherAdapter;
import com.braderex.app.servicemall.event.RefreshShopCartEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mall/PutTogetherCardActivity")
public class PutTogetherCardActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, TogetherAdapter.AddShopCartListener {

    /**
     * Used to query goods only when activityId is empty.
     */
    private String taskCode;
    private TextView titleView;
    private BGARefreshLayout refreshLayout;
    private ListView listView;
    private LinearLayout titleLayout;
    private ImageView noDataPic;
    private TextView noDataText;
    private Button moreButton;
    private View noDataView;
    private TextView headerTitle;
    private TogetherAdapter adapter;
    /**
     * The current page, starting at 1. The pull-down reset sets it to 1, and the pull-up load increments it before each
     * request.
     */
    private Integer pageNo = 1;
    private Boolean refreshing = false;//判断是下拉还是上拉
    private ArrayList<PutTogetherCardBean> goodsList = new ArrayList<>();
    /**
     * When non-null, a non-empty page shows it as the list title and also reveals the header
     * banner.
     */
    private String itemDetail;
    /**
     * Non-empty selects the activity goods endpoint and the discounted cart category; empty falls
     * back to taskCode.
     */
    private String activityId;
    private boolean loadingMore = false;
    /**
     * Set when a later page comes back empty and cleared only by the next non-empty response. A
     * pull-down refresh alone therefore re-enables pull-up only after its page 1 returns items.
     */
    private boolean noMoreData = false;
    private String activityType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_puttogerther_card);
        taskCode = getIntent().getStringExtra("taskCode");
        itemDetail = getIntent().getStringExtra("item_detail");
        activityId = getIntent().getStringExtra("activityId");
        activityType = getIntent().getStringExtra("activityType");
        initViews();
        loadData(pageNo);
    }


    private void initViews() {
        titleView = (TextView) findViewById(R.id.together_title);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.rl_refresh);
        listView = (ListView) findViewById(R.id.together_listView);
        titleLayout = (LinearLayout) findViewById(R.id.title_ll);
        noDataPic = (ImageView) findViewById(R.id.nodata_pic);
        noDataText = (TextView) findViewById(R.id.nodata_text);
        moreButton = (Button) findViewById(R.id.orderlist_bt_more);
        noDataView = findViewById(R.id.orderlist_nodata);
        headerTitle = (TextView) findViewById(R.id.title);
        // The second argument turns on the pull-up load-more footer.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        refreshLayout.setDelegate(this);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_title_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ImageView shopCard = (ImageView) findViewById(R.id.shop_card);
        shopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MallModuleManager.openShopCart();
            }
        });
    }

    /**
     * Requests one page of 10 items. The parameter shadows the field: inside the callbacks, bare
     * pageNo is the page this request asked for. PutTogetherCardActivity.this.pageNo is whatever
     * the field holds when the reply arrives.
     */
    private void loadData(final Integer pageNo) {
        ParamsBuilder builder = new ParamsBuilder();
        Observable observable;
        if (!TextUtils.isEmpty(activityId)) {
            builder.add("activityId", activityId);
            builder.add("pageSize", 10);
            builder.add("pageNo", pageNo);
            observable = ServiceManager.getMallModule().getActivityGoods(builder.toSignedMap());
        } else {
            builder.add("taskCode", taskCode);
            builder.add("pageSize", 10);
            builder.add("pageNo", pageNo);
            observable = ServiceManager.getMallModule().getGoodsInfoByTaskCode(builder.toSignedMap());

        }
        observable.compose(this.bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new CommonObserver<List<PutTogetherCardBean>>() {
                    @Override
                    public void onSuccess(List<PutTogetherCardBean> data) {
                        // A non-empty page shows the list and hides the empty view. Page 1
                        // replaces the list and ends the refresh spinner; a later page is appended
                        // and ends the load-more footer.
                        if (data != null && data.size() > 0) {
                            loadingMore = false;
                            noMoreData = false;
                            if (itemDetail != null) {
                                headerTitle.setVisibility(View.VISIBLE);
                                titleView.setText(itemDetail);
                                if (!TextUtils.isEmpty(activityType)) {
                                    headerTitle.setText(activityType);
                                } else {
                                    headerTitle.setText("限时促销");
                                }
                            }
                            titleLayout.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            noDataView.setVisibility(View.GONE);
                            // Comparing the Integer with an int literal unboxes it, so this is a
                            // value check.
                            if (pageNo == 1) {
                                goodsList.clear();
                                refreshLayout.endRefreshing();
                                refreshing = false;
                            } else {
                                refreshLayout.endLoadingMore();
                            }
                            goodsList.addAll(data);
                            setupAdapter();
                        } else {
                            // An empty page 1 means there are no goods at all and swaps in the
                            // empty view. An empty later page only ends the footer and marks the
                            // end of the data.
                            if (pageNo == 1) {
                                titleLayout.setVisibility(View.INVISIBLE);
                                refreshLayout.setVisibility(View.INVISIBLE);
                                noDataView.setVisibility(View.VISIBLE);
                                moreButton.setVisibility(View.INVISIBLE);
                                noDataText.setText("暂无商品");
                                refreshLayout.endRefreshing();
                            } else {
                                refreshLayout.endLoadingMore();
                                SimpleToast.showToast("暂无更多数据");
                                noMoreData = true;
                            }
                        }
                    }

                    // Code 204 skips the default error handling, so an empty response shows no
                    // error. Which spinner stops depends on the field's current page, and a failed
                    // later page is undone. If the field was 3 when page 3 failed, it drops to 2,
                    // and the next pull-up asks for 3 again. The equals check skips the undo when
                    // the field has moved on, e.g. another pull-up already set it to 4.
                    @Override
                    public void onHttpError(HttpRespException e) {
                        if (e.getCode() != 204) {
                            super.onHttpError(e);
                        }
                        if (PutTogetherCardActivity.this.pageNo == 1) {
                            refreshLayout.endRefreshing();
                        } else {
                            refreshLayout.endLoadingMore();
                            if (PutTogetherCardActivity.this.pageNo.equals(pageNo)) {
                                PutTogetherCardActivity.this.pageNo--;
                            }
                        }
                    }
                });

    }


    /**
     * Creates the adapter once over goodsList itself, so later calls only need
     * notifyDataSetChanged after loadData mutates that same list. The item click listener is set
     * again on each call and opens the goods detail for the clicked row's goodsId.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new TogetherAdapter(this, goodsList, activityId);
            listView.setAdapter(adapter);
            adapter.setAddShopCartListener(this);
        } else {
            adapter.notifyDataSetChanged();
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MallModuleManager.openGoodsDetail(PutTogetherCardActivity.this, String.valueOf(goodsList.get(position).getGoodsId()));
            }
        });
    }

    /**
     * When this screen has an activityId, the request sends the activityId argument (not the
     * field) with favouredCategory "2"; otherwise it sends "0" and no activityId. Each call adds
     * quantity 1 of the sku.
     */
    @Override
    public void onAddShopCart(String activityId, String skuId) {
        ParamsBuilder builder = new ParamsBuilder();
        if (!TextUtils.isEmpty(this.activityId)) {
            builder.add("activityId", activityId);
            builder.add("favouredCategory", "2");
        } else {
            builder.add("favouredCategory", "0");
        }
        builder.add("skuId", skuId);
        builder.add("quantity", "1");
        ServiceManager.getMallModule()
                .addSkuToCart(builder.toSignedMap())
                .compose(bindToLifecycle())
                .compose(ResultTransformer.unwrapResult())
                .compose(new DialogTransformer(this).withLoadingDialog())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        SimpleToast.showToast("添加购物车成功");
                        EventBus.getDefault().post(new RefreshShopCartEvent());
                    }

                });

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets paging to page 1. goodsList is cleared only when that page arrives non-empty, so
        // the old items stay visible while it loads.
        refreshing = true;
        loadingMore = false;
        pageNo = 1;
        loadData(pageNo);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Once the end is reached, returning false tells the layout that no load started.
        // Otherwise the page advances before the request, and onHttpError rolls the advance back
        // if the request fails.
        if (noMoreData) {
            return false;
        }
        pageNo++;
        loadingMore = true;
        loadData(pageNo);
        return true;
    }
}
