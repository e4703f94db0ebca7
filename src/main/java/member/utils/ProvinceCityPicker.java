/*
 * Builds and shows a cascading province, city and district picker from a flat list of CityBean
 * areas. The constructor loads the area list at once. It prefers the map module's in-memory list,
 * then a cached JSON list in shared preferences, and otherwise only starts the background
 * city-list service. Once a list is found, buildPicker groups it into three index-aligned levels,
 * stores them in the fields and creates the picker. show displays the picker, or retries the load
 * when no picker exists yet.
 */
package member.utils;

import android.app.Activity;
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

public class ProvinceCityPicker {

    /**
     * The three levels are index-aligned: cities.get(p) holds the cities of provinces.get(p), and
     * districts.get(p).get(c) holds the districts of cities.get(p).get(c). The setters replace
     * these lists without rebuilding the picker.
     */
    private List<CityBean> provinces = new ArrayList<>();
    private List<List<CityBean>> cities = new ArrayList<>();
    private List<List<List<CityBean>>> districts = new ArrayList<>();

    /**
     * Null until area data has been found and buildPicker has run.
     */
    private OptionsPickerView picker;

    private OnOptionsSelectListener listener;
    private Activity activity;
    private List<CityBean> cityList;
    /**
     * The value 2 gives province and city columns only; any other value also shows districts.
     */
    private int pickerType; //2 不包含区，其他 省市区

    public ProvinceCityPicker(Activity activity, OnOptionsSelectListener listener, int pickerType) {
        this.listener = listener;
        this.activity = activity;
        this.pickerType = pickerType;
        loadCityData(activity);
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
        // On the retry path the picker may be built, but this call does not display it; a later
        // show call does. While no data is available, nothing is shown.
        if (null != picker) {
            picker.show();
        } else {
            loadCityData(activity);
        }
    }


    private void loadCityData(final Activity act) {
        // The cached list is parsed on every load, even when the provider list is used. The
        // provider is checked first, and when the cache is used instead, the service is started as
        // well.
        List<CityBean> lastCityList = SimpleGson.fromJsonList((String) SharedPreUtils.getParam("myaddress", ""),
                new TypeToken<List<CityBean>>() {
                }.getType());
        if ((MapModuleProviderManager.getCityListProvider() != null) && (MapModuleProviderManager.getCityListProvider().getCityList() != null) && (MapModuleProviderManager.getCityListProvider().getCityList().size() > 0)) {
            cityList = MapModuleProviderManager.getCityListProvider().getCityList();
            buildPicker(act, cityList);
        } else if ((lastCityList != null) && (lastCityList.size() > 0)) {
            cityList = lastCityList;
            buildPicker(act, lastCityList);
            CityListIntentService.start(act);
        } else {
            CityListIntentService.start(act);
        }
    }

    private void buildPicker(final Activity act, final List<CityBean> cBeanList) {
        long start = System.currentTimeMillis();
        List<CityBean> provinces = new ArrayList<>();
        List<CityBean> cities = new ArrayList<>();
        List<CityBean> districts = new ArrayList<>();
        // Areas are sorted by their areaCode, and entries with any other code are dropped.
        for (CityBean c : cBeanList) {
            if (c.getAreaCode().equals("province")) {
                provinces.add(c);
            } else if (c.getAreaCode().equals("city")) {
                cities.add(c);
            } else if (c.getAreaCode().equals("district")) {
                districts.add(c);
            }
        }

        List<List<CityBean>> citiesList = new ArrayList<>();
        //组装省市
        for (CityBean p : provinces) {
            List<CityBean> temp = new ArrayList<>();
            for (CityBean c : cities) {
                if (TextUtils.equals(c.getAreaParentId(), p.getAreaId())) {
                    temp.add(c);
                }
            }
            citiesList.add(temp);
        }

        //组装省市区，区
        List<List<List<CityBean>>> districtsList = new ArrayList<>();
        // Cities are walked in the same order as above, and a list is added only for cities of
        // this province, so each district list lines up with its city. Example: province A with
        // cities A1 and A2 and one district d1 under A1 gives cities [[A1, A2]] and districts
        // [[[d1], []]]. The nested scans cost provinces times cities times districts comparisons.
        for (CityBean p : provinces) {
            List<List<CityBean>> temp = new ArrayList<>();
            for (CityBean c : cities) {
                List<CityBean> temp2 = new ArrayList<>();
                if (TextUtils.equals(p.getAreaId(), c.getAreaParentId())) {
                    for (CityBean d : districts) {
                        if (TextUtils.equals(c.getAreaId(), d.getAreaParentId())) {
                            temp2.add(d);
                        }
                    }
                    temp.add(temp2);
                }
            }
            districtsList.add(temp);
        }

        this.provinces = provinces;
        this.cities = citiesList;
        this.districts = districtsList;

        //构造picker
        picker = new OptionsPickerBuilder(act, listener)
                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(0xffcccccc)
                .setSelectOptions(0, 0)
                .setBgColor(act.getResources().getColor(R.color.base_bg_color))
                .setTitleBgColor(act.getResources().getColor(R.color.white))
                .setTitleColor(act.getResources().getColor(R.color.new_blcak))
                .setCancelColor(act.getResources().getColor(R.color.new_blcak))
                .setSubmitColor(act.getResources().getColor(R.color.new_blcak))
                .setTextColorCenter(act.getResources().getColor(R.color.new_blcak))
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(act.getResources().getColor(R.color.transparent_expert_dialog_bg))
                .setDecorView((ViewGroup) act.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        if (pickerType == 2) {
            picker.setPicker(this.provinces, this.cities);
        } else {
            picker.setPicker(this.provinces, this.cities, this.districts);
        }
        long end = System.currentTimeMillis();
        // Logs how many milliseconds the build took.
        AppContext.logger().e("-------", "~~~~~~~~~" + (end - start));
    }

}
