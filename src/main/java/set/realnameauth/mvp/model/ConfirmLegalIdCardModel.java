/*
 * Serves the legal-person confirmation screen with three MineModuleApi calls. getAgentInfo loads
 * the existing info, uploadCertificFile sends one supporting file, and saveAgentInfo sends the
 * confirmation. Each method only obtains the service from the inherited repository manager and
 * returns its Observable. Subscription, threading and the order of the calls therefore belong to
 * the caller.
 */
package set.realnameauth.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.common.module.mine.bean.RealNameUploadFile;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import set.realnameauth.mvp.contract.ConfirmLegalIdCardContract;

@ActivityScope
public class ConfirmLegalIdCardModel extends BaseModel implements ConfirmLegalIdCardContract.Model {

    @Inject
    public ConfirmLegalIdCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Delegates straight to BaseModel; this class has no state of its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<RealNameUploadFile>> uploadRealNameFile(Map<String, RequestBody> params, MultipartBody.Part file) {
        // Uses the same upload endpoint and argument shape as CompanyRealNameUpdatePicModel: one
        // file part plus RequestBody text fields keyed by name.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).uploadCertificFile(params, file);
    }

    @Override
    public Observable<HttpRespResult<Object>> confirmLegalIdCard(Map<String, Object> params) {
        // Confirmation goes through saveAgentInfo, while CheckCompanyLegalIdCardModel submits
        // edits through updateAgentInfo; both classes read through getAgentInfo.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).saveAgentInfo(params);
    }

    @Override
    public Observable<HttpRespResult<RealNameCertificationInfoBean>> queryLegalIdCardInfo(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getAgentInfo(params);
    }
}
