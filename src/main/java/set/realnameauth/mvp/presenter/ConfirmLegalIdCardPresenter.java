/*
 * Drives a screen that uploads an ID card image, submits confirmation data and loads stored
 * certification details, each through one model call. Every request is bound to the view's
 * lifecycle and then unwrapped by ResultTransformer before an observer forwards the outcome to a
 * single view method: showUploadedFile, showConfirmSuccess or showLegalIdCardInfo. The class
 * declares no fields of its own, so the three methods run independently and may be called in any
 * order.
 */
package set.realnameauth.mvp.presenter;

import com.braderex.app.lib.common.manager.UserInfoManager;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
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

import set.realnameauth.mvp.contract.ConfirmLegalIdCardContract;

@ActivityScope
public class ConfirmLegalIdCardPresenter extends BasePresenter<ConfirmLegalIdCardContract.Model, ConfirmLegalIdCardContract.View> {
    @Inject
    public ConfirmLegalIdCardPresenter(ConfirmLegalIdCardContract.Model model, ConfirmLegalIdCardContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the token as a separate text part beside the file part; success hands the parsed
     * RealNameUploadFile to the view, while failures use CommonObserver's own onError.
     */
    public void uploadIdCardImage(File file) {
        // String concatenation turns the token into text, so a null token is sent as the word
        // null.
        Map<String, RequestBody> params = new ParamsBuilder()
                .add("token", UserInfoManager.getInstance().getToken2() + "")
                .toRequestBodies();
        // OkHttp reads the file only when the request body is written, so the file must still
        // exist on disk until the upload has gone out.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server receives the image under the form field imgFile with the local file name,
        // e.g. a file at /cache/front.jpg arrives named front.jpg.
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


    /**
     * The caller's map is sent unchanged, with no token added here; only onEmpty is overridden, so
     * no response payload reaches the view.
     */
    public void submitInfo(Map<String, Object> params) {
        mModel.confirmLegalIdCard(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showConfirmSuccess();
                    }
                });
    }

    /**
     * The type argument is passed straight into the signed map, whereas
     * RealNameCertificationPresenter always sends 1.
     */
    public void loadCertificationInfo(int type) {
        Map<String, Object> signedMap = new ParamsBuilder()
                .add("type", type)
                .toSignedMap();
        // The token is added after toSignedMap returns, so it is not among the values
        // ParamsBuilder processed, and this put needs the returned map to be mutable.
        signedMap.put("token", UserInfoManager.getInstance().getToken2());
        mModel.queryLegalIdCardInfo(signedMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<RealNameCertificationInfoBean>() {
                    @Override
                    public void onSuccess(RealNameCertificationInfoBean data) {
                        mRootView.showLegalIdCardInfo(data);
                    }

                    // Only defers to the default handling, so a failed load gives the view no
                    // callback.
                    @Override
                    public void onError(HttpRespException exception) {
                        super.onError(exception);
                    }
                });
    }
}
