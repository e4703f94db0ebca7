/*
 * Fetches an order list for a fragment-scoped screen by forwarding a parameter map to the
 * MineModuleApi service's getBuyerOrderList and returning the Observable of NewOrderListBean
 * unchanged.
 */
package member.mine.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.NewOrderListBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.AllOrdersContract;

@FragmentScope
public class AllOrdersModel extends BaseModel implements AllOrdersContract.Model {

    @Inject
    public AllOrdersModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The map is passed on as given, so any query keys come from the caller; subscription,
     * threading and error handling also stay with the caller.
     */
    @Override
    public Observable<HttpRespResult<NewOrderListBean>> loadOrders(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getBuyerOrderList(param);
    }
}
