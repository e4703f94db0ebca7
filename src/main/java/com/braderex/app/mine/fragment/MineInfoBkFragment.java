/*
 * Shows one of three lists of the signed-in user's content in a pull-to-refresh list, chosen by
 * the "type" argument: 0 articles, 1 comments, 2 encyclopedia entries. Pull gestures ask the host
 * MineInfoActivity to reload with a flag, and the activity later pushes results back through the
 * matching set…Data method and ends the spinner with refreshComplate. One adapter, created lazily
 * from the type, holds the rows for both display and click handling. Tapping a row opens that item
 * through ActionUtil.actionGoto.
 */
package com.braderex.app.mine.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.community.model.entity.ArtListEntity;
import com.braderex.app.community.model.entity.EncyclopediasListEntity;
import com.braderex.app.mine.act.MineInfoActivity;
import com.braderex.app.mine.adapter.MyArticleAdapter;
import com.braderex.app.mine.adapter.MyBaikeAdapter;
import com.braderex.app.mine.adapter.MyCommAdapter;
import com.braderex.app.utils.ActionUtil;
import com.braderex.app.view.LoadingHelp;
import com.braderex.kdlibrary.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineInfoBkFragment extends BaseFragment {
    private final String TAG = MineInfoBkFragment.class.getSimpleName();
    @BindView(R.id.ll_mineinfo_content)
    PullToRefreshListView llMineinfoContent;
    private final MineInfoActivity mineInfoActivity;

    public MineInfoBkFragment() {
        this(null);
    }

    /**
     * Keeps the activity that is passed in, and the empty-view retry buttons call the host activity.
     */
    public MineInfoBkFragment(MineInfoActivity mineInfoActivity) {
        this.mineInfoActivity = mineInfoActivity;
    }

    /**
     * The type is stored in the arguments bundle rather than a field, so getType can read it back
     * in later calls.
     */
    public static Fragment newInstance(int type, MineInfoActivity mineInfoActivity) {
        MineInfoBkFragment fragment = new MineInfoBkFragment(mineInfoActivity);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 实现部分，绑定布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mineinfo;
    }

    /**
     * 0：我的文章
     * 1：我的评论
     * 2：我的百科
     */
    private int getType() {
        // Reads the arguments bundle, so they must have been set, as newInstance does. A bundle
        // without the "type" key falls back to 0, the article list.
        return getArguments().getInt("type", 0);
    }

    @Override
    protected void init(final LayoutInflater inflater) {
        // Sets up the base fragment's default view before the list is wired, so setInfoData and
        // the others can later hide it or swap in the empty view.
        setDefaultView();
        initView();
    }

    private void initView() {
        // Flag 1 means a pull down, which reloads from the start, and flag 2 means a pull up,
        // which loads more. The set…Data methods read the flag back to decide whether to clear the
        // rows first.
        llMineinfoContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh(2);
            }
        });
        llMineinfoContent.setAdapter(getMineInfoAdapter());
        llMineinfoContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> args = new ArrayList<>();
                args.add(parent);
                args.add(view);
                args.add(Integer.valueOf(position));
                args.add(Long.valueOf(id));
                // Passes the listener's arguments and its identifying names to MobileDispatcher
                // before the tap is handled.
                MobileDispatcher.monitorListener(args, "com/braderex/app/mine/fragment/MineInfoBkFragment$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // position is offset by one because of the pull-to-refresh header
                if (getType() == 0) {
                    // For example, tapping the first data row gives position 1, so getItem(0) is
                    // read. The adapter is cast to the class getMineInfoAdapter created for the
                    // same type.
                    ArtListEntity item = ((MyArticleAdapter) getMineInfoAdapter()).getItem(position - 1);
                    ActionUtil.actionGoto(getActivity(), item.getAction(), item);
                } else if (getType()==1){
                    ArtListEntity item = ((MyCommAdapter) getMineInfoAdapter()).getItem(position - 1);
                    ActionUtil.actionGoto(getActivity(), item.getAction(), item);
                }else{
                    EncyclopediasListEntity item =((MyBaikeAdapter) getMineInfoAdapter()).getItem(position - 1);
                    ActionUtil.actionGoto(getActivity(), item.getAction(), item);
                }
            }
        });
    }

    private CommonAdapter mMineInfoBkAdapter;

    /**
     * Builds the adapter once, on first use, from the type. It returns the same instance for the
     * rest of the fragment's life, so the data methods and the click handler share one row list.
     */
    private CommonAdapter getMineInfoAdapter() {
        if (mMineInfoBkAdapter == null) {
            if (getType() == 2) {
                mMineInfoBkAdapter = new MyBaikeAdapter(getContext());
            } else if (getType() == 1) {
                mMineInfoBkAdapter = new MyCommAdapter(getContext());
            } else {
                mMineInfoBkAdapter = new MyArticleAdapter(getContext());
            }
        }
        return mMineInfoBkAdapter;
    }

    /**
     * llMineinfoContent is only set once the layout is bound, so calls made before that do
     * nothing. Both calls are made, so that the pull-down and pull-up indicators are both stopped.
     */
    public void refreshComplate() {
        if (llMineinfoContent != null) {
            llMineinfoContent.onRefreshComplete();
            llMineinfoContent.onLoadComplete();
        }
    }

    /**
     * Assumes the host activity is a MineInfoActivity. The flag is passed on unchanged, so that
     * the activity can hand it back to the set…Data method.
     */
    private void refresh(int flag) {
        ((MineInfoActivity) getActivity()).refreshData(getType(), flag);
    }

    /**
     * Article results for type 0. Empty or null data shows the empty view only when no rows are
     * held yet. An empty page that follows loaded rows leaves the list as it is.
     */
    public void setInfoData(List<ArtListEntity> data, int flag) {
        if (data == null || data.size() == 0) {
            if (getMineInfoAdapter().getDatas().size() == 0) {
                showEmpty(LoadingHelp.EmptyType.noInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> args = new ArrayList<>();
                        args.add(v);
                        MobileDispatcher.monitorListener(args, "com/braderex/app/mine/fragment/MineInfoBkFragment$3",
                                "onClick", "onClick(Landroid/view/View;)V");
                        ((MineInfoActivity) getActivity()).queryData(0);
                    }
                });
            }
        } else {
            hideDefaultView();
            // Flags 0 and 1 replace the rows, while 2 appends. For example, a pull up that returns
            // 10 rows when 20 are shown leaves 30.
            if (flag == 1 || flag == 0) {
                getMineInfoAdapter().getDatas().clear();
            }
            if (getMineInfoAdapter() != null) {
                getMineInfoAdapter().addAll(data);
            }
        }
    }

    /**
     * Comment results for type 1. It follows the same empty and flag rules as setInfoData, but its
     * retry button asks the activity to query type 1.
     */
    public void setCommData(List<ArtListEntity> data, int flag) {
        if (data == null || data.size() == 0) {
            if (getMineInfoAdapter().getDatas().size() == 0) {
                showEmpty(LoadingHelp.EmptyType.noInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> args = new ArrayList<>();
                        args.add(v);
                        MobileDispatcher.monitorListener(args, "com/braderex/app/mine/fragment/MineInfoBkFragment$4",
                                "onClick", "onClick(Landroid/view/View;)V");
                        ((MineInfoActivity) getActivity()).queryData(1);
                    }
                });
            }
        } else {
            hideDefaultView();
            if (flag == 1 || flag == 0) {
                getMineInfoAdapter().getDatas().clear();
            }
            if (getMineInfoAdapter() != null) {
                getMineInfoAdapter().addAll(data);
            }
        }
    }

    /**
     * Encyclopedia results for type 2. The rules match the other two setters, and retry queries
     * type 2.
     */
    public void setBaikeData(List<EncyclopediasListEntity> data, int flag) {
        if (data == null || data.size() == 0) {
            if (getMineInfoAdapter().getDatas().size() == 0) {
                showEmpty(LoadingHelp.EmptyType.noInfo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<Object> args = new ArrayList<>();
                        args.add(v);
                        MobileDispatcher.monitorListener(args, "com/braderex/app/mine/fragment/MineInfoBkFragment$5",
                                "onClick", "onClick(Landroid/view/View;)V");
                        ((MineInfoActivity) getActivity()).queryData(2);
                    }
                });
            }
        } else {
            hideDefaultView();
            if (flag == 1 || flag == 0) {
                getMineInfoAdapter().getDatas().clear();
            }
            if (getMineInfoAdapter() != null) {
                getMineInfoAdapter().addAll(data);
            }
        }
    }
}
