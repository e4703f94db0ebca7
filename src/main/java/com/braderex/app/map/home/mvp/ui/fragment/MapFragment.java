/*
 * Shows a Baidu map with the user's position, nearby shops and keyword or category search results,
 * with a bottom sheet whose content switches between a category list, a result list and an empty
 * view. Location fixes and city picks set centerLatLng, locationLatLng and currentCity; doSearch
 * stores these in a SearchParams that the presenter reuses for paging. Presenter callbacks
 * (showSearchTypes, showNearbyShops, showSearchResult) fill the injected helpers and add one
 * marker per record, and markerRecords links each marker back to its record so that a tap can
 * scroll the result list. Any new search or cleared search first calls clearMap, so markers and
 * that map never get out of step.
 */
package com.braderex.app.map.home.mvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.braderex.app.lib.common.module.map.bean.CityBean;
import com.braderex.app.lib.common.module.map.bean.MapSearchResult;
import com.braderex.app.lib.common.module.map.bean.MapSearchType;
import com.braderex.app.lib.common.module.map.router.MapModuleManager;
import com.braderex.app.map.R;
import com.braderex.app.map.R2;
import com.braderex.app.map.event.MapKeywordEvent;
import com.braderex.app.map.home.di.component.DaggerMapComponent;
import com.braderex.app.map.home.di.module.MapModule;
import com.braderex.app.map.home.mvp.contract.MapContract;
import com.braderex.app.map.home.mvp.presenter.MapPresenter;
import com.braderex.app.map.home.mvp.presenter.MapPresenter.SearchParams;
import com.braderex.app.map.home.mvp.ui.fragment.helper.BottomSheetSearchEmptyHelper;
import com.braderex.app.map.home.mvp.ui.fragment.helper.BottomSheetSearchResultHelper;
import com.braderex.app.map.home.mvp.ui.fragment.helper.BottomSheetSearchTypeHelper;
import com.braderex.common.basic.base.BaseMvpFragment;
import com.braderex.common.basic.di.component.AppComponent;
import com.braderex.common.basic.util.DeviceUtil;
import com.braderex.common.basic.util.PermissionUtil;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/map/NearbyMapFragment")
public class MapFragment extends BaseMvpFragment<MapPresenter> implements MapContract.View, BottomSheetSearchResultHelper.SearchResultLoadingMoreListener, BottomSheetSearchTypeHelper.SearchTypeClickListener {

