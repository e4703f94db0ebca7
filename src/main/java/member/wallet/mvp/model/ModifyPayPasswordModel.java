/*
 * Serves as the data layer behind the pay-password change flow. Each method looks up the
 * MineModuleApi Retrofit service through the injected repository manager and returns that
 * service's Observable as is. Subscribing, threading and error handling all stay with the caller.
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

import member.wallet.mvp.contract.ModifyPayPasswordContract;

@ActivityScope
public class ModifyPayPasswordModel extends BaseModel implements ModifyPayPasswordContract.Model {

    @Inject
    public ModifyPayPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only forwards to BaseModel, so the base class cleanup still runs when the model is torn
     * down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<WalletUserBean>> fetchWalletUser() {
        // Reads the wallet user state from the security-center request, typed as WalletUserBean
        // inside HttpRespResult.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getSecurityCenter();
    }

    @Override
    public Observable<HttpRespResult<Object>> submitPayPassword(Map<String,Object> params) {

        // The params map is handed on unchanged, so its keys must match what updatePayPassword
        // expects; nothing here checks or adds to them.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).updatePayPassword(params);
    }
}
