/*
 * Contract for setting a payment password. The model has a submit request and a verify request,
 * each taking a params map and returning an Object-typed HttpRespResult. The view can only show or
 * hide progress.
 */
package member.wallet.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 设置新支付密码契约类
 */
public interface SetPayPasswordContract {
    interface View extends IView {
        void showProgress();

        void hideProgress();
    }

    interface Model extends IModel {
        Observable<HttpRespResult<Object>> submitPayPassword(Map<String, Object> params);

        Observable<HttpRespResult<Object>> verifyPayPassword(Map<String, Object> params);
    }
}