    /**
     * Request codes passed to the city list and keyword search screens, and matched again in
     * onActivityResult.
     */
    private static final int cityRequestCode = 1;
    private static final int keywordRequestCode = 2;
    @Inject
    BottomSheetSearchTypeHelper searchTypeHelper;
    @Inject
    BottomSheetSearchResultHelper searchResultHelper;
    @Inject
    BottomSheetSearchEmptyHelper searchEmptyHelper;
    @BindView(R2.id.mapView)
    MapView mapView;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R2.id.iv_del_search_content)
    ImageView ivDelSearchContent;
    @BindView(R2.id.iv_location)
    ImageView ivLocation;
    @BindView(R2.id.tv_location_city)
    TextView tvLocationCity;
    @BindView(R2.id.tv_location_search)
    TextView tvLocationSearch;
    @BindView(R2.id.ll_title)
    LinearLayout llTitle;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.ll_search)
    LinearLayout llSearch;
    @BindView(R2.id.fl_bottom_sheet_container)
    FrameLayout flBottomSheetContainer;
    @BindView(R2.id.frameLayout)
    FrameLayout frameLayout;
    private BaiduMap baiduMap;
    /**
     * Red marks unselected shops and orange marks the one selected marker; selectMarker swaps
     * them.
     */
    private BitmapDescriptor redMarkerIcon;
    private BitmapDescriptor orangeMarkerIcon;
    private Marker selectedMarker;
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    /**
     * Peek heights in pixels, set once the root frame has been measured: the taller one is for the
     * category list and the shorter one for results or the empty view.
     */
    private int typePeekHeight, resultPeekHeight;
    /**
     * Filled by addMarker and emptied by clearMap together with baiduMap.clear(), so every key is
     * a marker still on the map.
     */
    private HashMap<Marker, MapSearchResult.RecordsBean> markerRecords = new HashMap<>();
    private LocationClient locationClient;
    private String currentCity;
    /**
     * Both start at (0, 0) and keep that value until a location fix or city pick arrives, so a
     * search sent before then uses those coordinates.
     */
    private LatLng locationLatLng = new LatLng(0, 0);
    private LatLng centerLatLng = new LatLng(0, 0);
    /**
     * Set true only when a search returns records and false when the search box is cleared;
     * location and city changes use it to decide between rerunning the stored search and just
     * clearing markers.
     */
    private boolean searchActive;
    /**
     * Page of the current search: reset to 1 by doSearch, raised by onLoadMore, and handed out
     * through getPageNo.
     */
    private int pageNum = 1;
    private SearchParams searchParams;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMapComponent
                .builder()
                .appComponent(appComponent)
                .mapModule(new MapModule(this, mContext))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby_map;
    }

    @Override
    public void initWidget(View mRootView) {
        // The marker icons are created here so they exist before any search result can add
        // markers.
        baiduMap = mapView.getMap();
        redMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_marker_red_three);
        orangeMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_marker_orange_three);
        initMapSettings();
        initBottomSheet();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (mPresenter != null) {
            // Categories are requested before the location, so the type sheet can fill even if
            // permission is refused.
            mPresenter.loadSearchTypes();
        }
        requestLocationPermission();
    }

    private void initMapSettings() {
        mapView.showScaleControl(false);//隐藏比例尺
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null));
        baiduMap.showMapPoi(true);
        baiduMap.getUiSettings().setCompassEnabled(true);
        // Compass is placed at a fixed pixel offset.
        Point compassPoint = new Point(100, 250);
        baiduMap.setCompassPosition(compassPoint);
        baiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        baiduMap.setOnMarkerClickListener(marker -> selectMarker(marker));
    }

    private boolean selectMarker(Marker marker) {
        // Only one marker is orange at a time: the previous selection is reset before the tapped
        // marker is marked.
        if (selectedMarker != null) {
            selectedMarker.setIcon(redMarkerIcon);
        }
        marker.setIcon(orangeMarkerIcon);
        MapSearchResult.RecordsBean recordsBean = markerRecords.get(marker);
        // The record is looked up through markerRecords and its index in the helper's list picks
        // the row to scroll to.
        int index = searchResultHelper.getRecords().indexOf(recordsBean);
        searchResultHelper.scrollToPosition(index);
        selectedMarker = marker;
        return false;
    }

    public void initBottomSheet() {
        // Title and search bar are pushed down by the status bar height so that they sit below it.
        llTitle.setPadding(llTitle.getPaddingLeft(), llTitle.getPaddingTop() + DeviceUtil.getStatusHeight(getActivity()), llTitle.getPaddingRight(), llTitle.getPaddingBottom());
        ((FrameLayout.LayoutParams) llSearch.getLayoutParams()).topMargin += DeviceUtil.getStatusHeight(getActivity());
        // measure(0, 0) measures with unspecified specs, giving the title's natural height before
        // layout has run.
        llTitle.measure(0, 0);
        // bottom view will translate from bottom of screen to top of title, so we need it's height
        int titleHeight = llTitle.getMeasuredHeight();
        bottomSheetBehavior = BottomSheetBehavior.from(flBottomSheetContainer);
        // Sheet starts hidden; it is revealed by showBottomSheetView or the collapse calls in the
        // click handlers.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // post defers until frameLayout has been laid out, because its height is still 0 at this
        // point.
        frameLayout.post(() -> updatePeekHeight(titleHeight));
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    llTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from -1 when hidden through 0 when collapsed to 1 when
                // expanded; the title grows in step with it, e.g. titleHeight 200 at offset 0.5
                // gives a 100 px title.
                if (slideOffset >= 0) {
                    llTitle.setVisibility(View.VISIBLE);
                    llTitle.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (titleHeight * slideOffset)));
                }

                // Search bar shows only while the sheet is collapsed or lower, so it never
                // overlaps the growing title.
                if (slideOffset <= 0) {
                    llSearch.setVisibility(View.VISIBLE);
                } else {
                    llSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    private void updatePeekHeight(int titleHeight) {
        // frameLayout must be measured before we can calculate sheet height
        int height = frameLayout.getHeight();
        // The sheet is sized to the frame minus the title, so when fully expanded it ends just
        // below the title. Example: frame 2000 px and title 200 px give a 1800 px sheet, 800 px
        // type peek and 600 px result peek.
        flBottomSheetContainer.getLayoutParams().height = height - titleHeight;
        typePeekHeight = (int) (height * 0.4d);
        resultPeekHeight = (int) (height * 0.3d);
        bottomSheetBehavior.setPeekHeight(typePeekHeight);
    }

    private void requestLocationPermission() {
        // Location starts only when both coarse and fine permissions are held; otherwise they are
        // requested together.
        if (PermissionUtil.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                && PermissionUtil.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocation();
        } else {
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    startLocation();
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    if (mPresenter != null) {
                        // On refusal nearby shops are still requested, using whatever centre,
                        // location and city are stored (initially (0, 0) and null).
                        mPresenter.searchNearbyShops(centerLatLng, locationLatLng, currentCity);
                    }
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                }
            }, this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private void startLocation() {
        // Any earlier client is stopped before a new one replaces it, so repeated taps on the
        // location button do not leave clients running.
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(getContext());
        locationClient.registerLocationListener(location -> onLocationReceived(location));
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // A scan span of 0 asks for a single fix rather than periodic updates.
        option.setScanSpan(0);
        option.setLocationNotify(true);
        // POI list and address are needed because onLocationReceived reads the city name and the
        // first nearby POI.
        option.setIsNeedLocationPoiList(true);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    private void onLocationReceived(BDLocation location) {
        // mapView is checked because the callback can arrive after the views are gone.
        if (location != null && mapView != null) {
            // The client is stopped on the first usable fix, making each start a one-shot request.
            locationClient.stop();
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude())
                    .speed(location.getSpeed())
                    .satellitesNum(location.getSatelliteNumber())
                    .build();
            baiduMap.setMyLocationData(locData);
            currentCity = location.getCity();
            showCityName(currentCity);
            List<Poi> poiList = location.getPoiList();
            if (poiList != null && !poiList.isEmpty()) {
                // The first nearby POI names the place shown in the "nearby" hint; without POIs
                // the hint keeps its old text.
                Poi poi = poiList.get(0);
                showLocationSearchHint(poi.getName());
            }
            locationLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Map centre is reset to the user's own position, discarding any centre set by an
            // earlier city pick.
            centerLatLng = locationLatLng;
            if (mPresenter != null) {
                mPresenter.searchNearbyShops(centerLatLng, locationLatLng, currentCity);
            }
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(locationLatLng).zoom(12.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // An active search is rerun around the new centre with the presenter's stored category
            // and keyword; otherwise old markers are cleared.
            if (searchActive) {
                SearchParams params = mPresenter.getSearchParams();
                doSearch(params.trade, params.tradeType, params.keyWord);
            } else {
                clearMap();
            }
        }
    }

    private void showCityName(String cityName) {
        // Names longer than three characters are cut, e.g. "ABCDE" becomes "ABC...".
        if (cityName != null && cityName.length() > 3) {
            cityName = cityName.substring(0, 3) + "...";
        }
        tvLocationCity.setText(cityName);
    }

    private void showTitle(String title) {
        // With no title the fixed default heading is shown.
        tvTitle.setText(TextUtils.isEmpty(title) ? "发现周边服务" : title);
    }

    private void showSearchContent(String searchContent) {
        tvSearchContent.setText(searchContent);
        // Delete icon shows only while there is search text to clear.
        ivDelSearchContent.setVisibility(TextUtils.isEmpty(searchContent) ? View.GONE : View.VISIBLE);
    }

    private void showLocationSearchHint(String address) {
        SpannableString spannableString = new SpannableString("发现" + address + "周边" + " >");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff6600"));
        // Two-character prefix, so the colour covers exactly the address: for a 3-character
        // address the span is 2 to 5.
        spannableString.setSpan(colorSpan, 2, address.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLocationSearch.setText(spannableString);
    }

    private void doSearch(String trade, String tradeType, String keyWord) {
        // Markers are cleared before the request, so only the new search's first page and later
        // pages are drawn.
        clearMap();
        String city = currentCity;
        // City suffix character is appended when missing; an empty or null city is passed through
        // unchanged.
        if (!TextUtils.isEmpty(currentCity) && !currentCity.endsWith("市")) {
            city = city + "市";
        }
        searchParams = new SearchParams(trade, tradeType, keyWord, city, centerLatLng, locationLatLng);
        // Params are stored both here for onLoadMore and in the presenter, which location and city
        // changes read back.
        mPresenter.setSearchParams(searchParams);
        pageNum = 1;
        mPresenter.searchByParams(searchParams);
    }

    private void showBottomSheetView(View view) {
        flBottomSheetContainer.removeAllViews();
        flBottomSheetContainer.addView(view);
        // Type list gets the taller peek without changing state; result and empty views get the
        // shorter peek and bring a hidden sheet up to collapsed so the results can be seen.
        if (view == searchTypeHelper.getView()) {
            bottomSheetBehavior.setPeekHeight(typePeekHeight);
        } else {
            bottomSheetBehavior.setPeekHeight(resultPeekHeight);
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }

    private void addMarker(MapSearchResult.RecordsBean data) {
        LatLng position = new LatLng(data.getLat(), data.getLng());
        MarkerOptions option = new MarkerOptions().animateType(MarkerOptions.MarkerAnimateType.grow).position(position).icon(redMarkerIcon);
        // Each marker is remembered with its record so selectMarker can find the list row.
        Marker marker = (Marker) baiduMap.addOverlay(option);
        markerRecords.put(marker, data);
    }

    private void clearMap() {
        baiduMap.clear();
        markerRecords.clear();
        selectedMarker = null;
    }

    private void moveToCity(String city) {
        // Cities use zoom 11; the one fixed name compared below zooms out to 5 instead.
        float zoom = 11f;
        if (TextUtils.equals("全国", city)) {
            zoom = 5f;
        }
        PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
        citySearchOption.city(city);
        // City name doubles as the keyword; the first POI found is taken as the city's position.
        citySearchOption.keyword(city);
        PoiSearch poiSearch = PoiSearch.newInstance();
        // Zoom is copied to a local that is never reassigned, so the anonymous listener can
        // capture it.
        float cityZoom = zoom;
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                if (poiResult != null) {
                    List<PoiInfo> poiInfoList = poiResult.getAllPoi();
                    MapStatus.Builder builder = new MapStatus.Builder().zoom(cityZoom);
                    // With no POI only the zoom changes and centerLatLng keeps its previous value.
                    if (poiInfoList != null && !poiInfoList.isEmpty()) {
                        PoiInfo poiInfo = poiInfoList.get(0);
                        centerLatLng = poiInfo.location;
                        builder.target(poiInfo.location);
                    }
                    MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(builder.build());
                    baiduMap.setMapStatus(update);
                    if (mPresenter != null) {
                        // Categories are reloaded for the newly chosen city, then any active
                        // search is rerun around the new centre.
                        mPresenter.loadSearchTypes();
                    }
                    if (searchActive) {
                        SearchParams params = mPresenter.getSearchParams();
                        doSearch(params.trade, params.tradeType, params.keyWord);
                    } else {
                        clearMap();
                    }
                }
                // Search object is destroyed after its single result, whether or not the result
                // was null.
                poiSearch.destroy();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
        poiSearch.searchInCity(citySearchOption);
    }

    @OnClick({R2.id.iv_back, R2.id.iv_search, R2.id.tv_search_content, R2.id.iv_del_search_content, R2.id.tv_location_city, R2.id.iv_location, R2.id.tv_location_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // Back collapses the sheet rather than leaving the screen.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (id == R.id.iv_search || id == R.id.tv_search_content) {
            // Search screen receives the loaded categories; its keyword returns in
            // onActivityResult.
            MapModuleManager.startSearchForResult(this, mPresenter.getSearchTypes(), keywordRequestCode);
        } else if (id == R.id.tv_location_city) {
            MapModuleManager.startCityListForResult(this, cityRequestCode);
        } else if (id == R.id.iv_del_search_content) {
            // Clearing the search resets title and text, marks the search inactive, returns to the
            // category list and removes all markers.
            showTitle(null);
            showSearchContent(null);
            searchActive = false;
            showBottomSheetView(searchTypeHelper.getView());
            clearMap();
        } else if (id == R.id.iv_location) {
            requestLocationPermission();
        } else if (id == R.id.tv_location_search) {
            showBottomSheetView(searchTypeHelper.getView());
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results count only when the screen returned OK with data; cancelled picks are ignored.
        if (requestCode == cityRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            CityBean cityBean = (CityBean) data.getSerializableExtra("cityBean");
            currentCity = cityBean.getAreaName();
            showCityName(currentCity);
            // City name takes the place of the POI name in the hint, since no POI is known for a
            // picked city.
            showLocationSearchHint(currentCity);
            moveToCity(currentCity);
        } else if (requestCode == keywordRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            String keyword = data.getStringExtra("keyword");
            doSearch(null, null, keyword);
        }
    }

    @Override
    public void showSearchTypes(List<MapSearchType> list) {
        searchTypeHelper.setTypes(list);
        // Listener is set after the types so that taps route to onTypeClick.
        searchTypeHelper.setClickListener(this);
    }

    @Override
    public void showNearbyShops(MapSearchResult result, LatLng latLng) {
        searchTypeHelper.setSearchResult(result, latLng);
    }

    @Override
    public void showSearchResult(MapSearchResult result, SearchParams params) {
        searchResultHelper.showSearchResult(result, params);
        searchResultHelper.setLoadingMoreListener(this);
        showSearchContent(params.keyWord);
        showTitle(params.keyWord);
        // Zero results show the empty view; the comma-separated alternative words become tags,
        // e.g. "a,b" gives tags "a" and "b".
        if (result.getCount() == 0) {
            showBottomSheetView(searchEmptyHelper.getView());
            if (!TextUtils.isEmpty(result.getAnotherWords())) {
                List<String> tags = Arrays.asList(result.getAnotherWords().split(","));
                searchEmptyHelper.setTags(tags, (view, position, parent) -> onRecommendClick(tags, view, position, parent));
            }
        } else {
            // Markers are added without clearing, so pages from onLoadMore stack onto the markers
            // of earlier pages.
            searchActive = true;
            showBottomSheetView(searchResultHelper.getView());
            for (MapSearchResult.RecordsBean recordsBean : result.getRecords()) {
                addMarker(recordsBean);
            }
        }
    }

    private boolean onRecommendClick(List tags, View view, int position, FlowLayout parent) {
        showBottomSheetView(searchTypeHelper.getView());
        // Tapped tag becomes a new keyword search with no category.
        doSearch(null, null, (String) tags.get(position));
        return false;
    }

    @Override
    public void hideProgress() {
        searchResultHelper.endRefreshing();
    }

    @Override
    public int getPageNo() {
        return pageNum;
    }

    @Override
    public void onLoadMore() {
        // Next page reuses the stored params; showSearchResult appends its markers.
        pageNum++;
        mPresenter.searchByParams(searchParams);
    }

    @Override
    public void onTypeClick(MapSearchType type) {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The category name is used both as the trade and as the keyword shown in the search box.
        doSearch(type.getNavName(), type.getCode(), type.getNavName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MapKeywordEvent event) {
        // Empty keywords from the event bus are ignored.
        if (!TextUtils.isEmpty(event.getKeyword())) {
            doSearch(null, null, event.getKeyword());
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        // My-location layer is switched off before the map view is destroyed; the location client
        // is stopped after.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stop();
        }
    }
}
