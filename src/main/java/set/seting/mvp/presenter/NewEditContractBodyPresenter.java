/*
 * Backs the screen that creates or edits a contract body. It saves the form, looks up an
 * enterprise, uploads a business licence image and searches enterprise details by keyword. Each
 * request is bound to the view's lifecycle, and only saveContract shows a loading dialog.
 * loadEnterpriseResult and searchEnterprise carry an int (step or type) through the request and
 * hand it back to the view with the result, so the view can tell which stage the answer belongs
 * to. searchEnterprise uses CanEmptyResultTransformer and CanEmptyDataObserver, delivering its
 * bean through handleData, instead of the unwrap and CommonObserver pair.
 */
package set.seting.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.FindEnterpriseResultBean;
import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.common.module.mine.bean.SearchEtpDetailByKeyBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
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

import set.seting.mvp.contract.NewEditContractBodyContract;
import set.utils.CanEmptyDataObserver;
import set.utils.CanEmptyResultTransformer;

@ActivityScope
public class NewEditContractBodyPresenter extends BasePresenter<NewEditContractBodyContract.Model, NewEditContractBodyContract.View> {
    @Inject
    public NewEditContractBodyPresenter(NewEditContractBodyContract.Model model, NewEditContractBodyContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The map is sent as given. On success onSaved is called; on failure only the base observer's
     * handling runs.
     */
    public void saveContract(Activity activity, Map<String,Object> params) {
    mModel.saveEditContractBody(params)
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .compose(ResultTransformer.unwrapResult())
        .compose(new DialogTransformer(activity).withLoadingDialog())
        .subscribe(new EmptyDataObserver<Object>() {
            @Override
            public void onEmpty() {
                mRootView.onSaved();
            }

            @Override
            public void onError(HttpRespException e) {
                super.onError(e);
            }
        });
    }

    /**
     * A failed lookup is not reported as an error here. onError skips the base handling and only
     * calls showStep with the same step, so the view still receives the step.
     */
    public void loadEnterpriseResult(Map<String,Object> map, final int step){
        mModel.findEnterprise(map)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<FindEnterpriseResultBean>() {
                    @Override
                    public void onSuccess(FindEnterpriseResultBean bean) {
                        mRootView.showEnterpriseResult(bean,step);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        mRootView.showStep(step);
                    }
                });
    }

    /**
     * Sends a multipart request. The two text fields become RequestBody parts through
     * toRequestBodies, unlike the signed maps elsewhere, and the image goes in a part named
     * imgFile under the file's own name. On success the upload result goes to showUploadedFile; on
     * error the base handling runs, then onUploadFinished.
     */
    public void uploadBusinessLicense(File forensicImage,String etpName,String creditCode) {
        Map<String, RequestBody> params = new ParamsBuilder()
                .add("subjectName", etpName)
                .add("businessLicenseNo", creditCode).toRequestBodies();
        // The whole file becomes the body, typed multipart/form-data. A null forensicImage throws
        // here, before any request is sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), forensicImage);
        MultipartBody.Part file = MultipartBody.Part.createFormData("imgFile", forensicImage.getName(), requestBody);
        mModel.uploadContractFile(params, file)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.unwrapResult())
                .subscribe(new CommonObserver<RealNameUploadFile>() {
                    @Override
                    public void onSuccess(RealNameUploadFile bean) {
                        mRootView.showUploadedFile(bean);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                        mRootView.onUploadFinished();
                    }
                });
    }

    /**
     * Both keyword and type go into the signed map. type is also captured for the callback, so
     * showEnterpriseDetail gets back the value the search was made with.
     */
    public void searchEnterprise(String keyOffWord,final int type){
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("keyword",keyOffWord);
        builder.add("type",type);
        mModel.searchEnterpriseDetail(builder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(CanEmptyResultTransformer.<SearchEtpDetailByKeyBean>transformResult())
                .subscribe(new CanEmptyDataObserver<SearchEtpDetailByKeyBean>() {
                    @Override
                    public void handleData(SearchEtpDetailByKeyBean bean) {
                        mRootView.showEnterpriseDetail(bean,type);
                    }

                    @Override
                    public void onError(HttpRespException e) {
                        super.onError(e);
                    }
                });
    }
}
