/*
 * Reads the contract-body list from getSubjectListV2 and sends two kinds of writes,
 * deleteVerifiedSubject and setDefaultSubject, through the MineModuleApi service the injected
 * repository manager provides. Every method returns the service Observable directly, which leaves
 * threading and error handling to the subscriber.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.NewContractBodyBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.NewContractBodyContract;

@ActivityScope
public class NewContractBodyModel extends BaseModel implements NewContractBodyContract.Model {
    @Inject
    public NewContractBodyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<NewContractBodyBean>> loadNewContractBody() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .getSubjectListV2();
    }

    @Override
    public Observable<HttpRespResult<Object>> saveNewContractBody(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .deleteVerifiedSubject(params);
    }

    @Override
    public Observable<HttpRespResult<Object>> submitNewContractBody(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .setDefaultSubject(params);
    }
}
