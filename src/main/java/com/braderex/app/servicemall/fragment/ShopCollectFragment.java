/*
 * Shows the user's collected shops as a paged list that can be pulled to refresh, loaded further,
 * swiped to remove an entry, or switched into an edit mode for removing several at once. Page
 * requests go to the collect-list endpoint, and each success replaces or extends recordList and
 * rebuilds the adapter through initViews and initView. Deletion state is shared between the swipe
 * menu, cancelAllStore and setCannel: post holds the positions to drop and mallIds the
 * comma-joined ids. setCannel posts those ids and then trims recordList by post. A CollectEvent
 * from the event bus turns edit mode on or off, which decides which of the two list views is
 * shown.
 */
package com.braderex.app.servicemall.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.braderex.app.servicemall.adapter.ShopCollectAdapter;
import com.braderex.app.servicemall.bean.StoreCollectBean;
import com.braderex.app.servicemall.event.CollectEvent;
import com.braderex.app.servicemall.event.RefreshEvent;
import member.SwipeMenuView.RefreshSwipeMenuListView;
import member.SwipeMenuView.SwipeMenu;
import member.SwipeMenuView.SwipeMenuCreator;
import member.SwipeMenuView.SwipeMenuItem;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own refresh and load-more listener, as the receiver of the adapter's checkbox
 * selections, and as the item click handler for both list views.
 */
