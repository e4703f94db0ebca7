/*
 * Fragment-scoped model for a seller's order list. It uses the repository manager held by
 * BaseModel to obtain the MineModuleApi Retrofit service and sends the caller's parameter map to
 * it. The Observable is returned without being subscribed, so threading, lifecycle binding and
 * result unwrapping are left to the presenter.
 */
package member.mine.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.NewOrderListSellBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.SellAllOrderContract;

@FragmentScope
public class SellAllOrderModel extends BaseModel implements SellAllOrderContract.Model {

    @Inject
    public SellAllOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Adds nothing to BaseModel's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<NewOrderListSellBean>> loadSellOrders(Map<String, Object> params) {
        // The map goes to getSellerOrderList exactly as given; this model adds no keys and does no
        // signing.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getSellerOrderList(params);
    }

}
