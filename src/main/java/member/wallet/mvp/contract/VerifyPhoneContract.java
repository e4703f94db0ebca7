/*
 * Contract for phone verification. The model sends a code and checks a code, each from a params
 * map. The view shows progress, a general String message, or a code error.
 */
package member.wallet.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 验证手机号契约类
 */
public interface VerifyPhoneContract {
    interface View extends IView {
        void showProgress();

        void showMessage(String message);

        void hideProgress();

        /**
         * Takes a String, not the int used by showErrorCode in other contracts.
         */
        void showCodeError(String code);
    }

    interface Model extends IModel {
        Observable<HttpRespResult<Object>> sendVerifyCode(Map<String, Object> params);

        Observable<HttpRespResult<Object>> checkVerifyCode(Map<String, Object> params);
    }
}
