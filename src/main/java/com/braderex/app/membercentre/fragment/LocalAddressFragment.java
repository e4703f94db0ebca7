/*
 * Locates the device once and lists up to 10 nearby "写字楼" places within 1000 m of the fix, nearest
 * first, under a header row for the located street. A CityDateEvent either restarts locating or
 * runs a keyword suggestion search in the city shown in the host activity's title, replacing the
 * list. Tapping any row reverse-geocodes its point, fills province, city, district and address
 * into an AddressBean, posts it on EventBus and finishes the activity. When the type passed
 * through equals ChooseAddressActivity.chooseType, the bean is also saved through AddressDbManage.
 * onDestroyView unregisters from EventBus and releases whichever Baidu search, geocoder and
 * location objects were created.
 */
package com.braderex.app.membercentre.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.map.helper.MapValueHelper;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.membercentre.act.ChooseAddressActivity;
import com.braderex.app.membercentre.adapter.LocationAdapter;
import com.braderex.app.membercentre.adapter.SuggestionAdapter;
import com.braderex.app.membercentre.bean.AddressBean;
import com.braderex.app.membercentre.event.CityDateEvent;
import com.braderex.app.membercentre.utils.AddressDbManage;
import com.braderex.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LocalAddressFragment extends BaseFragment{

    @BindView(R.id.location_lv)
    ListView locationLv;
    /**
     * A new client is built on every initLocation call; it is stopped after the first accepted fix
     * and in onDestroyView.
     */
    private LocationClient locationClient;
    /**
     * Header row holding the located street; it is list position 0 while nearby places are shown
     * and is removed when suggestions replace them.
     */
    private View location_address;
    private TextView tv_name, tv_address;
    private PoiSearch mPoiSearch;
    private SuggestionSearch suggestionSearch;
    private AddressDbManage addressDbManage;
    private GeoCoder geoCoder;
    /**
     * Null until the first accepted fix, so header and place taps do nothing before then; place
     * taps overwrite its title and coordinates.
     */
    private AddressBean addressBean;
    /**
     * Type from the last CityDateEvent; the suggestion click handler compares it with
     * ChooseAddressActivity.chooseType to pick the saving path.
     */
    private int chooseType;
    private LocationAdapter locationAdapter;
    private List<PoiInfo> allPoi ;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_local_address;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        // Paired with the unregister in onDestroyView; the subscriber below needs this
        // registration.
        EventBus.getDefault().register(this);
        // The header views must exist before locating starts, because the location listener writes
        // into tv_name and tv_address.
        initHeaderView();
        initLocation();

    }

    private void initHeaderView() {
        location_address = View.inflate(getActivity(), R.layout.layout_location_nearby, null);
        tv_name = (TextView) location_address.findViewById(R.id.tv_name);
        tv_address = (TextView) location_address.findViewById(R.id.tv_address);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        locationClient = new LocationClient(getActivity());//实例化

        locationClient.registerLocationListener(new MyLocationListener());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置高精度定位模式
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll");//设置经纬度的显示形式
        option.setAddrType("all");//设置地址信息
        // A span of 0 asks the Baidu client for a single fix rather than periodic updates.
        option.setScanSpan(0);//定位的时间间隔（1秒=1000）
        option.setIsNeedAddress(true);//设置定位的地址信息
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * 根据城市获取附近
     *
     * @param allPoi
     */
    private void getCityList(final List<PoiInfo> allPoi) {
        // A fresh adapter is built for every result, so the list always shows only the latest
        // places.
        locationAdapter = new LocationAdapter(getActivity());
        locationAdapter.removeAll();
        locationAdapter.setList(allPoi);
        // Guards against adding the header a second time when a later result arrives.
        if (locationLv.getHeaderViewsCount() == 0) {
            locationLv.addHeaderView(location_address);
        }
        locationLv.setAdapter(locationAdapter);
        locationLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<Object> list = new ArrayList<>();
                list.add(adapterView);
                list.add(view);
                list.add(Integer.valueOf(i));
                list.add(Long.valueOf(l));
                // Hands the raw click arguments, with the listener's class and method descriptor,
                // to MobileDispatcher.monitorListener before the fragment's own handling.
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/fragment/LocalAddressFragment$2",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // Position 0 is the header, so list positions are shifted by one; e.g. tapping the
                // first place gives i = 1 and reads allPoi.get(0).
                if ((i - 1) >= 0) {
                    if (addressBean != null) {
                        PoiInfo poiInfo = allPoi.get(i - 1);
                        addressBean.setTitle(poiInfo.name);
                        addressBean.setLatitude(String.valueOf(poiInfo.location.latitude));
                        addressBean.setLongitude(String.valueOf(poiInfo.location.longitude));
                        // If this reverse geocode fails, the screen stays open and addressBean
                        // keeps this place's title and coordinates, so a later header tap geocodes
                        // this place instead of the fix.
                        getAddress(poiInfo.location, addressBean, ChooseAddressActivity.initType);//根据反地址解析获得省市区县
                    }
                } else {
                    if (addressBean != null) {
                        // The coordinates are the strings written from the fix in
                        // onReceiveLocation, parsed back to doubles.
                        LatLng pt = new LatLng(Double.parseDouble(addressBean.getLatitude()), Double.parseDouble(addressBean.getLongitude()));
                        getAddress(pt, addressBean, ChooseAddressActivity.initType);//根据反地址解析获得省市区县
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (addressDbManage != null) {
            addressDbManage.closeDB();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
    }
    //初始化附近检索POI
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                ToastUtil.showToast("未找到结果");
            } else {
                allPoi = poiResult.getAllPoi();
                getCityList(allPoi);
            }

        }

        @Override
        public void onGetPoiDetailResult(final PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    };

    /**
     * Fixes rejected by MapValueHelper.isLocated, or a null fix, show "定位失败" in both the title and
     * the header.
     */
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (locationClient != null && bdLocation != null
                    && MapValueHelper.isLocated(bdLocation)) {
                // Stopping here makes the first accepted fix the only one that starts a nearby
                // search.
                locationClient.stop();
                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                //初始化检索服务
                mPoiSearch = PoiSearch.newInstance();
                //设置检索服务的参数，把自己作为服务监听器
                mPoiSearch.setOnGetPoiSearchResultListener(poiListener);

                // Results arrive at poiListener: the first page of 10 places matching the keyword,
                // within 1000 m, sorted nearest first.
                mPoiSearch.searchNearby(new PoiNearbySearchOption()
                        .keyword("写字楼")
                        .sortType(PoiSortType.distance_from_near_to_far)
                        .location(latLng)
                        .radius(1000)
                        .pageCapacity(10));
                // The cast requires the host to be ChooseAddressActivity; the title set here is
                // later read back as the city for suggestion searches.
                ChooseAddressActivity activity = (ChooseAddressActivity) getActivity();
                activity.setTitleName(bdLocation.getCity());//设置标题的城市名称
                tv_name.setText(bdLocation.getStreet() + bdLocation.getStreetNumber());//定位的街道
                tv_address.setText(bdLocation.getCity() + bdLocation.getDistrict() + bdLocation.getStreet());//定位的城市
                // Title is street plus street number; the coordinates are stored as strings and
                // parsed again when the header is tapped.
                addressBean = new AddressBean();
                addressBean.setTitle(bdLocation.getStreet() + bdLocation.getStreetNumber());
                addressBean.setLatitude(String.valueOf(bdLocation.getLatitude()));
                addressBean.setLongitude(String.valueOf(bdLocation.getLongitude()));
            } else {
                ((ChooseAddressActivity) getActivity()).setTitleName("定位失败");
                tv_name.setText("定位失败");
            }
        }
    }

    @Subscribe
    public void onEventMainThread(CityDateEvent event) {
        chooseType = event.getType();
        // initAgaeType restarts locating; any other type searches in the city currently shown in
        // the title, which may be "定位失败" after a failed fix.
        if (chooseType == ChooseAddressActivity.initAgaeType) {
            initLocation();
        } else {
            ChooseAddressActivity activity = (ChooseAddressActivity) getActivity();
            TextView titleName = activity.getTitleName();
            String trim = titleName.getText().toString().trim();
            String key = event.getKey();
            // A null or empty key falls back to "写字楼", the same keyword as the nearby search.
            if (TextUtils.isEmpty(key)) {
                key = "写字楼";
                searchCity(trim, key);
            } else {
                searchCity(trim, key);
            }
        }
    }

    //检索
    private void searchCity(String city, String searchKey) {
        // A new instance is made per search. The previous one is destroyed here, and the last one
        // in setSuggestions or onDestroyView.
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(listener);
        suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(searchKey).city(city));
    }

    /**
     * A null result or a null list shows a toast; otherwise the list goes to setSuggestions.
     */
    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult res) {
            if (res == null || res.getAllSuggestions() == null) {
                ToastUtil.showToast("未找到相关结果");
                return;
            }
            ArrayList<SuggestionResult.SuggestionInfo> allSuggestions = (ArrayList<SuggestionResult.SuggestionInfo>) res.getAllSuggestions();
            // Because setSuggestions drops the first entry, one suggestion leaves an empty list;
            // e.g. three suggestions show two rows.
            if (allSuggestions.size() >= 1) {
                setSuggestions(allSuggestions);
            } else {
                ToastUtil.showToast("未找到相关结果");
            }


        }
    };

    /**
     * 设置相关地址
     *
     * @param allSuggestions
     */
    private void setSuggestions(final List<SuggestionResult.SuggestionInfo> allSuggestions) {
        SuggestionAdapter adapter = new SuggestionAdapter(getActivity());
        adapter.removeAll();
        // The click handler indexes this same shortened list, so row i is allSuggestions.get(i).
        allSuggestions.remove(0);//移除第一个
        adapter.setList(allSuggestions);
        // With the header gone, list positions match list indexes without an offset.
        locationLv.removeHeaderView(location_address);
        locationLv.setAdapter(adapter);
        locationLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                List<Object> list = new ArrayList<>();
                list.add(adapterView);
                list.add(view);
                list.add(Integer.valueOf(i));
                list.add(Long.valueOf(l));
                MobileDispatcher.monitorListener(list, "com/braderex/app/membercentre/fragment/LocalAddressFragment$4",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                SuggestionResult.SuggestionInfo suggestionInfo = allSuggestions.get(i);
                // Suggestions without a point are ignored, since reverse geocoding needs
                // coordinates.
                if (suggestionInfo.pt == null) {
                    return;
                }
                // Matching types go through historeDate, which passes chooseType on and so takes
                // getAddress's saving path; other types skip the database.
                if (ChooseAddressActivity.chooseType == chooseType) {
                    historeDate(suggestionInfo, suggestionInfo.pt, chooseType);
                } else {
                    AddressBean addressBean = new AddressBean();
                    addressBean.setTitle(suggestionInfo.key);
                    addressBean.setLatitude(String.valueOf(suggestionInfo.pt.latitude));
                    addressBean.setLongitude(String.valueOf(suggestionInfo.pt.longitude));
                    getAddress(suggestionInfo.pt, addressBean, chooseType);//根据反地址解析获得省市区县
                }
            }
        });
        // Destroyed once its result is handled; clearing the field stops searchCity or
        // onDestroyView from destroying it again.
        suggestionSearch.destroy();
        suggestionSearch = null;
    }


    /**
     * Builds a fresh bean from the suggestion's key and point; at its only call site position is
     * that same point.
     */
    private void historeDate(SuggestionResult.SuggestionInfo suggestionInfo, LatLng position, int chooseType) {
        final AddressBean addressBean = new AddressBean();
        addressBean.setTitle(suggestionInfo.key);
        addressBean.setLatitude(String.valueOf(suggestionInfo.pt.latitude));
        addressBean.setLongitude(String.valueOf(suggestionInfo.pt.longitude));
        getAddress(position, addressBean, chooseType);//根据反地址解析获得省市区县
    }

    /**
     * Each call destroys and replaces the previous geoCoder, and onDestroyView destroys the last one. The result fills
     * province, city and district, and address = city + district + title; e.g. city "A", district
     * "B", title "C" gives "ABC".
     */
    private void getAddress(LatLng pt, final AddressBean addressBean, final int type) {
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A failed result shows a toast and leaves this screen open.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR
                        || reverseGeoCodeResult.getAddressDetail() == null) {
                    ToastUtil.showToast("未找到相关结果");
                    return;
                }
                String province = reverseGeoCodeResult.getAddressDetail().province;
                String city = reverseGeoCodeResult.getAddressDetail().city;
                String district = reverseGeoCodeResult.getAddressDetail().district;
                // Both branches fill the same fields, post the bean and finish; only this branch
                // also saves it.
                if (type == ChooseAddressActivity.chooseType) {
                    addressBean.setProvinceName(province);
                    addressBean.setCityName(city);
                    addressBean.setAreaName(district);
                    addressBean.setAddress(city + district + addressBean.getTitle());
                    ArrayList<AddressBean> list = new ArrayList<>();
                    list.add(addressBean);
                    // A new manager is made for each save; the field keeps the latest one so
                    // onDestroyView can close it.
                    addressDbManage = new AddressDbManage(getActivity());
                    addressDbManage.addDate(list);
                    // Subscribers to AddressBean receive this object; it is posted before finish
                    // so they get it while the screen closes.
                    EventBus.getDefault().post(addressBean);

                    getActivity().finish();
                } else {
                    addressBean.setProvinceName(province);
                    addressBean.setCityName(city);
                    addressBean.setAreaName(district);
                    addressBean.setAddress(city + district + addressBean.getTitle());
                    EventBus.getDefault().post(addressBean);
                    getActivity().finish();
                }

            }
        });
        // 根据地址坐标获取地址
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(pt));
    }
}
