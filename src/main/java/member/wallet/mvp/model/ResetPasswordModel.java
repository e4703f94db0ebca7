/*
 * Supports the first step of resetting the payment password. It can load the wallet user record
 * from the security-center request and send the caller's map to a security-info check, both
 * through the MineModuleApi Retrofit service. Observables are returned as built.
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

import member.wallet.mvp.contract.ResetPasswordContract;

@ActivityScope
public class ResetPasswordModel extends BaseModel implements ResetPasswordContract.Model {

    @Inject
    public ResetPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Gives a WalletUserBean in HttpRespResult, from the same request used by the other wallet
     * models.
     */
    @Override
    public Observable<HttpRespResult<WalletUserBean>> fetchWalletUser() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getSecurityCenter();
    }

    /**
     * Goes to validateSecurityInfo with the map unchanged, so callers must supply the keys that
     * request expects.
     */
    @Override
    public Observable<HttpRespResult<Object>> submitResetPassword(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).validateSecurityInfo(params);
    }
}
