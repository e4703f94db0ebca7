/*
 * Shows a city picker and returns the chosen name to its caller under EXTRA_CHOOSE_CITY. After the
 * storage permission is granted, a background thread reads cached cities from AreaDao and hands
 * them to cityHandler on the main thread. If the cache is empty, the full list is fetched from the
 * server and written back to the cache. Hot cities are fetched alongside and placed ahead of the
 * city list, and processCityNames records the first row of each sort group so the letter bar can
 * jump to it. A header row shows the saved or located current city, and every selection path ends
 * in toResult.
 */
package com.braderex.app.map.act;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.base.BaseActivity;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.home.bean.AreaRootBean;
import com.braderex.app.map.adapter.CityListAdapter;
import com.braderex.app.map.helper.CityContactsHelper;
import com.braderex.app.orm.dao.AreaDao;
import com.braderex.app.orm.model.AreaBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.app.utils.PermissionUtil;
import com.braderex.app.utils.PreferenceUtils;
import com.braderex.kdlibrary.View.MyLetterListView;
import com.braderex.kdlibrary.utils.EmptyUtils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 城市列表页面
 */
public class CityListActivity extends BaseActivity implements AdapterView.OnItemClickListener, MyLetterListView.OnTouchingLetterChangedListener{

    /**
     * Result extra key shared with CitySearchActivity; the name it returns is read back in
     * onActivityResult and forwarded under the same key.
     */
    public static final String EXTRA_CHOOSE_CITY= "chooseCity";

    @BindView(R.id.lv_city)
    ListView lvCity;
    @BindView(R.id.llv_city_code)
    MyLetterListView lvCode;

    private CityListAdapter cityAdapter;

    /**
     * Maps each nameSort value to the adapter index of the first row in its group, and is rebuilt
     * on every initCityData call.
     */
    private HashMap<String, Integer> alphaIndex;
    /**
     * Holds a group name only at indices where a new group starts and null everywhere else.
     */
    private String[] sections;
    private List<AreaBean> hotList;
    /**
     * Last non-null city list passed to initCityData, kept so the hot-city reply can rebuild the
     * merged list.
     */
    private ArrayList<AreaBean> cityList = new ArrayList<>();

    private final int REQUEST_CODE_DB = 0;
    private final int CITY_DATA_DB = 0;
    /**
     * Request code for CitySearchActivity, matched again in onActivityResult.
     */
    private final int toSearch = 2;
    private TextView tvLocationCityName;
    private LocationClient locationClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void init() {
        isShowTitleLine(true);
        setNavTitle(R.string.city_choose);
        setRightIcon(R.mipmap.map_tips);

        lvCity.setOnItemClickListener(this);
        lvCode.setOnTouchingLetterChangedListener(this);

        cityAdapter = new CityListAdapter(getThis());
        lvCity.setAdapter(cityAdapter);

        // The permission request must come first, because the city list is loaded only from
        // requestSdcardSuccess after the grant.
        initPermission();
        initLocationCitys();
    }

