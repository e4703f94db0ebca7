/*
 * Declares the two sides that the presenter connects. The view can redraw the chat list and clear
 * its input. The model returns Observables of wrapped HTTP results, one to fetch the notify list
 * and one to send a reply, and each is driven by a caller-built parameter map.
 */
package com.braderex.app.message.messagedetail.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.NotifyListBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface NewMessageDetailContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void showChatList();

        void clearInput();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<HttpRespResult<List<NotifyListBean>>> fetchNotifyList(Map<String, Object> paramsMap);

        Observable<HttpRespResult<Object>> sendNotify(Map<String, Object> paramsMap);

    }
}
