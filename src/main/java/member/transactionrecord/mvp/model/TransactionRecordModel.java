/*
 * Fetches the withdraw conditions shown on the transaction record screen. loadConditions gets the
 * MineModuleApi service from the repository manager and returns its getWithdrawConditions
 * Observable, leaving subscription and lifecycle binding to the presenter.
 */
package member.transactionrecord.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.ConditionsBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import member.transactionrecord.mvp.contract.TransactionRecordContract;

@ActivityScope
public class TransactionRecordModel extends BaseModel implements TransactionRecordContract.Model {

    @Inject
    public TransactionRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<ConditionsBean>> loadConditions() {
        // This call takes no arguments, so unlike the detail and list requests nothing is built or
        // signed before it is sent.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getWithdrawConditions();
    }
}
