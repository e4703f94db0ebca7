/*
 * Order list contract: the model fetches a NewOrderListBean from a key-value request body, and the
 * view shows it, shows an error message, or toggles its loading state.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.NewOrderListBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * <pre>
 *      desc   : 全部订单
 * </pre>
 */
public interface AllOrdersContract {

    interface View extends IView {

        void showOrders(NewOrderListBean orderListBean);

        void showError(String message);

        void showLoadingState(boolean isVisible);
    }

    interface Model extends IModel {

        /**
         * Emits the wrapped result, while showOrders takes only the bare bean.
         */
        Observable<HttpRespResult<NewOrderListBean>> loadOrders(Map<String, Object> body);
    }
}
