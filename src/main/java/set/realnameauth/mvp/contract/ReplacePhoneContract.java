/*
 * Declares phone replacement as three independent Model calls, each taking a parameter map and
 * returning an untyped result. The View has a single success callback.
 */
package set.realnameauth.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 描述: 更换手机
 */
public interface ReplacePhoneContract {
    interface View extends IView {
        void showReplaceSuccess();
    }

    //Model层定义接口
    interface Model extends IModel {
        Observable<HttpRespResult<Object>> verifyOldPhone(Map<String, Object> params);
        Observable<HttpRespResult<Object>> sendNewPhoneCode(Map<String, Object> params);
        /**
         * Nothing in the interface ties this call to the two before it, so any ordering is up to
         * the caller.
         */
        Observable<HttpRespResult<Object>> replacePhone(Map<String, Object> params);
    }
}
