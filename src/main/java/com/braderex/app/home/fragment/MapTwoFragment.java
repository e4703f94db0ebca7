/*
 * Shows a Baidu MapView screen whose panels, search and location logic live in MapHelperTwo. init
 * hands the views to the helper, registers for EventBus and requests map permissions, and once
 * they are granted the helper starts locating with any pending keyword. Keywords arrive through
 * the fragment arguments or EventBus events and are searched when the fragment is shown, while
 * city choices come back from CityListActivity through onActivityResult. needProcessTouchEvent,
 * given touch events by its caller, turns vertical drags into panel resizing and on release snaps
 * mapHelper.viewType to 0, 1 or 2.
 */
package com.braderex.app.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.qualenor.androidutils.StringUtil;
import com.braderex.app.R;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.map.act.CityListActivity;
import com.braderex.app.map.act.MapSearchTwoActivity;
import com.braderex.app.map.bean.MapLocationBean;
import com.braderex.app.map.bean.MapSearchContent;
import com.braderex.app.map.bean.MapTypeRootTwo;
import com.braderex.app.map.helper.MapHelperTwo;
import com.braderex.app.map.helper.MapValueHelper;
import com.braderex.app.search.callback.ToMapEvent;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.PermissionUtil;
import com.braderex.kdlibrary.View.LoadingDialog;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.braderex.kdlibrary.utils.L;
import com.braderex.kdlibrary.utils.ScreenUtils;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MapTwoFragment extends BaseFragment {
    private final int REQUEST_CODE_MAP = 1;
    /**
     * Request code for CityListActivity, matched in onActivityResult.
     */
    private final int toChooseCity = 2;
    @BindView(R.id.map_view_two)
    MapView mapView;
    @BindView(R.id.tv_map_two_bottom_periphery)
    TextView tvBottomPeriphery;
    @BindView(R.id.ll_map_two_periphery)
    LinearLayout llPeriphery;
    @BindView(R.id.ll_map_two_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_map_two_location_city)
    TextView tvLocationCity;
    private boolean canProcess = false;//滑动事件是否可以处理
    private int startY;//起始Y轴
    /**
     * True when the latest move went upward (y decreased), and processMoveEnd uses it to pick the
     * snap state.
     */
    private boolean isUp = false;
    private int lastY;
    /**
     * Height of the drag band in viewType 2, set in init to 10.5% of screen width, e.g. 1080 px
     * wide gives 113.
     */
    private int normalH;
    /**
     * Cleared after the first accepted move and never set back in this class, so the 50 px dead
     * zone only guards the first drag.
     */
    private boolean isFirstMove = true;
    private MapHelperTwo mapHelper;
    /**
     * Pending search keyword, cleared when the fragment is hidden or stopped so a stale term is
     * not searched again.
     */
    private String content;
    /**
     * Stores the keyword under "content", which init reads back from the arguments.
     */
    public static MapTwoFragment getInstance(String content){
        MapTwoFragment mapTwoFragment = new MapTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        mapTwoFragment.setArguments(bundle);
        return mapTwoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map_two;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // The helper must exist before the setters below and before initPermission, because the
        // grant callback calls mapHelper.initLocation.
        mapHelper = new MapHelperTwo(getActivity(),mapView, tvLocationCity, llPeriphery, llSearch);
        content = getArguments().getString("content");
        mapHelper.setRlSearchTitle((PercentRelativeLayout) getRootView().findViewById(R.id.rl_map_two_search_title));
        mapHelper.setLlTitle((PercentLinearLayout) getRootView().findViewById(R.id.ll_map_two_title));
        mapHelper.setTvOtherTitle((TextView) getRootView().findViewById(R.id.tv_map_search_result_two_title));
        mapHelper.setTvSearchContent((TextView) getRootView().findViewById(R.id.tv_map_two_search));
        mapHelper.setIvSearchClear((ImageView) getRootView().findViewById(R.id.iv_map_two_clear));
        //设置'我的位置'的背景
        tvBottomPeriphery.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.map_mylocation));
        mapHelper.setBottomView(tvBottomPeriphery);
        EventBus.getDefault().register(this);
        initPermission();
        // Example: a screen width of 1080 gives (int) 113.4 = 113.
        normalH = (int) (ScreenUtils.getScreenWidth(getActivity()) * 0.105);
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding drops the keyword, and showing with a non-empty keyword restarts the search at
        // page 1 and opens the search view.
        if (hidden) {
           this.content = "";
        } else {
            if (!StringUtil.isEmptyOrNull(content)) {
                mapHelper.setPageNum(1);
                mapHelper.getSearchData(content, null, null,20);
                mapHelper.toSearchView();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        content = "";
    }

    @OnClick({R.id.rl_map_two_bottom, R.id.iv_map_two_search_back, R.id.iv_map_two_search_search,
            R.id.tv_map_two_location_city, R.id.iv_map_two_clear, R.id.tv_map_two_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_map_two_bottom://进入周边视图
                // The periphery view is only entered when the helper is not in its return-location
                // state.
                if (!mapHelper.isReturnLocation()) {
                    mapHelper.toPeripheryView();
                }
                break;
            case R.id.tv_map_two_search://进入搜索列表
            case R.id.iv_map_two_search_search://进入搜索列表
                gotoActivity(MapSearchTwoActivity.class);
                break;
            case R.id.tv_map_two_location_city://选择城市
                Intent mIntent = new Intent(getActivity(), CityListActivity.class);
                startActivityForResult(mIntent, toChooseCity);
                break;
            case R.id.iv_map_two_search_back://收起搜索标题
                mapHelper.processCloseTitle();
                // viewType is set before processClickView so the helper lays out the panels for
                // state 0.
                mapHelper.viewType = 0;
                mapHelper.processClickView();
                break;

            case R.id.iv_map_two_clear://清除搜索内容
                // Acts only when a search term exists: it restores the hint, drops the
                // more-results flag, closes the title, switches to state 2 and empties the
                // results.
                if(!EmptyUtils.isEmpty(mapHelper.searchContent)){
                    mapHelper.getIvSearchClear().setVisibility(View.GONE);
                    mapHelper.getTvSearchContent().setText(R.string.map_search_hint);
                    mapHelper.isSearchMore = false;
                    mapHelper.processCloseTitle();
                    mapHelper.viewType = 2;
                    mapHelper.processClickView();
                    mapHelper.clearSearchData();

                }
                break;
            default:
                break;
        }
    }
    private void initPermission() {
        // The outcome comes back through onRequestPermissionsResult, which MPermissions routes
        // through the proxy to requestSdcardSuccess.
        MPermissions.requestPermissions(this,REQUEST_CODE_MAP, PermissionUtil.mapPermission);
    }
    @PermissionGrant(REQUEST_CODE_MAP)
    public void requestSdcardSuccess() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {
            L.e("未打开位置开关");
        }
        mapHelper.initLocation(content);
    }

    /**
     * 跳转到搜索页的回调
     * @param searchContent
     */
    @Subscribe
    public void searchContentCallBack(MapSearchContent searchContent){
        mapHelper.setPageNum(1);
        mapHelper.getSearchData(searchContent.getSearchCotnent(), null, null,20);
        mapHelper.toSearchView();
    }
    /**
     * 接收传递过来的内容
     * @param toMapEvent
     */
    @Subscribe
    public void getKeyword(ToMapEvent toMapEvent){
        content = toMapEvent.content;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded first so the @PermissionGrant method fires on a grant.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }
    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }
    @Override
    public void onDestroy() {
        // The location client is stopped before the map view is destroyed, and mapView is nulled
        // so later calls cannot reach a destroyed view.
        if (mapHelper != null && mapHelper.getLocationClient() != null) {
            mapHelper.getLocationClient().stop();
        }
        EventBus.getDefault().unregister(this);
        if (mapView != null) {
            mapView.onDestroy();
        }
        mapView = null;
        super.onDestroy();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK skip straight to super.
        if(resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case toChooseCity:
                    String cityName = data.getStringExtra("chooseCity");
                    if(!EmptyUtils.isEmpty(cityName)){
                        MapLocationBean mapLocationBean = MapLocationBean.getInstance();
                        String realCityName = MapValueHelper.getRealCityName(cityName);
                        // If the normalized name equals the last city, nothing is reloaded, but
                        // the name and the label are still updated below.
                        if(!realCityName.equals(MapValueHelper.getRealCityName(mapHelper.getLastCityName()))){
                            LoadingDialog.getInstance(getActivity()).showDialog();
                            // Three cases: another city moves the map to that city's POI and marks
                            // it as not the located city, "全国" recenters on the user, and the
                            // located city itself restores its POI name and street and recenters.
                            if(!realCityName.equals("全国") && !realCityName.equals(MapValueHelper.getRealCityName(mapLocationBean.getCity()))){
                                //选择的不是全国或定位返回的信息，即其它城市
                                mapHelper.changeCityPoi(cityName, realCityName);
                                mapLocationBean.setLocationCity(false);
                                mapLocationBean.setNoLocationCityName(realCityName);
                            }else if(realCityName.equals("全国")){
                                //选择全国或定位城市时，回到用户定位点
                                mapHelper.setNearInfo(cityName);
                                getLocalCity(mapLocationBean, realCityName, cityName);
                            }else {
                                mapHelper.setNearInfo(mapLocationBean.getPoiName());
                                mapHelper.setLocationInfo(mapLocationBean.getStreet());
                                getLocalCity(mapLocationBean, realCityName, cityName);
                            }
                        }
                        mapHelper.setLastCityName(cityName);
                        MapValueHelper.setCityName(tvLocationCity, cityName);
                    }else {
                        // An empty city name returns without calling super.onActivityResult.
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 得到本地城市
     * @param mapLocationBean
     * @param realCityName
     * @param cityName
     */
    private void getLocalCity(MapLocationBean mapLocationBean, String realCityName, String cityName){
        // A null first argument centers on the user's point, after which the city is marked as the
        // located one and the names are recorded before changeCity.
        mapHelper.setUserMapCenter(null, realCityName);
        mapLocationBean.setLocationCity(true);
        mapLocationBean.setNoLocationCityName(realCityName);
        mapHelper.setLastCityName(cityName);
        mapHelper.changeCity();
    }

    /**
     * Posts navSys 2, and on success replaces every stored row in typeDao with the returned list,
     * while a failed or empty response leaves stored types as they were.
     */
    private void getMapType(){
        HashMap<String,Object> params = new HashMap<>();
        params.put("navSys",2);
        OkHttpUtil.postByToken(getActivity(), "openapi/V1/mapNavCfg/list",
                params).build().execute(
                new BeanCallback<MapTypeRootTwo>(getActivity()) {
                    @Override
                    public void onSuccess(MapTypeRootTwo response) {
                        if(response.isSuccess() && !EmptyUtils.isEmpty(response.getData())){
                            mapHelper.typeDao.deleteAll();
                            mapHelper.typeDao.addList(response.getData());
                        }
                    }
                });
    }
    /**
     * A hidden title forces state 1 and forbids dragging. State 0 allows it only when startY lies
     * strictly inside a band above normalY: e.g. width 1080 without more results gives a band of
     * 1134 px, so with normalY 1800 the start must be between 666 and 1800. State 2 uses normalH
     * as the band instead.
     */
    private boolean processCanMove() {
        boolean can = true;
        if(mapHelper.getLlTitle().getVisibility() == View.GONE){
            mapHelper.viewType = 1;
            can = false;
        }else if(mapHelper.viewType == 1) {
            can = false;
        }else if(mapHelper.viewType == 0){
            int normalMoveH = 0;
            if(mapHelper.isSearchMore){
                normalMoveH = (int) (mapHelper.screenWidth * 0.6);
            }else {
                normalMoveH = (int) (mapHelper.screenWidth * 1.05);
            }
            if(!(startY < mapHelper.normalY && startY > mapHelper.normalY - normalMoveH)){
                can = false;
            }
        }else if(mapHelper.viewType == 2){
            if(!(startY < mapHelper.normalY && startY > mapHelper.normalY - normalH)){
                can = false;
            }
        }
        return can;
    }
    /**
     * 移动的时候处理其它一些变化
     * @param event
     * @return
     */
    public boolean needProcessTouchEvent(MotionEvent event) {
        if(mapHelper != null){
            boolean can = false;
            // The top limit for drags is the status bar height plus this title height.
            int titleH = 0;
            if(mapHelper.isSearchMore){
                titleH = mapHelper.searchTitleH;
            }else {
                titleH = mapHelper.peripheryTitleH;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A press resets inChange, records the start point, decides whether the drag
                    // may be handled and checks the return-to-center hotspot.
                    mapHelper.inChange = false;
                    startY = (int) event.getY();
                    canProcess = processCanMove();//是否可以处理滑动事件
                    lastY = startY;
                    processCenter( (int)event.getX(), startY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveY = (int) event.getY();
                    if(canProcess){
                        // Moves count only between status bar plus title and 2/3 normalH above
                        // normalY, e.g. 75 px above it when normalH is 113.
                        if(moveY < mapHelper.normalY - normalH * 2 / 3 && moveY >= mapHelper.statusHeight + titleH){
                            // In state 0 the first drag under 50 px is ignored as a dead zone.
                            if(mapHelper.viewType == 0 && Math.abs(startY - moveY) < 50 && isFirstMove){
                                mapHelper.inChange = false;
                            }else {
                                isFirstMove = false;
                                can = true;
                                // Passes the distance above normalY as the panel height.
                                mapHelper.processView(mapHelper.normalY - moveY);
                                mapHelper.viewTitleChange(moveY);
                            }
                        }
                    }
                    // Direction is tracked even when the drag is not handled.
                    isUp = lastY > moveY;//记录滑动方向
                    lastY = moveY;//以上一次的位置算滑动方向
                    break;
                case MotionEvent.ACTION_UP:
                    int endY = (int) event.getY();
                    // The panel only snaps if the helper marked a change during the drag.
                    if(mapHelper.inChange){
                        processMoveEnd(endY);
                        can = true;
                    }else {
                        mapHelper.inChange = false;
                    }
                    break;
            }
            return can;
        }else {
            return false;
        }
    }

    /**
     * 移动结束的时候，处理一些动画变化
     * @param endY
     */
    private void processMoveEnd(int endY) {
        int normalMoveH = 0;
        if(mapHelper.isSearchMore){
            normalMoveH = (int) (mapHelper.screenWidth * 0.6);
        }else {
            normalMoveH = (int) (mapHelper.screenWidth * 1.05);
        }
        int viewNormalY = mapHelper.normalY - normalMoveH;
        if(endY > viewNormalY){
            mapHelper.viewType = isUp ? 0 : 2;
        }else {
            mapHelper.viewType = isUp ? 1 : 0;
        }
        mapHelper.processClickView();
    }
    /**
     * 是否要处理滑出到底图的处理方式
     * @param startX
     * @param startY
     */
    private void processCenter(int startX,int startY) {
        if (mapHelper.isReturnCenter) {
            int bottomY = mapHelper.normalY - mapView.getHeight() - mapHelper.statusHeight;
            int centerW = 100;
            int centerH = 100;
            int startW = 60;
            int endW = startW + centerW;
            if ((startX >= startW && (startX <= endW)) && ((startY <= bottomY) && (startY >= bottomY - centerH))) {
                //如果是点击返回地址的，什么都不用处理
            } else {
                mapHelper.isReturnCenter = false;
                mapHelper.setLocationInfo(MapLocationBean.getInstance().getStreet());
                mapHelper.setUserMapCenter(null, "");
                MapLocationBean.getInstance().setLocationCity(true);
                mapHelper.changeCity();
                mapHelper.setNearInfo(MapLocationBean.getInstance().getPoiName());
            }
            mapHelper.setLastCityName(MapLocationBean.getInstance().getCity());
            mapHelper.isReturnCenter = false;
        }
    }
}
