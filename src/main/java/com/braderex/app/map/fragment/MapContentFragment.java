/*
 * Shows one list of nearby experts in a pull-to-refresh list. getInstance stores the list kind
 * (position) and sort type as arguments, and onCreate reads them back. An outside MapContentHelper
 * pushes pages in through setData, which appends when the adapter already has rows and replaces
 * them otherwise; clearData empties the list. Pulling up asks the helper for the next page, using
 * a sort string picked by position. Clicking a row moves the selection flag and reports the row to
 * the helper. Until the first setData hands over the helper, clicks do nothing and pull-ups only
 * end the loading indicator.
 */
package com.braderex.app.map.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.braderex.app.map.adapter.MapContentAdapter;
import com.braderex.app.map.bean.MapNearbyExpertBean;
import com.braderex.app.map.helper.MapContentHelper;
import com.braderex.kdlibrary.utils.L;

import java.util.ArrayList;
import java.util.List;

public class MapContentFragment extends BaseFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {

    private MapContentAdapter mapContentAdapter;
    private int position = -1;//区分是哪个列表的fragment,0全部、1距离最近、2服务最多

    @BindView(R.id.lv_map_content)
    PullToRefreshListView lvContent;

    private static final String extraPosition = "position";
    private static final String extraSortType = "sortType";

    private int sortType = 0;

    private MapContentHelper mapContentHelper;


    /**
     * Passing the values as fragment arguments, instead of through fields, keeps them when Android
     * recreates the fragment.
     */
    public static MapContentFragment getInstance(int position,int sortType){
        MapContentFragment contentFragment = new MapContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(extraPosition,position);
        bundle.putInt(extraSortType,sortType);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the values that getInstance stored.
        position = getArguments().getInt(extraPosition);
        sortType = getArguments().getInt(extraSortType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map_content;
    }

    @Override
    protected void init(LayoutInflater inflater) {

        mapContentAdapter = new MapContentAdapter(getActivity(),position,sortType);
        mapContentAdapter.isPeriphery(false);
        ListView listView = lvContent.getRefreshableView();
        listView.setAdapter(mapContentAdapter);
        listView.setOnItemClickListener(this);
        lvContent.setOnRefreshListener(this);
        // Only pulling up past the end starts loading, which is why onPullDownToRefresh is empty.
        lvContent.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    /**
     * Page counter used only while the helper is in search mode; outside search, the page number
     * comes from the helper for this position.
     */
    private int searchPage = 0;


    public void setData(ArrayList<MapNearbyExpertBean> mDatas,MapContentHelper mapContentHelper) {
        if (null != lvContent) {
            // Ends the loading indicator that a pull-up started, whether or not rows follow.
            lvContent.onLoadComplete();
        }
        this.mapContentHelper = mapContentHelper;
        if (null != mapContentAdapter) {
            mapContentAdapter.setContentHelper(mapContentHelper);
            // If the list already has rows, the data is a further page and is appended; an empty
            // list takes it as the first page.
            if (mapContentAdapter.getCount() > 0) {
                mapContentAdapter.addList(mDatas);
            } else {
                mapContentAdapter.setList(mDatas);
            }
        }
    }

    public void clearData(){
        // Each page of a search is also shown through clearData, so the search's page count starts
        // again only once the helper has left the search.
        if (mapContentHelper == null || !mapContentHelper.isSearch()) {
            searchPage = 0;
        }
        mapContentAdapter.setList(null);
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/map/fragment/MapContentFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        if(mapContentHelper != null){
            // The clicked position is one ahead of the adapter index, so a click at position 3
            // selects data row 2.
            int posit = position - 1;
            List<MapNearbyExpertBean> datas = mapContentAdapter.getDatas();
            // A last position of -1 means no row was selected yet, so there is no flag to clear.
            if(mapContentHelper.getLastPosition() != -1){
                datas.get(mapContentHelper.getLastPosition()).setSelect(false);
            }
            datas.get(posit).setSelect(true);
            mapContentAdapter.notifyDataSetChanged();
            // Uses this.position because the parameter hides the field; the helper gets both the
            // row index and which list it came from.
            mapContentHelper.onItemClick(posit,this.position);
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if(mapContentHelper == null){
            lvContent.onLoadComplete();
            return;
        }
        int size = 0;
        int currentPage = 0;
        // Outside search, the size and page come from the helper's store for this position; in
        // search, they come from the rows shown here and searchPage.
        if(!mapContentHelper.isSearch()){
            size = mapContentHelper.getDataMap(position).size();
            currentPage = mapContentHelper.getCurrentPageMap(position);
        }else {
            size = getDataSize();
            currentPage = searchPage;
        }
        L.e("currentPage = "+currentPage);
        // A page is taken as 10 rows. With page 2 and 15 rows, 20 > 15, so the list is full. With
        // 25 rows, page 3 is requested.
        if (currentPage * 10 > size) {
            lvContent.onFullLoad();
        } else {
            currentPage++;
            // Only search mode keeps the new page here; outside search, the page is read from the
            // helper on each pull.
            if(mapContentHelper.isSearch()){
                searchPage = currentPage;
            }
            // A position other than 0, 1 or 2 requests nothing, and the loading indicator stays
            // until setData is called.
            switch (position) {
                case 0:
                    mapContentHelper.getData(currentPage, "",position);
                    break;
                case 1:
                    mapContentHelper.getData(currentPage, "distance:1",position);
                    break;
                case 2:
                    mapContentHelper.getData(currentPage, "service_num:1",position);
                    break;
            }

        }
    }

    @Override
    public void onResume() {
       super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public List<MapNearbyExpertBean> getDatas() {
        return mapContentAdapter.getDatas();
    }

    public int getDataSize(){
        // Returns 0 before init has built the adapter.
        return mapContentAdapter!=null?mapContentAdapter.getCount():0;
    }
}
