/*
 * Contract for submitting a new phone number. The model sends a params map, and the view gets a
 * showSuccess with no data, because the reply is typed only as Object.
 */
package member.wallet.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 修改新手机号码契约类
 */
public interface ModifyNewPhoneContract {
    interface View extends IView {
        void showProgress();

        void showSuccess();

        void hideProgress();
    }

    interface Model extends IModel {
        Observable<HttpRespResult<Object>> submitNewPhone(Map<String, Object> params);
    }
}
