/*
 * Network calls for changing the bound phone number, each a thin pass-through to a MineModuleApi
 * endpoint taken from the repository manager: verifyOldPhone calls modifyMobile, sendNewPhoneCode
 * calls updateAgentInfo and replacePhone calls validateEnterpriseSmsCode. The Observables are cold
 * and this class keeps no state, so any order between the three calls is up to the caller.
 */
package set.realnameauth.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import set.realnameauth.mvp.contract.ReplacePhoneContract;

/**
 * 切换手机号
 */
@ActivityScope
public class ReplacePhoneModel extends BaseModel implements ReplacePhoneContract.Model {

    @Inject
    public ReplacePhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<Object>> verifyOldPhone(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).modifyMobile(params);
    }

    @Override
    public Observable<HttpRespResult<Object>> sendNewPhoneCode(Map<String, Object> params) {
        // updateAgentInfo is also the submission endpoint of RealNameCertificationModel.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).updateAgentInfo(params);
    }

    @Override
    public Observable<HttpRespResult<Object>> replacePhone(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).validateEnterpriseSmsCode(params);
    }
}
