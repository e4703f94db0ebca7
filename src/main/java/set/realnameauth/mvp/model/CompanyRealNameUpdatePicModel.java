/*
 * Handles replacing company certification pictures through two MineModuleApi calls.
 * uploadCertificFile sends one file part together with a map of RequestBody text fields.
 * saveCertificateMaterial saves the updated material from a plain parameter map. Neither call
 * feeds the other in this class, so any upload result needed for the save must be put into the map
 * by the caller.
 */
package set.realnameauth.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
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

import set.realnameauth.mvp.contract.CompanyRealNameUpdatePicContract;

@ActivityScope
public class CompanyRealNameUpdatePicModel extends BaseModel implements CompanyRealNameUpdatePicContract.Model {

    @Inject
    public CompanyRealNameUpdatePicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Adds no cleanup of its own beyond BaseModel's.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<RealNameUploadFile>> uploadRealNameFile(Map<String, RequestBody> params, MultipartBody.Part file) {
        // This is the same endpoint ConfirmLegalIdCardModel uses for uploads, so both screens
        // share one upload call.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).uploadCertificFile(params, file);
    }

    @Override
    public Observable<HttpRespResult<Object>> updateCompanyRealNamePic(Map<String, Object> params) {
        // The map goes through unchanged, and the Observable is returned without subscription.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).saveCertificateMaterial(params);
    }
}