public class ShopCollectFragment extends BaseFragment implements RefreshSwipeMenuListView.OnRefreshListener,ShopCollectAdapter.CancelOnAllStoreClick,AdapterView.OnItemClickListener{
    /**
     * rsmLv is shown outside edit mode and receives the pull-to-refresh callbacks; noSrcollLv
     * below replaces it while editing.
     */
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
    ShopCollectAdapter adapter;
    @BindView(R.id.ll_parent_edit)
    RelativeLayout llParentEdit;
    //是否刷新 true是刷新 false是加载
    private boolean isRefres = true;
    //是否是编辑状态 true是 false 是否
    private boolean isEdit = false;
    @BindView(R.id.ll_data)
    RelativeLayout llData;
    @BindView(R.id.ll_no_data)
    RelativeLayout llNoData;
    /**
     * Comma-terminated ids to delete, such as "12,15,"; when it is empty setCannel only shows a
     * toast.
     */
    private String mallIds = "";
    /**
     * First page is 1. After each successful load, this holds the next page to request.
     */
    private int pageNum = 1;
    private int pagesize = 6;
    /**
     * Total page count from the last successful reply; it is set to 0 when the reply has no data,
     * which makes onLoadMore stop without a message.
     */
    private int count = 0;
    private List<StoreCollectBean.DataBean.RecordListBean> recordList;
    /**
     * Positions in recordList matching the ids in mallIds, kept in ascending order so that
     * setCannel can remove them with a shifting offset.
     */
    private List<Integer> post=new ArrayList<>();
    private StoreCollectBean.DataBean data;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_collect_item;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // The first page is requested before the event bus registration, and onDestroy undoes that
        // registration.
        initData();
        rsmLv.setOnRefreshListener(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Runs after every successful page load, so the adapter, swipe menu and listeners are rebuilt
     * each time rather than once.
     */
    private void initViews() {
        initView();
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void buildMenu(SwipeMenu menu) {
                // Each row gets a single delete action with a red background, 80 dp wide, so the
                // menu index in the click callbacks is always 0.
                SwipeMenuItem argeeItem = new SwipeMenuItem(getActivity());
                argeeItem.setBackground(new ColorDrawable(getResources().getColor(R.color.del)));
                argeeItem.setWidth(dp2px(80, getActivity()));
                argeeItem.setTitle("取消\n收藏");
                argeeItem.setTitleSize(16);
                argeeItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(argeeItem);

            }
        };
        rsmLv.setMenuCreator(creator);
        noSrcollLv.setMenuCreator(creator);
        rsmLv.setOnItemClickListener(this);
        noSrcollLv.setOnItemClickListener(this);
        rsmLv.setOnMenuItemClickListener(new RefreshSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // A swipe delete targets only this row, so any checkbox selection held in post and
                // mallIds is replaced by it.
                post.clear();
                post.add(position);
                mallIds = recordList.get(position).getId() + ",";
                setCannel(mallIds);
            }
        });

        noSrcollLv.setOnMenuItemClickListener(new RefreshSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                post.clear();
                post.add(position);
                mallIds = recordList.get(position).getId() + ",";
                setCannel(mallIds);
            }
        });

    }
    /**
     * Posts the ids in mallIds; the local list is trimmed only inside onSuccess, so the rows stay
     * until the server call succeeds.
     */
    private void setCannel(String str) {
        if (TextUtils.isEmpty(mallIds)) {
            ToastUtil.showToast("请选择");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("mallIds", str);
            OkHttpUtil.postByTokenAndShowLoading(getContext(), "openapi/V1/goodsCollect/delMallCollect", params).build()
                    .execute(new BeanCallback<BaseBean>(getActivity()) {
                        @Override
                        public void onSuccess(BaseBean response) {
                            // 每删除一项，后面的下标前移一位
                            for(int i=0;i<post.size();i++){
                                int num=post.get(i);
                                recordList.remove(num - i);
                            }
                            post.clear();
                            tvNum.setText("0");
                            mallIds="";
                            adapter.notifyDataSetChanged();
                            // In edit mode the trimmed list is shown again as it is; otherwise the
                            // list is reloaded from page 1.
                            if(isEdit){
                            initView();}else{
                                isRefres = true;
                                pageNum = 1;
                                initData();
                            }
                        }
                    });
        }
    }

    /**
     * Requests page pageNum with pagesize rows. Callers set isRefres and pageNum first, and
     * isRefres decides whether the reply replaces or extends recordList.
     */
    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pagesize", pagesize);
        OkHttpUtil.postByTokenAndShowLoading(getContext(), "openapi/V1/goodsCollect/mallCollectList", params).build()
                .execute(new BeanCallback<StoreCollectBean>(getActivity()) {
                    @Override
                    public void onSuccess(StoreCollectBean response) {
                        data = response.getData();
                        // The indicator is stopped before the data check, so it also stops when
                        // the reply carries no data.
                        rsmLv.stopRefreshAndLoad();
                        if (data != null) {
                            count = data.getPageCount();
                            // Example: a refresh sets pageNum to 1, so after this reply it is 2,
                            // ready for the next load-more.
                            pageNum++;
                            llNoData.setVisibility(View.GONE);
                            if (isRefres) {
                                recordList=data.getRecordList();
                            } else {
                                recordList.addAll(data.getRecordList());
                            }
                            initViews();
                        } else {
                            // With no data, recordList keeps its earlier content and only the
                            // empty-state panel is shown.
                            count=0;
                            llNoData.setVisibility(View.VISIBLE);

                        }

                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    /**
     * Builds a fresh adapter over the current recordList and isEdit and shows exactly one of the
     * two lists.
     */
    private void initView() {
        adapter = new ShopCollectAdapter(getActivity(),recordList, isEdit, this);
        if (isEdit) {
            noSrcollLv.setVisibility(View.VISIBLE);
            rsmLv.setVisibility(View.GONE);
            noSrcollLv.setListViewMode(10);
            noSrcollLv.setAdapter(adapter);
        } else {
            noSrcollLv.setVisibility(View.GONE);
            rsmLv.setListViewMode(0);
            rsmLv.setVisibility(View.VISIBLE);
            rsmLv.setAdapter(adapter);
   }

}



    @OnClick({R.id.tv_cannel})
    public void onCilck(View v){
        switch (v.getId()){
            case R.id.tv_cannel:
                setCannel(mallIds);
                break;
        }

    }
    @Subscribe
    public void onCollectEvent(CollectEvent event) {
        //点击编辑的时候
       isEdit=event.isEdit();
        if(isEdit){
            llParentEdit.setVisibility(View.VISIBLE);
        }else {
            llParentEdit.setVisibility(View.GONE);
        }
        // Before the first page arrives recordList is null, so only the panel is toggled and
        // initViews builds the adapter later.
        if(recordList!=null){
            initView();
        }
    }
    @Subscribe
    public void onRefreshEvent(RefreshEvent event) {
        // Only events marked for shops cause a reload; page and size are reset exactly as in
        // onRefresh.
        if(event.isShop()){
            isRefres = true;
            pageNum = 1;
            pagesize = 6;
            initData();
        }

    }
    @Override
    public void onRefresh() {
        isRefres = true;
        pageNum = 1;
        pagesize = 6;
        initData();
    }

    @Override
    public void onLoadMore() {
        // Cleared so that the next reply is appended rather than replacing the list.
        isRefres = false;
        // More pages are requested only while pageNum does not exceed count.
        if (pageNum <= count) {
            // Example: with count 3, loads run at pageNum 2 and 3; after the third reply pageNum
            // is 4 and the last branch reports that loading is complete.
            initData();
        } else if(count==0){
            rsmLv.stopRefreshAndLoad();
        }else{
            rsmLv.stopRefreshAndLoad();
            ToastUtil.showToast(getString(R.string.load_complete));
        }
    }
    /**
     * dp 转换为 px
     *
     * @param pix
     * @param context
     * @return
     */
    public int dp2px(int pix, Context context) {
        // Example: 80 dp on a screen with density 2.0 gives 160 px; the cast truncates any
        // fractional result.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pix, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void cancelAllStore(LinkedList<Boolean> list) {
        post.clear();
        mallIds="";
        int num=0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)) {
                mallIds += (recordList.get(i).getId()) + ",";
                post.add(i);
                num++;
            }
        }
        tvNum.setText(num+"");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click arguments are packed in parameter order and handed to the dispatcher together
        // with the class path, method name and signature before navigating.
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(position);
        list.add(id);
        MobileDispatcher.monitorListener(list, "com/braderex/app/servicemall/fragment/ShopCollectFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        Intent mIntent=new Intent(getActivity(), GoodsHomeActivity.class);
        // The row index is position minus one, so position 1 opens recordList entry 0; the id is
        // passed as a string extra.
        mIntent.putExtra("shop_id",recordList.get(position-1).getId()+"");
        startActivity(mIntent);
    }
}
