package set.refund.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Not accepting a refund proposal, or asking the platform to intervene: reason, pictures, submit.
 */
public interface RequestOfficeInterventionContract {

    interface View extends IView {

        /** a picture stored, for the slot at position */
        void onPicUploaded(RealNameUploadFile file, int position);

        /** the request was accepted */
        void onSubmitSuccess();
    }

    interface Model extends IModel {

        /** refund/uploadFile (token, idImg) */
        Observable<HttpRespResult<RealNameUploadFile>> uploadIdImage(Map<String, RequestBody> params, MultipartBody.Part file);

        /** refund/rejectRefundOrbuyerIntervene */
        Observable<HttpRespResult<Object>> submitIntervention(Map<String, Object> params);
    }
}
