/*
 * Supports a multi-step contract body editor: saving fields, uploading a file, and finding
 * enterprises and their details.
 */
package set.seting.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.FindEnterpriseResultBean;
import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.common.module.mine.bean.SearchEtpDetailByKeyBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface NewEditContractBodyContract {
    interface Model extends IModel {
        Observable<HttpRespResult<Object>> saveEditContractBody(Map<String, Object> params);

        /**
         * Built as an OkHttp multipart request: the map carries the text parts as RequestBody
         * values and the Part carries the file itself. The RealNameUploadFile result goes to
         * showUploadedFile.
         */
        Observable<HttpRespResult<RealNameUploadFile>> uploadContractFile(Map<String, RequestBody> typeParams,
                                                                          MultipartBody.Part body);

        Observable<HttpRespResult<FindEnterpriseResultBean>> findEnterprise(Map<String, Object> params);

        Observable<HttpRespResult<SearchEtpDetailByKeyBean>> searchEnterpriseDetail(Map<String, Object> params);

    }

    interface View extends IView {
        void showStep(int step);

        /**
         * Enterprise search results and detail results both carry a cardPosition back to the View,
         * so each response can be matched to the card that asked for it.
         */
        void showEnterpriseResult(FindEnterpriseResultBean findEnterpriseResultBean, int cardPosition);

        void showUploadedFile(RealNameUploadFile realNameUploadFile);

        void showEnterpriseDetail(SearchEtpDetailByKeyBean searchEtpDetailByKeyBean, int cardPosition);

        void onUploadFinished();

        void onSaved();
    }
}
