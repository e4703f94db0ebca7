/*
 * Loads the wallet overview through two independent requests that the view triggers. loadAccounts
 * fetches the account list, and loadTransactionRecords fetches the first page of wallet records.
 * Both chains bind to the view's lifecycle, unwrap the HttpRespResult to its list payload and hand
 * that list straight to the view. Failures are left to CommonObserver's default handling, and
 * neither call relies on the other having run.
 */
package member.minewallet.mvp.presenter;

import com.braderex.app.lib.common.module.mine.bean.AccountsInfoBean;
import com.braderex.app.lib.common.module.mine.bean.WalletTransactionRecordBean;
import com.braderex.app.lib.pub.http.encryp.ParamsBuilder;
import com.braderex.app.lib.pub.http.result.HttpRespResult;
import com.braderex.app.lib.pub.http.rxjava.observable.ResultTransformer;
import com.braderex.app.lib.pub.http.rxjava.observer.CommonObserver;
import com.braderex.common.basic.di.scope.ActivityScope;
import com.braderex.common.basic.mvp.BasePresenter;
import com.braderex.common.basic.util.RxLifecycleUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import member.minewallet.mvp.contract.MineWalletContract;

@ActivityScope
public class MineWalletPresenter extends BasePresenter<MineWalletContract.Model, MineWalletContract.View> {

    @Inject
    public MineWalletPresenter(MineWalletContract.Model model, MineWalletContract.View rootView) {
        super(model, rootView);
    }

    public void loadAccounts() {
        mModel.queryAccounts()
                .compose(RxLifecycleUtils.<HttpRespResult<List<AccountsInfoBean>>>bindToLifecycle(mRootView))
                .compose(ResultTransformer.<List<AccountsInfoBean>>unwrapResult())
                .subscribe(new CommonObserver<List<AccountsInfoBean>>() {

                    @Override
                    public void onSuccess(List<AccountsInfoBean> bean) {
                        // The list is handed to the view as received, without filtering or
                        // sorting.
                        mRootView.showAccounts(bean);
                    }
                });
    }

    public void loadTransactionRecords() {
        // The request is fixed to page 1 with ten records. This presenter keeps no paging state,
        // so it never loads later pages.
        Map<String, Object> params = new ParamsBuilder().add("PageSize", 10).add("pageNum", 1).toSignedMap();
        // The account type is hard-coded to "wallet" rather than taken from the view.
        mModel.queryTransactionRecords("wallet", params)
                .compose(RxLifecycleUtils.<HttpRespResult<List<WalletTransactionRecordBean>>>bindToLifecycle(mRootView))
                .compose(ResultTransformer.<List<WalletTransactionRecordBean>>unwrapResult())
                .subscribe(new CommonObserver<List<WalletTransactionRecordBean>>() {

                    @Override
                    public void onSuccess(List<WalletTransactionRecordBean> bean) {
                        mRootView.showTransactionRecords(bean);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
