/*
 * Queries the contract list through the getContractList endpoint of MineModuleApi, using the
 * service from the injected repository manager. The Observable is returned for the caller to
 * subscribe to, so any query keys the endpoint needs must already be in the params map.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.ContractManagerBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.ContractManageContract;

@ActivityScope
public class ContractManageModel extends BaseModel implements ContractManageContract.Model {
    @Inject
    public ContractManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<HttpRespResult<ContractManagerBean>> loadContractManager(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getContractList(params);
    }
}
