/*
 * Shows the user's released demands as a paged pull-to-refresh list of ten rows per page, and
 * opens a release detail screen on tap. init registers with EventBus and loads page 1. A pull-down
 * reloads page 1, a pull-up asks for the next page, and a MyReleaseDeleteEvent also reloads page
 * 1. setData posts the request, and its callback appends into allList (which the adapter reads)
 * and toggles between the list and the no_data view. page holds the last page requested and falls
 * back when that request fails.
 */
package com.braderex.app.demandcentre.fragment;

import android.content.Intent;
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
import com.braderex.app.demandcentre.activity.ReleaseDetailActivity;
import com.braderex.app.demandcentre.adapter.MyReleaseAapter;
import com.braderex.app.demandcentre.bean.MyReleaseBean;
import com.braderex.app.demandcentre.event.MyReleaseDeleteEvent;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyReleaseFragment extends BaseFragment {
    @BindView(R.id.my_demand)
    PullToRefreshListView pullToRefreshListView;

    /**
     * Built on the first non-empty response and reused after that; later loads only notify it,
     * because it reads allList.
     */
    private MyReleaseAapter aapter;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.data_text)
    TextView data_text;


    /**
     * Backing list for the adapter; it is cleared on page 1 and appended to on later pages, so
     * rows stay in page order.
     */
    private ArrayList<MyReleaseBean.DataBean.DemandListBean> allList = new ArrayList<>();
    /**
     * Reused request parameters; every call rewrites all five keys, so no value from an earlier
     * call carries over.
     */
    private Map<String, Object> map;
    private int page = 1;
    /**
     * Set by the first pull-down and never cleared, so afterwards every page-1 result ends with
     * onRefreshComplete.
     */
    private Boolean firstPullDown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.my_demand;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // Balanced by the unregister in onDestroyView, since EventBus throws on a second
        // registration of the same object.
        EventBus.getDefault().register(this);
        setData(1);
        setListView();
    }

    private void setListView() {
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                firstPullDown = true;
                // Reset so that the next pull-up asks for page 2.
                page = 1;
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                setData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request; a failure of page 3 brings it back to 2, so the next
                // pull-up retries page 3.
                page++;
                setData(page);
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
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/fragment/MyReleaseFragment$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // position 0 is the pull-to-refresh header
                MyReleaseBean.DataBean.DemandListBean demandListBean = allList.get(position - 1);
                // The position is shifted by one for the header row; the detail screen receives
                // the demand id, the match count as a string, and the action value.
                Intent intent = new Intent(getActivity(),ReleaseDetailActivity.class);
                intent.putExtra("demandId",demandListBean.getDemandId());
                intent.putExtra("matchNumber",String.valueOf(demandListBean.getMatchCount()));
                intent.putExtra("action",demandListBean.getAction());
                getActivity().startActivity(intent);
            }
        });

    }

    private void setData(final int pageNumber) {
        if (map == null) {
            map = new HashMap<>();
        }
        // This endpoint takes the page number under "page", while the collection list sends it as
        // "pageNo".
        map.put("page", pageNumber);
        map.put("pageSize", 10);
        // The filters are fixed to every state, with category and title sent as empty values.
        map.put("state", "all");
        map.put("categoryId", "");
        map.put("title", "");
        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/demandBuyers/myReleaseDemandList", map).build().execute(new BeanCallback<MyReleaseBean>(getActivity()) {
            @Override
            public void onSuccess(MyReleaseBean response) {
                if (pageNumber == 1) {
                    // Dropping old rows first makes a page-1 load replace the list rather than
                    // extend it.
                    allList.clear();
                    if (aapter != null) {
                        aapter.notifyDataSetChanged();
                    }
                }
                // A null list changes nothing on screen, including the refresh indicator; the view
                // null check skips UI work once the bindings are cleared.
                if (response.getData().getDemandList() != null && pullToRefreshListView != null) {
                    // data holds only this response's rows, so its size shows whether this page
                    // brought anything new.
                    ArrayList<MyReleaseBean.DataBean.DemandListBean> data = (ArrayList<MyReleaseBean.DataBean.DemandListBean>) response.getData().getDemandList();
                    allList.addAll(data);
                    // Tested on the accumulated list, so no_data appears only when page 1 is
                    // empty, never for an empty later page.
                    if (!EmptyUtils.isEmpty(allList)) {
                        pullToRefreshListView.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        // A page-1 result after a pull-down ends the refresh, an empty later page
                        // calls onFullLoad, and otherwise onLoadComplete is called.
                        if (firstPullDown && pageNumber == 1) {
                            pullToRefreshListView.onRefreshComplete();
                        } else if (data.size() <= 0) {
                            pullToRefreshListView.onFullLoad();
                        } else {
                            pullToRefreshListView.onLoadComplete();
                        }
                        if (aapter == null) {
                            aapter = new MyReleaseAapter(getActivity(), allList);
                            pullToRefreshListView.setAdapter(aapter);
                        } else {
                            aapter.notifyDataSetChanged();
                        }
                    } else {
                        pullToRefreshListView.setVisibility(View.GONE);
                        data_text.setText(R.string.my_release_null);
                        no_data.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Only a failure of the newest page rolls the counter back; a stale failure for
                // page 3 while page is 4 leaves it at 4.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(MyReleaseDeleteEvent event) {
        // Reloads page 1 after a release is deleted, without touching the page field.
        setData(1);
    }

}
