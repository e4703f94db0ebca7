/*
 * Drives a three-tab pager of nearby expert and company lists. It fetches pages from the nearby
 * endpoint and, when a MapHelper is supplied, mirrors each tab's rows as map markers. Outside
 * search mode, replies are cached per sort type and tab with a page counter, so setSortType and
 * tab changes show cached rows before falling back to getData. In search mode replies bypass the
 * cache, and searchFirstMap decides whether a tab must reload. init has to run before the paging
 * and data methods, since they use the pager and adapter it creates. Rows are bound through
 * processUi, which fills text fields and starts an asynchronous reverse geocode for the area
 * label.
 */
package com.braderex.app.map.helper;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.serviceshop.act.GoodsDetailsActivity;
import com.braderex.app.map.adapter.MapContentFragmentAdapter;
import com.braderex.app.map.bean.MapLocationBean;
import com.braderex.app.map.bean.MapNearbyExpertBean;
import com.braderex.app.map.bean.MapNearbyExpertRootBean;
import com.braderex.app.map.fragment.MapContentFragment;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.PagerSlidingTabStrip;
import com.braderex.kdlibrary.adapter.ViewHolderType;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Registered as the tab strip's page listener in init, so tab changes reach processPageChange
 * through onPageSelected.
 */
public class MapContentHelper implements ViewPager.OnPageChangeListener {
    /**
     * Rows requested per call, sent as pageSize with every nearby request.
     */
    public static final int pageSize = 10;
    /**
     * Tab titles in pager order; tab i is fetched with the i-th sortby in pageChangeGetData, and
     * the title count sets the pager's offscreen limit.
     */
    private final String[] titles = {"综合排序", "已服务人数", "离我最近"};
    private Context mContext;
    private ViewPager viewPager;

    private MapContentFragmentAdapter fragmentAdapter;

    //排序规则, 为0时不请求数据
    private int sortType = 0;
    /**
     * May stay null, which selects list-only mode: lbsType is sent, the keyword comes from the
     * search text, taps open detail screens and no markers are drawn.
     */
    private MapHelper mapHelper;
    /**
     * While true, replies skip the cache, tabs reload by searchFirstMap, and taps read rows from
     * the fragment.
     */
    private boolean isSearch = false;

    //请求接口的keyWord参数
    private String keyWord = "";
    /**
     * Typed search text; setSeach(true), and setSortType while searching without a map, copy it
     * into keyWord.
     */
    private String searchContent = "";

    //数据集合
    private HashMap<Integer, HashMap<Integer, ArrayList<MapNearbyExpertBean>>> rootDataMap = new HashMap<>();
    //页码map集合
    private HashMap<Integer, HashMap<Integer, Integer>> rootCurrentPageMap = new HashMap<>();
    //map拖动界面和排序的切换,所在一级菜单中的fragment索引map
    private HashMap<Integer, Integer> fragmentPositionMap = new HashMap<>();
    //标记是否是第一次跳转到fragment的boolean类型map
    private HashMap<Integer, Boolean> searchFirstMap = new HashMap<>();
    //周边的页卡, 全局唯一, 不用map存储
    private int peripheryPagePosition = 0;
    //是否获取周边的专家, 第一次默认是true
    private boolean isPeripheryExpert = true;

    /**
     * helper may be null; see mapHelper for what that mode changes.
     */
    public MapContentHelper(Context context, MapHelper helper) {
        mContext = context;
        if (helper != null) {
            mapHelper = helper;
        }
    }

