/*
 * Shows the user's collected demands as a paged pull-to-refresh list of ten rows per page, and
 * opens a demand's detail screen on tap. init registers with EventBus and loads page 1. A
 * pull-down reloads page 1, a pull-up asks for the next page, and a MyCollectionDeleteEvent also
 * reloads page 1. Every load goes through setCollectionData, whose callback appends into arrayList
 * (which the adapter reads) and switches between the list and the no_data view. The page field
 * holds the last page requested and is rolled back when that request fails.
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
import com.braderex.app.demandcentre.activity.DemandDetailActivity;
import com.braderex.app.demandcentre.adapter.MyCollectionAdapter;
import com.braderex.app.demandcentre.bean.MyCollectionBean;
import com.braderex.app.demandcentre.event.MyCollectionDeleteEvent;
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

public class MyCollectionFragment extends BaseFragment {
    @BindView(R.id.my_demand)
    PullToRefreshListView pullToRefreshListView;
    /**
     * Created on the first non-empty response and kept after that; later loads only notify it,
     * because it reads arrayList directly.
     */
    private MyCollectionAdapter adapter;
    /**
     * Request parameters, created once and reused; each call overwrites pageNo and pageSize.
     */
    private Map<String, Object> map;
    /**
     * Last page requested; it is raised before the request goes out and lowered again in onError.
     */
    private int page = 1;
    /**
     * Turned on by the first pull-down and never turned off, so from then on every page-1 result
     * ends with onRefreshComplete instead of the load-more calls.
     */
    private Boolean firstPullDown = false;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.data_text)
    TextView data_text;
    /**
     * Backing list shared with the adapter; it is cleared on page 1 and appended to on later
     * pages, so rows stay in page order.
     */
    private ArrayList<MyCollectionBean.DataBean.DemandListBean> arrayList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.my_demand;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // Paired with the unregister in onDestroyView; EventBus throws if the same object
        // registers twice, so the two calls must stay balanced when the view is recreated.
        EventBus.getDefault().register(this);
        setCollectionData(1);
        setListView();
    }

    private void setListView() {
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                firstPullDown =true;
                // Reset so that the next pull-up asks for page 2.
                page = 1;
                pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                setCollectionData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request; if page 3 fails, onError moves it back to 2, so the
                // next pull-up asks for page 3 again.
                page++;
                setCollectionData(page);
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
                MobileDispatcher.monitorListener(list, "com/braderex/app/demandcentre/fragment/MyCollectionFragment$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

                // position 0 is the pull-to-refresh header
                int demandState =arrayList.get(position-1).getDemandState();
                // States 5 and 6 count as deleted and state 4 as voided; these only show a toast,
                // and every other state opens the detail screen with the demand id.
                if(demandState==5||demandState==6){
                    ToastUtil.showToast("该收藏已被删除");
                }else if(demandState==4){
                    ToastUtil.showToast("该收藏已作废");
                }else {
                    String demandId = arrayList.get(position - 1).getDemandId();
                    Intent intent = new Intent(getContext(), DemandDetailActivity.class);
                    intent.putExtra("demandId", demandId);
                    getActivity().startActivity(intent);
                }
            }
        });

    }


    private void setCollectionData(final int pageNumber) {
        if (map == null) {
            map = new HashMap<>();
        }
        // The same map is sent on every call, so only these two keys are ever present.
        map.put("pageNo", pageNumber);

        map.put("pageSize", 10);
        OkHttpUtil.postByTokenAndShowLoading(getActivity(), "openapi/V1/demand/seller/myCollection", map).build().execute(new BeanCallback<MyCollectionBean>(getActivity()) {
            @Override
            public void onSuccess(MyCollectionBean response) {

                if (pageNumber == 1) {
                    // On page 1 the old rows are dropped first, so a reload replaces the list
                    // instead of appending to it.
                    arrayList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // A null list leaves the list, the empty view and the refresh indicator unchanged;
                // the null check on the view skips UI work when the response arrives after the
                // bindings were cleared.
                if (response.getData().getDemandList() != null && pullToRefreshListView != null) {
                    List<MyCollectionBean.DataBean.DemandListBean> demandList = response.getData().getDemandList();
                    arrayList.addAll(demandList);
                    // The check is on the accumulated list, so an empty later page keeps the list
                    // visible, and no_data appears only when page 1 comes back empty.
                    if (!EmptyUtils.isEmpty(arrayList)) {
                        pullToRefreshListView.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        // A page-1 result after a pull-down ends the refresh, an empty later page
                        // calls onFullLoad, and anything else calls onLoadComplete.
                        if (firstPullDown&&pageNumber==1){
                            pullToRefreshListView.onRefreshComplete();
                        }else if(demandList.size()<=0){
                            pullToRefreshListView.onFullLoad();
                        }else{
                            pullToRefreshListView.onLoadComplete();
                        }
                        if (adapter == null) {
                            adapter = new MyCollectionAdapter(getActivity(), arrayList);
                            pullToRefreshListView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        pullToRefreshListView.setVisibility(View.GONE);
                        data_text.setText(R.string.my_collection_null);
                        no_data.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Only the newest request rolls the counter back: if page is already 4 when the
                // page-3 failure arrives, page stays 4.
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

    /**
     * Reloads page 1 after a collection is deleted; the page field is left as it is.
     */
    @Subscribe
    public void onEventMainThread(MyCollectionDeleteEvent event) {
        setCollectionData(1);
    }

}
