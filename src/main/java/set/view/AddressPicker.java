/*
 * Builds a three-level province, city and district picker from a flat list of area records,
 * loading the list as soon as it is constructed. It prefers the map module's provider list, then a
 * JSON list cached in shared preferences, and starts CityListIntentService when it falls back to
 * the cache or finds neither. buildPicker splits the records by level, groups children under
 * parents by id, stores the three nested lists and builds the picker over them. show opens that
 * picker, or retries loading while none has been built.
 */
package set.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.braderex.com.module_mine.R;

import com.google.gson.reflect.TypeToken;
import com.braderex.app.lib.common.module.map.bean.CityBean;
import com.braderex.app.lib.common.module.map.provider.MapModuleProviderManager;
import com.braderex.app.lib.pub.utils.SimpleGson;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.util.SharedPreUtils;
import com.braderex.common.ui.pickerview.builder.OptionsPickerBuilder;
import com.braderex.common.ui.pickerview.listener.OnOptionsSelectListener;
import com.braderex.common.ui.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import set.service.CityListIntentService;

/**
 * 选择地点控件，封装，便于使用
 */

public class AddressPicker {

    /**
     * provinces, cityGroups and districtGroups are index-aligned: cityGroups.get(i) holds the
     * cities of provinces.get(i), and districtGroups.get(i).get(j) holds the districts of
     * cityGroups.get(i).get(j).
     */
    private List<CityBean> provinces = new ArrayList<>();
    private List<List<CityBean>> cityGroups = new ArrayList<>();
    private List<List<List<CityBean>>> districtGroups = new ArrayList<>();
    private Activity activity;

    private OnOptionsSelectListener listener;
    /**
     * Stays null until loadCities finds a non-empty list and buildPicker runs.
     */
    private OptionsPickerView picker;

    public AddressPicker(Activity activity, OnOptionsSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
        // 加载城市列表
        loadCities();
    }

    private List<CityBean> allCities;

    public List<CityBean> getProvinces() {
        return provinces;
    }

    /**
     * These setters only replace the fields and do not call setPicker again, so an already built
     * picker keeps the lists it was given in buildPicker.
     */
    public void setProvinces(ArrayList<CityBean> provinces) {
        this.provinces = provinces;
    }

    public List<List<CityBean>> getCityGroups() {
        return cityGroups;
    }

    public void setCityGroups(List<List<CityBean>> cityGroups) {
        this.cityGroups = cityGroups;
    }

    public List<List<List<CityBean>>> getDistrictGroups() {
        return districtGroups;
    }

    public void setDistrictGroups(List<List<List<CityBean>>> districtGroups) {
        this.districtGroups = districtGroups;
    }

    /**
     * With no data yet, each call retries loadCities, which may build the picker but does not open
     * it, so a further show call is needed to display it.
     */
    public void show() {
        if (picker != null) { // picker非空弹出选择框
            picker.show();
        } else {
            // 加载城市列表
            loadCities();
        }
    }

    /**
     * 加载城市列表
     */
    private void loadCities() {
        String cityListStr = (String) SharedPreUtils.getParam("myaddress", "");
        List<CityBean> cityBeanList = SimpleGson.fromJsonList(cityListStr, new TypeToken<List<CityBean>>() {
        }.getType());
        // The provider's list wins when it is non-empty; the cached JSON is parsed first either
        // way but is only used as a fallback.
        if (MapModuleProviderManager.getCityListProvider() != null && MapModuleProviderManager.getCityListProvider().getCityList() != null && MapModuleProviderManager.getCityListProvider().getCityList().size() > 0) {
            allCities = MapModuleProviderManager.getCityListProvider().getCityList();
            buildPicker(allCities);
        } else if (cityBeanList != null && cityBeanList.size() > 0) {
            allCities = cityBeanList;
            buildPicker(allCities);
            // The cached list is used right away and the service is still started.
            CityListIntentService.start(activity);
        } else {
            // With neither source, no picker is built and show keeps calling back into this
            // method.
            CityListIntentService.start(activity);
        }
    }

    private void buildPicker(List<CityBean> allCities) {

        long startSeconds = System.currentTimeMillis();
        List<CityBean> provinceList = new ArrayList<>();
        List<CityBean> cityList = new ArrayList<>();
        List<CityBean> districtList = new ArrayList<>();
        // Records are sorted by their areaCode string; any value other than "province", "city" or
        // "district" is dropped.
        for (CityBean bean :
                allCities) {
            if (bean.getAreaCode().equals("province")) {
                provinceList.add(bean);
            } else if (bean.getAreaCode().equals("city")) {
                cityList.add(bean);
            } else if (bean.getAreaCode().equals("district")) {
                districtList.add(bean);
            }
        }

        // A city belongs to a province when its areaParentId equals the province's areaId,
        // compared with TextUtils.equals so null ids do not throw.
        List<List<CityBean>> cityGroupList = new ArrayList<>();
        for (CityBean province : provinceList) {
            List<CityBean> cityListTemp = new ArrayList<>();
            for (CityBean city : cityList) {
                if (TextUtils.equals(city.getAreaParentId(), province.getAreaId())) {
                    cityListTemp.add(city);
                }
            }
            cityGroupList.add(cityListTemp);
        }

        List<List<List<CityBean>>> districtGroupList = new ArrayList<>();
        for (CityBean province : provinceList) {
            List<List<CityBean>> districtGroupListTemp = new ArrayList<>();
            // Walks the cities in the same order and with the same parent test as the loop above,
            // so each inner list lines up with the matching city in cityGroupList; cities of other
            // provinces add nothing. Work grows with provinces times cities times districts.
            for (CityBean city : cityList) {
                List<CityBean> districtListTemp = new ArrayList<>();
                if (TextUtils.equals(province.getAreaId(), city.getAreaParentId())) {
                    // 在省下面找到市之后找区
                    for (CityBean district : districtList) {
                        if (TextUtils.equals(city.getAreaId(), district.getAreaParentId())) {
                            // 找到对应的区
                            districtListTemp.add(district);
                        }
                    }
                    districtGroupListTemp.add(districtListTemp);
                }
            }
            districtGroupList.add(districtGroupListTemp);
        }

        this.provinces = provinceList;
        this.cityGroups = cityGroupList;
        this.districtGroups = districtGroupList;

        // setSelectOptions(0, 0) opens on the first province and its first city.
        picker = new OptionsPickerBuilder(activity, listener).setTitleText("城市选择")
                .setContentTextSize(20).setDividerColor(Color.LTGRAY).setSelectOptions(0, 0)
                .setBgColor(activity.getResources().getColor(R.color.base_bg_color))
                .setTitleBgColor(activity.getResources().getColor(R.color.white))
                .setTitleColor(activity.getResources().getColor(R.color.new_blcak))
                .setCancelColor(activity.getResources().getColor(R.color.new_blcak))
                .setSubmitColor(activity.getResources().getColor(R.color.new_blcak))
                .setTextColorCenter(activity.getResources().getColor(R.color.new_blcak))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(activity.getResources().getColor(R.color.transparent_expert_dialog_bg))
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        picker.setPicker(this.provinces, this.cityGroups, this.districtGroups);

        // Logs how long the grouping and build took, in milliseconds.
        long end = System.currentTimeMillis();
        AppContext.logger().e("-------", "~~~~~~~~~" + (end - startSeconds));
    }

}
