/*
 * Fetches business-scope data for an industry-type screen from the getBusinessList endpoint of
 * MineModuleApi, through the injected repository manager. It returns the Observable without
 * subscribing or changing threads.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.BusinessScope;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import set.seting.mvp.contract.IndustryTypeContract;

@ActivityScope
public class IndustryTypeModel extends BaseModel implements IndustryTypeContract.Model {
    @Inject
    public IndustryTypeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<HttpRespResult<BusinessScope>> loadBusinessScope() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .getBusinessList();
    }
}
