/*
 * Activity-scoped Model for the account details screen. It turns a parameter map into a payment
 * details request through the MineModuleApi Retrofit service from the repository manager,
 * returning the Observable unmapped and uncached.
 */
package member.tong.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.UserPaymentDetailsBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.tong.mvp.contract.AccountDetailsContract;

@ActivityScope
public class AccountDetailsModel extends BaseModel implements AccountDetailsContract.Model {
    /**
     * The manager goes straight to BaseModel, and fetchDetails later reaches it as
     * mRepositoryManager.
     */
    @Inject
    public AccountDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<UserPaymentDetailsBean>> fetchDetails(Map<String, Object> params) {
        // The service is looked up through the manager per call and params pass through unchanged;
        // nothing is sent until the Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .getUserPaymentDetails(params);
    }
}
