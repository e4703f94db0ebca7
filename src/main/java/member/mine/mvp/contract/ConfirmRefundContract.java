/*
 * Refund confirmation contract: the model loads refund details and submits a refund, both from
 * key-value bodies, and the view shows the RefundBean, a success signal, or an error message.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.RefundBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *      desc   : 确认退款
 * </pre>
 */
public interface ConfirmRefundContract {

    interface View extends IView {

        void showRefundSuccess();

        void showRefundInfo(RefundBean refundBean);

        void showError(String message);
    }

    interface Model extends IModel {

        Observable<HttpRespResult<RefundBean>> loadRefundInfo(Map<String, Object> body);

        /**
         * The payload is typed Object, so only success reaches the view.
         */
        Observable<HttpRespResult<Object>> submitRefund(Map<String, Object> body);
    }
}
