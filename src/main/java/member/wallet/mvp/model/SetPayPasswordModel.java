/*
 * Model for the pay-password setup flow, offering two submit paths that each forward the caller's
 * map to a different MineModuleApi request. Both paths get the service through the repository
 * manager and return its Observable without changes, so the caller picks which request runs.
 */
package member.wallet.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.wallet.mvp.contract.SetPayPasswordContract;

@ActivityScope
public class SetPayPasswordModel extends BaseModel implements SetPayPasswordContract.Model {

    @Inject
    public SetPayPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the map to initSecurity as given; the Object body carries no typed payload.
     */
    @Override
    public Observable<HttpRespResult<Object>> submitPayPassword(Map<String, Object> params) {

        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).initSecurity(params);
    }

    /**
     * Despite its name, this calls setPayPasswordByPhone, so params must fit that request rather
     * than a verify step.
     */
    @Override
    public io.reactivex.Observable<HttpRespResult<java.lang.Object>> verifyPayPassword(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).setPayPasswordByPhone(params);

    }
}
