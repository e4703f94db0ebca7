/*
 * Data layer for withdrawals. It exposes three unsubscribed requests on the MineModuleApi service:
 * the current withdraw info, a call with an untyped Object payload, and the withdrawal application
 * itself. Each method maps to exactly one API call and returns its HttpRespResult stream for
 * WithdrawalPresenter to compose and subscribe.
 */
package member.minewallet.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.WithdrawInfoBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.minewallet.mvp.contract.WithdrawalContract;

@ActivityScope
public class WithdrawalModel extends BaseModel implements WithdrawalContract.Model {

    @Inject
    public WithdrawalModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<WithdrawInfoBean>> queryWithdrawInfo() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getWithdrawInfo();
    }

    @Override
    public Observable<HttpRespResult<Object>> queryWithdrawConfig() {
        // Issues sendWalletSmsCode with no arguments. Its Object payload is not read by
        // WithdrawalPresenter, whose observer overrides only onEmpty and onError.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).sendWalletSmsCode();
    }

    @Override
    public Observable<HttpRespResult<Object>> submitWithdrawal(Map<String, Object> map) {
        // The map goes to applyOnlineWithdraw exactly as the caller passed it. Nothing on this
        // path signs it or adds fields to it.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).applyOnlineWithdraw(map);
    }
}
