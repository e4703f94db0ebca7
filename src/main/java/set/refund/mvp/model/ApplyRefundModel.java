/*
 * Serves the goods-picking step of a refund: it lists a sub-order's refundable goods, then fetches
 * the detail of the goods the user picked. Both methods resolve MineModuleApi through the
 * repository manager on each call and return its Observable with no mapping or scheduling added.
 */
package set.refund.mvp.model;

import com.braderex.app.lib.common.module.mine.bean.RefundGoodsBean;
import com.braderex.app.lib.common.module.mine.bean.RefundGoodsDetail;
import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import set.refund.mvp.contract.ApplyRefundContract;

/**
 * Model of ApplyRefund: each call goes to MineModuleApi through the repository manager.
 */
@ActivityScope
public class ApplyRefundModel extends BaseModel implements ApplyRefundContract.Model {

    @Inject
    public ApplyRefundModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<List<RefundGoodsBean>>> fetchRefundGoods(Map<String, Object> params) {
        // The params map is sent as given; nothing here checks that subOrderId is present.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getRefundGoodsList(params);
    }

    @Override
    public Observable<HttpRespResult<RefundGoodsDetail>> fetchGoodsDetail(Map<String, Object> params) {
        // Calls getSelectedRefundGoods, the same request ApplyRefundDetailModel makes, so both
        // screens receive the same RefundGoodsDetail type.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getSelectedRefundGoods(params);
    }
}
