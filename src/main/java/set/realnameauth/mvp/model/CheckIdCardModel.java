/*
 * Fetches the current ID-card certification info by passing the parameter map straight to
 * MineModuleApi's getRealNameCertification. CheckCompanyIdCardModel calls the same method, so the
 * two classes differ only in the contract they implement.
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

import set.realnameauth.mvp.contract.CheckIdCardContract;

@ActivityScope
public class CheckIdCardModel extends BaseModel implements CheckIdCardContract.Model {

    @Inject
    public CheckIdCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Adds nothing beyond BaseModel's own onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<RealNameCertificationInfoBean>> queryIdCard(Map<String, Object> params) {
        // The service is obtained through the inherited repository manager on every call, and the
        // Observable is returned without subscription.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getRealNameCertification(params);
    }
}
