package set.refund.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.RefundManageDetailBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * One refund: its detail by serial number, and the buyer's accept or cancel.
 */
public interface RefundDetailContract {

    interface View extends IView {

        /** the detail of the refund */
        void onRefundDetailLoaded(RefundManageDetailBean detail);

        /** an operation went through: the detail is loaded again */
        void onRefreshRequested();
    }

    interface Model extends IModel {

        /** refund/buyerAcceptOrCancelRefund (refundId, type: 1 accept, 2 cancel) */
        Observable<HttpRespResult<Object>> fetchRefundOperation(Map<String, Object> params);

        /** refund/getRefundDetail (serialNumber, operateType) */
        Observable<HttpRespResult<RefundManageDetailBean>> fetchRefundDetailBySerial(Map<String, Object> params);
    }
}
