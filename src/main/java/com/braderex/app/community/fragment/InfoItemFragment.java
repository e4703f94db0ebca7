/*
 * Shows one tab of paged info articles in a pull-to-refresh list, filtered by the TypeBean found
 * for the tab position in onCreate. Pull-down resets pageNum to 1 and pull-up reuses it;
 * getData(String) posts the page and processData replaces or appends the result, moving pageNum
 * forward only after a non-empty page. The first page of the tab at position 0 also shows, for two
 * seconds, how many entries are not of artType 5. A click stores the list position so a later
 * CollectionEvent can update that article's like and counter fields and redraw its row.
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
import com.braderex.app.community.adapter.InfoAdapter;
import com.braderex.app.community.model.CollectionEvent;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.community.model.resp.InfoIndexBean;
import com.braderex.app.community.model.resp.TypeBean;
import com.braderex.app.orm.dao.TypeDao;
import com.braderex.app.utils.ActionUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public class InfoItemFragment extends BaseFragment {

    @BindView(R.id.lv_info_content)
    PullToRefreshListView lvInfoContent;
    private InfoAdapter mInfoAdapter;
    private boolean loadMore = true;
    /**
     * Raw list position of the last clicked row, or -1; resultRefresh subtracts one to reach the
     * adapter item and then resets it.
     */
    private int itemPosition = -1;
    private final int pageSize = 15;
    /**
     * Page to request next; processData advances it only after a page with data, e.g. page 1
     * returns entries so pull-up asks for page 2.
     */
    private int pageNum = 1;
    private int fragmentPosition;
    private TypeDao typeDao;
    private TypeBean typeBean;
    @BindView(R.id.item_info_notify_tv)
    TextView itemInfoNotifyTv;

    public static Fragment newInstance(int position) {
        InfoItemFragment fragment = new InfoItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentPosition = getArguments().getInt("type");
        typeDao = new TypeDao(getActivity());
        // Looked up once here; getData(boolean) reloads it when the types change.
        typeBean = typeDao.queryAllByTypeSortandPosition(1, fragmentPosition);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_info_item;
    }


    @Override
    protected void init(LayoutInflater inflater) {
        initView();
        //资讯的tab总在左边,将该tab以外的第一次进入取消
        if (fragmentPosition == 0) {
            getData("0");
        }
        processScroll();
    }

    private void initView() {
        lvInfoContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page 1 makes the callback replace the list rather than append to it.
                pageNum = 1;
                getData("0");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current pageNum is used unchanged, since processData already moved it past
                // the last loaded page.
                if (loadMore)
                    getData("0");
                else
                    lvInfoContent.onFullLoad();
            }
        });
        // Created before any request, so getData and processData can read its count.
        mInfoAdapter = new InfoAdapter(getContext());
        lvInfoContent.setAdapter(mInfoAdapter);
        lvInfoContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(position);
                list.add(id);
                MobileDispatcher.monitorListener(list, "com/braderex/app/community/fragment/InfoItemFragment$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // The raw position is stored, while the lookup below uses position - 1; position 1
                // is adapter item 0.
                itemPosition = position;
                ArtListEntity art = mInfoAdapter.getItem(position - 1);
                ActionUtil.actionGoto(getActivity(),art.getAction(),art);
            }
        });
    }

    private void getData(String vector) {
        if (mInfoAdapter.getCount() == 0 && vector.equals("1"))
            LoadingDialog.getInstance(getActivity()).showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNum);
        params.put("pageSize", pageSize);
        // A type id of "-1" is sent as an empty typeId; any other id is sent as it is.
        if (typeBean.getId().equals("-1")) {
            params.put("typeId", "");
        } else {
            params.put("typeId", typeBean.getId());
        }
        params.put("vector", vector);
       // Posts the page request with the token; the callback passes the article list to
       // processData on success.
       OkHttpUtil.postByToken(getActivity(), "openapi/V1/infoapi/infoindex", params)
               .build()
                .execute(new BeanCallback<InfoIndexBean>(getActivity()) {
                    @Override
                    public void onAllExecute() {
                        // Runs after every outcome, ending both indicators; the null check covers
                        // a list already cleared by unbind.
                        super.onAllExecute();
                        if (lvInfoContent != null){
                            lvInfoContent.onLoadComplete();
                            lvInfoContent.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onSuccess(InfoIndexBean response) {
                        if (response.isSuccess()) {
                            //pageNum为1则刷新数据，否则追加数据
                            if (pageNum == 1) {
                                processData(response.getData().getArtList(), true);
                            } else {
                                processData(response.getData().getArtList(), false);
                            }
                        }
                    }
                });
    }

    /**
     * With true it resets the page, reloads the TypeBean and clears the adapter, so the empty
     * check below then always fetches; with false it fetches only while nothing is listed.
     */
    public void getData(boolean haveChange) {
        if (haveChange) {
            pageNum = 1;
            typeBean = typeDao.queryAllByTypeSortandPosition(1, fragmentPosition);
            mInfoAdapter.removeAll();
        }
        if (mInfoAdapter.getCount() == 0) {
            getData("0");
        }
    }


    public void processData(List<ArtListEntity> list, boolean isRefresh) {

        // An empty page stops pull-up; the toast shows only when entries are listed, and an empty
        // first page shows nothing.
        if (list == null || list.size() == 0) {
            loadMore = false;
            if (mInfoAdapter.getCount() != 0) {
                T.showShort(getActivity(), R.string.toast_no_more_data);
            }
        } else {
            // pageNum moves forward only here, so a failed or empty request leaves the same page
            // to be asked for again.
            pageNum++;
            loadMore = true;
            if (mInfoAdapter != null) {
                // On a refresh or first fill the recommend count is shown before the list is
                // replaced; later pages are appended without it.
                if (mInfoAdapter.getCount() == 0 || isRefresh) {
                    processRecommendCount(list);
                    mInfoAdapter.setList(list);
                } else {
                    mInfoAdapter.addList(list);
                }
            }
        }

    }

    private int getType() {
        return getArguments().getInt("type");
    }

    /**
     * Only tab position 0 reports a count, which is the list size minus entries of artType 5; e.g.
     * 15 entries with 3 of type 5 give 12.
     */
    private void processRecommendCount(List<ArtListEntity> list) {
        if (fragmentPosition == 0) {
            int count = list.size();
            for (ArtListEntity entity : list) {
                if (entity.getArtType() == 5) {
                    count--;
                }

            }
            showNotifyView(count);

        }

    }

    private void showNotifyView(int count) {
        final View layoutNotify = mRootView.findViewById(R.id.layout_info_notify);
        // The text view is null after unbind, so the text is set only while it is bound.
        if (itemInfoNotifyTv != null)
            itemInfoNotifyTv.setText(getString(R.string.item_info_recommend_count, count));
        // getType reads the same "type" argument as fragmentPosition.
        if (getType() == 0) {
            layoutNotify.setVisibility(View.VISIBLE);
            // The task hides the notice after 2000 ms; it cancels the timer first so its thread
            // ends, and posts the hide to the UI thread only while an activity is attached.
            final Timer t = new Timer();
            TimerTask tt;
            tt = new TimerTask() {
                @Override
                public void run() {
                    t.cancel();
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
        // The bounds check keeps adapter index itemPosition - 1 inside the list; e.g. clicked
        // position 4 updates item 3 only when at least 4 items are listed, and resetting to -1
        // applies one event per click.
        if (itemPosition != -1 && itemPosition - 1 < mInfoAdapter.getCount()) {
            ArtListEntity infoBean = mInfoAdapter.getItem(itemPosition - 1);
            itemPosition = -1;
            infoBean.setLike(collectionEvent.isHaveCollection());
            infoBean.setLikeTimes(collectionEvent.getLikeTimes());
            infoBean.setCommentTimes(collectionEvent.getCommentTimes() + "");
            // Redraws only the row for this article id instead of the whole list.
            mInfoAdapter.updateSingleRow(lvInfoContent.getRefreshableView(), infoBean.getArtId());

        }
    }

    private void processScroll() {
        lvInfoContent.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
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
