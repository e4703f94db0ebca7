/*
 * Pairs a Model that changes or verifies a payment password with a View that is told when a
 * request starts, when the change succeeded, or which error message to show.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.BaseBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ChangePayPassWordContract {
    interface Model extends IModel {
        Observable<HttpRespResult<BaseBean>> changePayPassWord(Map<String, Object> params);

        /**
         * Verification yields an untyped Object payload, so only success or failure of the call
         * carries meaning here.
         */
        Observable<HttpRespResult<Object>> verifyPayPassWord(Map<String, Object> params);
    }

    interface View extends IView {
        void onLoadStart();

        void onPayPassWordChanged();

        void showError(String msg);
    }
}
