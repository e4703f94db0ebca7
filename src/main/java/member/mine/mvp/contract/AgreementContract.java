/*
 * Defines the view and model sides of a contract screen. The model loads the contract and its info
 * and submits a signature, each as an Observable of a wrapped result. The view receives the
 * unwrapped beans, success and dialog signals, error text and raw file responses.
 */
package member.mine.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.ContractInfoBean;
import com.braderex.app.lib.common.module.mine.bean.HeTongBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * <pre>
 *      desc   : 合同
 * </pre>
 */
public interface AgreementContract {

    interface View extends IView {

        void showContract(HeTongBean heTongBean);

        void showContractInfo(ContractInfoBean contractInfoBean);

        void showSignSuccess();

        void hideSignDialog();

        /**
         * Takes the whole Retrofit Response, so status and headers stay available next to the
         * ResponseBody; no Model method in this interface returns this type.
         */
        void showContractFile(Response<ResponseBody> responseBodyResponse);

        void showPreviewFile(Response<ResponseBody> responseBodyResponse);

        void showError(String message);
    }

    interface Model extends IModel {

        Observable<HttpRespResult<HeTongBean>> loadContract(Map<String, Object> body);

        Observable<HttpRespResult<ContractInfoBean>> loadContractInfo(Map<String, Object> body);

        Observable<HttpRespResult<Object>> signContract(Map<String, Object> body);
    }
}