    private void initCitys(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The database read runs off the main thread, and the result goes through
                // cityHandler because the list must be updated on the main thread.
                AreaDao areaDao = new AreaDao(getThis());
                ArrayList<AreaBean> list = (ArrayList<AreaBean>) areaDao.queryCityBySort();
                Message message = new Message();
                message.what = CITY_DATA_DB;
                message.obj = list;
                cityHandler.sendMessage(message);
            }
        }).start();
    }

    private void initLocationCitys(){
        View item = LayoutInflater.from(this).inflate(R.layout.layout_city_list_item, null);
        TextView tvCityCode = (TextView) item.findViewById(R.id.tv_city_item_code);
        tvCityCode.setText("当前城市");
        tvLocationCityName = (TextView) item.findViewById(R.id.tv_city_item_name);
        tvLocationCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                MobileDispatcher.monitorListener(list, "com/braderex/app/map/act/CityListActivity$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                String cityName = tvLocationCityName.getText().toString().trim();
                // While locating is still in progress the placeholder text is not a city, so an
                // empty name is returned instead.
                if(cityName.equals("正在定位中...")){
                    toResult("");
                }else {
                    toResult(cityName);
                }
            }
        });

        // A city saved by an earlier successful location is shown directly, so locating starts
        // only when none is stored.
        String locationCity = PreferenceUtils.getString(this, "city_name");
        if(EmptyUtils.isEmpty(locationCity)){
            tvLocationCityName.setText("正在定位中...");
            //城市定位
            initLocation();
        }else{
            tvLocationCityName.setText(locationCity);
        }
        // The header takes list position 0, so every list position is one more than its adapter
        // index.
        lvCity.addHeaderView(item);
    }

    /**
     * Builds the displayed list from copies of the hot cities, each tagged with the hot-city group
     * name, followed by areaList; a null or empty input adds nothing.
     */
    private void initCityData(ArrayList<AreaBean> areaList){
        List<AreaBean> areaAllList = new ArrayList<>();

        if(!EmptyUtils.isEmpty(hotList)){
            for (int i = 0; i < hotList.size(); i++) {
                AreaBean areaBean = new AreaBean();
                areaBean.setAreaName(hotList.get(i).getAreaName());
                areaBean.setNameSort("热门城市");
                areaAllList.add(areaBean);
            }
        }

        if(!EmptyUtils.isEmpty(areaList)){
            areaAllList.addAll(areaList);
        }

        // cityList keeps its previous value when areaList is null, so a later hot-city reply still
        // merges the last loaded cities.
        if(areaList != null){
            cityList = areaList;
        }

        // Letter positions are computed over the whole list, including the hot-city entries placed
        // before the cities.
        processCityNames(areaAllList);
        cityAdapter.setList(areaAllList);
    }

    /**
     * 获取城市列表以备选字母方便查找
     */
    private void processCityNames(List<AreaBean> areaList){
        // Example: nameSort values [hot, hot, A, A, B] give alphaIndex {hot:0, A:2, B:4} and
        // sections [hot, null, A, null, B]. Only the first row of each run is recorded, so the
        // list must be grouped by nameSort for each key to cover its whole group.
        alphaIndex = new HashMap<String, Integer>();

        sections = new String[areaList.size()];

        for (int i = 0; i < areaList.size(); i++) {
            // 当前汉语拼音首字母
            String currentStr = areaList.get(i).getNameSort();
            // 上一个汉语拼音首字母，如果不存在为空字符串
            String previewStr = (i - 1) >= 0 ? areaList.get(i - 1).getNameSort() : "";
            // The first row is compared against the empty string, so it starts a group unless its
            // own nameSort is empty.
            if (!previewStr.equals(currentStr)) {
                String name = areaList.get(i).getNameSort();
                alphaIndex.put(name, i);
                sections[i] = name;
            }
        }
    }

    /**
     * 初始化定位功能
     */
    private void initLocation(){
        // The client is created only when no saved city exists, which is why onDestroy checks it
        // for null.
        locationClient = new LocationClient(this);
        //声明LocationClient类
        locationClient.registerLocationListener(new MyLocationListener());
        //注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式，高精度
        option.setOpenGps(true);//设置是否使用gps
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setScanSpan(0);//设置发起定位请求的间隔，0即仅定位一次
        option.setIsNeedAddress(true);//设置是否需要地址信息
        locationClient.setLocOption(option);
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient.start();
        //开始定位
    }

    /**
     * The handler is created on the main thread with no explicit Looper, so handleMessage runs
     * there; it does not check msg.what.
     */
    Handler cityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The hot-city request starts on every delivery, whichever source the city list then
            // comes from.
            getHotCityData();
            ArrayList<AreaBean> areaList = (ArrayList<AreaBean>) msg.obj;
            if(EmptyUtils.isEmpty(areaList)){
                // An empty cache means the server list is needed; it then fills both the view and,
                // through processData, the cache.
                getAreaData();
            }else{
                initCityData(areaList);
            }
        }
    };


    /**
     * 请求标签获取热门城市
     */
    private void getHotCityData(){
        OkHttpUtil.postNoToken(getThis(), "openapi/V1/memberapi/getHotAreaList").build().execute(new BeanCallback<AreaRootBean>(this) {
            @Override
            public void onSuccess(AreaRootBean response) {
                hotList = response.getData();
                // Rebuilds with the current city list once the hot cities arrive, since this
                // reply can come before or after the city list.
                initCityData(cityList);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Object> list = new ArrayList<>();
        list.add(parent);
        list.add(view);
        list.add(Integer.valueOf(position));
        list.add(Long.valueOf(id));
        MobileDispatcher.monitorListener(list, "com/braderex/app/map/act/CityListActivity", "onItemClick",
                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
        // lvCity.getAdapter() returns the header-wrapping adapter, so position is used unchanged;
        // the current-city header gives a null item and is handled by its own click listener.
        AreaBean areaBean = (AreaBean)lvCity.getAdapter().getItem(position);
        if(areaBean==null){
            return;
        }
        toResult(areaBean.getAreaName());
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (alphaIndex != null && alphaIndex.get(s) != null) {
            int position = alphaIndex.get(s);
            // alphaIndex holds adapter indices, so the header count is added to get the list row;
            // for example, A at index 2 with one header selects row 3.
            lvCity.setSelection(position + lvCity.getHeaderViewsCount());
        }else{
            // The letter 热门 has no alphaIndex key because hot rows are stored under 热门城市, so this
            // scrolls to row 0, the current-city header.
            if(s.equals("热门")){
                lvCity.setSelection(0);
            }
        }
    }

    @OnClick(R.id.tv_city_search)
    public void onClick() {
        MobileDispatcher.monitorListener(new ArrayList<>(), "com/braderex/app/map/act/CityListActivity", "onClick",
                "onClick()V");
        Intent intent = new Intent(this , CitySearchActivity.class);
        startActivityForResult(intent, toSearch);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search or any other result is ignored and the list stays open.
        if(requestCode == toSearch && resultCode == RESULT_OK){
            String cityName = data.getStringExtra(EXTRA_CHOOSE_CITY);
            toResult(cityName);
        }
    }

    @Override
    protected void onDestroy() {
        // locationClient is still null when a saved city meant locating was skipped.
        if(locationClient != null){
            locationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Every selection path ends here: it sets RESULT_OK with the name, which may be empty, and
     * closes the activity.
     */
    private void toResult(String cityName) {
        //给上一个Activity设置结果
        Intent mIntent = new Intent();
        mIntent.putExtra(EXTRA_CHOOSE_CITY , cityName);
        setResult(RESULT_OK, mIntent);
        finish();
    }

    /**
     * 初始化数据库需要的权限
     */
    private void initPermission(){
        //获取权限
        MPermissions.requestPermissions(this, REQUEST_CODE_DB, PermissionUtil.dbPermission);
    }

    /**
     * 正式请求数据库
     */
    @PermissionGrant(REQUEST_CODE_DB)
    public void requestSdcardSuccess() {
        // This runs only after MPermissions reports the grant through the proxy, so both database
        // reads happen with the permission held.
        initCitys();

        //加载可以搜索的城市拼音表
        CityContactsHelper.getInstance().startLoadContacts();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to MPermissions is what reaches the proxy's grant and so
        // requestSdcardSuccess; without it the city list never loads.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 请求标签获取全国城市
     */
    private void getAreaData(){
        OkHttpUtil.postNoToken(getThis(), "openapi/V1/memberapi/getAreaList").build().execute(new BeanCallback<AreaRootBean>(this) {

            @Override
            public void onSuccess(AreaRootBean response) {
                ArrayList<AreaBean> data = response.getData();
                // The list is shown first and then cached, and processData does the caching on its
                // own thread.
                initCityData(data);
                processData(data);
            }
        });
    }

    /**
     * 处理获取的data存入数据库中
     */
    private void processData(final ArrayList<AreaBean> data){
        new Thread(new Runnable() {
            @Override
            public void run() {
                AreaDao areaDao = new AreaDao(getThis());
                // Deleting before adding leaves the table holding only the latest server list,
                // which initCitys reads on the next launch.
                areaDao.deleteAll();
                areaDao.addList(data);
            }
        }).start();
    }

    /**
     * 实现定位回调
     */
    private class MyLocationListener implements BDLocationListener{
        @Override
        public void onReceiveLocation(BDLocation location){
            // The first non-null fix stops the client, matching the single-request scan span, and
            // the saved city lets later visits skip locating.
            if(locationClient != null && location != null){
                locationClient.stop();

                PreferenceUtils.setString(CityListActivity.this , "city_name" , location.getCity());
                tvLocationCityName.setText(location.getCity());
            }else{
                tvLocationCityName.setText("定位失败");
            }
        }
    }
}
