/*
 * Saves an address from a parameter map; the response body is untyped, so the View is only told
 * that the save finished.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface EditAddressContract {
    interface Model extends IModel {
        Observable<HttpRespResult<Object>> saveAddress(Map<String, Object> params);
    }

    interface View extends IView {
        void onAddressSaved();
    }
}
