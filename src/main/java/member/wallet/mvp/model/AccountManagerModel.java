/*
 * Fetches card status for the account management screen by forwarding the caller's params to
 * MineModuleApi.getCardStatus through the repository manager inherited from BaseModel.
 */
package member.wallet.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.CardStatusBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.wallet.mvp.contract.AccountManagerContract;

/**
 * 账户管理页面
 */
@ActivityScope
public class AccountManagerModel extends BaseModel implements AccountManagerContract.Model {

    /**
     * Hands the injected IRepositoryManager to BaseModel; mRepositoryManager, used below, is
     * inherited and not declared here.
     */
    @Inject
    public AccountManagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<CardStatusBean>> fetchCardStatus(Map<String, Object> params) {
        // Returns the Observable without subscribing or setting schedulers, so the caller chooses
        // when it runs and on which thread.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .getCardStatus(params);
    }
}
