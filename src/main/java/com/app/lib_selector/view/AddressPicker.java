/*
 * Builds a three-level province, city and district options picker from a flat list of CityBean
 * records. The constructor loads data at once, preferring the map module's in-memory city list,
 * then the JSON cached in preferences, and otherwise only starts CityListIntentService.
 * buildPicker groups the records into nested lists indexed in parallel by province and city, and
 * the selection listener reads those same lists by position, so the getters must return the lists
 * the picker was built from.
 */
package com.app.lib_selector.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.app.lib_selector.R;
import com.braderex.app.map.city.service.CityListIntentService;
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

public class AddressPicker {

    private List<CityBean> provinces = new ArrayList<>();
    /**
     * cities.get(i) holds the cities of provinces.get(i), and districts.get(i).get(j) holds the
     * districts of cities.get(i).get(j).
     */
    private List<List<CityBean>> cities = new ArrayList<>();
    private List<List<List<CityBean>>> districts = new ArrayList<>();/*3级*/

    private OnOptionsSelectListener listener;
    private Activity activity;
    private List<CityBean> cityData;
    /**
     * Stays null until buildPicker runs; show checks it to decide whether to load again.
     */
    private OptionsPickerView picker;

    public AddressPicker(Activity activity, OnOptionsSelectListener listener) {
        this.listener = listener;
        this.activity = activity;

        loadData(activity);
    }

    public List<CityBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(ArrayList<CityBean> provinces) {
        this.provinces = provinces;
    }

    public List<List<CityBean>> getCities() {
        return cities;
    }

    public void setCities(List<List<CityBean>> cities) {
        this.cities = cities;
    }

    public List<List<List<CityBean>>> getDistricts() {
        return districts;
    }

    public void setDistricts(List<List<List<CityBean>>> districts) {
        this.districts = districts;
    }

    public void show() {
        if (null != picker) {
            picker.show();
        } else {
            // Retries loading when no data was available earlier; if data is now present the
            // picker is built but not displayed by this call, so a later show displays it.
            loadData(activity);
        }
    }

    private void loadData(Activity activity) {
        List<CityBean> _cityData = SimpleGson.fromJsonList((String) SharedPreUtils.getParam("myaddress", ""), new TypeToken<List<CityBean>>() {
        }.getType());
        // The provider list is used only when the provider exists and its list is non-empty;
        // otherwise the cached copy parsed above is tried.
        if (null != MapModuleProviderManager.getCityListProvider()
                && null != MapModuleProviderManager.getCityListProvider().getCityList()
                && MapModuleProviderManager.getCityListProvider().getCityList().size() > 0) {
            cityData = MapModuleProviderManager.getCityListProvider().getCityList();
            buildPicker(activity, cityData);
        } else if (null != _cityData && _cityData.size() > 0) {
            cityData = _cityData;
            buildPicker(activity, _cityData);
            // The service is started even with cached data, so the stored JSON is refreshed for
            // later loads while this picker keeps the older copy.
            CityListIntentService.start(activity);
        } else {
            // No data yet: fetch it in the background
            CityListIntentService.start(activity);
        }
    }

    private void buildPicker(Activity activity, List<CityBean> cityData) {
        long start = System.currentTimeMillis();
        List<CityBean> provinces = new ArrayList<>();
        List<CityBean> cities = new ArrayList<>();
        List<CityBean> districts = new ArrayList<>();
        for (CityBean city : cityData) {
            // Records are split by their areaCode string; any other value is dropped, and a null
            // areaCode throws NullPointerException.
            if (city.getAreaCode().equals("province")) provinces.add(city);
            else if (city.getAreaCode().equals("city")) cities.add(city);
            else if (city.getAreaCode().equals("district")) districts.add(city);
        }
        List<List<CityBean>> _cities = new ArrayList<>();
        // Each province gets one list of the cities whose parent id equals its id, in cityData
        // order; a province with no cities gets an empty list.
        for (CityBean p : provinces) {
            List<CityBean> cs = new ArrayList<CityBean>();
            for (CityBean c : cities) {
                if (TextUtils.equals(c.getAreaParentId(), p.getAreaId())) {
                    cs.add(c);
                }
            }
            _cities.add(cs);
        }
        List<List<List<CityBean>>> _districts = new ArrayList<>();
        // Repeats the same province and city matching in the same order, so ccc.get(j) lines up
        // with _cities.get(i).get(j). Example: provinces 1 and 2, cities A (parent 1), B (parent
        // 2), C (parent 1) and district x (parent C) give cities [[A,C],[B]] and districts
        // [[[],[x]],[[]]].
        for (CityBean p : provinces) { //遍历省份
            List<List<CityBean>> ccc = new ArrayList<>();
            for (CityBean c : cities) {//遍历城市
                List<CityBean> cd = new ArrayList<CityBean>();
                if (TextUtils.equals(p.getAreaId(), c.getAreaParentId())) {
                    for (CityBean d : districts) {
                        if (TextUtils.equals(c.getAreaId(), d.getAreaParentId())) {
                            cd.add(d);
                        }
                    }
                    ccc.add(cd);
                }
            }
            _districts.add(ccc);
        }
        // The fields are replaced only after both nested lists are complete, and these same lists
        // go to setPicker below.
        this.provinces = provinces;
        this.cities = _cities;
        this.districts = _districts;
        // The builder gets the listener passed to the constructor and attaches the picker to the
        // activity's content view.
        picker = new OptionsPickerBuilder(activity, listener)
                .setTitleText("城市选择")
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 0)//默认选中项
                .setBgColor(activity.getResources().getColor(R.color.base_bg_color))
                .setTitleBgColor(activity.getResources().getColor(R.color.white))
                .setTitleColor(activity.getResources().getColor(R.color.new_blcak))
                .setCancelColor(activity.getResources().getColor(R.color.new_blcak))
                .setSubmitColor(activity.getResources().getColor(R.color.new_blcak))
                .setTextColorCenter(activity.getResources().getColor(R.color.new_blcak))
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(activity.getResources().getColor(R.color.transparent_expert_dialog_bg)) //设置外部遮罩颜色
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        picker.setPicker(this.provinces, this.cities, this.districts);//三级选择器
        long end = System.currentTimeMillis();
        // Logs the build time in milliseconds.
        AppContext.logger().e("-------", "~~~~~~~~~" + (end - start));
    }

}
