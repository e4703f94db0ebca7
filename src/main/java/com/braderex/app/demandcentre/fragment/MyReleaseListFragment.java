/*
 * Shows the seller's grabbed demands as a paged pull-to-refresh list, with a header row offering
 * the day's remaining grab chances. init registers with EventBus, asks for page 1 and sets up the
 * header and listeners. Each successful page adds rows to allList and also fires a second request
 * whose count sets surplusGrapCount and shows or hides the header. allList is handed to the
 * adapter once; later pages only add to allList and notify the adapter. Clicks turn list positions
 * into allList offsets, and delete events received through EventBus edit adapter rows by position.
 */
package com.braderex.app.demandcentre.fragment;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.demandcentre.activity.DemandActivity;
import com.braderex.app.demandcentre.activity.ReleaseListDetailActivity;
import com.braderex.app.demandcentre.adapter.MyReleaseListAdapter;
import com.braderex.app.demandcentre.bean.MyReleaseListBean;
import com.braderex.app.demandcentre.bean.MyReleaseListNumberBean;
import com.braderex.app.demandcentre.event.MyReleaseListDeteteEvent;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.ToastUtil;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @ClassName MyReleaseListFragment
 * @Desc 我的发包列表
 */
public class MyReleaseListFragment extends BaseFragment {

    @BindView(R.id.my_demand)
    PullToRefreshListView pullToRefreshListView;

    @BindView(R.id.no_data)
    LinearLayout no_data;

    @BindView(R.id.data_text)
    TextView data_text;

    private MyReleaseListAdapter adapter;

    /**
     * Request parameters kept across calls; pageNo is overwritten on each request and pageSize
     * stays 10.
     */
    private Map<String, Object> map;
    /**
     * Rows from every page loaded so far; it is cleared only when a page-1 response succeeds, so a
     * failed refresh keeps the old rows.
     */
    private ArrayList<MyReleaseListBean.DataBean.GrapDemandListBean> allList = new ArrayList<>();
    /**
     * Page last asked for by a pull-up; it is incremented before the request and rolled back in
     * onError.
     */
    private int page = 1;
    /**
     * Becomes true on the first pull-down and stays true, so later page-1 responses finish the
     * refresh animation instead of the load-more state.
     */
    private Boolean firstPullDown = false;

    private LinearLayout head_ll_withAndhight;
    private View head;
    private TextView releaselist_title;
    /**
     * Last value from the remaining-count request; it is 0 until that request answers, so header
     * clicks do nothing before then.
     */
    private int surplusGrapCount;

    @Override
    protected int getLayoutId() {
        return R.layout.my_demand;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        EventBus.getDefault().register(this);
        // The request is asynchronous, so the list and listeners below are set up before any
        // response arrives.
        setReleaseData(1);
        setListView(inflater);
    }

