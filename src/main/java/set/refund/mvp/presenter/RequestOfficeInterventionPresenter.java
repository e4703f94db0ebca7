/*
 * Uploads images for an intervention request one file at a time and submits the request's
 * parameter map, reporting each outcome to the view. The upload builds a token body part and a
 * file part under idImg, in the same way as ApplyRefundDetailPresenter, and returns position
 * unchanged with the result. The two calls share no state here, so their order is set by the
 * caller.
 */
package set.refund.mvp.presenter;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import set.refund.mvp.contract.RequestOfficeInterventionContract;

/**
 * 申请商品运营介入Presenter
 */
@ActivityScope
public class RequestOfficeInterventionPresenter extends BasePresenter<RequestOfficeInterventionContract.Model, RequestOfficeInterventionContract.View> {

    @Inject
    public RequestOfficeInterventionPresenter(RequestOfficeInterventionContract.Model model, RequestOfficeInterventionContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * position is never sent to the server; it only travels back to onPicUploaded with the result,
     * so the view knows which picture slot finished.
     */
    public void uploadIdImage(File file, final int position) {
        ParamsBuilder builder = new ParamsBuilder();
        // The token is a plain body part built with toRequestBodies instead of a signed map.
        // Appending "" turns whatever getToken2 returns into a String.
        Map<String, RequestBody> params = builder.add("token",UserInfoManager.getInstance().getToken2()+"").toRequestBodies();

        RequestBody requestFile =RequestBody.create(MediaType.parse("multipart/form-data"),file);

        // The part is named idImg and takes the file's own name as its filename.
        MultipartBody.Part body=MultipartBody.Part.createFormData("idImg",file.getName(),requestFile);
        mModel.uploadIdImage(params,body)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<RealNameUploadFile>unwrapResult())
                .subscribe(new CommonObserver<RealNameUploadFile>() {
                    @Override
                    public void onSuccess(RealNameUploadFile data) {
                        mRootView.onPicUploaded(data,position);
                    }
                });
    }

    /**
     * params is passed on exactly as the caller built it. Success arrives as onEmpty and triggers
     * onSubmitSuccess, and failures get the default handling.
     */
    public void submitIntervention(Map<String, Object> params) {
        mModel.submitIntervention(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<Object>unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.onSubmitSuccess();
                    }
                });
    }
}
