/*
 * Drives a map screen with two bottom panels, a "periphery" overview and a paged search result
 * list, and keeps the map markers, the list rows and the title bar in step. The constructor splits
 * the stored business types by logo flag and sets up the map. The owner then hands over the title
 * views through the setters and calls initLocation, whose first fix fills the MapLocationBean
 * singleton that later searches read their coordinates from. getSearchData posts to the nearby
 * endpoint and routes each answer either to the periphery panel (page size 3) or to
 * processSearchView, which fills the list and drops one marker per located record. Panel heights
 * and the title bar follow viewType and isSearchMore through processViewShow and the drag
 * handlers, and each marker carries its adapter index so that marker and row selection stay
 * linked.
 */
package com.braderex.app.map.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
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
import com.baidu.mapapi.map.MapViewLayoutParams;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualenor.androidutils.StringUtil;
import com.braderex.app.R;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.map.adapter.MapPeripheryRecommendTwoAdapter;
import com.braderex.app.map.adapter.MapPeripheryTypeTwoHaspicAdapter;
import com.braderex.app.map.adapter.MapPeripheryTypeTwoNopicAdapter;
import com.braderex.app.map.bean.MapLocationBean;
import com.braderex.app.map.bean.MapSearchResultRootTwo;
import com.braderex.app.map.bean.MapShopTwoBean;
import com.braderex.app.map.bean.MapTypeTwo;
import com.braderex.app.map.view.PeripheryGridView;
import com.braderex.app.orm.dao.MapTypeDaoTwo;
import com.braderex.app.serviceshop.act.GoodsHomeActivity;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.LinearLineWrapLayout;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.View.NoScrollListView;
import com.braderex.kdlibrary.utils.DensityUtils;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listens for map load and marker clicks on the map obtained in the constructor; initMap registers
 * this instance for both.
 */
public class MapHelperTwo implements BaiduMap.OnMapLoadedCallback, BaiduMap.OnMarkerClickListener {

    /*** 默认页 **/
    public static final int TYPE_NORMAL = 0;
    /*** 顶部 **/
    public static final int TYPE_TOP = 1;
    /*** 底部 **/
    public static final int TYPE_BOTTOM = 2;
    /*** 默认每页条数 */
    public final int pageSize = 20;

    /**
     * Bottom-aligned params shared by whichever panel is active, and params for the search title
     * bar. Each is created lazily by whichever method first needs it and then reused, so every
     * panel or title height change goes through these same two objects.
     */
    private LayoutParams layoutParams, layoutParamsTitle;
    private Context mContext;
    private BaiduMap baiduMap;
    private MapView mapView;
    private LayoutInflater mInflater;
    // 控件
    private LinearLayout llMapPeriphery;
    /**
     * Container that receives the search result layout on first use; its child count tells
     * initSearchView whether inflation already happened.
     */
    private LinearLayout llMapSearch;
    private PercentRelativeLayout rlSearchTitle;
    private PercentLinearLayout llTitle;
    private TextView tvLocationCity;
    private TextView tvSearchContent;
    private ImageView ivSearchClear;
    private TextView tvOtherTitle;
    private TextView tvBottomPeriphery;
    // 助手功能类
    public MapTypeDaoTwo typeDao;
    /**
     * Created only when the periphery panel is first inflated and null until then; changeCity uses
     * that null to tell whether the panel exists, and processPeripheryView needs it set.
     */
    private MapPeripheryHelperTwo peripheryHelper;
    /**
     * Created when the search panel is first inflated. processSearchView does nothing while it is
     * null, while processViewShow (in search mode), viewSearchTipChange and onMarkerClick use it
     * without a check, so initSearchView must have run first.
     */
    private MapSearchResultHelperTwo resultHelper;
    //变量
    private BitmapDescriptor clickDescriptor;
    /**
     * Created in initLocation; processLocationResult ignores every fix while this is still null.
     */
    private LocationClient locationClient;
    /**
     * Records from the page-size-3 prefetch shown in the periphery "interested" list; null means
     * no prefetch answer has been stored yet, which makes processPeripheryView start one.
     */
    private ArrayList<MapShopTwoBean> peripheryShopData;
    /**
     * Markers of the current search in the order they were added. A marker's position here is what
     * lastPosition and changeMarker use, and it can differ from the record's adapter index because
     * records without coordinates get no marker.
     */
    private ArrayList<Marker> markers;
    /**
     * Zoom used when centring on a city; mapZoomMax below is the lower level used for "全国", which
     * shows a wider area.
     */
    private float mapZoom = 12;
    private float mapZoomMax = 6;
    //判断
    private boolean isFirstLocation = true;
    /**
     * Read and written only through its accessors in this class.
     */
    private boolean isReturnLocation = false;
    /**
     * Set when the return-to-location button is tapped; nothing in this class resets it.
     */
    public boolean isReturnCenter = false;
    /**
     * While true, every list, grid and keyword click handler in this class ignores taps.
     * processView sets it and nothing in this class clears it, so the caller owns resetting it.
     */
    public boolean inChange = false;
    /**
     * True when the periphery panel must load its data on the next show; processPeripheryView
     * clears it and changeCity sets it again.
     */
    public boolean isFirstShowPeriphery = true;
    /**
     * Selects the active panel: false shows the periphery panel, true the search list.
     * toSearchView and processSearchView set it and nothing here clears it.
     */
    public boolean isSearchMore = false;
    //常用参数
    public String lastCityName;
    /**
     * Target panel height last computed by processViewShow from viewType.
     */
    private int viewEndH = 0;
    /**
     * Position in markers of the highlighted marker, or -1 when none is highlighted; reset on
     * every first-page search.
     */
    private int lastPosition = -1;
    /**
     * Total result count reported with the first page; the pull-up handler compares the adapter
     * size against it to stop paging.
     */
    private int searchDataCount = 0;
    /**
     * Next page to request. A value of 1 makes the next answer replace the list and clear all
     * markers, and processSearchView adds one after each non-empty page.
     */
    private int pageNum = 1;
    /**
     * One of TYPE_NORMAL, TYPE_TOP or TYPE_BOTTOM; it starts at TYPE_BOTTOM and processViewShow
     * turns it into panel and title heights.
     */
    public int viewType = 2;
    /**
     * Pixel sizes fixed once in the constructor and used as panel and title heights.
     */
    public final int screenWidth, normalY, searchTitleH, peripheryTitleH, statusHeight;
    //搜索参数
    public String searchContent, storeName, code;
    //经营类型
    private final ArrayList<MapTypeTwo> mapTypeNoLogo;
    /**
     * Business types split by logo flag. The two periphery grids are bound to these same list
     * objects and their click handlers index into them by grid position, so list order must match
     * what the adapters show.
     */
    private final ArrayList<MapTypeTwo> mapTypeHasLogo;

