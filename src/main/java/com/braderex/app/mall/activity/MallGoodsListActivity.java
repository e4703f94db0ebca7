/*
 * Shows the goods of one store navigation tab as a two-column grid with pull-to-refresh and
 * load-more supplied by BaseSwipeActivity. onCreate picks the tab at the intent's position inside
 * the passed MallHomeAndLinkBean and requests the first page through bindViews4. Each response
 * replaces goodsList on page 1 or is appended to it on later pages, and that same list backs the
 * adapter and the item clicks. hasMoreData and loadMoreData both work from pageSize and the last
 * page's size.
 */
package com.braderex.app.mall.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.braderex.app.lib.common.module.ServiceManager;
import com.braderex.app.lib.common.module.mall.bean.MallHomeAndLinkBean;
import com.braderex.app.lib.common.module.mall.bean.NavigaGoodsBean;
import com.braderex.app.lib.common.module.mall.router.MallModuleManager;
import com.braderex.app.lib.pub.base.activity.BaseSwipeActivity;
import com.braderex.app.lib.pub.base.adapter.BaseRecyclerViewAdapter;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.mall.adapter.MallGoodsListAdapter;
import com.braderex.app.mall.views.GridSpacingItemDecoration;
import com.braderex.common.basic.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述:
 * 店铺首页Tab栏 下的 分页列表数据
 */
@Route(path = "/mall/MallGoodsListActivity")
public class MallGoodsListActivity extends BaseSwipeActivity {

    /**
     * pageSize is both the divisor that gives the next page number and the size a page must reach
     * for more data to be offered.
     */
    private int pageSize = 10;
    private int pageNumber = 1;
    private int position;
    private int mallId;
    private String tagId;
    private List<NavigaGoodsBean.RecordListBean> goodsList = new ArrayList<>();
    private MallHomeAndLinkBean homeAndLink;
    private List<NavigaGoodsBean.RecordListBean> recordList;
    private int navigaId;
    /**
     * The loading tips and the error tips are shown only while this is true; the first successful
     * response sets it to false.
     */
    private boolean firstLoad = true;
    private MallGoodsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The position defaults to 0, and the bean must be present with an entry at that position,
        // or onCreate throws.
        position = getIntent().getIntExtra("position", 0);
        homeAndLink = (MallHomeAndLinkBean) getIntent().getSerializableExtra("mallHomeAndLinkBean");
        tagId = homeAndLink.getNavigalist().get(position).getTagid();
        navigaId = homeAndLink.getNavigalist().get(position).getId();
        mallId = homeAndLink.getMallid();

        setTitle(homeAndLink.getNavigalist().get(position).getName());

        bindViews4();

    }

    private void bindViews4() {
        if (firstLoad) {
            showLoadingTips();
        }
        // The navigation id is sent as a string under "pageid", next to the fixed type 3 and the
        // current page.
        Map<String, Object> signedMap = new ParamsBuilder()
                .add("mallid", mallId)
                .add("type" ,3)
                .add("pageNumber" ,pageNumber)
                .add("pageSize" ,pageSize)
                .add("pageid",navigaId+"")
                .add("tagid", tagId)
                .toSignedMap();

        ServiceManager.getMallModule().getMallNavigation(signedMap)
                .compose(bindToLifecycle())
                .compose(ResultTransformer.<NavigaGoodsBean>unwrapResult())
                .subscribe(new CommonObserver<NavigaGoodsBean>() {

                    @Override
                    public void onSuccess(NavigaGoodsBean homeGoods) {

                        if (firstLoad ){
                            hideTips();
                            firstLoad = !firstLoad;
                        }
                        // The raw page is kept so hasMoreData can compare its size with pageSize.
                        recordList = homeGoods.getRecord_list();

                        // Page 1 replaces the whole list, so a refresh never keeps stale goods.
                        if (pageNumber == 1){
                            refreshLayout.endRefreshing();
                            goodsList.clear();
                            goodsList.addAll(recordList);
                            adapter.notifyDataSetChanged();
                        }else {
                            refreshLayout.endLoadingMore();
                            goodsList.addAll(recordList);
                            adapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void onHttpError(HttpRespException e) {
                        super.onHttpError(e);
                        // A failed page ends its spinner, so the user can ask for it again; a
                        // failed first load offers the retry.
                        if (pageNumber == 1) {
                            refreshLayout.endRefreshing();
                        } else {
                            refreshLayout.endLoadingMore();
                        }
                        if (firstLoad) {
                            showErrorTips();
                        }
                    }

                });
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {

        double screenWidth = DeviceUtil.getScreenWidth();
        // Grid spacing is 2.1% of the screen width, e.g. a 1080-pixel screen gives 22.68, cut to
        // 22 pixels by the cast.
        double v = screenWidth * 0.021;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, (int) v, true));

        adapter = new MallGoodsListAdapter(this, goodsList);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
               // The clicked position indexes goodsList, the same list the adapter shows, and its
               // send_id opens the goods detail.
               MallModuleManager.openGoodsDetail(MallGoodsListActivity.this,goodsList.get(position).getSend_id());
            }
        });
        return adapter;
    }

    @Override
    protected void loadData() {
        // A refresh always starts again from page 1, while load-more asks for the page after the
        // goods shown, so a failed page is asked for again.
        pageNumber = 1;
        bindViews4();

    }

    @Override
    protected void loadMoreData() {
        // Integer division gives the next page from the goods already shown, e.g. 20 goods gives
        // 20 / 10 + 1 = 3, and 25 goods also gives 3.
        pageNumber = goodsList.size() / pageSize + 1;
        bindViews4();
    }

    @Override
    protected boolean hasMoreData() {
        // Before any response recordList is null, which counts as more data; a page shorter than
        // pageSize, e.g. 7 goods, ends load-more.
        return recordList == null || recordList.size() >= pageSize;
    }


}
