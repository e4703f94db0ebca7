/*
 * Provides two write calls for a contract-detail editor. Each forwards a params map to a
 * MineModuleApi endpoint obtained from the injected repository manager and returns the untyped
 * response Observable without subscribing.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.EditContractDetailContract;

@ActivityScope
public class EditContractDetailModel extends BaseModel implements EditContractDetailContract.Model {
    @Inject
    public EditContractDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<HttpRespResult<Object>> saveContractDetail(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .saveSubject(params);
    }

    @Override
    public Observable<HttpRespResult<Object>> submitContractDetail(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .savePropertySubjectToOss(params);
    }
}
