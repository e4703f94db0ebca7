/*
 * Declares the legal-person confirmation screen. The Model can fetch legal-person and ID-card
 * info, upload one supporting file, and send the confirmation. The View has one callback for each
 * of these results. The interface itself enforces no call order.
 */
package set.realnameauth.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描述: 法人信息确认,法人确认身份证
 */
public interface ConfirmLegalIdCardContract {
    interface View extends IView {
        void showLegalIdCardInfo(RealNameCertificationInfoBean bean);
        /**
         * Receives the result of a single-file upload. The Model's upload takes one file part plus
         * a map of RequestBody text fields.
         */
        void showUploadedFile(RealNameUploadFile realNameUploadFile);
        void showConfirmSuccess();
    }

    //Model层定义接口
    interface Model extends IModel {
        //上传认证材料文件
        Observable<HttpRespResult<RealNameUploadFile>> uploadRealNameFile(Map<String, RequestBody> params, MultipartBody.Part file);

        //确认法人身份证
        Observable<HttpRespResult<Object>> confirmLegalIdCard(Map<String, Object> params);

        //查询法人信息和身份证信息
        Observable<HttpRespResult<RealNameCertificationInfoBean>> queryLegalIdCardInfo(Map<String, Object> params);

    }
}
