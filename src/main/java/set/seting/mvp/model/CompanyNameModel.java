/*
 * Sends a company-name update to the changeUser endpoint of MineModuleApi, using the service
 * supplied by the injected repository manager. It returns the response Observable for the caller
 * to subscribe to.
 */
package set.seting.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.UserChangerBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import set.seting.mvp.contract.CompanyNameContract;

@ActivityScope
public class CompanyNameModel extends BaseModel implements CompanyNameContract.Model {
    @Inject
    public CompanyNameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<HttpRespResult<UserChangerBean>> updateCompanyName(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .changeUser(params);
    }
}
