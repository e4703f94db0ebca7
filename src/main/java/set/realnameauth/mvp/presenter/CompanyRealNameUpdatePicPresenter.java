/*
 * Replaces company real-name images in two view-driven steps. uploadPic sends one image file with
 * the user's token as multipart form data and hands the returned RealNameUploadFile to
 * showUploadedFile. submitPicInfo sends the caller's map to update the stored pictures and reports
 * the outcome to the view. The presenter keeps nothing between the two calls, so any value from
 * the upload result reaches submitPicInfo only through the map the view builds.
 */
package set.realnameauth.mvp.presenter;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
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

import set.realnameauth.mvp.contract.CompanyRealNameUpdatePicContract;

/**
 * 更新企业实名认证图片
 */
@ActivityScope
public class CompanyRealNameUpdatePicPresenter extends BasePresenter<CompanyRealNameUpdatePicContract.Model, CompanyRealNameUpdatePicContract.View> {
    @Inject
    public CompanyRealNameUpdatePicPresenter(CompanyRealNameUpdatePicContract.Model model, CompanyRealNameUpdatePicContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void uploadPic(File file) {

        // The token is sent as a text part built by toRequestBodies; concatenating with an empty
        // string turns a null token into the text "null" instead of throwing.
        Map<String, RequestBody> params = new ParamsBuilder().add("token", "" + UserInfoManager.getInstance().getToken2()).toRequestBodies();
        // RequestBody.create with a File reads the file only when the request body is written, so
        // the file must still exist when the upload actually runs.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("imgFile", file.getName(), requestFile);


        mModel.uploadRealNameFile(params, body).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<RealNameUploadFile>() {
                    @Override
                    public void onSuccess(RealNameUploadFile data) {
                        mRootView.showUploadedFile(data);
                    }
                });

    }

    /**
     * A failed update shows the server's message, then is reported to the view through
     * onUploadFailed. A failed uploadPic is not reported to the view.
     */
    public void submitPicInfo(Map<String, Object> params) {
        mModel.updateCompanyRealNamePic(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.onUpdateSuccess();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        mRootView.onUploadFailed();
                    }
                });
    }

}
