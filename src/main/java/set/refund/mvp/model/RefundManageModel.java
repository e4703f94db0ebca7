/*
 * Feeds the buyer's refund list: paged results, with or without filters, and the status terms the
 * filter offers. Both calls resolve MineModuleApi through the repository manager from BaseModel
 * and pass its Observable straight back, with nothing added.
 */
package set.refund.mvp.model;

import com.braderex.app.lib.common.module.mine.bean.RefundManageListSortTermBean;
import com.braderex.app.lib.common.module.mine.bean.RefundManagerBean;
import com.braderex.app.lib.common.module.mine.MineModuleApi;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.manager.IRepositoryManager;
import com.braderex.common.basic.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import set.refund.mvp.contract.RefundManageContract;

/**
 * Model of RefundManage: each call goes to MineModuleApi through the repository manager.
 */
@ActivityScope
public class RefundManageModel extends BaseModel implements RefundManageContract.Model {

    @Inject
    public RefundManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<HttpRespResult<RefundManagerBean>> fetchRefundList(Map<String, Object> params) {
        // One request serves both the plain and the filtered list; whether filters apply depends
        // only on which optional keys the caller puts in params, since the map is forwarded
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getBuyerRefundPage(params);
    }

    @Override
    public Observable<HttpRespResult<List<RefundManageListSortTermBean>>> fetchSortTerms() {
        // Takes no parameters, so the request carries nothing from the list's current page or
        // filters.
        return mRepositoryManager.obtainRetrofitService(MineModuleApi.class).getRefundStatusList();
    }
}
