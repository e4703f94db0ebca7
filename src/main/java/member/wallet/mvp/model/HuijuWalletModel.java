/*
 * Loads the wallet status for the wallet screen through one MineModuleApi.getWalletStatus call,
 * taking no parameters and going through the repository manager inherited from BaseModel.
 */
package member.wallet.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.WalletStatusBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import member.wallet.mvp.contract.HuijuWalletContract;

/**
 * 钱包页面
 */
@ActivityScope
public class HuijuWalletModel extends BaseModel implements HuijuWalletContract.Model {

    @Inject
    public HuijuWalletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Only defers to BaseModel; keep the super call if teardown is added here.
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<WalletStatusBean>> fetchWalletStatus() {
        // Nothing is cached in this model; subscribing and threading are left to the caller.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .getWalletStatus();
    }
}
