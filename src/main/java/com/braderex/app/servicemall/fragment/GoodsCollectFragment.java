/*
 * Shows the user's paged list of collected goods and lets them cancel entries, one row at a time
 * through a swipe menu or several rows at once in edit mode. Each response from goodsCollectList
 * either replaces or extends recordList, depending on isRefres, and then the adapter is rebuilt on
 * one of two list views chosen by isEdit. Checkbox changes reported by the adapter fill post and
 * goodsIds, which setCannel sends to delGoodsCollect before it removes the matching rows locally.
 * EventBus events switch edit mode and force a reload, so the fragment registers in init and
 * unregisters in onDestroy.
 */
package com.braderex.app.servicemall.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.model.BaseBean;
import com.braderex.app.servicemall.act.ShopDetailActivity;
import com.braderex.app.servicemall.adapter.GoodsCollectAdapter;
import com.braderex.app.servicemall.bean.ShopCollectBean;
import com.braderex.app.servicemall.event.CollectEvent;
import com.braderex.app.servicemall.event.RefreshEvent;
import member.SwipeMenuView.RefreshSwipeMenuListView;
import member.SwipeMenuView.SwipeMenu;
import member.SwipeMenuView.SwipeMenuCreator;
import member.SwipeMenuView.SwipeMenuItem;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsCollectFragment extends BaseFragment
        implements RefreshSwipeMenuListView.OnRefreshListener,
        GoodsCollectAdapter.CancelOnAllClick,
        AdapterView.OnItemClickListener {

    @BindView(R.id.swipe)
    RefreshSwipeMenuListView rsmLv;

    @BindView(R.id.lv)
    RefreshSwipeMenuListView noSrcollLv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_cannel)
    TextView tvCannel;
    @BindView(R.id.ll_parent_edit)
    RelativeLayout llParentEdit;
    @BindView(R.id.ll_data)
    RelativeLayout llData;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    /**
     * The next page to request. Each successful load advances it, and refresh
     * or a normal-mode cancel resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Page size sent with each request; the refresh paths set it back to 6.
     */
    private int pagesize = 6;
    private GoodsCollectAdapter adapter;
    private List<ShopCollectBean.DataBean.RecordListBean> recordList;
    private ShopCollectBean.DataBean data;
    /**
     * Total page count reported by the server, or 0 when a response had no data, which makes
     * onLoadMore stop without showing a toast.
     */
    private int count = 0;
    /**
     * Ids to cancel, each followed by a comma, e.g. ids 7 and 9 give "7,9,".
     */
    private String goodsIds = "";
    /**
     * Indices into recordList that match goodsIds, kept in ascending order so the removal loop in
     * setCannel can correct for shifting.
     */
    private List<Integer> post = new ArrayList<>();
    private int po;
    /**
     * True when the next response should replace recordList instead of being appended to it.
     */
    private boolean isRefres = true;
    private boolean isEdit = false;//是否点击编辑

    @Override
    protected int getLayoutId() {
        return R.layout.layout_collect_item;
    }

    @Override
    protected void init(LayoutInflater inflater) {

        // Starts the first page load; the list views get their adapter, menus and listeners only
        // after that response arrives.
        initData();
        rsmLv.setOnRefreshListener(this);
        // Events reach the fragment from here until it unregisters in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * 删除按钮
     */
    private void initViews() {
        // Builds the adapter before the menus and listeners are set; this whole method runs again
        // after each successful page load.
        initView();
        //创建swipMenu
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void buildMenu(SwipeMenu menu) {
                // create "cancel" item
                SwipeMenuItem argeeItem = new SwipeMenuItem(getActivity());
                // set item background
                argeeItem.setBackground(new ColorDrawable(getResources().getColor(R.color.del)));
                // set item width
                argeeItem.setWidth(dp2px(80, getActivity()));
                // set item title
                argeeItem.setTitle("取消\n收藏");
                // set item title fontsize
                argeeItem.setTitleSize(16);
                // set item title font color
                argeeItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(argeeItem);
            }
        };
        // Both lists share one creator, so each row gets a single 80dp cancel item whichever list
        // is showing.
        rsmLv.setMenuCreator(creator);
        noSrcollLv.setMenuCreator(creator);

        rsmLv.setOnItemClickListener(this);
        noSrcollLv.setOnItemClickListener(this);

        rsmLv.setOnMenuItemClickListener(new RefreshSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // A swipe cancels exactly one row, so any checkbox selection is replaced by this
                // position and its id.
                post.clear();
                post.add(position);
                goodsIds = recordList.get(position).getId() + ",";

                setCannel(goodsIds);
            }
        });

        noSrcollLv.setOnMenuItemClickListener(new RefreshSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                post.clear();
                post.add(position);
                goodsIds = recordList.get(position).getId() + ",";
                setCannel(goodsIds);
            }
        });
    }


    /**
     * 网络请求 收藏列表的数据
     */
    private void initData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageNum", pageNum);
        params.put("pagesize", pagesize);
        OkHttpUtil.postByTokenAndShowLoading(getContext(), "openapi/V1/goodsCollect/goodsCollectList", params).build()
                .execute(new BeanCallback<ShopCollectBean>(getActivity()) {
                    @Override
                    public void onSuccess(ShopCollectBean response) {
                        data = response.getData();
                        // Stops the refresh or load-more indicator on every success, with or
                        // without data.
                        rsmLv.stopRefreshAndLoad();
                        if (data != null) {
                            count = data.getPageCount();
                            // pageNum now names the next page, e.g. after page 1 loads it is 2,
                            // and onLoadMore compares it with count.
                            pageNum = pageNum + 1;
                            llNoData.setVisibility(View.GONE);
                            if (isRefres) {
                                recordList = data.getRecordList();
                            } else {
                                recordList.addAll(data.getRecordList());
                            }
                            // Rebuilds the adapter over the updated recordList so the new records
                            // appear.
                            initViews();
                        } else {
                            count = 0;
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void setCannel(String ids) {
        // An empty selection shows a prompt and sends no request.
        if (TextUtils.isEmpty(goodsIds)) {
            ToastUtil.showToast("请选择");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("goodsIds", ids);
            OkHttpUtil.postByTokenAndShowLoading(getContext(), "openapi/V1/goodsCollect/delGoodsCollect", params).build()
                    .execute(new BeanCallback<BaseBean>(getActivity()) {
                        @Override
                        public void onSuccess(BaseBean response) {
                            // positions are ascending, so each removal shifts the later ones by one
                            for (int i = 0; i < post.size(); i++) {
                                int num = post.get(i);
                                // E.g. positions [1,3] remove index 1 and then index 2, which held
                                // the old row 3.
                                recordList.remove(num - i);
                            }
                            post.clear();
                            tvNum.setText("0");
                            goodsIds = "";
                            adapter.notifyDataSetChanged();
                            // In edit mode the shortened list is redrawn in place; otherwise
                            // paging restarts and the list reloads from page 1.
                            if (isEdit) {
                                initView();
                            } else {
                                isRefres = true;
                                pageNum = 1;
                                initData();
                            }
                        }
                    });
        }
    }

    /**
     * Creates a new adapter over recordList on each call and shows only the list that matches
     * isEdit, passing mode 10 to the edit list and mode 0 to the swipe list.
     */
    private void initView() {
        //点击编辑
        adapter = new GoodsCollectAdapter(getActivity(), recordList, isEdit, this);
        if (isEdit) {
            noSrcollLv.setVisibility(View.VISIBLE);
            rsmLv.setVisibility(View.GONE);
            noSrcollLv.setListViewMode(10);
            noSrcollLv.setAdapter(adapter);
        } else {
            rsmLv.setVisibility(View.VISIBLE);
            noSrcollLv.setVisibility(View.GONE);
            rsmLv.setListViewMode(0);
            rsmLv.setAdapter(adapter);
        }
    }

    @OnClick({R.id.tv_cannel})
    public void onCilck(View v) {
        switch (v.getId()) {
            case R.id.tv_cannel:
                setCannel(goodsIds);
                break;
        }
    }

    /**
     * Switches edit mode, showing or hiding the edit panel that holds the count and the cancel
     * button.
     */
    @Subscribe
    public void onCollectEvent(CollectEvent event) {
        isEdit = event.isEdit();
        if (isEdit) {
            llParentEdit.setVisibility(View.VISIBLE);
        } else {
            llParentEdit.setVisibility(View.GONE);
        }
        // recordList is null until the first page arrives, so nothing is rebuilt yet; that later
        // load will use the new isEdit.
        if (recordList != null) {
            initView();
        }
    }

    @Subscribe
    public void onRefreshEvent(RefreshEvent event) {
        // Only goods-related refresh events reset paging and reload.
        if (event.isGoods()) {
            isRefres = true;
            pageNum = 1;
            pagesize = 6;
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Pull-down refresh starts again from page 1 and replaces the list.
        isRefres = true;
        pageNum = 1;
        pagesize = 6;
        initData();

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Marks the next response to be appended instead of replacing the list.
        isRefres = false;
        // More pages are requested only while pageNum does not exceed the server's page count. Otherwise
        // the footer is just completed.
        if (pageNum <= count) {
            initData();
        } else {
            if (count == 0) {
                rsmLv.stopRefreshAndLoad();
            } else {
                rsmLv.stopRefreshAndLoad();
                ToastUtil.showToast(getString(R.string.load_complete));
            }
        }
    }

    /**
     * Converts dp to whole pixels using the screen density, e.g. 80dp at density 2.0 gives 160.
     */
    public int dp2px(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                .getDisplayMetrics());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void cancelAll(LinkedList<Boolean> list) {
        //点击选择计数
        post.clear();
        goodsIds = "";
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)) {
                post.add(i);
                goodsIds += recordList.get(i).getId() + ",";
                num++;
            }
        }
        tvNum.setText("" + num);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(position);
        list.add(id);
        // Hands the callback's arguments, with this class and method signature, to
        // MobileDispatcher before the click is handled.
        MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/fragment/GoodsCollectFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        Intent mIntent = new Intent(getActivity(), ShopDetailActivity.class);
        // List positions are one higher than recordList indices here, so position 1 opens
        // recordList.get(0).
        mIntent.putExtra("productId", "" + recordList.get(position - 1).getId());
        startActivity(mIntent);
    }
}
