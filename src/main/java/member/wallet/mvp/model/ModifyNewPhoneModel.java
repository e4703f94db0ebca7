/*
 * Submits a new phone number by passing the caller's params map to MineModuleApi.resetSecurity
 * through the repository manager inherited from BaseModel.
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

import member.wallet.mvp.contract.ModifyNewPhoneContract;

/**
 * 修改新手机号
 */
@ActivityScope
public class ModifyNewPhoneModel extends BaseModel implements ModifyNewPhoneContract.Model {

    @Inject
    public ModifyNewPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<Object>> submitNewPhone(Map<String, Object> params) {
        // The API method called is resetSecurity rather than a phone-named call. The reply is
        // typed Object, matching ModifyNewPhoneContract, and the Observable is returned
        // unsubscribed.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .resetSecurity(params);
    }
}
