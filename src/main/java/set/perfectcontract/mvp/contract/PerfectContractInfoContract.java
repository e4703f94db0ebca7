/*
 * Defines the calls between the contract-info screen and its data layer. The model returns RxJava
 * Observables wrapped in HttpRespResult for a real-name check, a contract submission, an
 * information update and two multipart picture uploads. The view exposes progress, error and
 * result callbacks for a presenter to drive.
 */
package set.perfectcontract.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.CheckRealNameBean;
import com.braderex.app.lib.common.module.mine.bean.UploadPictureByQuickOrderBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface PerfectContractInfoContract
{
    interface View extends IView
    {//用来实现更新UI的操作

        void showProgress();

        void hideProgress();

        void showError(String msg);

        void showContractSaved();

        void showUploadSuccess();

        /**
         * Takes the same bean type that Model.checkRealName delivers inside its HttpRespResult.
         */
        void showRealNameResult(CheckRealNameBean bean);

        void dismissDialog();
    }

    interface Model extends IModel
    {//用来和网络交互或者读取缓存中的数据

        Observable<HttpRespResult<CheckRealNameBean>> checkRealName();

        /**
         * The map is sent on as the request data; this interface fixes neither its keys nor its
         * value types.
         */
        Observable<HttpRespResult<Object>> submitContractInfo(Map<String, Object> parms);

        /**
         * 上传合同照片
         */
         Observable<HttpRespResult<UploadPictureByQuickOrderBean>> uploadContractPictures(List<MultipartBody.Part> parts);

        /**
         * 上传快速下单照片
         */
        Observable<HttpRespResult<UploadPictureByQuickOrderBean>> uploadQuickOrderPictures(List<MultipartBody.Part> parts);

         /**
           * 真名认证修改企业信息
         */
        Observable<HttpRespResult<Object>> updateContractInfo(Map<String, Object> params);

    }
}
