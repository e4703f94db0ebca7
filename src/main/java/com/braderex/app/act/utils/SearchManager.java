/*
 * Filters cities by a case-sensitive substring match on name or pinyin.
 */
package com.braderex.app.act.utils;

import com.braderex.android.core.net.api.bean.ServiceCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchManager {

    public List<ServiceCity> searchCity(String content, List<ServiceCity> mCityList) {
        List<ServiceCity> list = new ArrayList<>();

        for (int i = 0; i < mCityList.size(); i++) {

            String name = mCityList.get(i).getName();
            String pinyin = mCityList.get(i).getPinyin();
            //简单的方法：如果集合里面的 name 或者pinyin 有包含 所输入的内容 就添加
            if (name.contains(content) || pinyin.contains(content)) {

                // Each match is a new ServiceCity built only from name and pinyin, so other fields
                // of the source item are not copied.
                ServiceCity city = new ServiceCity(name, pinyin);
                list.add(city);

            }

        }


        // The result is ordered by CityComparator, not by the input order.
        Collections.sort(list, new CityComparator());
        return list;

    }

}
