/*
 * Fragment-scoped Model for the list screen. It turns a parameter map into a payment details
 * request through the MineModuleApi Retrofit service from the repository manager, returning the
 * Observable with no mapping or caching.
 */
package member.tong.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.UserPaymentDetailsBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.tong.mvp.contract.AccountDetailsListContract;

@FragmentScope
public class AccountDetailsListModel extends BaseModel implements AccountDetailsListContract.Model {
    /**
     * The manager goes straight to BaseModel, and fetchDetails later reaches it as
     * mRepositoryManager.
     */
    @Inject
    public AccountDetailsListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<UserPaymentDetailsBean>> fetchDetails(Map<String, Object> params) {
        // The service is looked up through the manager on each call and params go through
        // unchanged; the request runs only once the Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .getUserPaymentDetails(params);
    }
}
