/*
 * Data layer for querying and submitting real-name certification: each method fetches the
 * MineModuleApi service from the repository manager and hands back the Retrofit Observable as is.
 * Nothing is sent until a presenter subscribes, and all result unwrapping and error handling is
 * left to that caller.
 */
package set.realnameauth.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import set.realnameauth.mvp.contract.RealNameCertificationContract;

/**
 * 实名认证
 */
@ActivityScope
public class RealNameCertificationModel extends BaseModel implements RealNameCertificationContract.Model {

    @Inject
    public RealNameCertificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<RealNameCertificationInfoBean>> queryRealNameCertification(Map<String, Object> params) {
        // The bean arrives wrapped in HttpRespResult and is reached only after the caller unwraps
        // it.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getRealNameCertification(params);
    }

    @Override
    public Observable<HttpRespResult<Object>> submitRealNameCertification(Map<String, Object> params) {
        // Submission goes to updateAgentInfo, the same endpoint ReplacePhoneModel.sendNewPhoneCode
        // calls, so a change to that endpoint affects both.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).updateAgentInfo(params);
    }
}
