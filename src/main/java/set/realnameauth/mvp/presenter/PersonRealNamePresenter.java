/*
 * Handles personal real-name verification through two independent requests: an ID card image
 * upload whose RealNameUploadFile result goes to showUploadedFile, and a submission of the
 * collected details. Both are bound to the view's lifecycle and unwrapped by ResultTransformer.
 * The submission ends in showSubmitSuccess on an empty success or onUploadFailed on error, and the
 * class declares no fields, so nothing links the two calls except what the view passes in.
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

import set.realnameauth.mvp.contract.PersonRealNameContract;

@ActivityScope
public class PersonRealNamePresenter extends BasePresenter<PersonRealNameContract.Model, PersonRealNameContract.View> {
    @Inject
    public PersonRealNamePresenter(PersonRealNameContract.Model model, PersonRealNameContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Builds the same multipart request as ConfirmLegalIdCardPresenter.uploadIdCardImage: a token
     * text part plus the file under the field imgFile, named by file.getName().
     */
    public void uploadIdCardImage(File file) {
        // Concatenating with an empty string makes the token text, so a null token is sent as the
        // word null.
        Map<String, RequestBody> params = new ParamsBuilder()
                .add("token", UserInfoManager.getInstance().getToken2() + "")
                .toRequestBodies();
        // OkHttp reads the file lazily when the body is written, so it must stay on disk until the
        // upload has been sent.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part imgBody = MultipartBody.Part.createFormData("imgFile", file.getName(), body);
        mModel.uploadRealNameFile(params, imgBody)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<RealNameUploadFile>() {
            @Override
            public void onSuccess(RealNameUploadFile data) {
                mRootView.showUploadedFile(data);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The map is sent unchanged with no token added here, and an empty success carries no payload
     * to the view.
     */
    public void submitInfo(Map<String, Object> params) {
        mModel.submitPersonRealName(params).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showSubmitSuccess();
                    }

                    // Any failed submission shows the server's message and ends in onUploadFailed.
                    // A failed image upload never reaches it, since uploadIdCardImage keeps the
                    // default onError.
                    @Override
                    public void onError(HttpRespException exception) {
                        super.onError(exception);
                        mRootView.onUploadFailed();
                    }
                });
    }
}
