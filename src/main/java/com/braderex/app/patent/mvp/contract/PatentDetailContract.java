/*
 * Declares the two sides of the patent detail screen. The Model fetches one PatentDetailBean,
 * wrapped in an Observable HTTP result, from a parameter map. The View receives the detail, a
 * status string, tab entries, the legal state history and hint text.
 */
package com.braderex.app.patent.mvp.contract;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.braderex.app.lib.common.module.patent.bean.PatentDetailBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface PatentDetailContract {

    interface View extends IView {
        void showDetail(PatentDetailBean detail);

        void showStatus(String status);

        void showTabs(ArrayList<CustomTabEntity> tabs);

        void showLegalStateHistory(List<PatentDetailBean.LegalStateHistoryBean> tabs);

        void showHint(String hint);
    }

    interface Model extends IModel {
        Observable<HttpRespResult<PatentDetailBean>> fetchDetail(Map<String, Object> params);
    }
}
