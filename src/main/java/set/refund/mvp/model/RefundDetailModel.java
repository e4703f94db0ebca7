/*
 * Backs the single-refund screen: one call loads a refund's detail by serial number, the other
 * sends the buyer's accept or cancel. Each method resolves MineModuleApi through the inherited
 * repository manager and returns its Observable as is.
 */
package set.refund.mvp.model;

import com.braderex.app.lib.common.module.mine.bean.RefundManageDetailBean;
import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import set.refund.mvp.contract.RefundDetailContract;

/**
 * Model of RefundDetail: each call goes to MineModuleApi through the repository manager.
 */
@ActivityScope
public class RefundDetailModel extends BaseModel implements RefundDetailContract.Model {

    @Inject
    public RefundDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<Object>> fetchRefundOperation(Map<String, Object> params) {
        // Accept and cancel share this one request, so the type value in params alone decides
        // which happens; the body is typed Object, so only the HttpRespResult wrapper is typed.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).acceptOrCancelRefund(params);
    }

    @Override
    public Observable<HttpRespResult<RefundManageDetailBean>> fetchRefundDetailBySerial(Map<String, Object> params) {
        // The params map is forwarded untouched, so the caller must supply serialNumber and
        // operateType.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getRefundDetail(params);
    }
}
