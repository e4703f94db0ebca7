/*
 * Shows a Baidu map under a horizontal strip of category tabs and keeps both in step with the
 * user's location and chosen city. Start-up wires the map, asks for permissions and shows cached
 * tabs before fetching fresh ones from the server. A grant for request code 1 starts a single
 * location fix; the first usable result fills the MapLocationBean singleton, labels the city and
 * the nearby place, and centres the map. Tab taps, position-only item picks and periphery events
 * all end in clickTabItem, which marks one tab selected and passes its index to MapHelper.
 * Choosing a city either returns to the located position or geocodes the new city, then resets to
 * the first tab.
 */
package com.braderex.app.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.map.act.CityListActivity;
import com.braderex.app.map.act.MapPeripheryActivity;
import com.braderex.app.map.adapter.MapTabAdapter;
import com.braderex.app.map.bean.MapLocationBean;
import com.braderex.app.map.bean.MapPeripheryEvent;
import com.braderex.app.map.bean.MapTabBean;
import com.braderex.app.map.bean.MapTabRootBean;
import com.braderex.app.map.helper.MapHelper;
import com.braderex.app.map.helper.MapTabHelper;
import com.braderex.app.map.helper.MapValueHelper;
import com.braderex.app.map.view.MapCopyrightSortPopupWindow;
import com.braderex.app.orm.dao.MapPerDao;
import com.braderex.app.search.act.SearchActivity;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.PermissionUtil;
import com.braderex.app.utils.PreferenceUtils;
import com.braderex.kdlibrary.View.HorizontalListView;
import com.braderex.kdlibrary.utils.DensityUtils;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.ValueUtils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Map的fragment
 *
 */
