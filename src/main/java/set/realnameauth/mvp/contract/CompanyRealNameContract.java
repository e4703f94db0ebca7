/*
 * Declares a company real-name flow with two Model calls, one uploading picture parts and one
 * submitting the form map. The View is told only when submission succeeds.
 */
package set.realnameauth.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.UploadRealNamePictureBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 描述: 企业实名认证
 */
public interface CompanyRealNameContract {
    interface View extends IView {
        void showSubmitSuccess();
    }

    //Model层定义接口
    interface Model extends IModel {
        /**
         * Takes a list of multipart parts, so several pictures can go in one request. The result
         * type is UploadRealNamePictureBean, not the per-file RealNameUploadFile used by the other
         * upload calls.
         */
        Observable<HttpRespResult<UploadRealNamePictureBean>> uploadCompanyPictures(List<MultipartBody.Part> params);

        Observable<HttpRespResult<Object>> submitCompanyRealName(Map<String, Object> params);
    }
}
