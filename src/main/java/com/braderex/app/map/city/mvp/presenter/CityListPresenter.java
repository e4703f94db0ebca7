/*
 * Builds the city picker's list. loadCities fetches a group list from the model and keeps it in
 * cityList as the lead section. It then shows cached cities, or, when no cache exists, starts a
 * background service; the activity's CityListRequestEvent handler feeds that later result back
 * into showCities. showCities keeps only entries whose area code is "city", gives each an
 * uppercase pinyin sort name, sorts them with PinyinComparator and appends them after the stored
 * group before handing the list to the view. cityList is shared between the network callback and
 * every later showCities call, so its value decides whether a lead section comes first.
 */
package com.braderex.app.map.city.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.braderex.app.lib.common.module.map.bean.CityBean;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.map.city.mvp.contract.CityListContract;
import com.braderex.app.map.city.service.CityListIntentService;
import com.braderex.app.map.utils.PinYinUtils;
import com.braderex.app.map.utils.PinyinComparator;
import com.braderex.common.basic.AppContext;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CityListPresenter extends BasePresenter<CityListContract.Model, CityListContract.View> {
    /**
     * Group list from the last successful fetch. It stays null when the request fails, and then
     * only the sorted cities are shown.
     */
    private List<CityBean> cityList;

    @Inject
    public CityListPresenter(CityListContract.Model model, CityListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取城市列表接口
     */
    public void loadCities(Activity activity) {
        // The request is bound to the view's lifecycle and shows a loading dialog on the given
        // activity. Both success and error fall through to the cached list below.
        mModel.fetchCityGroups()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<List<CityBean>>unwrapResult())
                .compose(new DialogTransformer(activity).<List<CityBean>>withLoadingDialog())
                .subscribe(new CommonObserver<List<CityBean>>() {
                    @Override
                    public void onSuccess(List<CityBean> cityBeens) {
                        cityList = cityBeens;
                        loadCachedCities();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        // A failed fetch still shows the cached cities, just without the lead
                        // group.
                        loadCachedCities();
                    }
                });
    }

    /**
     * 加载缓存的城市列表，没有缓存时启动服务去请求
     */
    private void loadCachedCities() {
        List<CityBean> cache = mModel.getCachedCities();
        // Only a null cache starts the service. An empty list is passed on to showCities like any
        // other.
        if (cache == null) {
            CityListIntentService.start(AppContext.getContext());
        } else {
            showCities(cache);
        }
    }

    /**
     * Nothing reaches the view when list is null, since the filter returns null for it.
     */
    public void showCities(List<CityBean> list) {
        List<CityBean> companyList = filterAndSortCities(list);
        // 根据a-z进行排序源数据
        PinyinComparator pinyinComparator = new PinyinComparator();
        if (companyList != null) {
            //对初字符串排序
            Collections.sort(companyList, pinyinComparator);
            //添加热门城市
            if (cityList != null) {
                // The cities are appended to the stored group list itself, and that list object is
                // what the view receives. The group entries therefore keep positions 0 onward and
                // the sorted cities follow them.
                cityList.addAll(companyList);
                companyList = cityList;
            }
            mRootView.showCities(companyList);
        }
    }

    /**
     * 只保留城市，并给每个城市设置拼音
     */
    private List<CityBean> filterAndSortCities(List<CityBean> list) {
        if (list == null) {
            return null;
        } else {
            List<CityBean> companyList = new ArrayList<>();
            Iterator<CityBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                CityBean bean = iterator.next();
                String name = bean.getAreaCode();
                // Only entries whose area code equals "city" are kept. Every other entry is
                // removed through the iterator, so the caller's list shrinks as well.
                if (TextUtils.equals("city", name)) {
                    bean.setAreaName(bean.getAreaName());
                    String pinYin = PinYinUtils.toPinYin(bean.getAreaName());
                    //多音字：重庆的"重"读chong
                    if (TextUtils.equals(bean.getAreaName(), "重庆市")) {
                        // Corrects the reading of 重 for 重庆市 so the city sorts under C instead of
                        // Z. replace changes every "zhong" in the string.
                        pinYin = pinYin.replace("zhong", "chong");
                    }
                    //多音字：这些城市的"长"读chang
                    if (TextUtils.equals(bean.getAreaName(), "长沙市")
                            || TextUtils.equals(bean.getAreaName(), "长春市")
                            || TextUtils.equals(bean.getAreaName(), "长治市")) {
                        // Same correction for 长 in these three cities: a key beginning "zhang"
                        // becomes "chang", moving them from Z to C.
                        pinYin = pinYin.replace("zhang", "chang");
                    }
                    // Only the first character picks the bucket. For a key like "beijing", "B"
                    // matches [A-Z] and the whole uppercased pinyin becomes the sort name; any
                    // first character outside A–Z gives "#".
                    String sortString = pinYin.substring(0, 1).toUpperCase();
                    if (cityList != null) {
                        bean.setPinYinName("热门");
                    }
                    if (sortString.matches("[A-Z]")) {
                        bean.setPinYinName(pinYin.toUpperCase());
                    } else {
                        bean.setPinYinName("#");
                    }
                    companyList.add(bean);
                } else {
                    iterator.remove();
                }
            }
            return companyList;
        }
    }
}
