package set.refund.mvp.contract;

import com.braderex.app.lib.common.module.mine.bean.RefundManageListSortTermBean;
import com.braderex.app.lib.common.module.mine.bean.RefundManagerBean;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.common.basic.mvp.IModel;
import com.braderex.common.basic.mvp.IView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The buyer's refund list: pages, the filtered query and the status filter terms.
 */
public interface RefundManageContract {

    interface View extends IView {

        /** a page of the unfiltered list */
        void showRefundList(RefundManagerBean refunds);

        /** a page of the list with filters */
        void showQueryResult(RefundManagerBean refunds);

        /** a refresh (page 1) or a load of more pages ended */
        void onRefreshFinished(int pageIndex);

        /** the status terms the filter offers */
        void setSortTerms(List<RefundManageListSortTermBean> sortTerms);
    }

    interface Model extends IModel {

        /** refund/getBuyerPageRefund (pageNum, pageSize[, code, status, fromDt, toDt]) */
        Observable<HttpRespResult<RefundManagerBean>> fetchRefundList(Map<String, Object> params);

        /** refund/getStatus */
        Observable<HttpRespResult<List<RefundManageListSortTermBean>>> fetchSortTerms();
    }
}
