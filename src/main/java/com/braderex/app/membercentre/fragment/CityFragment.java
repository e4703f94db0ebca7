/*
 * Shows a city list for ChooseAddressActivity, with an alphabet side index and a location header.
 * The host must be that activity, because the code casts getActivity() to it. A worker thread
 * reads cities from AreaDao and posts them to cityHandler. If the database is empty, the cities
 * are fetched from the network, shown, and then written back to the database. Once the list is
 * shown, processCityNames builds the letter index and initLocation starts a one-shot location
 * request. The location result updates the header and may call the activity's cityForLocalAddress.
 */
package com.braderex.app.membercentre.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixnodor.agent.app.mobile.events.MobileDispatcher;
import com.braderex.app.R;
import com.braderex.app.map.helper.MapValueHelper;
import com.braderex.app.base.BaseFragment;
import com.braderex.app.base.BeanCallback;
import com.braderex.app.home.bean.AreaRootBean;
import com.braderex.app.membercentre.act.ChooseAddressActivity;
import com.braderex.app.membercentre.adapter.CityListAdapter;
import com.braderex.kdlibrary.View.MyLetterListView;
import com.braderex.app.orm.dao.AreaDao;
import com.braderex.app.orm.model.AreaBean;
import com.braderex.app.utils.OkHttpUtil;
import com.braderex.kdlibrary.View.MyLetterListView;
import com.braderex.kdlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityFragment extends BaseFragment {

    @BindView(R.id.lv_city)
    ListView lvCity;
    private AreaDao areaDao;
    private ArrayList<AreaBean> areaList;
    private CityListAdapter cityAdapter;

    @BindView(R.id.llv_city_code)
    MyLetterListView llvCityCode;

    private HashMap<String, Integer> alphaIndex;// 存放存在的汉语拼音首字母和与之对应的列表位置


    private String[] sections;// 存放存在的汉语拼音首字母
    @BindView(R.id.location_lv)
    ListView locationLv;

    private TextView tv_location;
    private TextView icon_dingwei;
    private LocationClient locationClient;
    @BindView(R.id.ll_show)
    RelativeLayout ll_show;
    private final int CITY_DATA_DB = 0;
    // 数据库中没有城市数据时从网络获取
    Handler cityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler was built with no Looper argument, so this runs on the thread that
            // created the fragment, where the ListView may be changed. msg.what is not checked. A
            // null or empty list means the database has no cities yet, so they are fetched from
            // the network instead.
            List<AreaBean> areaList = (List<AreaBean>) msg.obj;
            if (EmptyUtils.isEmpty(areaList)) {
                getAreaData();
            } else {
                initCityData((ArrayList<AreaBean>) areaList);
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city;
    }

    @Override
    protected void init(LayoutInflater inflater) {
        initCitys();

    }

    /**
     * The database query runs off the calling thread. The result goes back through cityHandler,
     * and this thread never touches any view.
     */
    private void initCitys() {
        //从数据库查询数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                areaDao = new AreaDao(getActivity());
                List<AreaBean> list = areaDao.queryCityBySort();
                Message message = new Message();
                message.what = CITY_DATA_DB;
                message.obj = list;
                cityHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Fetches the full area list with a POST that sends no token. onSuccess shows the cities first
     * and caches them afterwards, so the list does not wait for the database write.
     */
    private void getAreaData() {

        OkHttpUtil.postNoToken(getActivity(),
                "openapi/V1/memberapi/getAreaList").build().execute(
                new BeanCallback<AreaRootBean>(getActivity()) {
                    @Override
                    public void onSuccess(AreaRootBean response) {
                        final AreaRootBean rootBean = response;
                        ArrayList<AreaBean> data = rootBean.getData();
                        initCityData(data);
                        processData(data);
                    }

                });
    }


    private void processData(final ArrayList<AreaBean> data) {

        new Thread(new Runnable() {

            @Override
            public void run() {

                areaDao = new AreaDao(getActivity());
                // Deleting every row before adding leaves the table holding exactly the fetched
                // list, with no older rows mixed in.
                areaDao.deleteAll();
                areaDao.addList(data);
            }

        }).start();
    }

    private void initCityData(ArrayList<AreaBean> data) {


        areaList = data;

        cityAdapter = new CityListAdapter(getActivity());
        cityAdapter.setList(areaList);


        // The header is added before setAdapter, because older ListView versions reject a header
        // added after the adapter. The header takes position 0, which moves every city down by
        // one.
        lvCity.addHeaderView(initLocationCitys());
        lvCity.setAdapter(cityAdapter);

        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> args = new ArrayList<>();
                args.add(parent);
                args.add(view);
                args.add(Integer.valueOf(position));
                args.add(Long.valueOf(id));
                MobileDispatcher.monitorListener(args, "com/braderex/app/membercentre/fragment/CityFragment$5",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");
                // 第0项是定位头部
                if (position - 1 >= 0) {
                    // List position p maps to areaList index p - 1. For example, position 3 picks
                    // areaList.get(2).
                    AreaBean areaBean = areaList.get(position - 1);
                    ChooseAddressActivity activity = (ChooseAddressActivity) getActivity();
                    activity.setTitleName(areaBean.getAreaName());
                    activity.cityForLocalAddress(ChooseAddressActivity.initType, "");


                }

            }

        });

        processCityNames(data);
        initLocation();

    }


    /**
     * The index assumes rows with the same nameSort sit next to each other, as in a sorted list.
     * If a key appears again in a later run, its entry is overwritten with that run's start. For
     * nameSorts [A, A, B], alphaIndex becomes {A:0, B:2} and sections becomes [A, null, B].
     */
    private void processCityNames(ArrayList<AreaBean> data) {


        alphaIndex = new HashMap<String, Integer>();// 存放存在的汉语拼音首字母和与之对应的列表位置
        String currentStr;// 当前汉语拼音首字母


        sections = new String[data.size()];

        for (int i = 0; i < data.size(); i++) {
            // 当前汉语拼音首字母

            // 上一个汉语拼音首字母
            // 如果不存在，说明当前的item是一个新的分类
            // 判断是否在前面已经出现过该索引
            if (!(i - 1 >= 0 ? data.get(i - 1).getNameSort() : "").equals((currentStr = data.get(i).getNameSort()))) {
                String key = data.get(i).getNameSort();
                alphaIndex.put(key, i);
                // sections has one slot per row, so the slot of any row that does not start a
                // group stays null.
                sections[i] = key;
            }


        }
        llvCityCode
                .setOnTouchingLetterChangedListener(new MyLetterListView.OnTouchingLetterChangedListener() {


                    @Override
                    public void onTouchingLetterChanged(String s) {
                    if (alphaIndex.get(s) != null) {
                        int position = alphaIndex.get(s);
                        // Adds 1 to skip the location header. A letter whose group starts at index
                        // 2 selects list position 3.
                        lvCity.setSelection(position +1);


                    } else if (s.equals("热门")){
                        // This entry scrolls to position 0, the location header. A letter with no
                        // group does nothing.
                        lvCity.setSelection(0);

                    }
                    }
                });

    }


    /**
     * Builds the header row. Tapping its icon shows the placeholder text and starts location
     * again, which replaces any running client.
     */
    private View initLocationCitys() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_location_item, null);
        tv_location = (TextView) view.findViewById(R.id.tv_location);
        icon_dingwei = (TextView) view.findViewById(R.id.icon_dingwei);
        icon_dingwei.setVisibility(View.VISIBLE);
        icon_dingwei.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                List<Object> args = new ArrayList<>();
                args.add(v);
                MobileDispatcher.monitorListener(args, "com/braderex/app/membercentre/fragment/CityFragment$7", "onClick",
                        "onClick(Landroid/view/View;)V");
                tv_location.setText("正在定位...");
                initLocation();
            }
        });

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any pending request so the listener does not write to views that are being torn
        // down.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    private void initLocation() {

        // Each call builds a fresh client and listener, so the old client is stopped first to keep
        // only one request active.
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(getActivity());
        MyLocationListener locationListener = new MyLocationListener();
        locationClient.registerLocationListener(locationListener);
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationOption.setOpenGps(true);
        locationOption.setCoorType("bd09ll");
        locationOption.setAddrType("all");
        // A scan span of 0 asks for a single fix rather than periodic updates.
        locationOption.setScanSpan(0);
        locationOption.setIsNeedAddress(true);
        locationClient.setLocOption(locationOption);
        locationClient.start();

    }


    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            ChooseAddressActivity activity = (ChooseAddressActivity) getActivity();


            // A fix counts only with a live client, a non-null result and MapValueHelper.isLocated
            // returning true.
            if (locationClient != null && bdLocation != null
                    && MapValueHelper.isLocated(bdLocation)) {
                TextView titleName = activity.getTitleName();
                tv_location.setText(bdLocation.getCity());
                locationClient.stop();
                // If the title already shows the located city, nothing reloads. Otherwise the
                // title shows the placeholder and the activity is asked to load with initAgaeType.
                if (!titleName.getText().toString().equals(bdLocation.getCity())) {
                    titleName.setText("正在定位...");
                    activity.cityForLocalAddress(ChooseAddressActivity.initAgaeType, "");
                }
            } else {
                // Reached when there is no location, no client or a failed fix, and both title and
                // header show the failure text.
                activity.setTitleName("定位失败");
                tv_location.setText("定位失败");
            }
        }
    }
}
