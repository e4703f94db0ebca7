/*
 * Contract for setting the new password after a reset: one params-map submission whose
 * Object-typed reply the view turns into a progress toggle and a showSuccess with no data.
 */
package member.wallet.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 重置支付密码新密码设置契约类
 */
public interface ResetNewPassWordContract {
    interface View extends IView {

        void showProgress();

        void showSuccess();

        void hideProgress();
    }

    interface Model extends IModel {
        Observable<HttpRespResult<Object>> submitNewPassword(Map<String, Object> params);
    }
}
