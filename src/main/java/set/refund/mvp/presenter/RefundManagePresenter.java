/*
 * Loads the paged list of refund orders, with or without filter terms, and the sort terms used for
 * filtering. loadRefundList decides once, before sending the request, whether any filter is
 * present. It captures that flag for the callback, which uses it to pick the view method.
 * loadSortTerms is independent and can run before or after it.
 */
package set.refund.mvp.presenter;

import android.text.TextUtils;

import com.braderex.app.lib.common.module.mine.bean.RefundManageListSortTermBean;
import com.braderex.app.lib.common.module.mine.bean.RefundManagerBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.List;

import javax.inject.Inject;

import set.refund.mvp.contract.RefundManageContract;

/**
 * 退款订单Presenter
 */
@ActivityScope
public class RefundManagePresenter extends BasePresenter<RefundManageContract.Model, RefundManageContract.View> {
    @Inject
    public RefundManagePresenter(RefundManageContract.Model model, RefundManageContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * pageNum and pageSize are always sent. The four filter strings are sent either together or
     * not at all.
     */
    public void loadRefundList(int pageNum, int pageSize, String code, String status, String fromDt, String toDt) {
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("pageNum", pageNum);
        builder.add("pageSize", pageSize);

        // TextUtils.isEmpty treats null and "" alike, so isEmpty is true only when all four
        // filters are null or empty.
        boolean isEmpty = TextUtils.isEmpty(code)
                && TextUtils.isEmpty(status)
                && TextUtils.isEmpty(fromDt)
                && TextUtils.isEmpty(toDt);

        // If any one filter has text, all four keys are added with whatever values were passed.
        // For example, code "R1" with the other three null adds code, status, fromDt and toDt, and
        // the result goes to showQueryResult.
        if (!isEmpty){
            builder.add("code", code);
            builder.add("status", status);
            builder.add("fromDt",fromDt);
            builder.add("toDt",toDt);
        }

        // The result is routed only by whether filters were sent: without filters to
        // showRefundList, with filters to showQueryResult. pageNum plays no part in that choice.
        final boolean finalIsEmpty = isEmpty;
        mModel.fetchRefundList(builder.toSignedMap())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<RefundManagerBean>unwrapResult())
                .subscribe(new CommonObserver<RefundManagerBean>() {
                    @Override
                    public void onSuccess(RefundManagerBean data) {
                        if (finalIsEmpty){
                            mRootView.showRefundList(data);
                        }else {
                            mRootView.showQueryResult(data);
                        }
                    }
                });
    }

    /**
     * Takes no parameters and sends no map. The unwrapped list goes straight to setSortTerms.
     */
    public void loadSortTerms() {
        mModel.fetchSortTerms()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<List<RefundManageListSortTermBean>>unwrapResult())
                .subscribe(new CommonObserver<List<RefundManageListSortTermBean>>() {
                    @Override
                    public void onSuccess(List<RefundManageListSortTermBean> data) {
                        mRootView.setSortTerms(data);
                    }
                });
    }
}
