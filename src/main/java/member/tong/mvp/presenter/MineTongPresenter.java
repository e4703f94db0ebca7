/*
 * Loads the data for the user's own account screen. One call fetches the account books and another
 * fetches the first page of payment entries. Each response is unwrapped from the server's result
 * envelope and its list is passed straight to the view. The two loads share no state and can be
 * called in any order.
 */
package member.tong.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.UserBooksInfoBean;
import com.braderex.app.lib.common.module.mine.bean.UserPaymentDetailsBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import member.tong.mvp.contract.MineTongContract;

@ActivityScope
public class MineTongPresenter extends BasePresenter<MineTongContract.Model, MineTongContract.View> {

    @Inject
    public MineTongPresenter(MineTongContract.Model model, MineTongContract.View view){
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /***
     * 账簿信息
     */
    public void loadBooksInfo() {
        // Binding to the view's lifecycle comes before unwrapping, so the subscription ends with
        // the view; failures go to the observer's default error handling because onError is not
        // overridden here.
        mModel.fetchBooksInfo()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<UserBooksInfoBean>unwrapResult())
                .subscribe(new CommonObserver<UserBooksInfoBean>() {
                    @Override
                    public void onSuccess(UserBooksInfoBean data) {
                        List<UserBooksInfoBean.UserBooksBean> datas = data.getBooks();
                        mRootView.showBooks(datas);
                    }
                });
    }


    /**
     * 获取分页交易数据
     */
    public void loadPayments(){
        // Always requests the first page of ten entries with no filters, signed like the other
        // paged requests.
        Map<String, Object> params = new ParamsBuilder()
                .add("pageNum", 1)
                .add("pageSize", 10)
                .toSignedMap();

        mModel.fetchDetails(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<UserPaymentDetailsBean>unwrapResult())
                .subscribe(new CommonObserver<UserPaymentDetailsBean>() {
                    @Override
                    public void onSuccess(UserPaymentDetailsBean data) {

                        // 数据填充
                        List<UserPaymentDetailsBean.UserPaymentDetailsList> datas = data.getList();

                        // Only the entries are passed on; the page count in the response is not
                        // read here.
                        mRootView.showPaymentDetails(datas);
                    }
                });

    }

}
