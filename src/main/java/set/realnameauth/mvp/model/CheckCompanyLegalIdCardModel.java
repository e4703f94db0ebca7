/*
 * Reads and updates the company legal-person ID-card info through MineModuleApi. The query goes to
 * getAgentInfo and the submit goes to updateAgentInfo, each receiving the caller's parameter map
 * unchanged. ConfirmLegalIdCardModel uses the same getAgentInfo for its query.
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

import set.realnameauth.mvp.contract.CheckCompanyLegalIdCardContract;

@ActivityScope
public class CheckCompanyLegalIdCardModel extends BaseModel implements CheckCompanyLegalIdCardContract.Model {

    @Inject
    public CheckCompanyLegalIdCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Only delegates to BaseModel; this model keeps no fields of its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<RealNameCertificationInfoBean>> queryCompanyLegalIdCard(Map<String, Object> params) {
        // The service is looked up through the inherited mRepositoryManager on each call rather
        // than being stored in a field.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getAgentInfo(params);
    }

    @Override
    public Observable<HttpRespResult<Object>> submitCompanyLegalIdCard(Map<String, Object> params) {
        // Like the query, this hands back the Observable unsubscribed, so the caller decides when
        // it is subscribed and on which scheduler.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).updateAgentInfo(params);
    }
}
