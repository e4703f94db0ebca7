/*
 * Pairs a View that has one no-argument callback with a Model whose single call returns an untyped
 * response, for the personal real-name info form.
 */
package set.realnameauth.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 描述: 个人实名认证的信息填写
 */
public interface PersonRealNameInfoContract {
    interface View extends IView{
        /**
         * Takes no data, so the Model's response never reaches the view through this callback.
         */
        void showPersonRealNameInfo();
    }

    //Model层定义接口
    interface Model extends IModel{
        Observable<HttpRespResult<Object>> queryPersonRealNameInfo(Map<String, Object> params);
    }
}
