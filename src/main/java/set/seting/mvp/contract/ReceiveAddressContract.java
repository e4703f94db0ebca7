/*
 * Lists, deletes, and sets the default among receive addresses.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.AddressBean;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ReceiveAddressContract {
    interface Model extends IModel {
        Observable<HttpRespResult<List<AddressBean>>> loadAddresses(Map<String, Object> params);

        Observable<HttpRespResult<Object>> deleteAddress(Map<String, Object> params);

        Observable<HttpRespResult<Object>> setDefaultAddress(Map<String, Object> params);
    }

    interface View extends IView {
        void showAddresses(List<AddressBean> addresses);

        /**
         * Receives the whole HttpRespException rather than a message string, so the View can
         * inspect the failure itself.
         */
        void showLoadError(HttpRespException e);

        void onAddressDeleted();

        /**
         * Gets the AddressBean back so the View knows which entry became the default.
         */
        void onDefaultAddressSet(AddressBean addressBean);
    }
}
