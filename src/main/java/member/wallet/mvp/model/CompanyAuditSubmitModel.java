/*
 * Backs the company audit submission screen with two MineModuleApi requests made through the
 * inherited repository manager. Both forward the caller's params unchanged and return the
 * Observable without subscribing, so the caller controls when each request runs and on which
 * thread.
 */
package member.wallet.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.CardStatusBean;
import com.braderex.app.lib.common.module.mine.bean.WalletCodeBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.wallet.mvp.contract.CompanyAuditSubmitContract;

/**
 * 企业审核提交页面
 */
@ActivityScope
public class CompanyAuditSubmitModel extends BaseModel implements CompanyAuditSubmitContract.Model {

    @Inject
    public CompanyAuditSubmitModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<CardStatusBean>> submitAudit(Map<String, Object> params) {
        // submitAudit forwards to getCardStatus, the same API call that
        // AccountManagerModel.fetchCardStatus uses, so both screens receive a CardStatusBean.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .getCardStatus(params);
    }

    @Override
    public Observable<HttpRespResult<WalletCodeBean>> submitWalletInfo(Map<String, Object> params) {
        // submitWalletInfo forwards to validateCard and yields a WalletCodeBean.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .validateCard(params);
    }
}