    /**
     * Stores the views, works out sizes and fills the two type lists before initMap; the lists
     * must be filled before initPeripheryView binds them to the grids.
     */
    public MapHelperTwo(Context context, MapView mapView, TextView tvLocationCity, LinearLayout llMapPeriphery,
                        LinearLayout llSearch) {
        this.mContext = context;
        this.mapView = mapView;
        this.llMapPeriphery = llMapPeriphery;
        this.llMapSearch = llSearch;
        this.tvLocationCity = tvLocationCity;
        mInflater = LayoutInflater.from(mContext);
        // baiduMap has to be taken from mapView before initMap, which does nothing while it is
        // null.
        baiduMap = mapView.getMap();
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        // normalY is the screen height minus the nav_height dimension. For a 1080-px-wide screen
        // the title heights work out as searchTitleH = (int)(1080 * 0.213) = 230 and
        // peripheryTitleH = (int)(1080 * 0.12) = 129.
        normalY = (int) (ScreenUtils.getScreenHeight(mContext) -
                mContext.getResources().getDimension(R.dimen.nav_height));
        searchTitleH = (int) (screenWidth * 0.213);
        peripheryTitleH = (int) (screenWidth * 0.12);
        statusHeight = ScreenUtils.getStatusHeight(mContext);
        typeDao = new MapTypeDaoTwo(context);
        mapTypeNoLogo = new ArrayList<>();
        mapTypeHasLogo = new ArrayList<>();
        //初始化经营类型
        for (MapTypeTwo mapTypeTwo : typeDao.queryAll()) {
            // A logo value of exactly 1 feeds the picture grid; every other value goes to the
            // text-only grid.
            if (mapTypeTwo.getLogo() == 1) {
                mapTypeHasLogo.add(mapTypeTwo);
            } else {
                mapTypeNoLogo.add(mapTypeTwo);
            }
        }
        initMap();
        if (peripheryHelper != null) {
            processPeripheryView();
        }
    }

    public TextView getTvSearchContent() {
        return tvSearchContent;
    }

    /**
     * Also turns the text gray_9. Must be called before any search with a page size other than 3,
     * because getSearchData writes the first-page term into this view.
     */
    public void setTvSearchContent(TextView tvSearchContent) {
        this.tvSearchContent = tvSearchContent;
        this.tvSearchContent.setTextColor(mContext.getResources().getColor(R.color.gray_9));
    }

    public ImageView getIvSearchClear() {
        return ivSearchClear;
    }

    /**
     * getSearchData makes this icon visible on every non-prefetch search, so it has to be set
     * before one runs.
     */
    public void setIvSearchClear(ImageView ivSearchClear) {
        this.ivSearchClear = ivSearchClear;
    }

    public TextView getTvOtherTitle() {
        return tvOtherTitle;
    }

    /**
     * Shows the search term or the periphery title; getSearchData, processViewShow and
     * viewTitleChange all write to it without a null check.
     */
    public void setTvOtherTitle(TextView tvOtherTitle) {
        this.tvOtherTitle = tvOtherTitle;
    }

    /**
     * Bottom line that setNearInfo and setLocationInfo rewrite; it must be set before the first
     * location fix, which calls setNearInfo when a POI list arrives.
     */
    public void setBottomView(TextView tvBottomPeriphery) {
        this.tvBottomPeriphery = tvBottomPeriphery;
    }

    public PercentLinearLayout getLlTitle() {
        return llTitle;
    }

    /**
     * Title row shown in the normal and bottom states and hidden once a panel is dragged or set to
     * the top.
     */
    public void setLlTitle(PercentLinearLayout llTitle) {
        this.llTitle = llTitle;
    }

    public PercentRelativeLayout getRlSearchTitle() {
        return rlSearchTitle;
    }

