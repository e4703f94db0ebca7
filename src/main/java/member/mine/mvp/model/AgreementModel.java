/*
 * Groups contract network calls: loading contract details, loading contract subject info and
 * signing. Each method gets the MineModuleApi service from the injected repository manager and
 * forwards the caller's map to getContractDetails, getRpcCompactSubjectInfo or applyRpcPaper.
 * Results come back as Observables of HttpRespResult, with no mapping, threading or caching added
 * here.
 */
package member.mine.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.ContractInfoBean;
import com.braderex.app.lib.common.module.mine.bean.HeTongBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.AgreementContract;

@ActivityScope
public class AgreementModel extends BaseModel implements AgreementContract.Model {

    @Inject
    public AgreementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpRespResult<HeTongBean>> loadContract(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getContractDetails(params);
    }

    /**
     * This call is independent of loadContract; the model keeps no state linking them, so any
     * order between the two is set by the caller.
     */
    @Override
    public Observable<HttpRespResult<ContractInfoBean>> loadContractInfo(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getRpcCompactSubjectInfo(params);
    }

    /**
     * The payload is typed as Object, so the response carries no typed body for callers to read.
     */
    @Override
    public Observable<HttpRespResult<Object>> signContract(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).applyRpcPaper(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
