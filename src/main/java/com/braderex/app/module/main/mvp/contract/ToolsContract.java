/*
 * Declares the tools screen: a list view generic over its item type, and a Model that fetches the
 * tools payload, typed as NewHomeBean, from a request-body map.
 */
package com.braderex.app.module.main.mvp.contract;

import com.braderex.app.lib.common.module.main.bean.NewHomeBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.BaseListView;
import com.braderex.common.basic.mvp.IModel;

import io.reactivex.Observable;

import java.util.Map;

public interface ToolsContract {

    interface View<M> extends BaseListView<M> {

    }

    interface Model extends IModel {
        Observable<HttpRespResult<NewHomeBean>> requestTools(Map<String, Object> body);
    }

}
