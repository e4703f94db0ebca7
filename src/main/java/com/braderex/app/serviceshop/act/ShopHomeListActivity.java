/*
 * Shows the goods of one mall navigation entry in a pull-to-refresh grid, taking the mall data and
 * the entry index from the launch extras. If the entry has a tag id, pages of navigation goods are
 * requested by page number and appended to navigaList, with pull-down restarting at page 1 and
 * pull-up asking for the next page. Otherwise one request by page id replaces shopHomeBean, and
 * the goods of each module's first tag fill a second adapter. Taps on grid items open the goods
 * detail for the tapped record.
 */
package com.braderex.app.serviceshop.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.helper.TypeHelper;
import com.braderex.app.serviceshop.adapter.GoodsHomeListAdapter;
import com.braderex.app.serviceshop.adapter.NavigaGoodsAdapter;
import com.braderex.app.serviceshop.bean.NavigaGoodsBean;
import com.braderex.app.serviceshop.bean.ShopHomeBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 商城首页
 */
public class ShopHomeListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.iv_search_message)
    ImageView ivSearchMessage;
    @BindView(R.id.iv_search_post)
    ImageView ivSearchPost;
    @BindView(R.id.iv_search_share)
    ImageView ivSearchShare;
    @BindView(R.id.iv_search_right)
    ImageView ivSearchRight;
    @BindView(R.id.tv_info_titlebar_title)
    TextView tvInfoTitlebarTitle;
    @BindView(R.id.tv_info_title)
    EditText tvInfoTitle;
    @BindView(R.id.goodshomelist_gv)
    PullToRefreshGridView goodshomelistGv;

    /**
     * Mall data from the launch extras; the page-id path replaces it with the server reply.
     */
    private ShopHomeBean shopHomeBean;
    /**
     * Index into the mall's navigation list that chooses which entry this screen shows.
     */
    private int position;
    private int pageSize = 10;
    /**
     * One-based page number sent as pageNumber; page 1 makes refreshView clear navigaList before
     * adding the reply.
     */
    private int page = 1;
    /**
     * Chooses which call ends the grid's pull state: true for pull-down, false after a pull-up.
     */
    private boolean isRefresh = true;
    /**
     * Accumulated records for the tag-id path; onItemClick indexes it by grid position, so it must
     * stay in step with the list given to the adapter.
     */
    private List<NavigaGoodsBean.DataBean.RecordListBean> navigaList;
    /**
     * Null until the first module with goods arrives; it then holds that module's own list object,
     * and later modules' goods are appended to it.
     */
    private List<ShopHomeBean.DataBean.MoudlelistBean.TaglistBean.GoodslistBean> goodsList;

    private GoodsHomeListAdapter goodsHomeListAdapter;
    NavigaGoodsAdapter mNavigaGoodsAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_home_list;
    }

    @Override
    protected void init() {

        hideTitleBar();
        // Without extras no request is made and the grid keeps the empty navigation adapter.
        Bundle bundle = getIntent().getExtras();
        navigaList = new ArrayList<>();
        addListener();
        if (bundle != null) {
            shopHomeBean = (ShopHomeBean) bundle.getSerializable("shopHomeBean");
            position = bundle.getInt("position");
            initTitle();
            // An empty or null tag id selects the page-id request, and its return skips creating
            // the navigation adapter because addGoods installs its own adapter instead.
            String tagid = shopHomeBean.getData().getNavigalist().get(position).getTagid();
            if (TextUtils.isEmpty(tagid)) {
                getGoodsDataByPageid();
                return;
            } else {
                getGoodsData();
            }

        }
        // refreshView checks this adapter for null, since it is created only on the tag-id path or
        // when there are no extras.
        mNavigaGoodsAdapter = new NavigaGoodsAdapter(getThis());
        goodshomelistGv.setAdapter(mNavigaGoodsAdapter);
        goodshomelistGv.setOnItemClickListener(this);
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        ivSearchRight.setVisibility(View.GONE);
        tvInfoTitlebarTitle.setVisibility(View.VISIBLE);
        tvInfoTitle.setVisibility(View.GONE);
        tvInfoTitlebarTitle.setText(shopHomeBean.getData().getNavigalist().get(position).getName());
    }

    /**
     * Posts one page for the selected entry with type 3, mall id, page number, page size, page id
     * and tag id, and passes the reply to refreshView(NavigaGoodsBean); with no mall data it only
     * ends the pull gesture.
     */
    private void getGoodsData() {
        if (shopHomeBean != null) {
            int mallid = shopHomeBean.getData().getMallid();
            int id = shopHomeBean.getData().getNavigalist().get(position).getId();
            String tagid = shopHomeBean.getData().getNavigalist().get(position).getTagid();
            Map<String, Object> map = new HashMap<>();
            map.put("type", "3");
            map.put("mallid", mallid);
            map.put("pageNumber", page);
            map.put("pageSize", pageSize);
            // The int id is sent as a string, so 42 becomes "42".
            map.put("pageid", "" + id);
            map.put("tagid", tagid);
            OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/mallGoodsInfo/getmallNavigationInfo", map).build().execute(new BeanCallback<NavigaGoodsBean>(getThis()) {
                @Override
                public void onSuccess(NavigaGoodsBean response) {
                    refreshView(response);
                }

            });
        } else {
            goodshomelistGv.onRefreshComplete();
        }

    }

    /**
     * Needs shopHomeBean set. On success the reply replaces shopHomeBean and its modules are added
     * to the grid; on error the base handling runs first, then the exception message is shown as a
     * toast.
     */
    private void getGoodsDataByPageid() {
        int id = shopHomeBean.getData().getNavigalist().get(position).getId();
        Map<String, Object> map = new HashMap<>();
        map.put("pageid", "" + id);
        OkHttpUtil.postByTokenAndShowLoading(getThis(), "openapi/V1/mallGoodsInfo/getMallInfoLink", map).build().execute(new BeanCallback<ShopHomeBean>(getThis()) {
            @Override
            public void onSuccess(ShopHomeBean response) {
                shopHomeBean = response;
                refreshView();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                T.showShort(ShopHomeListActivity.this.getThis(), e.getMessage());
            }
        });
    }

    /**
     * Appends one page of records; page 1 replaces the earlier ones. The no-more-data toast
     * appears only when an empty page follows earlier results, so an empty first page shows
     * nothing.
     */
    private void refreshView(NavigaGoodsBean response) {
        List<NavigaGoodsBean.DataBean.RecordListBean> record_list = response.getData().getRecord_list();
        if (page == 1) {
            navigaList.clear();
        }
        if (record_list.size() == 0 && navigaList.size() != 0) {
            T.showShort(getThis(), R.string.toast_no_more_data);
        }
        navigaList.addAll(record_list);
        if (mNavigaGoodsAdapter != null) {
            mNavigaGoodsAdapter.setList(navigaList);
        }
        if (isRefresh) {
            goodshomelistGv.onRefreshComplete();
        } else {
            goodshomelistGv.onLoadComplete();
        }

    }

    /**
     * Passes every module of the current shopHomeBean to addGoods in list order.
     */
    private void refreshView() {
        List<ShopHomeBean.DataBean.MoudlelistBean> moudlelist = shopHomeBean.getData().getMoudlelist();
        for (int i = 0; i < moudlelist.size(); i++) {
            addGoods(moudlelist.get(i));
        }
    }

    /**
     * Uses only the first tag of a module; a module with no tags, a null first tag or a null goods
     * list adds nothing. For example, modules holding 3 goods, no tags and 4 goods give a grid of
     * 7 items.
     */
    private void addGoods(ShopHomeBean.DataBean.MoudlelistBean moudlelistBean) {
        List<ShopHomeBean.DataBean.MoudlelistBean.TaglistBean> taglist = moudlelistBean.getTaglist();
        if (taglist != null && !taglist.isEmpty()) {
            ShopHomeBean.DataBean.MoudlelistBean.TaglistBean taglistBean = taglist.get(0);
            if (taglistBean != null) {
                List<ShopHomeBean.DataBean.MoudlelistBean.TaglistBean.GoodslistBean> goodslist = taglistBean.getGoodslist();
                if (goodslist != null) {
                    if (goodsList == null) {
                        goodsList = goodslist;
                        goodsHomeListAdapter = new GoodsHomeListAdapter(getThis());
                        goodsHomeListAdapter.setList(goodsList);
                        goodshomelistGv.setAdapter(goodsHomeListAdapter);
                        // The position parameter shadows the field here, so this listener indexes
                        // goodsList by the tapped cell.
                        goodshomelistGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                List<Object> args = new ArrayList<>();
                                args.add(parent);
                                args.add(view);
                                args.add(position);
                                args.add(id);
                                // Hands the listener arguments and the class and method
                                // descriptors to MobileDispatcher before the detail page is
                                // opened.
                                MobileDispatcher.monitorListener(args, "com/braderex/app/serviceshop/act/ShopHomeListActivity$3", "onItemClick",
                                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                                TypeHelper.getInstance(getThis()).gotoNewGoodsDetail(goodsList.get(position).getId());
                            }
                        });

                    } else {
                        // Appends into the list first taken from the bean, so that bean's goods
                        // list grows as well.
                        goodsList.addAll(goodslist);
                        goodsHomeListAdapter.setList(goodsList);
                    }
                }
            }
        }
    }

    /**
     * Back finishes the activity; the message icon calls selGoNotifyCenterActivity.
     */
    @OnClick({R.id.iv_search_back, R.id.iv_search_message})
    public void onClick(View view) {
        List<Object> args = new ArrayList<>();
        args.add(view);
        MobileDispatcher.monitorListener(args, "com/braderex/app/serviceshop/act/ShopHomeListActivity", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (view.getId()) {
            case R.id.iv_search_message:
                selGoNotifyCenterActivity();
                break;
            case R.id.iv_search_back:
                finish();
                break;
        }
    }

    private void addListener() {
        goodshomelistGv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-down restarts from the first page, whose reply starts a fresh list.
                page = 1;
                refreshData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Pull-up asks for the next page and marks the reply as a load, so onLoadComplete
                // ends the gesture.
                page++;
                isRefresh = false;
                getGoodsData();
            }
        });
    }

    /**
     * Sets isRefresh back to true, since an earlier pull-up leaves it false.
     */
    private void refreshData() {
        isRefresh = true;
        getGoodsData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> args = new ArrayList<>();
        args.add(parent);
        args.add(view);
        args.add(position);
        args.add(id);
        MobileDispatcher.monitorListener(args, "com/braderex/app/serviceshop/act/ShopHomeListActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // The position indexes navigaList directly, which holds the same records given to the
        // adapter; the record's send id chooses the detail page.
        NavigaGoodsBean.DataBean.RecordListBean recordsBean = navigaList.get(position);
        TypeHelper.getInstance(getThis()).gotoNewGoodsDetail(recordsBean.getSend_id());
    }
}
