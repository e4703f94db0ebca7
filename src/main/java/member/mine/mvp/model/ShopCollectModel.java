/*
 * Fragment-scoped model for collected shops, with one read and one write call. loadCollectedShops
 * fetches the collection as a StoreCollectBean, and cancelCollect removes an entry with an untyped
 * reply. Both obtain MineModuleApi from the inherited repository manager, pass the caller's map
 * through unchanged and return the Observable unsubscribed.
 */
package member.mine.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.StoreCollectBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.ShopCollectContract;

@FragmentScope
public class ShopCollectModel extends BaseModel implements ShopCollectContract.Model {

    @Inject
    public ShopCollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<StoreCollectBean>> loadCollectedShops(Map<String, Object> params) {
        // Maps straight to getMallCollectList; paging or filter keys, if any, must already be in
        // params.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getMallCollectList(params);
    }

    @Override
    public Observable<HttpRespResult<Object>> cancelCollect(Map<String, Object> params) {
        // Maps to deleteMallCollect. The reply body is typed as Object, so only success or failure
        // carries meaning to callers.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).deleteMallCollect(params);
    }
}
