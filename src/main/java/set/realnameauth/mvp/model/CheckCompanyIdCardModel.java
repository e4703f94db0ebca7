/*
 * Supplies company ID-card certification data by forwarding the caller's map to MineModuleApi's
 * getRealNameCertification. CheckIdCardModel calls the same method, so the two models differ only
 * in the contract they implement. The API service is obtained through mRepositoryManager, which is
 * inherited and set by the super constructor.
 */
package set.realnameauth.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.RealNameCertificationInfoBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import set.realnameauth.mvp.contract.CheckCompanyIdCardContract;

@ActivityScope
public class CheckCompanyIdCardModel extends BaseModel implements CheckCompanyIdCardContract.Model {

    @Inject
    public CheckCompanyIdCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Delegates entirely to BaseModel; this class holds no state of its own to release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<RealNameCertificationInfoBean>> queryCompanyIdCard(Map<String, Object> params) {
        // Returns the Observable without subscribing, so when the request runs and on which
        // scheduler is left to the caller.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getRealNameCertification(params);
    }
}
