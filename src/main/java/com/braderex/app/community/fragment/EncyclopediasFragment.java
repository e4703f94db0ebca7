/*
 * Shows one tab of paged encyclopedia entries in a pull-to-refresh list. onCreate reads the tab
 * position from the arguments and looks up its TypeBean, whose id is sent as the typeId filter on
 * every request. Pull-down, pull-up and getData(boolean) set pageNum and then call
 * getData(String), whose callback hands each page to processData to replace or extend the adapter.
 * On init only the tab at position 0 loads; other tabs get their first page from getData(boolean)
 * once their list is empty. A click remembers the entry's adapter index so a later CollectionEvent
 * can update its like flag.
 */
package com.braderex.app.community.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.community.adapter.EncyclopediaAdapter;
import com.braderex.app.community.model.CollectionEvent;
import com.braderex.app.community.model.entity.EncyclopediasListEntity;
import com.braderex.app.community.model.resp.BaikeIndexBean;
import com.braderex.app.community.model.resp.TypeBean;
import com.braderex.app.orm.dao.TypeDao;
import com.braderex.app.utils.ActionUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.view.LoadingHelp;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public class EncyclopediasFragment extends BaseFragment {

    /**
     * Cleared when a page comes back empty, so pull-up stops requesting and marks the list fully
     * loaded; any non-empty page sets it again.
     */
    private boolean loadMore = true;
    /**
     * Adapter index of the last clicked entry, or -1 when none; pull-down and a type change reset
     * it because the list is replaced then.
     */
    private int itemPosition = -1;
    /**
     * One-based page to request; pull-up increments it before the request, so the callback sees
     * page 1 only on a first load or refresh.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    private int fragmentPosition;
    private EncyclopediaAdapter mEncyclopediaAdapter;
    private TypeDao typeDao;
    private TypeBean typeBean;
    @BindView(R.id.lv_encyclopedias_content)
    PullToRefreshListView lvEncyclopediasContent;
    @BindView(R.id.item_info_notify_tv)
    TextView itemInfoNotifyTv;


    public static Fragment newInstance(int type) {
        EncyclopediasFragment fragment = new EncyclopediasFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same value as the "type" argument set by newInstance; it is used as the tab index for
        // the type lookup.
        fragmentPosition = getArguments().getInt("type");
        typeDao = new TypeDao(getActivity());
        // Looked up once here; getData(boolean) repeats the lookup when the types change.
        typeBean = typeDao.queryAllByTypeSortandPosition(3, fragmentPosition);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_encyclopedias;
    }


    @Override
    protected void init(LayoutInflater inflater) {
        initView(inflater);
        setDefaultView();
        //百科的tab总在左边,将该tab以外的第一次进入取消
        if (fragmentPosition == 0) {
            getData("0");
        }
        processScroll();
    }

    private void initView(LayoutInflater inflater) {
        lvEncyclopediasContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restarting at page 1 makes the callback replace the list, and the clicked index
                // is dropped with the old entries.
                pageNum = 1;
                itemPosition = -1;
                getData("0");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNum++;
                // The next page is requested only while the last page had data; otherwise
                // onFullLoad marks the list as complete.
                if (loadMore)
                    getData("0");
                else
                    lvEncyclopediasContent.onFullLoad();
            }
        });
        ListView lvContent = lvEncyclopediasContent.getRefreshableView();
        // getAdapter creates the adapter here, before any getData call reads mEncyclopediaAdapter.
        lvContent.setAdapter(getAdapter());
        lvEncyclopediasContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(position);
                list.add(id);
                // The raw click arguments and the listener's signature are passed to
                // MobileDispatcher before the click is handled.
                MobileDispatcher.monitorListener(list, "com/braderex/app/community/fragment/EncyclopediasFragment$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // The list position runs one ahead of the adapter, so position 1 opens adapter
                // item 0; that index is kept for resultRefresh.
                itemPosition = position - 1;
                EncyclopediasListEntity encyclopediasBean = mEncyclopediaAdapter.getItem(position - 1);
                // The entry's own action decides where ActionUtil navigates, and the entry goes
                // along with it.
                ActionUtil.actionGoto(getActivity(), encyclopediasBean.getAction(), encyclopediasBean);

            }
        });
    }

    /**
     * Lazily creates the single adapter shared by the list view and every data method.
     */
    private EncyclopediaAdapter getAdapter() {
        if (mEncyclopediaAdapter == null) {
            mEncyclopediaAdapter = new EncyclopediaAdapter(getContext());
        }
        return mEncyclopediaAdapter;
    }

    private void getData(String vector) {
        // The loading dialog appears only for vector "1" on an empty list; the calls in this class
        // pass "0".
        if (mEncyclopediaAdapter.getCount() == 0 && vector.equals("1"))
            LoadingDialog.getInstance(getActivity()).showDialog();
        HashMap<String, Object> params = new HashMap<>();
        // A type id of "-1" is sent as an empty typeId; any other id is sent as it is.
        if (typeBean.getId().equals("-1")) {
            params.put("typeId", "");
        } else {
            params.put("typeId", typeBean.getId());
        }
        params.put("pageNo", pageNum);
        params.put("pageSize", pageSize);
        params.put("vector", vector);
        OkHttpUtil
                .postByTokenAndShowLoading(getActivity(), "openapi/V1/baikeapi/baikeindex2", params)
                .build()
                .execute(new BeanCallback<BaikeIndexBean>(getActivity()) {
                    @Override
                    public void onAllExecute() {
                        // Runs after the request ends whatever the outcome, stopping both
                        // indicators; the null check covers a response arriving after unbind has
                        // cleared the bound list.
                        super.onAllExecute();
                        if (lvEncyclopediasContent != null) {
                            lvEncyclopediasContent.onRefreshComplete();
                            lvEncyclopediasContent.onLoadComplete();
                        }
                    }

                    @Override
                    public void onSuccess(BaikeIndexBean response) {
                        if (response.isSuccess()) {
                            // pageNum 1 means a first load or refresh, so the page replaces the
                            // list; e.g. a pull-up from page 1 sets pageNum to 2 and its result
                            // goes to addList.
                            if (pageNum == 1) {
                                processData(response.getData().getBaikeList(), true);
                            } else {
                                processData(response.getData().getBaikeList(), false);
                            }
                        }
                    }
                });
    }

    /**
     * With true it resets paging and the clicked index, reloads this tab's TypeBean, clears the
     * list and fetches page 1; with false it fetches only while the list is still empty.
     */
    public void getData(boolean haveChange) {
        if (haveChange) {
            pageNum = 1;
            itemPosition = -1;
            typeBean = typeDao.queryAllByTypeSortandPosition(3, fragmentPosition);
            //当前位置查不到类型时取前一个位置的类型
            if (typeBean == null)
                typeBean = typeDao.queryAllByTypeSortandPosition(3, fragmentPosition - 1);
            mEncyclopediaAdapter.removeAll();
            getData("0");
            return;
        }
        if (mEncyclopediaAdapter.getCount() == 0) {
            getData("0");
        }
    }

    public void processData(List<EncyclopediasListEntity> list, boolean isRefresh) {

        // An empty or missing page ends paging; a toast is shown when entries are already listed,
        // the empty view otherwise.
        if (list == null || list.size() == 0) {
            loadMore = false;
            if (mEncyclopediaAdapter.getCount() != 0)
                T.showShort(getActivity(), R.string.toast_no_more_data);
            else
                showEmpty(LoadingHelp.EmptyType.noData);
        } else {
            loadMore = true;
            if (mEncyclopediaAdapter != null) {
                // Replaces the list on refresh or when nothing is listed yet, and otherwise
                // appends the page after the existing entries.
                if (mEncyclopediaAdapter.getCount() == 0 || isRefresh) {
                    mEncyclopediaAdapter.setList(list);
                } else {
                    mEncyclopediaAdapter.addList(list);
                }
            }
        }
    }

    private int getType() {
        return getArguments().getInt("type");
    }

    private void processRecommendCount(List<EncyclopediasListEntity> list) {
        if (fragmentPosition == 0) {
            int count = list.size();
            for (EncyclopediasListEntity entity : list) {
                if (entity.getArtType() == 5) {
                    count--;
                }

            }
            showNotifyView(count);
        }


    }

    private void showNotifyView(int count) {
        final View layoutNotify = mRootView.findViewById(R.id.layout_info_notify);
        itemInfoNotifyTv.setText(getString(R.string.item_baike_recommend_count, count));
        if (getType() == 0) {
            layoutNotify.setVisibility(View.VISIBLE);
            Timer t = new Timer();
            TimerTask tt;
            tt = new TimerTask() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() { // UI thread
                            @Override
                            public void run() {
                                layoutNotify.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            };
            t.schedule(tt, 2000);
        } else {
            layoutNotify.setVisibility(View.GONE);
        }


    }


    @Subscribe
    public void resultRefresh(CollectionEvent collectionEvent) {
        // Applies the collected state to the last clicked entry; -1 means no entry was clicked
        // since the last reset.
        if (itemPosition != -1)
            mEncyclopediaAdapter.getItem(itemPosition).setLike(collectionEvent.isHaveCollection());
    }

    private void processScroll() {
        lvEncyclopediasContent.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Image requests pause during a fling and resume when scrolling stops or follows
                // the finger.
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        Glide.with(getActivity()).resumeRequests();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        Glide.with(getActivity()).resumeRequests();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        Glide.with(getActivity()).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });
    }


}
