/*
 * Backs a refund confirmation flow with two calls: loadRefundInfo reads details through
 * getRefundConfirmInfo, and submitRefund posts through confirmSellerRefund. Both take a
 * caller-built map, pass it on unchanged and return the API's Observable with nothing added.
 */
package member.mine.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.RefundBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.ConfirmRefundContract;

@ActivityScope
public class ConfirmRefundModel extends BaseModel implements ConfirmRefundContract.Model {

    @Inject
    public ConfirmRefundModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpRespResult<RefundBean>> loadRefundInfo(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getRefundConfirmInfo(param);
    }

    /**
     * The payload is typed as Object, so success can only be read from the HttpRespResult wrapper.
     * Nothing here ties this call to an earlier loadRefundInfo, so ordering is up to the caller.
     */
    @Override
    public Observable<HttpRespResult<Object>> submitRefund(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).confirmSellerRefund(param);
    }

    /**
     * Only defers to BaseModel's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