    /**
     * Creates viewPager and fragmentAdapter, which setSortType, setChangeDatas, processPageChange
     * and setSeach dereference. type is only handed to the adapter.
     */
    public void init(View rootView, FragmentManager fragmentManager, int type) {
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) rootView.findViewById(R.id.tab_map_content);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_map_content);
        fragmentAdapter = new MapContentFragmentAdapter(fragmentManager, titles, type, this);
        // A limit equal to the tab count keeps the other tab fragments from being torn down while
        // off screen.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setAdapter(fragmentAdapter);
        tabs.setViewPager(viewPager);
        tabs.notifyDataSetChanged();
        // Tab changes drive the cache lookups and fetches in processPageChange.
        tabs.setOnPageChangeListener(this);
    }

    /**
     * Empties every cached list in place and resets every page counter to 0, keeping all sort-type
     * and tab keys, so later visits find empty lists, refetch, and store the reply at page 0.
     */
    public void clearAllData() {
        if (rootDataMap != null && rootDataMap.size() > 0) {
            Iterator<Map.Entry<Integer, HashMap<Integer, ArrayList<MapNearbyExpertBean>>>> iterator = rootDataMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, HashMap<Integer, ArrayList<MapNearbyExpertBean>>> next = iterator.next();
                HashMap<Integer, ArrayList<MapNearbyExpertBean>> value = next.getValue();

                Set<Map.Entry<Integer, ArrayList<MapNearbyExpertBean>>> entries = value.entrySet();
                Iterator<Map.Entry<Integer, ArrayList<MapNearbyExpertBean>>> iterator1 = entries.iterator();
                while (iterator1.hasNext()) {
                    Map.Entry<Integer, ArrayList<MapNearbyExpertBean>> next1 = iterator1.next();
                    ArrayList<MapNearbyExpertBean> value1 = next1.getValue();
                    if (value1 != null) {
                        value1.clear();
                    }
                }
            }
        }

        if (rootCurrentPageMap != null && rootCurrentPageMap.size() > 0) {
            Iterator<Map.Entry<Integer, HashMap<Integer, Integer>>> iterator = rootCurrentPageMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, HashMap<Integer, Integer>> next = iterator.next();
                HashMap<Integer, Integer> value = next.getValue();

                Set<Map.Entry<Integer, Integer>> entries = value.entrySet();
                Iterator<Map.Entry<Integer, Integer>> entryIterator = entries.iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry<Integer, Integer> next1 = entryIterator.next();
                    int key = next1.getKey();
                    // put on a key that already exists only replaces its value, so the entry
                    // iterator stays valid through the loop.
                    value.put(key, 0);
                }
            }
        }
    }


    /**
     * Posts one page request: currentPage goes out as pageNo, sortby as given, and position is the
     * tab index the reply is delivered to.
     */
    public void getData(int currentPage, String sortby, final int position) {
        if (sortType == 0) {
            return;
        }
        HashMap<String, Object> request = new HashMap<>();
        // lbsType is sent only in list-only mode: 0 while isPeripheryExpert is true, otherwise 1.
        if (mapHelper == null) {
            if (isPeripheryExpert()) {
                request.put("lbsType", 0);
            } else {
                request.put("lbsType", 1);
            }
        }
        request.put("keyWord", getKeyWord());
        request.put("radius", "100000");
        request.put("sortby", sortby);

        // Without a located city the request is scoped by region name; otherwise by the located
        // longitude and latitude.
        if (!MapLocationBean.getInstance().isLocationCity()) {
            request.put("region",MapLocationBean.getInstance().getNoLocationCityName());
        }else{
            request.put("lng", MapLocationBean.getInstance().getLocationLong());
            request.put("lat", MapLocationBean.getInstance().getLocationLat());
        }
        request.put("pageNo", currentPage);
        request.put("pageSize", pageSize);
        OkHttpUtil.postByToken(mContext, "openapi/V1/lbs/nearby", request)
                .build()
                .execute(new BeanCallback<MapNearbyExpertRootBean>(mContext) {
                    // An error is delivered as a null list, so the tab's fragment still receives a
                    // setData call.
                    @Override
                    public void onError(int code, String error) {
                        setChangeDatas(null, position);
                        setMapMarkers(null);
                    }

                    @Override
                    public void onSuccess(MapNearbyExpertRootBean response) {
                        setChangeDatas(response.getData(), position);
                        setMapMarkers(response.getData());
                    }
                });
    }

    /**
     * Stores a reply and hands it to the tab fragment. Outside search, the first reply for a sort
     * type creates its tab maps; a tab with no list or an empty one takes datas as it is at page
     * 0; a tab that has rows gets non-empty datas appended. Example: sortType 2, tab 1, a first
     * reply of 10 rows caches 10 rows, a second reply of 10 makes 20, and an empty reply changes
     * nothing.
     */
    private void setChangeDatas(ArrayList<MapNearbyExpertBean> datas, int position) {
        if (!isSearch()) {
            if (!rootDataMap.containsKey(sortType)) {
                HashMap<Integer, ArrayList<MapNearbyExpertBean>> childDataMap = new HashMap<>();
                HashMap<Integer, Boolean> childBooleanMap = new HashMap<>();
                HashMap<Integer, Integer> currentPageChild = new HashMap<>();
                childDataMap.put(position, datas);
                currentPageChild.put(position, 0);
                rootDataMap.put(sortType, childDataMap);
                rootCurrentPageMap.put(sortType, currentPageChild);
            } else {
                if (!rootDataMap.get(sortType).containsKey(position) || (EmptyUtils.isEmpty(rootDataMap.get(sortType).get(position)))) {
                    rootDataMap.get(sortType).put(position, datas);
                    rootCurrentPageMap.get(sortType).put(position, 0);
                } else {
                    if (!EmptyUtils.isEmpty(datas)) {
                        rootDataMap.get(sortType).get(position).addAll(datas);
                        // The counter is the last page loaded (page 0 first, as getData asks) and
                        // only moves when a further page brought rows, for example from 0 to 1.
                        Integer integer = rootCurrentPageMap.get(sortType).get(position);
                        integer = integer + 1;
                        rootCurrentPageMap.get(sortType).put(position, integer);
                    }
                }
            }
        }
        MapContentFragment contentFragment = fragmentAdapter.getContentFragment(position);
        if (contentFragment != null) {
            // In search mode the fragment is cleared before the new rows are set, so each search
            // reply replaces the list instead of adding to it.
            if (isSearch()) {
                if (!searchFirstMap.containsKey(getPeripheryPagePosition()) ||
                        searchFirstMap.containsKey(getPeripheryPagePosition())) {
                    contentFragment.clearData();
                }
            }
            contentFragment.setData(datas, this);
        }
        // Marks the current periphery tab as loaded, so processPageChange refetches it only when
        // its fragment is empty or setSeach(false) resets the flag.
        if (isSearch()) {
            searchFirstMap.put(getPeripheryPagePosition(), false);
        }
    }

    /**
     * Markers are added only in map mode and only for non-empty lists.
     */
    private void setMapMarkers(ArrayList<MapNearbyExpertBean> datas) {
        if (!EmptyUtils.isEmpty(datas) && mapHelper != null) {
            mapHelper.addOverlay(datas);
        }
    }

    private void clearMapMarkers() {
        if (mapHelper != null) {
            mapHelper.clearMarker();
        }
    }

    /**
     * Switches the active cache. In map mode the keyword is the map tab title at index sortType;
     * otherwise it is the search text while searching, else empty. The tab remembered for this
     * sort type (0 the first time) is selected, then its cached rows are shown, or page 0 is
     * requested with an empty sortby.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        if(mapHelper == null){
            if (isSearch) {
                setKeyWord(getSearchContent());
            } else {
                setKeyWord("");
            }
        }else{
            setKeyWord(MapTabHelper.mapTitles[sortType]);
        }
        // The old sort type's markers are removed before the new rows add theirs.
        clearMapMarkers();
        // The default keeps the lookups below from unboxing a missing entry.
        if (!fragmentPositionMap.containsKey(sortType)) {
            fragmentPositionMap.put(sortType, 0);
        }
        int fragmentPosition;
        if (mapHelper == null) {
            fragmentPosition = getCurrentFragmentPosition();
        } else {
            fragmentPosition = fragmentPositionMap.get(sortType);
        }

        viewPager.setCurrentItem(fragmentPosition);

        // A cached non-empty list for this sort type and tab is reused without a request.
        if ((rootDataMap.containsKey(sortType) && !EmptyUtils.isEmpty(rootDataMap.get(sortType).get(fragmentPosition)))) {
            fragmentAdapter.getContentFragment(fragmentPosition).setData(rootDataMap.get(sortType).get(fragmentPosition), this);
            setMapMarkers(rootDataMap.get(sortType).get(fragmentPosition));
        } else {
            MapContentFragment contentFragment = fragmentAdapter.getContentFragment(fragmentPosition);
            if (contentFragment != null) {
                contentFragment.clearData();
            }
            getData(0, "", fragmentPosition);
        }
    }

    /**********
     * 以下是itemUi处理
     ***********/
    public void processUi(ViewHolderType viewHolder, MapNearbyExpertBean expertBean, int nullable, int position, int viewType) {
        // A company id takes precedence over a user id; a row with neither is left unbound.
        if (!EmptyUtils.isEmpty(expertBean.getCompanyId())) {
            processCompany(viewHolder, expertBean, position, viewType);
        } else if (!EmptyUtils.isEmpty(expertBean.getUserId())) {
            processExpert(viewHolder, expertBean, position, viewType);
        }
    }

    /**
     * Fills a company row; the title is the list position, a dot and the company name, so position
     * 3 shows as "3." followed by the name.
     */
    private void processCompany(ViewHolderType holder, MapNearbyExpertBean expertBean, int position, int viewType) {
        holder.setText(R.id.tv_map_company_item_title, position + "." + expertBean.getCompany());
        MapValueHelper.setLvValue((TextView) holder.getView(R.id.tv_map_company_item_lv), expertBean.getLevel());
        MapValueHelper.setRankValue((TextView) holder.getView(R.id.tv_map_company_item_star), expertBean.getRank());
        holder.setText(R.id.tv_map_company_item_content, "主营：" + expertBean.getService());
        MapValueHelper.setServiceNumValue(mContext,(TextView) holder.getView(R.id.tv_map_company_item_person_count), "" + expertBean.getServiceNum());
        TextView tvCompanyArea = (TextView) holder.getView(R.id.tv_map_company_item_area);
        TextView tvCompanyDistance = (TextView) holder.getView(R.id.tv_map_company_item_distance);
        processDistance(expertBean,tvCompanyDistance,tvCompanyArea);
    }

    /**
     * Same binding as processCompany using the expert view ids, with the user name in the title
     * and the company on its own line.
     */
    private void processExpert(ViewHolderType holder, MapNearbyExpertBean expertBean, int position, int viewType) {
        holder.setText(R.id.tv_map_expert_item_title, position + "." + expertBean.getUserName());
        holder.setText(R.id.tv_map_expert_item_company, expertBean.getCompany());
        MapValueHelper.setLvValue((TextView) holder.getView(R.id.tv_map_expert_item_lv), expertBean.getLevel());
        MapValueHelper.setRankValue((TextView) holder.getView(R.id.tv_map_expert_item_star), expertBean.getRank());
        holder.setText(R.id.tv_map_expert_item_content, "擅长：" + expertBean.getService());
        MapValueHelper.setServiceNumValue(mContext,(TextView) holder.getView(R.id.tv_map_expert_item_person_count),"" + expertBean.getServiceNum());
        TextView tvExpertArea = (TextView) holder.getView(R.id.tv_map_expert_item_area);
        TextView tvExpertDistance = (TextView) holder.getView(R.id.tv_map_expert_item_distance);
        processDistance(expertBean,tvExpertDistance,tvExpertArea);
    }

    /**
     * Tags the area view with the bean before any asynchronous work, so the geocode callback can
     * tell whether a reused view now shows another row. A latitude or longitude of 0 hides the
     * distance and skips both geocode and distance; the area view is then left as it was.
     */
    private void processDistance(final MapNearbyExpertBean expertBean, final TextView distance, final TextView area) {
        LatLng latLng = new LatLng(expertBean.getLat(), expertBean.getLng());
        area.setTag(expertBean);
        if (expertBean.getLat() == 0 || expertBean.getLng() == 0) {
            distance.setVisibility(View.INVISIBLE);
            return;
        }
        // One GeoCoder per bound row, destroyed in its reverse-geocode callback.
        final GeoCoder mSearch = GeoCoder.newInstance();
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(latLng);
        mSearch.reverseGeoCode(reverseGeoCodeOption);
        // The reverse geocode answers asynchronously. It writes province and city into the bean,
        // then fills the area view if it still shows this bean.
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                mSearch.destroy();
                // Identity check against the tag set above; the bean's province and city are still
                // written when the view has moved on to another row.
                boolean sameRow = area.getTag() == expertBean;
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    ReverseGeoCodeResult.AddressComponent addressInfo = reverseGeoCodeResult.getAddressDetail();
                    expertBean.setProvince(addressInfo.province);
                    expertBean.setCity(addressInfo.city);
                    if (sameRow) {
                        area.setVisibility(View.VISIBLE);
                        MapValueHelper.setAreaValue(area, expertBean.getProvince(), expertBean.getCity());
                    }
                } else if (sameRow) {
                    area.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Distance is measured from the getChangeLocationLat/Long point, while requests use
        // getLocationLat/Long; the result is stored on the bean before display.
        double distanceValue = DistanceUtil.getDistance(new LatLng(MapLocationBean.getInstance().getChangeLocationLat(),
                MapLocationBean.getInstance().getChangeLocationLong()), latLng);
        expertBean.setDistance(distanceValue);
        MapValueHelper.setDistance(distance, expertBean.getDistance());
        distance.setVisibility(View.VISIBLE);
    }

    /**
     * position is the row index and viewType the tab index. In map mode a row with both
     * coordinates 0 opens its detail screen, checking user id before company id; a tap on the row
     * the map already has selected does nothing; otherwise the map receives the new row and the
     * previously selected row, or null when the last position is -1.
     */
    public void onItemClick(int position, int viewType) {
        // Search results are not cached, so a tap in search mode takes the row its list shows.
        MapNearbyExpertBean expertBean = isSearch() ? fragmentAdapter.getContentFragment(viewType).getDatas().get(position)
                : getDataMap(viewType).get(position);
        if (mapHelper != null) {
            if (expertBean.getLng() == 0 && expertBean.getLat() == 0) {
                if (!EmptyUtils.isEmpty(expertBean.getUserId())) {
                    mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra(GoodsDetailsActivity.EXTRA_ID, expertBean.getUserId()));
                } else if (!EmptyUtils.isEmpty(expertBean.getCompanyId())) {
                    mContext.startActivity(new Intent(mContext, GoodsHomeActivity.class).putExtra(GoodsHomeActivity.EXTRA_SHOP_ID, expertBean.getCompanyId()));
                }
                return;
            }
            if (position == mapHelper.getLastPosition()) {
                return;
            }

            if (mapHelper.getLastPosition() == -1) {
                mapHelper.onContentItemClick(position, expertBean, null);
            } else {
                mapHelper.onContentItemClick(position, expertBean, getDataMap(viewType).get(mapHelper.getLastPosition()));
            }
        } else {
            // Without a map every tap opens the user's detail screen, or the company home when
            // only a company id is set.
            if (!EmptyUtils.isEmpty(expertBean.getUserId())) {
                mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra(GoodsDetailsActivity.EXTRA_ID, expertBean.getUserId()));
            } else if (!EmptyUtils.isEmpty(expertBean.getCompanyId())) {
                mContext.startActivity(new Intent(mContext, GoodsHomeActivity.class).putExtra(GoodsHomeActivity.EXTRA_SHOP_ID, expertBean.getCompanyId()));
            }
        }
    }

    //controller行为
    public int getLastPosition() {
        // -1 means no selection, and is also returned when there is no map.
        return mapHelper != null ? mapHelper.getLastPosition() : -1;
    }

    /**
     * Rows cached for the given tab under the current sort type; a NullPointerException is thrown
     * unless a reply for this sort type has been stored.
     */
    public ArrayList<MapNearbyExpertBean> getDataMap(int position) {
        return rootDataMap.get(sortType).get(position);
    }

    /**
     * Last loaded page for the tab under the current sort type; unboxing throws if no counter has
     * been recorded for it.
     */
    public int getCurrentPageMap(int position) {
        return rootCurrentPageMap.get(sortType).get(position);
    }

    /**
     * Tab remembered for the current sort type; setSortType stores the default 0 before reading
     * it.
     */
    public int getCurrentFragmentPosition() {
        return fragmentPositionMap.get(sortType);
    }


    /**********以下是页面切换监听*********/
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Only list-only mode records the tab as peripheryPagePosition, which getSearchData and the
     * search flags key on.
     */
    @Override
    public void onPageSelected(int position) {
        if (mapHelper == null) {
            setPeripheryPagePosition(position);
        }
        processPageChange(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Markers are cleared first and redrawn only when cached rows are shown or a new reply
     * arrives. In search, a tab refetches when it was never loaded, when setSeach(false) marked it
     * fresh, or when its fragment is empty. Otherwise the tab is remembered for the sort type and
     * served from the cache when it has rows.
     */
    private void processPageChange(int position) {
        clearMapMarkers();
        MapContentFragment contentFragment = fragmentAdapter.getContentFragment(position);
        if (isSearch()) {
            if (!searchFirstMap.containsKey(position) || searchFirstMap.get(position) || contentFragment.getDataSize() == 0) {
                pageChangeGetData(position);
            }
        } else {
            if (!isSearch()) {
                fragmentPositionMap.put(sortType, position);
            }
            if ((rootDataMap.containsKey(sortType) && rootDataMap.get(sortType).containsKey(position)
                    && !EmptyUtils.isEmpty(rootDataMap.get(sortType).get(position)))) {
                if (contentFragment != null) {
                    contentFragment.setData(rootDataMap.get(sortType).get(position), this);
                    setMapMarkers(rootDataMap.get(sortType).get(position));
                }
            } else {
                //拿不到缓存数据, 网络请求数据
                pageChangeGetData(position);
            }
        }
    }

    /**
     * Always requests page 0; the tab index picks the sortby in the order of titles, and an index
     * outside 0 to 2 sends nothing.
     */
    private void pageChangeGetData(int position) {
        switch (position) {
            case 0:
                getData(0, "", position);
                break;
            case 1:
                getData(0, "service_num:-1", position);
                break;
            case 2:
                getData(0, "distance:1", position);
                break;
        }
    }


    /*****************
     * 以下是修改SearchContent的方法
     *****************/
    public void getSearchData() {
        // Reloads the current periphery tab through processPageChange, which takes the search
        // branch only while isSearch is true.
        processPageChange(getPeripheryPagePosition());
    }

    public boolean isSearch() {
        return isSearch;
    }

    /**
     * Leaving search marks all three tabs as first-time, empties their fragments and clears the
     * keyword; entering search copies searchContent into the keyword, so setSearchContent has to
     * come first.
     */
    public void setSeach(boolean seach) {
        isSearch = seach;
        if (!seach) {
            //重置搜索标记并清除所有页卡的数据
            for (int i = 0; i < 3; i++) {
                searchFirstMap.put(i, true);
                MapContentFragment contentFragment = fragmentAdapter.getContentFragment(i);
                if (contentFragment != null) {
                    contentFragment.clearData();
                }
            }
            setKeyWord("");
        } else {
            setKeyWord(getSearchContent());
        }
    }

    public boolean isPeripheryExpert() {
        return isPeripheryExpert;
    }

    /**
     * Read only in list-only mode, where it picks the lbsType sent by getData.
     */
    public void setPeripheryExpert(boolean peripheryExpert) {
        isPeripheryExpert = peripheryExpert;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getSearchContent() {
        return searchContent;
    }

    /**
     * Takes effect at the next setSeach(true), or setSortType without a map while searching;
     * keyWord is not changed here.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public int getPeripheryPagePosition() {
        return peripheryPagePosition;
    }

    public void setPeripheryPagePosition(int peripheryPagePosition) {
        this.peripheryPagePosition = peripheryPagePosition;
    }
}
