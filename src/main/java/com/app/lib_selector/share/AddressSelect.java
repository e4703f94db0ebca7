/*
 * Wraps an AddressPicker and, when the user confirms a choice, reads the chosen province, city and
 * district from the picker's nested lists, keeps their names and ids, and passes a space-joined
 * address to the registered listener. Callers construct it with an activity, call
 * setAddressListener, then show; the getters report the last confirmed choice and return null
 * before any selection.
 */
package com.app.lib_selector.share;

import android.app.Activity;
import android.view.View;

import com.app.lib_selector.view.AddressPicker;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.braderex.common.ui.pickerview.listener.OnOptionsSelectListener;

public class AddressSelect implements OnOptionsSelectListener {

    private AddressPicker picker;

    private String provinceName, cityName, districtName;
    private String provinceId, cityId, districtId;

    private AddressListion listener;

    public AddressSelect(Activity activity) {
        // The activity must be an RxAppCompatActivity, or this cast throws ClassCastException.
        picker = new AddressPicker((RxAppCompatActivity) activity, this);
    }

    public interface AddressListion {
        void onAddressSelected(String address);
    }

    public void show() {
        picker.show();
    }

    /**
     * The three positions index the picker's parallel lists: provinces by optionsPosition, cities
     * by [optionsPosition][items], districts by [optionsPosition][items][district].
     */
    @Override
    public void onOptionsSelect(int optionsPosition, int items, int district, View v) {
        provinceName = picker.getProvinces().get(optionsPosition).getAreaName();
        cityName = picker.getCities().get(optionsPosition).get(items).getAreaName();
        districtName = "";
        provinceId = picker.getProvinces().get(optionsPosition).getAreaId();
        cityId = picker.getCities().get(optionsPosition).get(items).getAreaId();
        // A city with no districts leaves both district fields empty, so the address ends in a
        // trailing space, e.g. "P C " instead of "P C D".
        if (picker.getDistricts().get(optionsPosition).get(items).size() > 0) {
            districtName = picker.getDistricts().get(optionsPosition).get(items).get(district).getAreaName();
            districtId = picker.getDistricts().get(optionsPosition).get(items).get(district).getAreaId();
        } else {
            districtId = "";
        }
        String address = provinceName + " " + cityName + " " + districtName;
        // The listener is called directly, so setAddressListener must have run before the user
        // confirms.
        listener.onAddressSelected(address);
    }

    public void setAddressListener(AddressListion listener) {
        this.listener = listener;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }
}
