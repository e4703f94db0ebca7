/*
 * Drives the contract-subject form: it fetches the real-name record, submits subject details, and
 * uploads certificate pictures, all through the model's RxJava streams. Every request is bound to
 * the view's lifecycle by RxLifecycleUtils and unwrapped by ResultTransformer before the observer
 * sees it. Picture submission takes two steps: uploadCertPictures or uploadQuickOrderPictures
 * sends multipart files first, and on success submitUploadedPictures merges the returned picture
 * fields with the caller's form values into a second signed request. Results reach the view
 * through its show and hide callbacks, and one error code also posts an auth-state event on
 * EventBus.
 */
package set.perfectcontract.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.CheckRealNameBean;
import com.braderex.app.lib.common.module.mine.bean.UploadPictureByQuickOrderBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.app.lib.pub.http.rxjava.observer.EmptyDataObserver;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import set.event.ShowAuthStateEvent;
import set.perfectcontract.mvp.contract.PerfectContractInfoContract;

@FragmentScope
public class PerfectContractInfoPresenter extends BasePresenter<PerfectContractInfoContract.Model, PerfectContractInfoContract.View> {


    @Inject
    public PerfectContractInfoPresenter(PerfectContractInfoContract.Model model, PerfectContractInfoContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the real-name check result; on success the bean goes straight to the view, and on
     * failure the branch depends on the error code.
     */
    public void checkRealName() {
        mModel.checkRealName()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<CheckRealNameBean>() {
                    @Override
                    public void onSuccess(CheckRealNameBean result) {
                        mRootView.showRealNameResult(result);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        // Error code 120 posts a ShowAuthStateEvent with state 1000 to all
                        // EventBus subscribers; in PaySuccessActivity that value is not -1, 0 or
                        // 1, so it lands in the default branch of showAuthStateView.
                        if (e.getCode() == 120) {
                            ShowAuthStateEvent event = new ShowAuthStateEvent();
                            event.setState(1000);
                            EventBus.getDefault().post(event);
                            mRootView.showProgress();
                        } else {
                            // Every error code other than 120 ends here.
                            mRootView.showUploadSuccess();
                        }
                    }
                });
    }

    /**
     * Sends the subject details as a signed parameter map built from the bean's getters, so the
     * bean must not be null.
     */
    public void submitCertSubject(CheckRealNameBean.CertSubjectBean certSubjectBean) {
        // The in-progress message is shown before the request starts, through the view's showError
        // callback.
        mRootView.showError("提交中...");
        // Each key is paired with one bean getter; toSignedMap turns the collected pairs into the
        // map that is actually sent, so every field must be added before it is called.
        Map<String, Object> map = new ParamsBuilder()
                .add("contactPerson", certSubjectBean.getContactPerson())
                .add("subjectId", certSubjectBean.getId())
                .add("areaId", certSubjectBean.getAreaId())
                .add("detailAddress", certSubjectBean.getAddress())
                .add("identityNo", certSubjectBean.getIdentityNo())
                .add("subjectType", certSubjectBean.getSubjectType())
                .add("provinceId", certSubjectBean.getProvinceId())
                .add("areaName", certSubjectBean.getAreaName())
                .add("cityName", certSubjectBean.getCityName())
                .add("mobile", certSubjectBean.getMobile())
                .add("telPhone", certSubjectBean.getTelPhone())
                .add("email", certSubjectBean.getEmail())
                .add("subjectName", certSubjectBean.getSubjectName())
                .add("businessLicenseNo", certSubjectBean.getBusinessLicenseNo())
                .add("cityId", certSubjectBean.getCityId())
                .add("provinceName", certSubjectBean.getProvinceName())
                .add("mainOrderNo", certSubjectBean.getMainOrderNo())
                .toSignedMap();

        // The response carries no data, so EmptyDataObserver reports success through onEmpty
        // rather than onSuccess.
        mModel.submitContractInfo(map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    @Override
                    public void onEmpty() {
                        mRootView.showContractSaved();
                        mRootView.hideProgress();
                    }

                    // The base observer's error handling runs first, then showContractSaved is
                    // still called, as on the success path.
                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        mRootView.showContractSaved();
                    }
                });
    }

    /**
     * Uploads the given images as multipart parts, one per map entry, and on success hands
     * fileList and the returned picture fields to submitUploadedPictures; fileList is final
     * because the anonymous observer captures it.
     */
    public void uploadCertPictures(Map<String, File> imageList, final Map<String, Object> fileList) {
        mRootView.showError("提交中...");
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        // Each key becomes the form field name and the file's own name the filename, e.g. an entry
        // "k1" -> a.jpg yields a part named k1 with filename a.jpg.
        for (Map.Entry<String, File> entry : imageList.entrySet()) {
            String keyName = entry.getKey();
            File entryValue = entry.getValue();
            // An empty imageList gives an empty part list, and the upload is still sent.
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), entryValue);
            parts.add(MultipartBody.Part.createFormData(keyName, entryValue.getName(), fileBody));
        }

        mModel.uploadContractPictures(parts)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<UploadPictureByQuickOrderBean>() {
                    @Override
                    public void onSuccess(UploadPictureByQuickOrderBean result) {
                        submitUploadedPictures(fileList, result);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        mRootView.showContractSaved();
                    }
                });
    }

    /**
     *
     * @param fileList 认证信息
     * @param result 图片URL
     */
    private void submitUploadedPictures(Map<String, Object> fileList, UploadPictureByQuickOrderBean result) {
        // Form values are copied first and picture fields added after, so the signed map holds
        // both.
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        for (Map.Entry<String, Object> itemEntry : fileList.entrySet()) {
            paramsBuilder.add(itemEntry.getKey(), itemEntry.getValue());
        }
        // A non-null business licence picture selects the three company-document fields; otherwise
        // positivePic and backPic are added, even when they are null.
        if (result.getBusinessLicensePic() != null) {
            paramsBuilder.add("businessLicensePic", result.getBusinessLicensePic());
            paramsBuilder.add("organizationCodePic", result.getOrganizationCodePic());
            paramsBuilder.add("taxRegistrationPic", result.getTaxRegistrationPic());
        } else {
            paramsBuilder.add("positivePic", result.getPositivePic());
            paramsBuilder.add("backPic", result.getBackPic());
        }
        // Signing must come after every field has been added.
        Map<String, Object> signedMap = paramsBuilder.toSignedMap();

        mModel.updateContractInfo(signedMap)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new EmptyDataObserver<Object>() {
                    // On success the view is told the contract is saved and the dialog is
                    // dismissed; the error path below only calls showContractSaved.
                    @Override
                    public void onEmpty() {
                        mRootView.showContractSaved();
                        mRootView.dismissDialog();
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        mRootView.showContractSaved();
                    }
                });
    }

    /**
     * Same flow as uploadCertPictures, but the parts go through the model's quick-order upload;
     * both paths finish in submitUploadedPictures.
     */
    public void uploadQuickOrderPictures(Map<String, File> imageList, final Map<String, Object> fileList) {
        mRootView.showError("提交中...");
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, File> entry : imageList.entrySet()) {
            String keyName = entry.getKey();
            File entryValue = entry.getValue();
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), entryValue);
            parts.add(MultipartBody.Part.createFormData(keyName, entryValue.getName(), fileBody));
        }
        mModel.uploadQuickOrderPictures(parts)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<UploadPictureByQuickOrderBean>() {
                    @Override
                    public void onSuccess(UploadPictureByQuickOrderBean result) {
                        submitUploadedPictures(fileList, result);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        mRootView.showContractSaved();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
