/*
 * Data layer for personal real-name verification: each method obtains the MineModuleApi Retrofit
 * service from the inherited repository manager and returns its Observable unchanged, with no
 * caching, mapping or thread switching. No request is sent until a presenter subscribes, and
 * unwrapping HttpRespResult and handling errors are left to that caller.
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

import set.realnameauth.mvp.contract.PersonRealNameContract;

/**
 * 个人实名认证
 */
@ActivityScope
public class PersonRealNameModel extends BaseModel implements PersonRealNameContract.Model {

    @Inject
    public PersonRealNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<HttpRespResult<RealNameUploadFile>> uploadRealNameFile(Map<String, RequestBody> params, MultipartBody.Part file) {
        // The params map supplies the text form parts and file is the single file part; the
        // server's reply carries a RealNameUploadFile inside HttpRespResult.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).uploadCertificFile(params, file);
    }

    @Override
    public Observable<HttpRespResult<Object>> submitPersonRealName(Map<String, Object> params) {
        // Forwards to saveCertificateMaterial; the payload is typed as Object.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).saveCertificateMaterial(params);
    }
}
