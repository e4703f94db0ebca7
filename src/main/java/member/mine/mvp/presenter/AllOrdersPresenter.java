/*
 * Loads one page of orders for a fragment. loadOrders builds a signed map from the page number, a
 * fixed page size and an optional status filter, then passes it to fetchOrderList. fetchOrderList
 * runs the model request bound to the view's lifecycle, unwraps the result and shows a loading
 * dialog tied to the given Activity. The page is then handed to the view.
 */
package member.mine.mvp.presenter;

import android.app.Activity;

import com.braderex.app.lib.common.module.mine.bean.NewOrderListBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespException;
import com.braderex.app.lib.pub.http.rxjava.observable.DialogTransformer;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.mine.mvp.contract.AllOrdersContract;

@FragmentScope
public class AllOrdersPresenter extends BasePresenter<AllOrdersContract.Model, AllOrdersContract.View> {

    @Inject
    public AllOrdersPresenter(AllOrdersContract.Model model, AllOrdersContract.View rootView) {
        super(model, rootView);
    }


    /**
     * For example, pageNum 3 with status 2 sends pageNum=3, pageSize=10 and status=2, while status
     * 0 sends only pageNum and pageSize.
     */
    public void loadOrders(Activity activity, int pageNum, int status) {

        ParamsBuilder builder = new ParamsBuilder();
        builder.add("pageNum", pageNum);
        // The page size is fixed here, so every request asks for at most ten orders.
        builder.add("pageSize", 10);
        // a status of 0 means all orders, so no filter is sent
        if (status != 0) {
            builder.add("status", status);
        }
        fetchOrderList(activity, true, builder.toSignedMap());
    }

    /**
     * All requests for this screen share one pipeline, so lifecycle binding, unwrapping and the
     * loading dialog stay the same for every page.
     */
    private void fetchOrderList(Activity activity, boolean showTopLoading, Map<String, Object> requestParams) {
        // The DialogTransformer is built from the passed Activity, so the caller must supply one
        // that is still attached for the dialog to show.
        mModel.loadOrders(requestParams).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<NewOrderListBean>unwrapResult())
                .compose(new DialogTransformer(activity).<NewOrderListBean>withLoadingDialog())
                .subscribe(new CommonObserver<NewOrderListBean>() {
                    @Override
                    public void onSuccess(NewOrderListBean orderList) {
                        // Orders are shown first, then showLoadingState(false) runs. Both are
                        // skipped when the view is null.
                        if (mRootView != null) {
                            mRootView.showOrders(orderList);
                            mRootView.showLoadingState(false);
                        }
                    }

                    // Only CommonObserver's base handling runs on errors; the view gets neither
                    // orders nor a loading-state update.
                    @Override
                    public void onHttpError(HttpRespException e) {
                        super.onHttpError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
