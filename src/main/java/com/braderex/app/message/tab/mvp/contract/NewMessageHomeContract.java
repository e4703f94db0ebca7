package com.braderex.app.message.tab.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.MessageTitleCountBean;
import com.braderex.app.lib.common.module.mine.bean.SiXinBean;
import com.braderex.app.lib.common.module.mine.bean.UserBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * ================================================
 * 消息首页的 View 与 Model 接口
 *
 * ================================================
 */
public interface NewMessageHomeContract {
    //View
    interface View extends IView {

        void endRefreshing();

        void showUser(UserBean bean);

        int getPageNo();

        void endLoadMore();

        void showLoadError();

        void showTitleCount(MessageTitleCountBean bean);
    }

    //model
    interface Model extends IModel {
        Observable<HttpRespResult<UserBean>> loadUser();

        Observable<HttpRespResult<SiXinBean>> loadMessages(Map<String,Object> params);

        Observable<HttpRespResult<MessageTitleCountBean>> loadTitleCount();
    }
}