public class MapFragment extends BaseFragment implements
        BaiduMap.OnMarkerClickListener,
        BaiduMap.OnMapLoadedCallback, View.OnClickListener,
        AdapterView.OnItemClickListener, MapCopyrightSortPopupWindow.OnSortItemClickListener {

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.hlv_map_tab)
    HorizontalListView hlvTab;
    @BindView(R.id.ll_map_find)
    LinearLayout llFind;
    @BindView(R.id.tv_map_city)
    TextView tvCity;
    @BindView(R.id.tv_map_near)
    TextView tvNear;

    /**
     * Cleared on the first usable fix, so saving the location, labelling the city and adding the
     * centre icon happen once even if the listener is called again.
     */
    private boolean isFirstLocation = true;

    private BaiduMap baiduMap;
    private MapHelper mapHelper;

    /**
     * Must stay 1, because the permission proxy sends only request code 1 to requestSdcardSuccess.
     */
    private final int REQUEST_CODE_MAP = 1;
    /**
     * Request code that onActivityResult matches to handle the city picked in CityListActivity.
     */
    private final int toChooseCity = 2;//选择城市
    private LocationClient locationClient;
    private MapTabAdapter mapTabAdapter;
    /**
     * Created on the first filter tap and reused after that.
     */
    private MapCopyrightSortPopupWindow copyrightSortPopu;

    /**
     * Raw city name from the first fix. It is passed through getRealCityName before being compared
     * with a picked city.
     */
    private String locationCityName = "";
    public final static String KEY_TAP = "map_key_tap";//标签存储
    /**
     * String.split treats this as a regex, but it has no special characters, so it splits on the
     * literal text.
     */
    public final static String KEY_TAP_SEP = ",_,";//标签间的分隔符
    /**
     * Becomes true only after a successful tab fetch; until then onResume retries the request.
     */
    private boolean getTapData = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        initView();
    }

    /**
     * The order matters: the map must exist before permissions are requested, and cached tabs fill
     * the strip before the network reply replaces them.
     */
    private void initView(){
        hlvTab.setOnItemClickListener(this);
        //标签
        mapTabAdapter = new MapTabAdapter(getActivity());
        hlvTab.setAdapter(mapTabAdapter);
        // Paired with the unregister call in onDestroy, and lets onPeripheryBack receive
        // MapPeripheryEvent posts.
        EventBus.getDefault().register(this);
        //得到原来保存的城市
        ValueUtils.setValue(PreferenceUtils.getString(getActivity(), "city_name"), "定位", tvCity);
        //清空城市
        PreferenceUtils.setString(getActivity(), "city_name", "");
        // The grant path (requestSdcardSuccess, then initLocation) uses baiduMap and mapHelper, so
        // initMap has to run first.
        initMap();
        initPermission();
        //加载上次保存的tab
        processNoTab();
        //得到标签
        getTapData();
    }

    //初始化地图
    private void initMap(){
        // MapHelper shares this map, its view, the fragment manager and llFind, and later handles
        // searching and centring.
        baiduMap = mapView.getMap();
        mapHelper = new MapHelper(getActivity(),
                baiduMap, mapView, getFragmentManager(), llFind);

        baiduMap.setOnMapLoadedCallback(this);
        // The starting zoom comes from MapHelper, so both agree on the level before any fix
        // arrives.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(mapHelper.getMapZoom());
        baiduMap.setMapStatus(msu);
        baiduMap.setOnMarkerClickListener(this);
    }

    //初始化地图权限
    private void initPermission(){
        PermissionUtil.verifySetting(getActivity());
        //请求sdcard权限和定位权限
        MPermissions.requestPermissions(this, REQUEST_CODE_MAP, PermissionUtil.mapPermission);
    }

    /**
     * Reached through the permission proxy when request code 1 is granted. A disabled GPS provider
     * is only logged, and location starts anyway.
     */
    @PermissionGrant(REQUEST_CODE_MAP)
    public void requestSdcardSuccess() {
        //定位服务
        L.e("版本 = " + Build.MODEL);
        LocationManager alm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            L.e("未打开位置开关");
        }

        initLocation();
    }

    //定位
    private void initLocation(){
        MyLocationConfiguration.LocationMode locationMode;
        // FOLLOWING keeps the map moving with the user's location point as it updates.
        locationMode = MyLocationConfiguration.LocationMode.FOLLOWING;

        baiduMap.setMyLocationEnabled(true);
        locationClient = new LocationClient(getActivity());
        // Results arrive in MyLocationListener, which ignores anything until the client exists and
        // the fix counts as located.
        locationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        // High accuracy together with setOpenGps(true) lets the fix use GPS as well as network
        // sources.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        //可选，设置坐标类型，默认gcj02，gcj02国测局坐标；bd09ll百度经纬度坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms。如果设置为0，则代表单次定位，即仅定位一次，默认为0
        option.setScanSpan(0);
        //需要获得当前位置周边POI信息
        option.setIsNeedLocationPoiList(true);
        //需要地址信息
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, null));
        baiduMap.showMapPoi(true);
    }

    /**
     * Colours only the place name red. The callers always pass "发现" + name + "周边 >", so the span
     * runs from index 2 to length minus 4, which skips the 2-character prefix and the 4-character
     * suffix. Example: "发现星巴克周边 >" has length 9, so indexes 2 to 5 colour "星巴克".
     */
    private void setNearInfo(String infoName){
        // Clearing the text first makes append replace the old label instead of adding to it.
        tvNear.setText("");
        SpannableString nameSpan = new SpannableString(infoName);
        nameSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.red_price)), 2, infoName.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNear.append(nameSpan);
    }

    //添加到地图页
    private void addMapViewForCenter(){
        // The icon gets no id, so a tap on it reaches onClick as View.NO_ID and re-centres on the
        // user.
        ImageView ivPoint = new ImageView(getActivity());
        ivPoint.setBackgroundResource(R.mipmap.map_location);
        ivPoint.setOnClickListener(this);
        // Places the icon 30dp from the left and 60dp above the bottom of the map view. It reads
        // getHeight, so the map must already be laid out when the first fix arrives.
        int x = DensityUtils.dp2px(getActivity(), 30);
        int y = mapView.getHeight() - DensityUtils.dp2px(getActivity(), 60);
        Point point = new Point();
        point.set(x, y);

        MapViewLayoutParams layoutParams = new MapViewLayoutParams.Builder().point(point).build();
        mapView.addView(ivPoint, layoutParams);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the marker click unhandled here.
        return false;
    }

    @Override
    public void onMapLoaded() {
        mapHelper.setMapSizeView(true);
    }

    //tab的点击
    @Override
    public void onItemClick(int position) {
        List<Object> list = new ArrayList<>();
        list.add(Integer.valueOf(position));
        MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/MapFragment", "onItemClick",
                "onItemClick(I)V");
        setSelection(position);
        clickTabItem(position);
        copyrightSortPopu.dismissPopup();
    }

    // 移动选中项
    private void setSelection(int position) {
        // Picks the second argument for hlvTab.setSelection from the title count. With 10 titles,
        // listx is 10/2 + 2 = 7: position 8 passes 10/3 = 3, while position 5 passes 10.
        int x = MapTabHelper.mapTitles.length;
        //移动的中间数的点
        int listx = (x / 2) + 2;
        if (position > listx) {
            x = x / 3;
        }
        hlvTab.setSelection(position, x);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/MapFragment", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        clickTabItem(position);
    }

    //点击tab
    private void clickTabItem(int position){
        List<MapTabBean> datas = mapTabAdapter.getDatas();
        MapTabBean tempTabBean = datas.get(position);
        for(MapTabBean mapTabBean : datas){
            mapTabBean.setSelect(false);
        }
        tempTabBean.setSelect(true);
        mapTabAdapter.notifyDataSetChanged();
        //进行搜索
        mapHelper.onTabItemClick(position);
    }

    @OnClick({R.id.tv_map_search, R.id.iv_map_add, R.id.tv_map_near,
            R.id.tv_map_city, R.id.iv_map_tip})
    @Override
    public void onClick(View v) {
        List<Object> list = new ArrayList<>();
        list.add(v);
        MobileDispatcher.monitorListener(list, "com/braderex/app/home/fragment/MapFragment", "onClick",
                "onClick(Landroid/view/View;)V");
        switch (v.getId()){
            case R.id.tv_map_search://搜索
                gotoActivity(SearchActivity.class);
                break;
            case R.id.iv_map_add://筛选
                if(copyrightSortPopu==null) {
                    // The popup is anchored to the tapped filter icon. A second tap on the icon
                    // closes it.
                    copyrightSortPopu = new MapCopyrightSortPopupWindow(getActivity(), (ImageView) v);
                    copyrightSortPopu.setSortItemListener(this);
                }
                if(copyrightSortPopu.isShowing()){
                    copyrightSortPopu.dismissPopup();
                }else{
                    // The current sort type is passed in, so the popup opens with MapHelper's
                    // active sort.
                    copyrightSortPopu.showPopup(hlvTab, mapHelper.getSortType());
                }
                break;
            case R.id.tv_map_near://周边
                Intent peripheyIntent = new Intent(getActivity(), MapPeripheryActivity.class);
                startActivity(peripheyIntent);

                break;
            case R.id.tv_map_city://城市
                Intent mIntent1 = new Intent(getActivity(), CityListActivity.class);
                startActivityForResult(mIntent1, toChooseCity);
                break;
            case R.id.iv_map_tip://消息
                selGoNotifyCenterActivity();
                break;
            case View.NO_ID://地图上的定位图标，回到定位点
                // A null centre makes MapHelper return to the user's own position, as the first
                // fix does.
                mapHelper.setUserMapCenter(null);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions reads the result and calls the proxy, which runs requestSdcardSuccess when
        // request code 1 is granted.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. If the picked name normalises to empty, the current label is
        // used instead, so nothing changes except rewriting the label.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case toChooseCity:
                    String cityName = MapValueHelper.getRealCityName(data.getStringExtra("chooseCity"));
                    if(EmptyUtils.isEmpty(cityName)){
                        cityName = tvCity.getText().toString().trim();
                    }
                    MapLocationBean mapLocationBean = MapLocationBean.getInstance();
                    // Acts only when the city differs from the label. Example: the label shows the
                    // located city and the user picks another one; that city is geocoded, marked
                    // as not located, the map data is cleared and tab 0 is searched again.
                    if(!cityName.equals(tvCity.getText().toString().trim())){
                        // Both sides go through getRealCityName, because locationCityName keeps
                        // the raw name from the fix.
                        if (cityName.equals(MapValueHelper.getRealCityName(locationCityName))) {//是定位的城市
                            // Reuses the POI name saved on the first fix to restore the nearby
                            // label for the located city.
                            setNearInfo("发现" + MapLocationBean.getInstance().getPoiName() + "周边 >");
                            mapHelper.setUserMapCenter(null);
                            mapLocationBean.setLocationCity(true);
                        } else {//不是定位的城市
                            mapHelper.setClickCity(cityName);
                            locationByCityName(cityName);
                            MapLocationBean.getInstance().setLocationCity(false);
                            MapLocationBean.getInstance().setNoLocationCityName(cityName);
                        }
                        // Clearing first lets the following clickTabItem(0) search the new area
                        // from the first tab.
                        mapHelper.clearAllData();
                        //点击tab
                        clickTabItem(0);
                    }
                    tvCity.setText(MapValueHelper.getRealCityName(cityName));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onPeripheryBack(MapPeripheryEvent peripheryEvent){
        setSelection(peripheryEvent.getPosition() + 1);
        clickTabItem(peripheryEvent.getPosition() + 1);
    }

    //点击地址搜索周边
    private void locationByCityName(String cityName){
        GeoCoder geoCoder = GeoCoder.newInstance();
        GeoCodeOption geoCodeOption = new GeoCodeOption();
        geoCodeOption.address(cityName);
        geoCodeOption.city(cityName);
        geoCoder.geocode(geoCodeOption);

        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                // The GeoCoder is single-use: it is destroyed as soon as any result arrives.
                geoCoder.destroy();
                //未解析出位置
                if (geoCodeResult == null || geoCodeResult.getLocation() == null) {
                    return;
                }
                MapLocationBean mapLocationBean = MapLocationBean.getInstance();
                LatLng latLng = geoCodeResult.getLocation();
                // Stored apart from the located coordinates, so the user's own fix in
                // MapLocationBean stays intact.
                mapLocationBean.setChangeLocationLat(latLng.latitude);
                mapLocationBean.setChangeLocationLong(latLng.longitude);
                L.e("lat = " + latLng.latitude + "\n" + "lng = " + latLng.longitude);
                //定位到指定的地点
                LatLng ll = new LatLng(latLng.latitude, latLng.longitude);
                mapHelper.setUserMapCenter(ll);
                setNearInfo("发现" + cityName + "周边 >");
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }
        });
    }

    @Override
    public void onPause() {
        // The Baidu MapView needs onPause, onResume and onDestroy passed on from the host's
        // lifecycle.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Retries the tab fetch on each resume until one succeeds.
        if(!getTapData){
            getTapData();
        }
        mapView.onResume();
        super.onResume();
    }

    //得到标签
    private void getTapData() {
        // Posts with the stored token. On success the tabs are rebuilt, and the saved
        // around-categories are replaced (delete all, then add).
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/lbs/categorySetting").build()
                .execute(new BeanCallback<MapTabRootBean>(getContext()) {
                    @Override
                    public void onSuccess(MapTabRootBean rootBean) {
                        getTapData = true;
                        // processTab also writes the joined titles to preferences, so the next
                        // start without network shows this list.
                        mapTabAdapter.setList(processTab(rootBean.getData().getAllCategory()));
                        MapPerDao mapPerDao = new MapPerDao(getActivity());
                        mapPerDao.deleteAll();
                        mapPerDao.addList(rootBean.getData().getAroundCategaory());
                    }
                });
    }

    //标签处理
    private List processTab(List<String> list){
        // Each title becomes a bean whose tab type is its index, and only index 0 starts selected.
        // The titles are joined with KEY_TAP_SEP and saved, e.g. ["美食","酒店"] is saved as
        // "美食,_,酒店". An empty list saves an empty string and returns no tabs.
        List<MapTabBean> titles = new ArrayList<>();

        StringBuffer sbTab = new StringBuffer();
        for(int i = 0; i < list.size(); i++){
            MapTabBean temp = new MapTabBean();
            if(i == 0){
                temp.setSelect(true);
            }
            temp.setTabTitles(list.get(i));
            temp.setTabType(i);
            titles.add(temp);
            sbTab.append(list.get(i));
            if(i != list.size() - 1){
                sbTab.append(KEY_TAP_SEP);
            }
        }
        PreferenceUtils.setString(getActivity(), KEY_TAP, sbTab.toString());
        return titles;
    }

    //使用上次保存的标签（没有网络的时候）
    private void processNoTab(){
        //标签（分隔符",_,")
        String lastTab = PreferenceUtils.getString(getActivity(), KEY_TAP);
        if(!EmptyUtils.isEmpty(lastTab)){
            List<String> list = new ArrayList<>();
            if(lastTab.contains(KEY_TAP_SEP)) {
                String[] split = lastTab.split(KEY_TAP_SEP);
                List data = Arrays.asList(split);
                list.addAll(data);
            }else{
                list.add(lastTab);
            }
            // processTab saves the same joined value back to preferences.
            mapTabAdapter.setList(processTab(list));
        }
    }

    @Override
    public void onDestroy() {
        //关闭定位服务
        if (locationClient != null) {
            locationClient.stop();
        }
        EventBus.getDefault().unregister(this);
        if (mapView != null) {
            mapView.onDestroy();
        }
        mapView = null;
        if(copyrightSortPopu!=null){
            copyrightSortPopu = null;
        }
        super.onDestroy();
    }

    /**
     * Every located fix updates the location dot with its accuracy radius and a fixed direction of
     * 100. The rest of the work runs on the first located fix only.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (locationClient == null) {
                return;
            }
            if (bdLocation == null || !MapValueHelper.isLocated(bdLocation)) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius()) // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            if (isFirstLocation) {
                isFirstLocation = false;
                //保存到本地
                MapLocationBean.getInstance().setLocationLat(bdLocation.getLatitude());
                MapLocationBean.getInstance().setLocationLong(bdLocation.getLongitude());
                // Runs after the fix coordinates are stored in MapLocationBean.
                mapHelper.getData();
                // initView shows this saved value on the next start and then clears it.
                PreferenceUtils.setString(getActivity(), "city_name", MapValueHelper.getRealCityName(bdLocation.getCity()));
                tvCity.setText(MapValueHelper.getRealCityName(bdLocation.getCity()));
                locationCityName = bdLocation.getCity();
                //其他地址信息
                MapLocationBean locationBean = MapLocationBean.getInstance();

                locationBean.setLocationLong(bdLocation.getLongitude());
                locationBean.setLocationLat(bdLocation.getLatitude());
                locationBean.setProvince(bdLocation.getProvince());
                locationBean.setCity(bdLocation.getCity());
                locationBean.setAddressStr(bdLocation.getAddrStr());
                locationBean.setDistrict(bdLocation.getDistrict());

                bdLocation.getDistrict();
                //当前位置周边的poi名称
                List<Poi> poiList = bdLocation.getPoiList();
                // The first POI in the list names the nearby label and is kept as poiName for
                // onActivityResult to reuse.
                if (poiList != null && !poiList.isEmpty()) {
                    Poi poi = poiList.get(0);
                    mapHelper.setLocationNearName(poi.getName());
                    setNearInfo("发现" + poi.getName() + "周边 >");
                    locationBean.setPoiName(poi.getName());
                }
                //移动到中心
                mapHelper.setUserMapCenter(null);
                addMapViewForCenter();
            }
        }
    }

}
