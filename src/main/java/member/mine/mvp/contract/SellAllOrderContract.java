/*
 * Sold-orders contract: the model loads a NewOrderListSellBean from a key-value body, and the view
 * shows it, shows an error message, or toggles its loading state.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.NewOrderListSellBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *      desc   : 卖出的所有订单
 * </pre>
 */
public interface SellAllOrderContract {

    interface View extends IView {

        void showSellOrders(NewOrderListSellBean newOrderListSellBean);

        void showError(String message);

        void showLoadingState(boolean isVisible);
    }

    interface Model extends IModel {

        /**
         * Uses a separate sell-side bean, not the NewOrderListBean of the all-orders contract.
         */
        Observable<HttpRespResult<NewOrderListSellBean>> loadSellOrders(Map<String, Object> body);
    }
}
