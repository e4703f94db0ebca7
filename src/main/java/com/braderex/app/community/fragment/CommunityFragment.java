/*
 * Shows one community channel tab as a pull-to-refresh list. The tab index from the arguments
 * selects a TypeBean from TypeDao with type sort 2. getData posts the page number, a page size of
 * 15 and the type id to commapi/index, and processData replaces the list on page 1 or appends to
 * it otherwise, advancing pageNum after each non-empty page. Only tab 0 loads during init and
 * shows a two-second banner with the recommended count; other tabs load through the public
 * getData(boolean). A CollectionEvent from EventBus updates the row last clicked, and scrolling
 * hides or shows the post button and pauses Glide during flings.
 */
package com.braderex.app.community.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.braderex.app.community.model.resp.CommunityRootBean;
import com.braderex.app.community.model.resp.TypeBean;
import com.braderex.app.orm.dao.TypeDao;
import com.braderex.app.utils.ActionUtil;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.HorizontalListView;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.adapter.CommonAdapter;
import com.braderex.kdlibrary.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityFragment extends BaseFragment {


    @BindView(R.id.lv_community_content)
    PullToRefreshListView lvCommunityContent;

     @BindView(R.id.item_info_notify_tv)
    TextView itemInfoNotifyTv;

    @BindView(R.id.ll_community_send_posts)
    LinearLayout llSendPost;

    private CommendAdapter mCommendAdapter;

    private InfoAdapter mCommunityAdapter;


    private HorizontalListView hlvCommend;

    /**
     * Set to false after an empty page. Pull-up then only calls onFullLoad, until a later
     * non-empty page sets it back to true.
     */
    private boolean loadMore = true;

    /**
     * The last clicked position in ListView coordinates, where the data rows start at 1. It is -1
     * when no row is waiting for a CollectionEvent.
     */
    private int itemPosition = -1;

    private final int pageSize = 15;
    private int pageNum = 1;

    /**
     * True only while a finger drags the list, so flings do not toggle the post button.
     */
    private boolean scrollFlag = false;
    private int lastVisibleItemPosition = 0;

    private ListView lvContent;
    private int fragmentPosition;
    private TypeBean typeBean;
    private TypeDao typeDao;


    public static Fragment newInstance(int type) {
        CommunityFragment result = new CommunityFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        result.setArguments(bundle);
        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }


    @Override
    protected void init(LayoutInflater inflater) {
        // The order matters: initListView sets lvContent, which processScroll uses, and typeBean
        // must be loaded before getData reads its id.
        EventBus.getDefault().register(this);
        initListView();
        fragmentPosition = getArguments().getInt("type");
        typeDao = new TypeDao(getActivity());
        typeBean = typeDao.queryAllByTypeSortandPosition(2, fragmentPosition);
        processScroll();
        if (fragmentPosition == 0) {
            getData("1");
        }
    }


    private void initListView() {
        mCommunityAdapter = new InfoAdapter(getContext());
        lvCommunityContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                pageNum = 1;
                getData("0");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (loadMore) {
                    getData("0");
                } else {
                    lvCommunityContent.onFullLoad();
                }
            }
        });
        lvContent = lvCommunityContent.getRefreshableView();

        lvCommunityContent.setAdapter(mCommunityAdapter);
        lvCommunityContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                // Passes the click arguments to MobileDispatcher.monitorListener before handling
                // the click.
                MobileDispatcher.monitorListener(list, "com/braderex/app/community/fragment/CommunityFragment$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                itemPosition = position;
                // The refresh header takes position 0, so the data index is position - 1; the
                // first data row, at position 1, is item 0.
                ArtListEntity art = mCommunityAdapter.getItem(position - 1);
                ActionUtil.actionGoto(getActivity(), art.getAction(), art);
            }
        });
    }

    private void getData(final String loadType) {
        // "1" marks a first load and shows the loading dialog only when the list is empty; "0"
        // marks a pull and shows no dialog.
        if (mCommunityAdapter.getCount() == 0 && loadType.equals("1")) {
            LoadingDialog.getInstance(getActivity()).showDialog();
        }
        HashMap<String, Object> params = new HashMap<>();
        // A type id of "-1" is sent as an empty typeId.
        if (typeBean.getId().equals("-1")) {
            params.put("typeId", "");
        } else {
            params.put("typeId", typeBean.getId());
        }
        params.put("pageNo", pageNum);
        params.put("pageSize", pageSize);
        params.put("vector", 0);

        OkHttpUtil.postByToken(getActivity(), "openapi/V1/commapi/index", params).build().execute(new BeanCallback<CommunityRootBean>(getActivity()) {
            @Override
            public void onSuccess(CommunityRootBean response) {
                if (response.isSuccess()) {
                    // pageNum is still 1 only for a first load or a pull-down, so the page
                    // replaces the list; any later page is appended.
                    if (pageNum == 1) {
                        processData(response.getData(), true);
                    } else {
                        processData(response.getData(), false);
                    }
                }
            }


            @Override
            public void onAllExecute() {
                super.onAllExecute();
                // Ends both the load and the refresh indicator; the null check covers views that
                // have already been unbound.
                if (lvCommunityContent != null) {
                    lvCommunityContent.onLoadComplete();
                    lvCommunityContent.onRefreshComplete();
                }
            }
        });
    }

    /**
     * skip reloads this tab's TypeBean (community channels, type sort 2) and clears the list. A request is
     * made only when the list is empty, so repeated calls do not reload.
     */
    public void getData(boolean skip) {
        if (skip) {
            pageNum = 1;
            typeBean = typeDao.queryAllByTypeSortandPosition(2, fragmentPosition);
            mCommunityAdapter.removeAll();
        }
        // A false skip on a list that already has data makes no request.
        if (mCommunityAdapter.getCount() == 0) {
            getData("1");
        }
    }

    public void processData(List<ArtListEntity> resultList, boolean isRefresh) {
        // A non-empty page advances pageNum: the first load of page 1 leaves pageNum at 2 for the
        // next pull-up. An empty page stops further loading and shows a toast only if rows are
        // already on screen.
        if (resultList != null && resultList.size() != 0) {
            pageNum++;
            loadMore = true;
            if (mCommunityAdapter != null) {
                // A list that is empty or being refreshed is replaced and updates the recommend
                // banner; otherwise the page is appended.
                if (mCommunityAdapter.getCount() == 0 || isRefresh) {
                    processRecommendCount(resultList);
                    mCommunityAdapter.setList(resultList);
                } else {
                    mCommunityAdapter.addList(resultList);
                }
            }
        } else {
            loadMore = false;
            if (mCommunityAdapter.getCount() != 0) {
                com.braderex.kdlibrary.utils.T.showShort(getActivity(), R.string.toast_no_more_data);
            }

        }
    }

    private int getType() {
        return getArguments().getInt("type");
    }

    /**
     * Counts the entries whose artType is not 5, for tab 0 only. 15 entries with 3 of type 5 give
     * 12.
     */
    private void processRecommendCount(List<ArtListEntity> infoList) {
        if (fragmentPosition == 0) {
            int actionCount = infoList.size();
            for (ArtListEntity entity : infoList) {
                if (entity.getArtType() == 5) {
                    actionCount -= 1;
                }
            }
            showNotifyView(actionCount);
        }
    }


    /**
     * Shows the banner for tab 0 and hides it after 2000 ms. The Timer cancels itself and hides
     * the view on the UI thread, and it does nothing if the fragment is no longer attached. Other
     * tabs keep the banner hidden.
     */
    private void showNotifyView(int actionCount) {
        final View layoutNotify = mRootView.findViewById(R.id.layout_info_notify);
        itemInfoNotifyTv.setText(getString(R.string.item_community_recommend_count, actionCount));
        if (getType() == 0) {
            layoutNotify.setVisibility(View.VISIBLE);
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                layoutNotify.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }, 2 * 1000);
        } else {
            layoutNotify.setVisibility(View.GONE);
        }
    }


    @Subscribe
    public void resultRefresh(CollectionEvent collectionEvent) {
        // Uses the same offset of 1 as the click handler. itemPosition is cleared before updating,
        // so a second event does not touch the row again. Only that row's view is redrawn, found
        // by its artId.
        if (itemPosition != -1 && itemPosition - 1 < mCommunityAdapter.getCount()) {
            ArtListEntity infoBean = mCommunityAdapter.getItem(itemPosition - 1);
            itemPosition = -1;
            infoBean.setLike(collectionEvent.isHaveCollection());
            infoBean.setCommentTimes("" + collectionEvent.getCommentTimes());
            infoBean.setLikeTimes(collectionEvent.getLikeTimes());
            if (lvCommunityContent != null) {
                mCommunityAdapter.updateSingleRow(lvCommunityContent.getRefreshableView(), infoBean.getArtId());
            }
        }
    }


    /**
     * An adapter for a layout_item_community_commend row whose convert fills nothing in.
     */
    class CommendAdapter extends CommonAdapter<String> {


        public CommendAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_item_community_commend;
        }

        @Override
        public void convert(ViewHolder holder, String model, int position) {
        }
    }

    private void processScroll() {
        // Glide requests are paused during a fling and resumed when the list is idle or dragged,
        // so images are not loaded for rows that scroll past quickly.
        lvContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        Glide.with(getActivity()).resumeRequests();
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        Glide.with(getActivity()).resumeRequests();
                        break;
                    case SCROLL_STATE_FLING:
                        scrollFlag = false;
                        Glide.with(getActivity()).pauseRequests();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // During a drag, moving down the list (firstVisibleItem going up) hides the post
                // button and moving up shows it. The position is saved on every callback, so each
                // comparison is with the previous one.
                if (scrollFlag) {
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        llSendPost.setVisibility(View.GONE);
                    } else if (firstVisibleItem < lastVisibleItemPosition) {
                        llSendPost.setVisibility(View.VISIBLE);
                    }
                }
                lastVisibleItemPosition = firstVisibleItem;
            }
        });
    }


}
