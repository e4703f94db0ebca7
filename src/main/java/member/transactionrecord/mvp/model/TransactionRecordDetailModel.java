/*
 * Supplies data for the transaction record detail screen. loadDetail passes a parameter map to the
 * wallet record detail call of the MineModuleApi service, which it gets from the inherited
 * repository manager. It returns that call's Observable without subscribing, so threading,
 * lifecycle binding and unwrapping the result are left to the presenter.
 */
package member.transactionrecord.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.TransactionRecordBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.transactionrecord.mvp.contract.TransactionRecordDetailContract;

@ActivityScope
public class TransactionRecordDetailModel extends BaseModel implements TransactionRecordDetailContract.Model {

    @Inject
    public TransactionRecordDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<TransactionRecordBean>> loadDetail(Map<String, Object> params) {
        // The map is forwarded unchanged, so the caller must already have added and signed every
        // query value. The presenter does this with ParamsBuilder.toSignedMap.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getWalletRecordDetail(params);
    }
}
