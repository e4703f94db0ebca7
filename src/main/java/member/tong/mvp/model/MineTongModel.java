/*
 * Activity-scoped Model for the MineTong screen with two requests, both made through the
 * MineModuleApi Retrofit service from the repository manager. One fetches the user's books with no
 * arguments and the other fetches payment details from a parameter map. Each returns the
 * Observable unmapped and uncached.
 */
package member.tong.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.UserBooksInfoBean;
import com.braderex.app.lib.common.module.mine.bean.UserPaymentDetailsBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.tong.mvp.contract.MineTongContract;

@ActivityScope
public class MineTongModel extends BaseModel implements MineTongContract.Model {
    @Inject
    public MineTongModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<UserBooksInfoBean>> fetchBooksInfo() {
        // Sends no parameters from this layer, and nothing is sent until the Observable is
        // subscribed.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .getUserBooksInfo();
    }

    @Override
    public Observable<HttpRespResult<UserPaymentDetailsBean>> fetchDetails(Map<String, Object> params) {
        // The same request as in the other details models; params pass through unchanged.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class)
                .getUserPaymentDetails(params);
    }
}