    /**
     * Search title bar whose height processCloseTitle, processViewShow and viewTitleChange drive
     * between 0 and the title height.
     */
    public void setRlSearchTitle(PercentRelativeLayout rlSearchTitle) {
        this.rlSearchTitle = rlSearchTitle;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public boolean isReturnLocation() {
        return isReturnLocation;
    }

    public String getLastCityName() {
        return lastCityName;
    }

    public void setLastCityName(String lastCityName) {
        this.lastCityName = lastCityName;
    }

    public void setReturnLocation(boolean returnLocation) {
        isReturnLocation = returnLocation;
    }

    public BaiduMap getBaiduMap() {
        return baiduMap;
    }

    /**
     * Replacing the map here does not register the load or marker listeners on it; initMap ran
     * only on the map taken in the constructor.
     */
    public void setBaiduMap(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public LocationClient getLocationClient() {
        return locationClient;
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Registers this object for map load and marker clicks and applies the city zoom before
        // any location arrives.
        if (baiduMap != null) {
            //初始化地图视图
            baiduMap.setOnMapLoadedCallback(this);
            //设置地图缩放等级
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(mapZoom);
            baiduMap.setMapStatus(mapStatusUpdate);
            //设置标点点击监听事件
            baiduMap.setOnMarkerClickListener(this);
        }
    }

    /**
     * 初始化定位
     */
    public void initLocation(final String content) {
        // 开启当前位置的图层
        baiduMap.setMyLocationEnabled(true);
        // 定位初始化
        locationClient = new LocationClient(mContext);
        // 注册定位监听
        locationClient.registerLocationListener((new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Every fix moves the location dot, and only the first one fills the location
                // cache.
                processLocationResult(bdLocation);
                // With non-empty content, every fix starts a fresh page-1 search for it and
                // switches to the search panel; setPageNum(1) makes the answer replace the list
                // instead of appending to it.
                if (!StringUtil.isEmptyOrNull(content)) {
                    setPageNum(1);
                    getSearchData(content, null, null, pageSize);
                    toSearchView();
                }
            }
        }));
        // 配置定位参数
        LocationClientOption option = new LocationClientOption();
        // Address and POI list are requested because processLocationResult reads province, city,
        // district, street and the first POI name from each fix.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);// 是否打开gps进行定位
        option.setCoorType("bd09ll");//设置坐标类型
        option.setScanSpan(0); // 设置发起定位请求的间隔
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果
        option.setIsNeedAddress(true);//设置是否需要地址信息
        locationClient.setLocOption(option);
        // The client is started only after its options are set and the listener registered.
        locationClient.start();
        // 指定定位模式
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.FOLLOWING, true, null));
        //显示地图POI点
        baiduMap.showMapPoi(true);
    }

    /**
     * 处理地图定位结果
     *
     * @param bdLocation BDLocation对象
     */
    private void processLocationResult(BDLocation bdLocation) {
        // Fixes are ignored until locationClient exists and whenever a null location is delivered.
        if (locationClient != null && bdLocation != null) {
            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder().accuracy(bdLocation.getRadius())
                    .direction(100)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            // 设置定位数据
            baiduMap.setMyLocationData(locData);
            // Only the first fix initialises: later fixes move the dot but leave the cache, city
            // label and map centre alone, so the user can pan away without being pulled back.
            if (isFirstLocation) {
                isFirstLocation = false;
                setLastCityName(bdLocation.getCity());
                // The singleton is the store other methods read: setUserMapCenter(null, ...)
                // centres on the location stored here, and the return button reads its city and
                // POI street.
                MapLocationBean locationBean = MapLocationBean.getInstance();
                locationBean.setLocationLat(bdLocation.getLatitude());
                locationBean.setLocationLong(bdLocation.getLongitude());
                locationBean.setLocationLat(bdLocation.getLatitude());
                locationBean.setProvince(bdLocation.getProvince());
                locationBean.setCity(bdLocation.getCity());
                locationBean.setAddressStr(bdLocation.getAddrStr());
                locationBean.setDistrict(bdLocation.getDistrict());
                locationBean.setStreet(bdLocation.getStreet());
                List<Poi> poiList = bdLocation.getPoiList();
                // The first POI names the bottom "discover" line; with no POI list the bottom line
                // keeps whatever text it had.
                if (poiList != null && !poiList.isEmpty()) {
                    Poi poi = poiList.get(0);
                    locationBean.setNearByName(poi.getName());
                    setNearInfo(poi.getName());
                }
                lastCityName = bdLocation.getCity();
                // The label gets the name after MapValueHelper.getRealCityName, while lastCityName
                // keeps the raw name that getSearchData turns into the region parameter.
                MapValueHelper.setCityName(tvLocationCity, MapValueHelper.getRealCityName(bdLocation.getCity()));
                // 设置中心定位点
                setUserMapCenter(null, "");
                //添加返回中心定位点
                addViewForReturnCenter();
            }
        }
    }

    /**
     * 添加返回中心定位的View
     */
    private void addViewForReturnCenter() {
        // 定位按钮
        final ImageView iv = new ImageView(mContext);
        iv.setBackgroundResource(R.mipmap.map_location);
        // Recentres on the first located position and restores the bottom line and city label from
        // the cache.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //标记返回操作
                isReturnCenter = true;
                //标记是否在定位区域内
                boolean wasLocationCity = MapLocationBean.getInstance().isLocationCity();
                MapLocationBean.getInstance().setLocationCity(true);
                //修改底部信息
                MapLocationBean mapLocationBean = MapLocationBean.getInstance();
                // Shows the cached POI street, which changeCityPoi writes on each city switch.
                setLocationInfo(mapLocationBean.getPoiStreet());
                //恢复定位点中心
                setUserMapCenter(null, "");
                MapValueHelper.setCityName(tvLocationCity, MapValueHelper.getRealCityName(mapLocationBean.getCity()));
                if (!wasLocationCity) {
                    mapLocationBean.setLocationCity(true);
                    setLastCityName(mapLocationBean.getCity());
                    changeCity();
                }
            }
        });
        // 定位按钮的显示位置
        int x = mapView.getHeight() - 60 - 60;
        int y = 60;
        Point returnPoint = new Point();
        returnPoint.set(y, x);
        MapViewLayoutParams returnLayoutParams = new MapViewLayoutParams.Builder().point(returnPoint).build();
        mapView.addView(iv, returnLayoutParams);
        //地图监听指南针
        Point compassPoint = new Point(60, 200);
        // Compass moved to (60, 200) in map view pixels.
        baiduMap.setCompassPosition(compassPoint);
    }

    /**
     * 设置中心点
     *
     * @param centerLat LatLng
     * @param cityName  String
     */
    public void setUserMapCenter(LatLng centerLat, String cityName) {
        // A null centre means the first located position from the cache. cityName must not be null
        // because equals is called on it, which is why callers pass "" for the default.
        if (centerLat == null) {
            centerLat = new LatLng(MapLocationBean.getInstance().getLocationLat(),
                    MapLocationBean.getInstance().getLocationLong());
        }
        MapStatus mMapStatus;
        // "全国" zooms out to mapZoomMax (6); any other name uses mapZoom (12).
        if (cityName.equals("全国")) {
            mMapStatus = new MapStatus.Builder().target(centerLat).zoom(mapZoomMax).build();
        } else {
            mMapStatus = new MapStatus.Builder().target(centerLat).zoom(mapZoom).build();
        }
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        baiduMap.setMapStatus(mMapStatusUpdate);
    }

    private void setMapZoomView(boolean isPeriphery) {
        //地图缩放按钮
        Point mPoint = new Point();
        // Zoom controls sit 50dp from the right edge and 100dp from the bottom of mapView,
        // measured when the map reports it has loaded.
        int x = mapView.getWidth() - DensityUtils.dp2px(mContext, 50);
        int y = mapView.getHeight() - DensityUtils.dp2px(mContext, 100);
        mPoint.set(x, y);
        mapView.setZoomControlsPosition(mPoint);
    }

    /**
     * 修改"发现"信息
     *
     * @param nearName 周边名称
     */
    public void setNearInfo(String nearName) {
        // The line is cleared and rebuilt as a span on each call.
        tvBottomPeriphery.setText("");
        String nearInfo = "发现" + nearName + "周边 >";
        SpannableString nearSpan = new SpannableString(nearInfo);
        // The red span runs from index 2 to length minus 4, covering only the name: for a
        // three-character name the text "发现" + name + "周边 >" is 9 characters and the span covers
        // indices 2 to 5.
        nearSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.new_red_price)),
                2, nearInfo.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBottomPeriphery.append(nearSpan);
    }

    /**
     * 修改地址信息
     *
     * @param streetName 街道名
     */
    public void setLocationInfo(String streetName) {
        tvBottomPeriphery.setText("");
        String streetInfo = "我的位置\n在" + streetName + "旁边";
        SpannableString nearSpan = new SpannableString(streetInfo);
        // Index 4 is the newline after the four-character first line, so the gray colour and the
        // 14dp size apply to the whole second line.
        nearSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.gray_9)),
                4, nearSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        nearSpan.setSpan(new AbsoluteSizeSpan(14, true), 4, nearSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBottomPeriphery.append(nearSpan);
    }

    /**
     * 切换城市--地址解析
     *
     * @param cityName 城市名称
     */
    public void changeCityPoi(String cityName, String realName) {
        // Three county names ("台北县", "新北市" counted with it, "台中县", "台南县") are mapped to their city
        // names before searching; the unmapped cityName is kept for the empty-result fallback.
        String realCityName = cityName;
        if (cityName.equals("台北县") || cityName.equals("新北市")) realCityName = "台北市";
        if (cityName.equals("台中县")) realCityName = "台中市";
        if (cityName.equals("台南县")) realCityName = "台南市";
        final String finalRearCity = realCityName;
        //构造poi检索条件
        PoiCitySearchOption searchOption = new PoiCitySearchOption();
        searchOption.city(realCityName);
        // The city is searched with its own name as keyword, and the first hit is then taken as
        // the city's location.
        searchOption.keyword(realCityName);
        final PoiSearch poiSearch = PoiSearch.newInstance();
        poiSearch.searchInCity(searchOption);
        //设置POI结果监听
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null result skips all updates but still destroys the search object below.
                if (poiResult != null) {
                    //获得搜索结果
                    List<PoiInfo> allPoi = poiResult.getAllPoi();
                    MapLocationBean mapLocationBean = MapLocationBean.getInstance();
                    if (!EmptyUtils.isEmpty(allPoi)) {
                        //取出搜索到的第一个地址
                        PoiInfo poiInfo = allPoi.get(0);
                        //处理地图中心点
                        setUserMapCenter(poiInfo.location, finalRearCity);
                        //处理底部栏
                        if (realName.equals("全国")) {
                            setNearInfo(realName);
                        } else {
                            setNearInfo(poiInfo.name);
                        }
                        //保存到缓存对象
                        mapLocationBean.setPoiName(poiInfo.name);
                        mapLocationBean.setPoiStreet(poiInfo.address);
                        //记录更新后的经纬度
                        mapLocationBean.setChangeLocationLat(poiInfo.location.latitude);
                        mapLocationBean.setChangeLocationLong(poiInfo.location.longitude);
                        L.e("lat = " + poiInfo.location.latitude + "\nlng = " + poiInfo.location.longitude);
                        //切换城市
                        setUserMapCenter(poiInfo.location, finalRearCity);
                        changeCity();
                    } else {
                        // With no hits, the bottom line and cache fall back to the unmapped name,
                        // while the map centre, the changed coordinates and the loaded data stay
                        // as they were.
                        setNearInfo(cityName);
                        mapLocationBean.setPoiName(cityName);
                        mapLocationBean.setPoiStreet(cityName);
                    }
                }
                // The search object is destroyed after its first result, so every call to this
                // method builds a new one.
                poiSearch.destroy();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        });
    }

    /**
     * 显示预览图界面
     */
    public void toPeripheryView() {
        // Collapses the title, inflates the panel when needed, loads data only when flagged, then
        // applies the TYPE_NORMAL height. processViewShow picks the panel by isSearchMore, which
        // this method leaves unchanged.
        processCloseTitle();
        initPeripheryView();
        if (isFirstShowPeriphery) {
            processPeripheryView();
        }
        viewType = 0;
        processViewShow();
    }

    /**
     * 初始化"周边服务界面"
     */
    private void initPeripheryView() {
        // Inflates the panel only once, guarded by the child count; peripheryHelper is created
        // here, so processPeripheryView depends on this having run.
        if (llMapPeriphery.getChildCount() == 0) {
            View peripheryView = mInflater.inflate(R.layout.layout_map_two_periphery, null);
            llMapPeriphery.addView(peripheryView);
            peripheryHelper = new MapPeripheryHelperTwo(mContext);
            PeripheryGridView gvRecommend = (PeripheryGridView) peripheryView.findViewById(R.id.gv_map_two_periphery_goods);
            gvRecommend.setAdapter(peripheryHelper.getRecommendAdapter());
            PeripheryGridView gvHasPic = (PeripheryGridView) peripheryView.findViewById(R.id.gv_map_two_periphery_type);
            // Each type grid wraps one of the two logo-split lists, which its click handler
            // indexes by position.
            gvHasPic.setAdapter(new MapPeripheryTypeTwoHaspicAdapter(mContext, mapTypeHasLogo));
            PeripheryGridView gvNoPic = (PeripheryGridView) peripheryView.findViewById(R.id.gv_map_two_periphery_type_nopic);
            gvNoPic.setAdapter(new MapPeripheryTypeTwoNopicAdapter(mContext, mapTypeNoLogo));
            // A tap on a text-only type switches panels first, then searches page 1 with the nav
            // name as keyword and trade and the code as tradeType; because trade is non-empty,
            // getSearchData leaves keyWord out of the request.
            gvNoPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!inChange) {
                        //切换显示视图
                        toSearchView();
                        //获取数据
                        pageNum = 1;
                        getSearchData(mapTypeNoLogo.get(position).getNavName(), mapTypeNoLogo.get
                                (position).getNavName(), mapTypeNoLogo.get(position).getCode(), pageSize);
                    }
                }
            });
            NoScrollListView lvInterested = (NoScrollListView) peripheryView.findViewById(R.id.lv_map_two_periphery_interested);
            lvInterested.setAdapter(peripheryHelper.getShopAdapter());
            //绑定监听
            ((PeripheryGridView) peripheryView.findViewById(R.id.gv_map_two_periphery_type)).setOnItemClickListener(new
                    AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!inChange) {
                        //更改界面显示
                        toSearchView();
                        //获取数据
                        pageNum = 1;
                        getSearchData(mapTypeHasLogo.get(position).getNavName(), mapTypeHasLogo.get
                                (position).getNavName(), mapTypeHasLogo.get(position).getCode(), pageSize);
                    }
                }
            });
            // A recommended title starts a keyword-only search, with no trade or type code.
            peripheryHelper.getRecommendAdapter().
                    setOnMapPeripheryRecommendTwoTitleListener(new MapPeripheryRecommendTwoAdapter
                            .OnMapPeripheryRecommendTwoTitleListener() {
                        @Override
                        public void onMapPeripheryRecommendTwoTitleListener(String content) {
                            if (!inChange) {
                                //切换显示视图
                                toSearchView();
                                //获取数据
                                pageNum = 1;
                                getSearchData(content, null, null, pageSize);
                            }
                        }
                    });
            // A row opens the shop page with its mall id as "shop_id"; rows whose mall id is null
            // do nothing.
            lvInterested.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!inChange) {
                        L.e("position = " + position);
                        if (peripheryHelper.getShopAdapter().getItem(position).getMallId() != null){
                            Intent mIntent = new Intent(mContext, GoodsHomeActivity.class);
                            mIntent.putExtra("shop_id", peripheryHelper.getShopAdapter().getItem(position).getMallId());
                            mContext.startActivity(mIntent);
                        }
                    }
                }
            });
        }
    }

    /**
     * 处理预览图界面数据
     */
    private void processPeripheryView() {
        // Marks the panel loaded and resets paging. Without prefetch data it starts one; the
        // answer stores the records and calls this method again, which then fills the lists
        // without fetching, while until then the shop list gets null.
        isFirstShowPeriphery = false;
        pageNum = 1;
        if (peripheryShopData == null) {
            getSearchData("商标", null, null, 3);
        }
        // The type adapter gets a fresh full query from typeDao rather than the logo-split lists.
        peripheryHelper.getTypeAdapter().setList(typeDao.queryAll());
        peripheryHelper.getShopAdapter().setList(peripheryShopData);
    }

    /**
     * 显示搜索结果界面
     */
    public void toSearchView() {
        //处理TitleBar
        processCloseTitle();
        // On the first switch to search, processCloseView runs while isSearchMore is still false,
        // so it collapses the periphery panel to height 0; once the flag flips it would resize the
        // search panel instead.
        if (!isSearchMore) {
            viewType = 2;
            processCloseView();
        }
        isSearchMore = true;
        //初始化View
        initSearchView();
        // TYPE_NORMAL gives the search panel 0.6 of the screen width in processViewShow.
        viewType = 0;
        //处理界面显示
        processViewShow();
    }

    /**
     * 初始化搜索结果界面
     */
    private void initSearchView() {
        // Inflates once and wires resultHelper to the list, the keyword chip area, the no-result
        // area and the tip row.
        if (llMapSearch.getChildCount() == 0) {
            View searchView = mInflater.inflate(R.layout.layout_map_search_result_two, null);
            llMapSearch.addView(searchView);
            resultHelper = new MapSearchResultHelperTwo(mContext);
            resultHelper.setLvResult((PullToRefreshListView) searchView.findViewById(R.id
                    .lv_map_search_result_two));
            resultHelper.setLlChangeKeyWord((LinearLineWrapLayout) searchView.findViewById(R
                    .id.ll_map_search_result_two_type));
            resultHelper.setSvNoResult((ScrollView) searchView.findViewById(R.id
                    .sv_map_search_result_two_no_result));
            resultHelper.setLlTip((PercentLinearLayout) searchView.findViewById(R.id.ll_map_search_result_two_tip));
            resultHelper.setTvTip((TextView) searchView.findViewById(R.id.tv_map_search_result_two_tip));
            resultHelper.getLvResult().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!inChange) {
                        L.e("position = " + position);
                        // Row 0 of the refreshable list is the pull header, so position minus 1 is
                        // the adapter index.
                        MapShopTwoBean shopBean = resultHelper.getShopAdapter().getItem(position - 1);
                        Intent mIntent = new Intent();
                        if (shopBean.getBusinessScope().contains("专家行家") && shopBean.getDetailUrl().startsWith
                                ("http")) {

                        } else {
                            // Records without a mall id do not open the shop page.
                            if (shopBean.getMallId() != null){
                                mIntent.setClass(mContext, GoodsHomeActivity.class);
                                mIntent.putExtra("shop_id", shopBean.getMallId());
                                mContext.startActivity(mIntent);
                            }
                        }
                    }
                }
            });
            resultHelper.getLvResult().setOnRefreshListener(new
                                                                    PullToRefreshBase.OnRefreshListener2<ListView>() {
                                                                        @Override
                                                                        public void onPullDownToRefresh(PullToRefreshBase<ListView>
                                                                                                                refreshView) {
                                                                            // Pull-down only ends the gesture; it does not
                                                                            // reload anything.
                                                                            resultHelper.getLvResult()
                                                                                    .onRefreshComplete();
                                                                        }

                                                                        @Override
                                                                        public void onPullUpToRefresh(PullToRefreshBase<ListView>
                                                                                                              refreshView) {
                                                                            // Once the adapter holds at least the server's
                                                                            // total, the list is marked fully loaded; otherwise
                                                                            // the next page is requested with the stored query,
                                                                            // e.g. total 45 with 40 loaded after two pages
                                                                            // requests page 3, since processSearchView already
                                                                            // advanced pageNum.
                                                                            if (resultHelper.getShopAdapter()
                                                                                    .getCount() >= searchDataCount) {
                                                                                resultHelper.getLvResult()
                                                                                        .onFullLoad();
                                                                                resultHelper.getLvResult()
                                                                                        .onRefreshComplete();
                                                                            } else {
                                                                                getSearchData(searchContent,
                                                                                        storeName, code,
                                                                                        pageSize);
                                                                            }
                                                                        }
                                                                    });
            resultHelper.getLvResult().setAdapter(resultHelper.getShopAdapter());
        }
    }

    /**
     * 处理搜索结果界面
     *
     * @param searchResult MapSearchResult
     */
    private void processSearchView(MapSearchResultRootTwo.MapSearchResult searchResult) {
        // Answers arriving before initSearchView created resultHelper are dropped.
        if (resultHelper != null) {
            isSearchMore = true;
            // The first page starts over by removing every marker; later pages end the loading
            // footer.
            if (pageNum == 1) {
                clearMarker();
            } else {
                resultHelper.getLvResult().onLoadComplete();
            }
            // Empty records clear the tip and chips, show the no-result area and hide the list;
            // pageNum is not advanced, so a repeat asks for the same page.
            if (EmptyUtils.isEmpty(searchResult.getRecords())) {
                resultHelper.getTvTip().setText("");
                resultHelper.getLlChangeKeyWord().removeAllViews();
                resultHelper.getSvNoResult().setVisibility(View.VISIBLE);
                resultHelper.getLvResult().setVisibility(View.GONE);
                String anotherWords = searchResult.getAnotherWords();
                // Suggestions come comma-separated and each becomes a tappable chip that starts a
                // new page-1 search; a value without a comma gives a single chip, and "a,b" gives
                // two.
                if (!EmptyUtils.isEmpty(anotherWords)) {
                    //关键词设置
                    int baseMargin = (int) (ScreenUtils.getScreenWidth(mContext) * 0.011);
                    LinearLineWrapLayout.LayoutParams mLayoutParams = new LinearLineWrapLayout.LayoutParams
                            (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    mLayoutParams.setMargins(0, baseMargin, baseMargin * 2, baseMargin);
                    if (anotherWords.contains(",")) {
                        String[] wordsSplit = anotherWords.split(",");
                        for (String word : wordsSplit) {
                            resultHelper.getLlChangeKeyWord().addView(addSortTv(word, mLayoutParams));
                        }
                    } else {
                        resultHelper.getLlChangeKeyWord().addView(addSortTv(anotherWords, mLayoutParams));
                    }
                }
            } else {
                resultHelper.getLvResult().setVisibility(View.VISIBLE);
                if (markers == null) {
                    markers = new ArrayList<>();
                }
                // The first page replaces the list, clears the highlight, stores the total for the
                // pull-up end test and scrolls to the top; later pages append.
                if (pageNum == 1) {
                    lastPosition = -1;
                    searchDataCount = searchResult.getCount();
                    resultHelper.getShopAdapter().setList(searchResult.getRecords());
                    resultHelper.getLvResult().getRefreshableView().setSelection(0);
                } else {
                    resultHelper.getShopAdapter().addList(searchResult.getRecords());
                }
                // For searchContent "abc" the text starts "共找到“abc" and both spans cover indices 4
                // to 7, so only the term is gray_6 and bold. searchContent must be non-null here
                // because its length is read.
                SpannableString span = new SpannableString("共找到“" + searchContent + "“相关" + searchResult.getCount() + "个结果");
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.gray_6)),
                        "共找到“".length(), "共找到“".length() + searchContent.length(), Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new StyleSpan(Typeface.BOLD), "共找到“".length(), "共找到“".length() + searchContent.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                resultHelper.getTvTip().setText("");
                resultHelper.getTvTip().append(span);
                resultHelper.getSvNoResult().setVisibility(View.GONE);
                // Must follow setList/addList, because addOverlay derives marker indexes from the
                // adapter count after the new records are in.
                addOverlay(searchResult.getRecords());
                // Advanced only after a non-empty page, so pull-up requests the page after the
                // last one shown.
                pageNum++;
            }
        }
    }

    /**
     * 查询数据
     *
     * @param searchContent 搜索内容
     * @param trade         搜索店铺
     * @param code          搜索类型
     * @param pageSize      = 3,表示预取
     */
    public void getSearchData(String searchContent, String trade, String code, final int pageSize) {
        // Page size 3 marks a silent prefetch for the periphery panel that touches no views and
        // shows no dialog. Other sizes show the clear icon, and on page 1 they write the term into
        // the search field and title and show the loading dialog that onSuccess hides.
        if (3 != pageSize) {
            ivSearchClear.setVisibility(View.VISIBLE);
            if (1 == pageNum) {
                tvSearchContent.setText(searchContent);
                tvOtherTitle.setText(searchContent);
                LoadingDialog.getInstance(mContext).showDialog();
            }
        }
        // Stored so that pull-up paging and changeCity can repeat the same query.
        this.searchContent = searchContent;
        this.storeName = trade;
        this.code = code;
        String noLocationCityName = null;
        // Region gets "市" appended when absent, e.g. "X" becomes "X市"; a null lastCityName sends a
        // null region.
        if (lastCityName != null) {
            if (!lastCityName.contains("市")) {
                noLocationCityName = lastCityName + "市";
            } else {
                noLocationCityName = lastCityName;
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        // keyWord is sent only when trade is empty; with a trade the trade name and type code
        // define the query.
        if (StringUtil.isEmptyOrNull(trade)) {
            params.put("keyWord", searchContent);
        }
        // Coordinates come from the changed location in the cache, which changeCityPoi writes on
        // each city switch.
        params.put("lat", MapLocationBean.getInstance().getChangeLocationLat());
        params.put("lng",  MapLocationBean.getInstance().getChangeLocationLong());
        // pageNo is read when the request is built, while onSuccess reads pageNum again when the
        // answer arrives.
        params.put("pageNo", pageNum);
        params.put("pageSize", pageSize);
        params.put("trade", trade);
        params.put("tradeType", code);
        params.put("region", noLocationCityName);
        OkHttpUtil.postByToken(mContext,"openapi/V1/lbs/nearby", params).build().execute(new BeanCallback<MapSearchResultRootTwo>(mContext) {
            @Override
            public void onSuccess(MapSearchResultRootTwo response) {
                // Answers that are not successful or carry no data change nothing here.
                if (response.isSuccess() && response.getData() != null) {
                    // The prefetch route stores the records and calls processPeripheryView, which
                    // also resets pageNum to 1.
                    if (pageSize == 3) {
                        peripheryShopData = response.getData().getRecords();
                        processPeripheryView();
                    } else {
                        if (1 == pageNum) {
                            LoadingDialog.getInstance(mContext).hideDialog();
                        }
                        processSearchView(response.getData());
                    }
                }

            }
        });
    }
    /**
     * 处理有高度变化的View
     *
     * @param viewH 高度
     */
    public void processView(int viewH) {
        // Sets inChange so taps are ignored while the panel height follows the drag. In search
        // mode the search panel is resized; otherwise the periphery panel is inflated and loaded
        // on demand first.
        inChange = true;
        if (layoutParams == null) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        layoutParams.height = viewH;
        if (isSearchMore) {
            llMapSearch.setLayoutParams(layoutParams);
        } else {
            //初始化首页
            initPeripheryView();
            //处理首页
            if (isFirstShowPeriphery) {
                processPeripheryView();
            }
            llMapPeriphery.setLayoutParams(layoutParams);
        }
    }

    /**
     * 清除搜索结果与图层
     */
    public void clearSearchData() {
        // Empties markers and the list; pageNum and searchDataCount stay as they were.
        clearMarker();
        if (resultHelper != null) {
            resultHelper.getShopAdapter().setList(null);
        }
    }

    /**
     * 处理点击事件界面显示
     * 1、高度处理
     * 2、标题修改
     */
    public void processClickView() {
        // Reapplies the heights and title for the current viewType.
        processViewShow();
    }

    /**
     * 关闭布局View
     */
    public void processCloseView() {
        if (layoutParams == null) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        // Collapses the active panel to height 0 without changing viewType or visibility.
        layoutParams.height = 0;
        if (isSearchMore) {
            llMapSearch.setLayoutParams(layoutParams);
        } else {
            llMapPeriphery.setLayoutParams(layoutParams);
        }
    }

    /**
     * 关闭Title布局
     */
    public void processCloseTitle() {
        if (layoutParamsTitle == null) {
            layoutParamsTitle = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // Hides the search title bar by height 0 and shows the normal title row.
        layoutParamsTitle.height = 0;
        rlSearchTitle.setLayoutParams(layoutParamsTitle);
        llTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 实际处理显示高度，根据当前的ViewType
     */
    @SuppressWarnings("ConstantConditions")
    private void processViewShow() {
        if (layoutParamsTitle == null) {
            layoutParamsTitle = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        switch (viewType) {
            // At the top the panel fills the screen below the title, e.g. normalY 1700,
            // statusHeight 60 and search title 230 give 1410. The title bar height uses the same
            // fractions as searchTitleH and peripheryTitleH.
            case TYPE_TOP:
                viewEndH = isSearchMore ? normalY - searchTitleH - statusHeight : normalY -
                        peripheryTitleH - statusHeight;
                llTitle.setVisibility(View.GONE);
                layoutParamsTitle.height = (int) (isSearchMore ? screenWidth * 0.213 : screenWidth * 0.12 );
                if (isSearchMore) {
                    tvOtherTitle.setText(searchContent);
                } else {
                    tvOtherTitle.setText(R.string.map_find_periphery_service);
                }
                break;
            case TYPE_BOTTOM:
                // At the bottom the search panel keeps a strip of (int)(1080 * 0.096) = 103 px on
                // a 1080-px screen, while the periphery panel collapses to 0.
                viewEndH = isSearchMore ? (int) (screenWidth * 0.096) : 0;
                llTitle.setVisibility(View.VISIBLE);
                layoutParamsTitle.height = 0;
                break;
            case TYPE_NORMAL:
                // Scrolls the periphery content to the top. If the periphery panel was never
                // inflated, getChildAt(0) is null and the exception is caught; the finally block
                // still sets the heights.
                try {
                    ((ScrollView) llMapPeriphery.getChildAt(0).findViewById(R.id
                            .sv_near)).fullScroll(
                            ScrollView.FOCUS_UP);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Normal height on a 1080-px screen is 648 for search and 1134 for periphery.
                    viewEndH = isSearchMore ? (int) (screenWidth * 0.6) : (int) (screenWidth *
                            1.05);
                    llTitle.setVisibility(View.VISIBLE);
                    layoutParamsTitle.height = 0;
                }
                break;
        }
        if (layoutParams == null) {
            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        layoutParams.height = viewEndH;
        // Only one panel is visible at a time; in search mode the tip row is hidden at the top and
        // shown otherwise.
        if (isSearchMore) {
            llMapPeriphery.setVisibility(View.GONE);
            llMapSearch.setVisibility(View.VISIBLE);
            llMapSearch.setLayoutParams(layoutParams);
            if (viewType == TYPE_TOP) {
                resultHelper.getLlTip().setVisibility(View.GONE);
            } else {
                resultHelper.getLlTip().setVisibility(View.VISIBLE);
            }
        } else {
            llMapPeriphery.setVisibility(View.VISIBLE);
            llMapSearch.setVisibility(View.GONE);
            llMapPeriphery.setLayoutParams(layoutParams);
        }
        // The title params are applied last, after the switch has set their height.
        rlSearchTitle.setLayoutParams(layoutParamsTitle);
    }

    /**
     * ListView中Tip View处理
     *
     * @param moveY 变化的高度
     * @param titleH 最大的高度
     */
    public void viewSearchTipChange(int moveY, int titleH) {
        // The tip row shrinks by the scroll distance, e.g. titleH 100 and moveY 30 give 70; it
        // reuses resultHelper's params object.
        resultHelper.getLayoutParams().height = titleH - moveY;
        resultHelper.getLlTip().setLayoutParams(resultHelper.getLayoutParams());
    }

    /**
     * 控制标题与控制的变换
     *
     * @param moveY 移动的高度
     */
    public void viewTitleChange(int moveY) {
        if (layoutParamsTitle == null) {
            layoutParamsTitle = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        // On a 1080-px screen in search mode changeY is 648 and endY 230, so moveY from 418 to 648
        // sets the title height from 230 down to 0, and at moveY 418 the height equals endY and
        // viewType becomes TYPE_TOP; the periphery values are 432 and 129.
        int changeY = (int) (isSearchMore ? screenWidth * 0.6 : screenWidth * 0.4);
        int endY = (int) (isSearchMore ? screenWidth * 0.213 : screenWidth * 0.12);
        if (moveY <= changeY) {
            if (changeY - moveY <= endY) {
                layoutParamsTitle.height = changeY - moveY;
                rlSearchTitle.setLayoutParams(layoutParamsTitle);
                if (layoutParamsTitle.height == endY) {
                    viewType = TYPE_TOP;
                }
            }
        }
        // The normal title row is hidden whenever moveY is at most changeY and shown beyond it.
        if (moveY <= changeY) {
            if (isSearchMore) {
                tvOtherTitle.setText(searchContent);
            } else {
                tvOtherTitle.setText(R.string.map_find_periphery_service);
            }
            llTitle.setVisibility(View.GONE);
        } else {
            llTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据关键词创建item界面
     *
     * @param content       内容
     * @param childParams   LayoutParam
     * @return              TextView
     */
    private TextView addSortTv(final String content, LinearLineWrapLayout.LayoutParams childParams) {
        // Chip padding is 4% of the screen width sideways and 2.4% vertically.
        TextView tvSort = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_search_default_item, null);
        tvSort.setText(content);
        int paddingLeft = (int) (ScreenUtils.getScreenWidth(mContext) * 0.04);
        int paddingTop = (int) (ScreenUtils.getScreenWidth(mContext) * 0.024);
        tvSort.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        tvSort.setLayoutParams(childParams);
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A chip tap starts a new page-1 search with the chip word as keyword only.
                pageNum = 1;
                getSearchData(content, null, null, pageSize);
            }
        });
        return tvSort;
    }

    /**
     * 添加全部Overlay
     *
     * @param mData 整体数据
     */
    private void addOverlay(ArrayList<MapShopTwoBean> mData) {
        int size = mData.size();
        // mData has just been set or appended, so its first record sits at this adapter index.
        int offset = resultHelper.getShopAdapter().getCount() - size;
        LatLng latLng;
        MapShopTwoBean mapBean;
        // One options object is reused for every marker; only its position changes per loop.
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_marker_red_three);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions options = new MarkerOptions().icon(descriptor).perspective(false).anchor(1.0f, 1.0f)
                .zIndex(7).period(1);
        // 设置marker显示形式
        options.animateType(MarkerOptions.MarkerAnimateType.grow);
        for (int i = 0; i < size; i++) {
            mapBean = mData.get(i);
            double lat = mapBean.getLat();
            double lng = mapBean.getLng();
            // Records with a latitude or longitude of exactly 0 get no marker, so positions in
            // markers and adapter indexes can drift apart, and the index in the bundle links them.
            if (lat != 0 && lng != 0) {
                latLng = new LatLng(lat, lng);
                options.position(latLng);
                Marker marker = (Marker) baiduMap.addOverlay(options);
                Bundle extra = new Bundle();
                // Example: with 20 rows on screen and a second page of 20 the adapter count is 40
                // and offset 20, so record i = 3 gets index 23.
                extra.putInt("index", offset + i);
                marker.setExtraInfo(extra);
                //改变Z表示图层
                marker.setToTop();
                //设置显示方式
                marker.setPeriod(1);
                //保存到列表里面
                markers.add(marker);
            }
        }
    }

    /**
     * 添加马克笔图标
     *
     * @param position 位置
     * @return BitmapDescriptor
     */
    private BitmapDescriptor addMarkerBitmap(int position) {
        // Builds a new red marker descriptor on each call.
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_marker_red_three);
        return descriptor;
    }

    /**
     * 清除全部点标图
     */
    private void clearMarker() {
        // Clears the highlight and the list, then removes every overlay from the map, not only the
        // search markers.
        lastPosition = -1;
        if (markers != null) {
            markers.clear();
        }
        baiduMap.clear();
    }

    /**
     * 修改点选的Marker图标,并恢复上一个Marker图标
     */
    private void changeMarker(Marker marker, int position) {
        // position is an index into markers. The clicked marker turns orange and the previously
        // highlighted one, looked up in markers, goes back to red.
        if (marker != null) {
            marker.setIcon(getClickIcon(position));
            if (lastPosition != -1 && lastPosition != position) {
                Marker lastMarker = markers.get(lastPosition);
                lastMarker.setIcon(addMarkerBitmap(position));
            }
            lastPosition = position;
        }
    }

    /**
     * 获取点选图标
     *
     * @param position    位置
     * @return 点选图标
     */
    private BitmapDescriptor getClickIcon(int position) {
        // Only the latest orange descriptor is kept; the previous one is recycled before a new one
        // is created.
        if (clickDescriptor != null) {
            clickDescriptor.recycle();
        }
        clickDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_marker_orange_three);
        return clickDescriptor;
    }

    /**
     * 切换城市后重新获取数据
     */
    public void changeCity() {
        // If the periphery panel was never built, the title is collapsed and the panel inflated
        // first.
        if (peripheryHelper == null) {
            //处理TitleBar
            processCloseTitle();
            initPeripheryView();
        }
        // Flags a periphery reload; search mode repeats page 1 of the last query, otherwise the
        // periphery data is prefetched again.
        isFirstShowPeriphery = true;
        if (isSearchMore) {
            //获取数据
            pageNum = 1;
            getSearchData(searchContent, storeName, code, pageSize);
        } else {
            //预取周边数据
            getSearchData("商标", null, null, 3);
        }
    }

    /**
     * 地图加载完毕的回调
     */
    @Override
    public void onMapLoaded() {
        // Zoom controls are placed once the map has loaded and mapView has its size.
        setMapZoomView(true);
    }

    /**
     * 标点点击事件
     *
     * @param marker 经营类型marker
     * @return false
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers from the current search react; clearMarker removes older ones.
        if (markers.contains(marker)) {
            //修改上一个itemListView
            if (lastPosition != -1) {
                // The previously highlighted row is found through its marker's stored index,
                // deselected and redrawn.
                int lastIndex = markers.get(lastPosition).getExtraInfo().getInt("index");
                resultHelper.getShopAdapter().getItem(lastIndex).setSelect(false);
                resultHelper.getShopAdapter().updateSingleRow(resultHelper.getLvResult()
                                .getRefreshableView(),
                        resultHelper.getShopAdapter().getItem(lastIndex).getId());
            }
            // Each marker carries its adapter index. The list is then scrolled to row index + 1,
            // which is that item once the header row is counted. For the last item, row index is
            // used instead.
            for (int i = 0; i < markers.size(); i++) {
                //找出相同的Marker,设置新的界面
                if (markers.get(i) == marker) {
                    L.e("position = " + i);
                    // The scroll target is index plus 1 except for the last item: index 5 of 20
                    // scrolls to row 6, index 19 to row 19.
                    int index = marker.getExtraInfo().getInt("index");
                    //修改该ItemListView
                    resultHelper.getShopAdapter().getItem(index).setSelect(true);
                    resultHelper.getShopAdapter().updateSingleRow(resultHelper.getLvResult()
                            .getRefreshableView(), resultHelper.getShopAdapter().getItem(index).getId
                            ());
                    //修改Marker界面显示
                    changeMarker(marker, i);
                    //修改ListView位置
                    resultHelper.getLvResult().getRefreshableView().setSelection
                            (index == resultHelper.getShopAdapter().getCount() - 1 ? index : index + 1);
                }
            }
        }
        return false;
    }

    /**
     * 获取台湾地址的集合
     *
     * @return a list of the city which contains Taiwan's city names.
     */
    private ArrayList<String> getTaiWanList() {
        // Returns a new list of five names on each call.
        ArrayList<String> taiWanList = new ArrayList<>();
        taiWanList.add("台中市");
        taiWanList.add("台东县");
        taiWanList.add("台中县");
        taiWanList.add("台南市");
        taiWanList.add("台南县");
        return taiWanList;
    }
}
