/*
 * Manages collected goods for a fragment-scoped screen: loadCollectedGoods reads the list through
 * getGoodsCollectList, and cancelCollect removes entries through deleteGoodsCollect. Both forward
 * the caller's map unchanged to the MineModuleApi service from the injected repository manager and
 * return its Observable.
 */
package member.mine.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.ShopCollectBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.GoodsCollectContract;

@FragmentScope
public class GoodsCollectModel extends BaseModel implements GoodsCollectContract.Model {

    @Inject
    public GoodsCollectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpRespResult<ShopCollectBean>> loadCollectedGoods(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getGoodsCollectList(params);
    }

    /**
     * The model keeps no list, so after a successful cancel the caller must remove the item itself
     * or reload through loadCollectedGoods to show the change.
     */
    @Override
    public Observable<HttpRespResult<Object>> cancelCollect(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).deleteGoodsCollect(params);
    }

    /**
     * Only defers to BaseModel's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
