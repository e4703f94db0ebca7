/*
 * Handles a contract body in two parallel forms, the submitted record and a draft, each with a get
 * call and a submit call.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.ContractBodyBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ContractBodyListContract {
    interface Model extends IModel {
        Observable<HttpRespResult<ContractBodyBean>> getContractBody();

        Observable<HttpRespResult<Object>> submitContractBody(Map<String, Object> params);

        Observable<HttpRespResult<ContractBodyBean>> getContractBodyDraft();

        Observable<HttpRespResult<Object>> submitContractBodyDraft(Map<String, Object> params);
    }

    interface View extends IView {
        void onLoadStart();

        void showContractBody(ContractBodyBean contractBodyBean);

        void showContractBodyDraft(ContractBodyBean contractBodyBean);

        void showError(String msg);

        /**
         * Kept apart from showError so a failed draft request can be reported without being mixed
         * up with errors on the submitted record.
         */
        void showDraftError(String msg);

        /**
         * The meaning of each status value is not fixed at this level.
         */
        void onStatusChanged(int status);
    }

}
