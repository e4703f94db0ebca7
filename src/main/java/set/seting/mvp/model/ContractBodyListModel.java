/*
 * Wraps four MineModuleApi calls for a contract-body list. Two reads take no arguments and return
 * ContractBodyBean, and two writes take a params map and return an untyped payload. Each call gets
 * the service from the injected repository manager and hands back the Observable without
 * scheduling or error handling.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.ContractBodyBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.ContractBodyListContract;

@ActivityScope
public class ContractBodyListModel extends BaseModel implements ContractBodyListContract.Model {
    @Inject
    public ContractBodyListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<HttpRespResult<ContractBodyBean>> getContractBody() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .getSubjectList();
    }

    @Override
    public Observable<HttpRespResult<ContractBodyBean>> getContractBodyDraft() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .getPropertySubjectList();
    }

    @Override
    public Observable<HttpRespResult<Object>> submitContractBody(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .markDefaultSubject(params);
    }

    @Override
    public Observable<HttpRespResult<Object>> submitContractBodyDraft(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .deleteSubject(params);
    }
}