    private void setListView(LayoutInflater inflater) {
        // The header is inflated and added only once per fragment instance, while the listeners
        // below are set again on every call.
        if (head == null) {
            head = inflater.inflate(R.layout.my_releaselist_adapter_head, null);
            //设置headview的宽高
            DisplayMetrics metric = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
            int width = metric.widthPixels;
            float density = getActivity().getResources().getDisplayMetrics().density;
            head_ll_withAndhight = (LinearLayout) head.findViewById(R.id.head_ll_withAndhight);
            releaselist_title = (TextView) head.findViewById(R.id.releaselist_title);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) head_ll_withAndhight.getLayoutParams();
            layoutParams.width = width;
            // 48dp converted to pixels and rounded: at density 3.0, 48*3+0.5 = 144.5, which the
            // int cast makes 144.
            layoutParams.height = (int) ((float) 48 * density + 0.5f);
            head_ll_withAndhight.setLayoutParams(layoutParams);

            pullToRefreshListView.getRefreshableView().addHeaderView(head);
        }
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                firstPullDown = true;
                page = 1;
                // Pull-down starts again from page 1 and turns pulling from both ends back on.
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                setReleaseData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is incremented before the request; if it fails, onError undoes this so
                // the next pull retries the same page.
                page++;
                setReleaseData(page);
            }
        });

        pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> list = new ArrayList<>();
                list.add(parent);
                list.add(view);
                list.add(Integer.valueOf(position));
                list.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/fragment/MyReleaseListFragment$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Position 1 is treated as the header row, and it acts only when grab chances
                // remain; the cast requires the host to be DemandActivity.
                if (position == 1 && surplusGrapCount != 0) {
                    DemandActivity activity = (DemandActivity) getActivity();
                    activity.chooseUi();
                } else if (position > 1) {
                    // Data rows start at position 2, so position 2 maps to allList index 0.
                    MyReleaseListBean.DataBean.GrapDemandListBean grapDemandListBean = allList.get(position - 2);
                    // Deleted and deleted-back states show a deleted toast, and a cancelled state
                    // shows a voided toast; any other state opens the detail screen.
                    if (!grapDemandListBean.getDockedState().equals("hasDeleted") &&
                            !grapDemandListBean.getDockedState().equals("hasDeletedBack")) {
                        if (!grapDemandListBean.getDockedState().equals("hasCancel")) {
                            Intent intent = new Intent(getContext(), ReleaseListDetailActivity.class);
                            intent.putExtra("grab_order_detail", grapDemandListBean.getDemandId());
                            intent.putExtra("type", grapDemandListBean.getDockedState());
                            // The allList index is sent under the key "postion", spelled as here,
                            // which the receiver must read with the same spelling.
                            intent.putExtra("postion", position - 2);
                            getContext().startActivity(intent);
                        } else {
                            ToastUtil.showToast("需求已作废");
                        }
                    } else {
                        ToastUtil.showToast("需求已删除");
                    }
                }
            }
        });
    }

    private void setReleaseData(final int pageNumber) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("pageNo", pageNumber);
        map.put("pageSize", 10);

        // The callback identifies its page by the captured pageNumber, not by the page field,
        // which may have changed by the time the response arrives.
        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/demand/seller/grabList", map).build().execute(new BeanCallback<MyReleaseListBean>(getActivity()) {
            @Override
            public void onSuccess(MyReleaseListBean response) {
                if (pageNumber == 1) {
                    allList.clear();
                }
                // If the response has no list, nothing in the view changes.
                if (response.getData().getGrapDemandList() != null) {
                    // The view field is checked before use, since the response may arrive after
                    // the views have been unbound.
                    if (pullToRefreshListView != null) {
                        List<MyReleaseListBean.DataBean.GrapDemandListBean> grapDemandList = response.getData().getGrapDemandList();
                        // Every page that loads also refreshes the remaining-grab count and the
                        // header.
                        getReleaseListNumber();
                        allList.addAll(grapDemandList);
                        if (!EmptyUtils.isEmpty(allList)) {
                            pullToRefreshListView.setVisibility(View.VISIBLE);
                            no_data.setVisibility(View.GONE);
                            // Page 1 after a pull-down ends the refresh; an empty page marks the
                            // list as fully loaded; any other page ends the load-more state.
                            if (firstPullDown && pageNumber == 1) {
                                pullToRefreshListView.onRefreshComplete();
                            } else if (grapDemandList.size() <= 0) {
                                pullToRefreshListView.onFullLoad();
                            } else {
                                pullToRefreshListView.onLoadComplete();
                            }
                            if (null == adapter) {
                                adapter = new MyReleaseListAdapter(getActivity(), allList);
                                pullToRefreshListView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // The empty view appears only when no rows exist at all, e.g. when
                            // page 1 returns an empty list.
                            pullToRefreshListView.setVisibility(View.GONE);
                            data_text.setText(R.string.my_releaselist_null);
                            no_data.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Roll back only if this failed request is the latest pull-up: with page == 3 and
                // page 3 failing, page becomes 2. A failed page 1 is never rolled back.
                if (pageNumber > 1 && pageNumber == page) {
                    page--;
                }
                if (pullToRefreshListView != null) {
                    T.showShort(getActivity(), message);
                    pullToRefreshListView.onLoadComplete();
                }
            }
        });
    }


    private void getReleaseListNumber() {
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/demand/seller/surplusGrabCount").build().execute(new BeanCallback<MyReleaseListNumberBean>(getActivity()) {
            @Override
            public void onSuccess(MyReleaseListNumberBean response) {
                surplusGrapCount = response.getData().getSurplusGrapCount();
                // A count of 0 hides the header; otherwise the header text includes the count.
                if (surplusGrapCount == 0) {
                    head_ll_withAndhight.setVisibility(View.GONE);
                } else {
                    head_ll_withAndhight.setVisibility(View.VISIBLE);
                    releaselist_title.setText("尊敬的星河平台会员，您今日还剩" + surplusGrapCount + "次抢单机会，去抢!");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in init.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(MyReleaseListDeteteEvent event) {
        // A true delete flag removes the row with deleteOverItem; a false flag passes the event
        // data to deleteItem for the same position.
        if (event.getDetele()) {
            if (adapter != null) {
                adapter.deleteOverItem(event.getPosition());
            }
        } else {
            if (adapter != null) {
                adapter.deleteItem(event.getPosition(), event.getData());
            }
        }
    }
}
