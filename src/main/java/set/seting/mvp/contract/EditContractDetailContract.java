/*
 * Sends contract detail fields through either a save call or a submit call, each with its own
 * completion callback on the View; both ignore the response body.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface EditContractDetailContract {
    interface Model extends IModel {
        Observable<HttpRespResult<Object>> saveContractDetail(Map<String, Object> params);

        Observable<HttpRespResult<Object>> submitContractDetail(Map<String, Object> params);
    }

    interface View extends IView {
        void onDetailSaved();

        void onDetailSubmitted();
    }
}
