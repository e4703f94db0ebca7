/*
 * Gathers the order-detail network calls in one model: two reads of OrderDetailBean, five actions
 * with an untyped payload, a wallet status read and an invoice info read. Each method gets the
 * MineModuleApi service from the injected repository manager and returns that call's Observable
 * unchanged, so threading, error handling and call order belong to the caller.
 */
package member.mine.mvp.model;

import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.common.module.mine.bean.BaseInvoiceInfo;
import com.braderex.app.lib.common.module.mine.bean.OrderDetailBean;
import com.braderex.app.lib.common.module.mine.bean.WalletStatusBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.OrderDetailContract;

@ActivityScope
public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model {

    @Inject
    public OrderDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HttpRespResult<OrderDetailBean>> loadOrderDetail(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getOrderDetail(param);
    }

    /**
     * Returns the same bean type as loadOrderDetail but from getSellerSubOrderInfo, so the
     * caller's choice between the two decides which endpoint supplies the data.
     */
    @Override
    public Observable<HttpRespResult<OrderDetailBean>> loadOrderInfo(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getSellerSubOrderInfo(param);
    }

    /**
     * The five action methods are bound as follows: cancelOrder calls checkApplyStatus, payOrder
     * calls confirmService, confirmReceipt calls saveCompact, deleteOrder calls sendEmail and
     * applyRefund calls updateContract. Follow these bindings when tracing which request an action
     * sends.
     */
    @Override
    public Observable<HttpRespResult<Object>> cancelOrder(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).checkApplyStatus(param);
    }

    @Override
    public Observable<HttpRespResult<Object>> payOrder(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).confirmService(param);
    }

    @Override
    public Observable<HttpRespResult<Object>> confirmReceipt(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).saveCompact(param);
    }

    @Override
    public Observable<HttpRespResult<Object>> deleteOrder(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).sendEmail(param);
    }

    @Override
    public Observable<HttpRespResult<Object>> applyRefund(Map<String, Object> param) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).updateContract(param);
    }

    /**
     * This is the only method here that takes no map, so nothing the caller holds shapes the
     * request.
     */
    @Override
    public Observable<HttpRespResult<WalletStatusBean>> loadWalletStatus() {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getWalletStatus();
    }

    /**
     * The map is forwarded unchanged to getBaseInvoiceInfo, and the response is typed as
     * BaseInvoiceInfo.
     */
    @Override
    public Observable<HttpRespResult<BaseInvoiceInfo>> loadInvoiceInfo(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getBaseInvoiceInfo(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
