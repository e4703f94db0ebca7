/*
 * Loads one account book's detail entries page by page for a refreshable list. Each refresh or
 * load-more call reads the filter values from the view, adds the page number and a fixed page
 * size, signs the map and sends it to the model. The resulting entries go back to the view along
 * with whether more pages remain. The pageNum field is the only state shared between calls and
 * holds the last page requested.
 */
package member.tong.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.UserPaymentDetailsBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.FragmentScope;
import com.braderex.common.basic.mvp.BaseListPresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.Map;

import javax.inject.Inject;

import member.tong.mvp.contract.AccountDetailsListContract;

@FragmentScope
public class AccountDetailsListPresenter extends BaseListPresenter<AccountDetailsListContract.Model, AccountDetailsListContract.View> {



    /**
     * Every request asks for ten entries.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Last page requested: starts at 1, is reset by refresh, grows with load-more and is stepped
     * back when a load-more fails.
     */
    private int pageNum = 1;

    private void loadPage(final boolean reFresh) {
        if (reFresh) {
            pageNum = 1;
        } else {
            pageNum += 1;
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        // The view is asked for its filter values on every request, so a changed filter takes
        // effect at the next refresh or load-more.
        paramsBuilder.add("bookType",mRootView.getStartDate());
        paramsBuilder.add("conNumber",mRootView.getEmptyHint());
        paramsBuilder.add("bizConNumber",mRootView.getErrorHint());
        paramsBuilder.add("changeType",mRootView.getEndDate());
        paramsBuilder.add("pageNum", pageNum);
        paramsBuilder.add("pageSize", PAGE_SIZE);
        Map<String, Object> params = paramsBuilder.toSignedMap();

        mModel.fetchDetails(params)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResultTransformer.<UserPaymentDetailsBean>unwrapResult())
                .subscribe(new CommonObserver<UserPaymentDetailsBean>() {
                    @Override
                    public void onSuccess(UserPaymentDetailsBean data) {

                        // 数据填充（刷新或加载）
                        if (reFresh)
                            mRootView.onRefreshSuccess(data.getList());
                        else
                            mRootView.onLoadMoreSuccess(data.getList());

                        // More pages remain while the server's page count exceeds the page just
                        // loaded: with 3 pages, loading page 2 enables load-more and loading page
                        // 3 disables it.
                        if (data.getPages() > pageNum)
                            mRootView.canLoadMore(true);
                        else
                            mRootView.canLoadMore(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undo the load-more step so a retry asks for the same page: a failed move
                        // from page 1 to 2 returns pageNum to 1, and the next load-more requests
                        // page 2 again.
                        if (!reFresh)
                            pageNum -= 1;
                        super.onError(e);
                    }
                });
    }

    @Inject
    public AccountDetailsListPresenter(AccountDetailsListContract.Model model, AccountDetailsListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefreshing() {
        loadPage(true);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(int page) {
        loadPage(false);
    }
}
