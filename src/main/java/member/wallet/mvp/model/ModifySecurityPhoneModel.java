/*
 * Backs the security-phone change step with two network calls, both made on the MineModuleApi
 * Retrofit service obtained from the repository manager. One loads the wallet user record and the
 * other submits the caller's map for verification. The Observables go back unmodified.
 */
package member.wallet.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.WalletUserBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.wallet.mvp.contract.ModifySecurityPhoneContract;

@ActivityScope
public class ModifySecurityPhoneModel extends BaseModel implements ModifySecurityPhoneContract.Model {

    @Inject
    public ModifySecurityPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Same security-center request as in the pay-password and reset-password models, giving a
     * WalletUserBean wrapped in HttpRespResult.
     */
    @Override
    public Observable<HttpRespResult<WalletUserBean>> fetchWalletUser() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getSecurityCenter();
    }

    /**
     * The map goes to the service's validateOldVerCode request, whatever the method name suggests,
     * so callers must build params for that request.
     */
    @Override
    public Observable<HttpRespResult<Object>> submitSecurityPhone(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).validateOldVerCode(map);
    }
}
