/*
 * Order detail contract and the largest one here. The model exposes nine requests that load the
 * order, its invoice and the wallet status or act on the order, and each returns an Observable of
 * a wrapped result. The view receives the unwrapped beans, an error message, a loading toggle, and
 * a separate success callback per action.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.BaseInvoiceInfo;
import com.braderex.app.lib.common.module.mine.bean.OrderDetailBean;
import com.braderex.app.lib.common.module.mine.bean.WalletStatusBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *      desc   : 订单详情
 * </pre>
 */
public interface OrderDetailContract {

    interface View extends IView {

        void showInvoiceInfo(BaseInvoiceInfo baseInvoiceInfo);

        void showOrderDetail(OrderDetailBean orderDetailBean);

        void showError(String message);

        void showLoadingState(boolean isVisible);

        void showCancelSuccess();

        void showPaySuccess();

        void showReceiptSuccess();

        void showWalletStatus(WalletStatusBean walletStatusBean);

        void showDeleteSuccess();

        void showRefundSuccess();

        void showApplyRefundSuccess();

        void showActionSuccess();
    }

    interface Model extends IModel {

        Observable<HttpRespResult<OrderDetailBean>> loadOrderDetail(Map<String, Object> body);

        /**
         * Returns the same OrderDetailBean type as loadOrderDetail, so either result fits
         * showOrderDetail.
         */
        Observable<HttpRespResult<OrderDetailBean>> loadOrderInfo(Map<String, Object> body);

        Observable<HttpRespResult<Object>> cancelOrder(Map<String, Object> body);

        Observable<HttpRespResult<Object>> payOrder(Map<String, Object> body);

        Observable<HttpRespResult<Object>> confirmReceipt(Map<String, Object> body);

        /**
         * The only request in this contract that takes no body map.
         */
        Observable<HttpRespResult<WalletStatusBean>> loadWalletStatus();

        Observable<HttpRespResult<Object>> deleteOrder(Map<String, Object> body);

        Observable<HttpRespResult<Object>> applyRefund(Map<String, Object> body);

        /**
         * Yields a BaseInvoiceInfo, the type that showInvoiceInfo accepts.
         */
        Observable<HttpRespResult<BaseInvoiceInfo>> loadInvoiceInfo(Map<String, Object> body);
    }
}
