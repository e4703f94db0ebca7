/*
 * Contract for the map module's ARouter provider service, which lets other modules select a city
 * by id and read the city list.
 */
package com.braderex.app.lib.common.module.map.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.braderex.app.lib.common.module.map.bean.CityBean;

import java.util.List;

public interface MapModuleProvider extends IProvider {
    void selectCity(String cityId);

    /**
     * 获取城市列表
     */
    List<CityBean> getCityList();
}
